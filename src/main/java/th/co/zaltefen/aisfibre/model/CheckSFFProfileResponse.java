/*
 * Profile check result extending BaseResponse: the status block plus the customer's address parts,
 * contact name, birth date, email and a subscription flag, all held as Strings. The long
 * constructor sets the status and most fields, but Tower and IsSubscribed are not among its
 * parameters.
 */
package th.co.zaltefen.aisfibre.model;

import java.io.Serializable;

public class CheckSFFProfileResponse extends BaseResponse implements Serializable {
    /**
     * Every field may be null, since the no-argument constructor sets none and nothing checks for
     * absent values.
     */
    private String Province;
    private String Amphur;
    private String Tumbol;
    private String PostalCode;
    private String BuildingName;
    private String Floor;
    private String PrimaryContactFirstName;
    private String ContactLastName;
    private String BirthDate;
    private String Email;
    private String HouseNumber;
    private String Mooban;
    private String Moo;
    private String Soi;
    private String StreetName;
    private String Tower;
    /**
     * "true" or "false": whether the customer subscribes to the service.
     */
    private String IsSubscribed;

    /**
     * Leaves every field null, including the status block, so getResponseCode returns null until a
     * status is set.
     */
    public CheckSFFProfileResponse() {

    }

    /**
     * Passes an empty transaction id to BaseResponse and leaves Tower, IsSubscribed and ErrorCode
     * null. The last parameter, StreetName, shares the field's name, so this.StreetName is needed
     * to reach the field.
     */
    public CheckSFFProfileResponse(OperationStatus operationStatus, String province, String amphur, String tumbol, String postalCode, String buildingName, String floor, String primaryContactFirstName, String contactLastName, String birthDate, String email, String houseNumber, String mooban, String moo, String soi, String StreetName) {
        super(operationStatus, "");
        this.Province = province;
        this.Amphur = amphur;
        this.Tumbol = tumbol;
        this.PostalCode = postalCode;
        this.BuildingName = buildingName;
        this.Floor = floor;
        this.PrimaryContactFirstName = primaryContactFirstName;
        this.ContactLastName = contactLastName;
        this.BirthDate = birthDate;
        this.Email = email;
        this.HouseNumber = houseNumber;
        this.Mooban = mooban;
        this.Moo = moo;
        this.Soi = soi;
        this.StreetName = StreetName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getAmphur() {
        return Amphur;
    }

    public void setAmphur(String amphur) {
        Amphur = amphur;
    }

    public String getTumbol() {
        return Tumbol;
    }

    public void setTumbol(String tumbol) {
        Tumbol = tumbol;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getPrimaryContactFirstName() {
        return PrimaryContactFirstName;
    }

    public void setPrimaryContactFirstName(String primaryContactFirstName) {
        PrimaryContactFirstName = primaryContactFirstName;
    }

    public String getContactLastName() {
        return ContactLastName;
    }

    public void setContactLastName(String contactLastName) {
        ContactLastName = contactLastName;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        HouseNumber = houseNumber;
    }

    public String getMooban() {
        return Mooban;
    }

    public void setMooban(String mooban) {
        Mooban = mooban;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public String getSoi() {
        return Soi;
    }

    public void setSoi(String soi) {
        Soi = soi;
    }

    public String getMoo() {
        return Moo;
    }

    public void setMoo(String moo) {
        Moo = moo;
    }

    public String getTower() {
        return Tower;
    }

    public void setTower(String tower) {
        Tower = tower;
    }

    /**
     * No setter exists; the value can only change through the private field from inside this
     * class.
     */
    public String getIsSubscribed() {
        return IsSubscribed;
    }

    @Override
    public String toString() {
        // Prints the status block through OperationStatus.toString and the fields set by the long
        // constructor; Tower, IsSubscribed, TransactionId and ErrorCode are not included.
        return "CheckSFFProfileResponse{" +
                "OperationStatus=" + OperationStatus +
                ", Province='" + Province + '\'' +
                ", Amphur='" + Amphur + '\'' +
                ", Tumbol='" + Tumbol + '\'' +
                ", PostalCode='" + PostalCode + '\'' +
                ", BuildingName='" + BuildingName + '\'' +
                ", Floor='" + Floor + '\'' +
                ", PrimaryContactFirstName='" + PrimaryContactFirstName + '\'' +
                ", ContactLastName='" + ContactLastName + '\'' +
                ", BirthDate='" + BirthDate + '\'' +
                ", Email='" + Email + '\'' +
                ", HouseNumber='" + HouseNumber + '\'' +
                ", Mooban='" + Mooban + '\'' +
                ", Moo='" + Moo + '\'' +
                ", Soi='" + Soi + '\'' +
                ", StreetName='" + StreetName + '\'' +
                '}';
    }
}
