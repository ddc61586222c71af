/*
 * Holds the four header values sent with every request type here. Subclasses either pass them to
 * the four-argument constructor or assign the protected fields directly.
 */
package th.co.zaltefen.aisfibre.model;

public class BaseRequest {
    protected String UserName;
    protected String OrderDesc;
    protected String OrderRef;
    /**
     * CheckSFFProfileRequest takes this id from its caller; RegisterWifiAccountRequest gets it
     * from Constants.getTransactionId().
     */
    protected String InTransactionId;

    /**
     * Leaves all four fields null until a subclass or a setter fills them.
     */
    public BaseRequest() {

    }

    public BaseRequest(String userName, String orderDesc, String orderRef, String inTransactionId) {
        this.UserName = userName;
        this.OrderDesc = orderDesc;
        this.OrderRef = orderRef;
        this.InTransactionId = inTransactionId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getOrderDesc() {
        return OrderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        OrderDesc = orderDesc;
    }

    public String getOrderRef() {
        return OrderRef;
    }

    public void setOrderRef(String orderRef) {
        OrderRef = orderRef;
    }

    public String getInTransactionId() {
        return InTransactionId;
    }

    public void setInTransactionId(String inTransactionId) {
        InTransactionId = inTransactionId;
    }
}
