/*
 * Request to register a Wi-Fi account for a non-mobile number and an ID card. The constructor
 * fills the whole header, including a fresh id from Constants.getTransactionId().
 */
package th.co.zaltefen.aisfibre.model;

import th.co.zaltefen.aisfibre.Constants;

public class RegisterWifiAccountRequest extends BaseRequest {
    protected String NonMobileNumber;
    protected String IdCard;
    protected String RefId;

    public RegisterWifiAccountRequest(String nonMobileNumber, String idCard) {
        UserName = "FBB";
        OrderDesc = "RegisterWifiAccount";
        OrderRef = Constants.API_ORDER_REF;
        InTransactionId = Constants.getTransactionId();
        NonMobileNumber = nonMobileNumber;
        IdCard = idCard;
        // RefId gets the same value as OrderRef.
        RefId = Constants.API_ORDER_REF;
    }
}
