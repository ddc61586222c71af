/*
 * Request body for the profile check. The constructor fixes the user name, description and order
 * reference and takes the transaction id; the three In fields are filled afterwards by setters.
 */
package th.co.zaltefen.aisfibre.model;

import th.co.zaltefen.aisfibre.Constants;

public class CheckSFFProfileRequest extends BaseRequest {
    /**
     * CheckSffProfileCallback reads this field and InIdCardNo back to build the stored UserProfile
     * when the check returns "0".
     */
    private String InMobileNo;
    private String InIdCardNo;
    private String InIdCardType;

    public CheckSFFProfileRequest(String transactionId) {
        super("FBB", "CheckSFFProfile", Constants.API_ORDER_REF, transactionId);
    }

    public String getInMobileNo() {
        return InMobileNo;
    }

    public void setInMobileNo(String inMobileNo) {
        this.InMobileNo = inMobileNo;
    }

    public String getInIdCardNo() {
        return InIdCardNo;
    }

    public void setInIdCardNo(String inIdCardNo) {
        this.InIdCardNo = inIdCardNo;
    }

    public String getInIdCardType() {
        return InIdCardType;
    }

    public void setInIdCardType(String inIdCardType) {
        this.InIdCardType = inIdCardType;
    }
}
