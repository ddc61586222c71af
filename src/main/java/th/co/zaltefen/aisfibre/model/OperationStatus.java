/*
 * Status block carried by every BaseResponse: an order reference, a response code and a
 * description, all Strings.
 */
package th.co.zaltefen.aisfibre.model;

public class OperationStatus {
    private String OrderRef;
    /**
     * Read through BaseResponse.getResponseCode. CheckSffProfileCallback matches it as an exact
     * string, so "0" and "01" are distinct codes.
     */
    private String ResponseCode;
    private String Description;

    public OperationStatus() {

    }

    public OperationStatus(String orderRef, String responseCode, String description) {
        this.OrderRef = orderRef;
        this.ResponseCode = responseCode;
        this.Description = description;
    }

    public String getOrderRef() {
        return OrderRef;
    }

    public void setOrderRef(String orderRef) {
        OrderRef = orderRef;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public String toString() {
        // A null field prints as the text null between the quotes.
        return "OperationStatus{" +
                "OrderRef='" + OrderRef + '\'' +
                ", ResponseCode='" + ResponseCode + '\'' +
                ", Description='" + Description + '\'' +
                '}';
    }
}
