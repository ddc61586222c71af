/*
 * Serializable container for one bill as carried by ListPmMobileDetailsResponse: a list of
 * BillItem rows plus status, amount, order and error values. Every scalar value is a String kept
 * as received, with no parsing or validation. Each accessor only reads or writes its protected
 * field.
 */
package th.co.zaltefen.aisfibre.model;

import java.io.Serializable;
import java.util.List;

public class Bill implements Serializable {
    /**
     * May be null when no items were set. BillItem's compareTo puts the latest payment due date
     * first, so sorting this list leaves the newest item at index 0.
     */
    protected List<BillItem> BillItems;
    /**
     * Status, account and order values are opaque codes here; no method in this class interprets
     * them.
     */
    protected String PmStatusCd;
    protected String PmBillingAccNum;
    protected String PmRowId;
    protected String PmOrderNumber;
    protected String PmOrderDt;
    protected String PmOrderSalesOrderType;
    /**
     * Amount-like values stay as Strings, so any arithmetic or formatting needs an explicit parse
     * by the caller, which must allow for null and non-numeric text.
     */
    protected String PmOtcVatMny;
    protected String PmOtcIncVatMny;
    protected String PmOtcDiscountVatMny;
    protected String PmOtcDiscountMny;
    protected String PmPayAmount;
    protected String PmOverUsage;
    protected String PmNoDcMob;
    protected String PmMinAdvPaymt;
    protected String PmBillSourceCd;
    protected String PmAccountTotalBalanceMny;
    protected String PmName;
    protected String PmXStatusDate;
    /**
     * These error fields also exist on ListPmMobileDetailsResponse; the two copies are separate
     * and nothing here keeps them in step.
     */
    protected String PmUserErrMsg;
    protected String PmSrvError;
    protected String PmTuxCode;
    protected String PmTuxMsg;
    /**
     * Reference number for paying the bill at a shop counter.
     */
    protected String OperatorBillRef;

    public String getPmTuxCode() {
        return PmTuxCode;
    }

    public void setPmTuxCode(String pmTuxCode) {
        PmTuxCode = pmTuxCode;
    }

    public String getPmTuxMsg() {
        return PmTuxMsg;
    }

    public void setPmTuxMsg(String pmTuxMsg) {
        PmTuxMsg = pmTuxMsg;
    }

    /**
     * Only a getter exists, so code outside this package and its subclasses cannot set the value.
     */
    public String getOperatorBillRef() {
        return OperatorBillRef;
    }

    public String getPmBillingAccNum() {
        return PmBillingAccNum;
    }

    public void setPmBillingAccNum(String pmBillingAccNum) {
        PmBillingAccNum = pmBillingAccNum;
    }

    public String getPmStatusCd() {
        return PmStatusCd;
    }

    public void setPmStatusCd(String pmStatusCd) {
        PmStatusCd = pmStatusCd;
    }

    public String getPmRowId() {
        return PmRowId;
    }

    public void setPmRowId(String pmRowId) {
        PmRowId = pmRowId;
    }

    public String getPmOrderNumber() {
        return PmOrderNumber;
    }

    public void setPmOrderNumber(String pmOrderNumber) {
        PmOrderNumber = pmOrderNumber;
    }

    public String getPmOrderDt() {
        return PmOrderDt;
    }

    public void setPmOrderDt(String pmOrderDt) {
        PmOrderDt = pmOrderDt;
    }

    public String getPmOrderSalesOrderType() {
        return PmOrderSalesOrderType;
    }

    public void setPmOrderSalesOrderType(String pmOrderSalesOrderType) {
        PmOrderSalesOrderType = pmOrderSalesOrderType;
    }

    public String getPmOtcVatMny() { return PmOtcVatMny; }

    public void setPmOtcVatMny(String pmOtcVatMny) {
        PmOtcVatMny = pmOtcVatMny;
    }

    public String getPmOtcIncVatMny() {
        return PmOtcIncVatMny;
    }

    public void setPmOtcIncVatMny(String pmOtcIncVatMny) {
        PmOtcIncVatMny = pmOtcIncVatMny;
    }

    public String getPmOtcDiscountVatMny() {
        return PmOtcDiscountVatMny;
    }

    public void setPmOtcDiscountVatMny(String pmOtcDiscountVatMny) {
        PmOtcDiscountVatMny = pmOtcDiscountVatMny;
    }

    public String getPmOtcDiscountMny() {
        return PmOtcDiscountMny;
    }

    public void setPmOtcDiscountMny(String pmOtcDiscountMny) {
        PmOtcDiscountMny = pmOtcDiscountMny;
    }

    public String getPmPayAmount() {
        return PmPayAmount;
    }

    public void setPmPayAmount(String pmPayAmount) {
        PmPayAmount = pmPayAmount;
    }

    public String getPmOverUsage() {
        return PmOverUsage;
    }

    public void setPmOverUsage(String pmOverUsage) {
        PmOverUsage = pmOverUsage;
    }

    public String getPmNoDcMob() {
        return PmNoDcMob;
    }

    public void setPmNoDcMob(String pmNoDcMob) {
        PmNoDcMob = pmNoDcMob;
    }

    public String getPmMinAdvPaymt() {
        return PmMinAdvPaymt;
    }

    public void setPmMinAdvPaymt(String pmMinAdvPaymt) {
        PmMinAdvPaymt = pmMinAdvPaymt;
    }

    public String getPmBillSourceCd() {
        return PmBillSourceCd;
    }

    public void setPmBillSourceCd(String pmBillSourceCd) {
        PmBillSourceCd = pmBillSourceCd;
    }

    public String getPmAccountTotalBalanceMny() {
        return PmAccountTotalBalanceMny;
    }

    public void setPmAccountTotalBalanceMny(String pmAccountTotalBalanceMny) {
        PmAccountTotalBalanceMny = pmAccountTotalBalanceMny;
    }

    public String getPmName() {
        return PmName;
    }

    public void setPmName(String pmName) {
        PmName = pmName;
    }

    public String getPmXStatusDate() {
        return PmXStatusDate;
    }

    public void setPmXStatusDate(String pmXStatusDate) {
        PmXStatusDate = pmXStatusDate;
    }

    public String getPmUserErrMsg() {
        return PmUserErrMsg;
    }

    public void setPmUserErrMsg(String pmUserErrMsg) {
        PmUserErrMsg = pmUserErrMsg;
    }

    public String getPmSrvError() {
        return PmSrvError;
    }

    public void setPmSrvError(String pmSrvError) {
        PmSrvError = pmSrvError;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes such as sorting are seen by
     * this Bill.
     */
    public List<BillItem> getBillItems() {
        return BillItems;
    }

    /**
     * Stores the reference given. The List and its elements must be serializable for this Bill to
     * serialize.
     */
    public void setBillItems(List<BillItem> billItems) {
        this.BillItems = billItems;
    }
}
