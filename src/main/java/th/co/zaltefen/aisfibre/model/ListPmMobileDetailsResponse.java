/*
 * Response that carries one Bill alongside its own error fields; getBill returns null until a bill
 * is set.
 */
package th.co.zaltefen.aisfibre.model;

import java.io.Serializable;

public class ListPmMobileDetailsResponse extends BaseResponse implements Serializable {
    protected Bill Bill;
    /**
     * Separate from the same-named fields inside Bill; these getters read only the response-level
     * copies.
     */
    protected String PmSrvError;
    protected String PmUserErrMsg;

    public Bill getBill() {
        return Bill;
    }

    public void setBill(Bill bill) {
        Bill = bill;
    }

    public String getPmSrvError() {
        return PmSrvError;
    }

    public void setPmSrvError(String pmSrvError) {
        PmSrvError = pmSrvError;
    }

    public String getPmUserErrMsg() {
        return PmUserErrMsg;
    }

    public void setPmUserErrMsg(String pmUserErrMsg) {
        PmUserErrMsg = pmUserErrMsg;
    }
}
