/*
 * Request for the details call whose response carries a Bill. The no-argument constructor fixes
 * the header except the transaction id, which stays null until setInTransactionId is called. The
 * six-argument form takes every header value from the caller.
 */
package th.co.zaltefen.aisfibre.model;

import th.co.zaltefen.aisfibre.Constants;

public class ListPmMobileDetailsRequest extends BaseRequest {
    /**
     * Msisdn and BillingAccNo have setters but no getters.
     */
    protected String Msisdn;
    protected String BillingAccNo;
    protected String CardType;
    protected String CardNumber;
    /**
     * CardType, CardNumber and CompanyType are set by neither constructor and stay null unless
     * their setters are called.
     */
    protected String CompanyType;

    public ListPmMobileDetailsRequest() {
        UserName = "FBB";
        OrderDesc = "ListPmMobileDetails";
        OrderRef = Constants.API_ORDER_REF;
    }

    public ListPmMobileDetailsRequest(String userName, String orderDesc, String orderRef, String inTransactionId, String msisdn, String billingAccNo) {
        super(userName, orderDesc, orderRef, inTransactionId);
        this.Msisdn = msisdn;
        this.BillingAccNo = billingAccNo;
    }

    public void setMsisdn(String msisdn) {
        Msisdn = msisdn;
    }

    public void setBillingAccNo(String billingAccNo) {
        BillingAccNo = billingAccNo;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }
}
