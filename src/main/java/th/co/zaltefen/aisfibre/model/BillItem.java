/*
 * Serializable row of a bill that holds invoice identifiers, dates and amounts as Strings and is
 * ordered by payment due date through compareTo.
 */
package th.co.zaltefen.aisfibre.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BillItem implements Serializable, Comparable<BillItem> {
    protected String PmInvoicingCoId;
    protected String PmInvoiceNum;
    protected String PmInvoiceDat;
    protected String PmPaymentDueDat;
    protected String PmTotalBalanceMny;
    protected String PmInvoiceTotalMny;
    protected String PmBillStartDat;
    protected String PmBillEndDat;

    public String getPmInvoicingCoId() {
        return PmInvoicingCoId;
    }

    public void setPmInvoicingCoId(String pmInvoicingCoId) {
        PmInvoicingCoId = pmInvoicingCoId;
    }

    public String getPmInvoiceNum() {
        return PmInvoiceNum;
    }

    public void setPmInvoiceNum(String pmInvoiceNum) {
        PmInvoiceNum = pmInvoiceNum;
    }

    public String getPmInvoiceDat() {
        return PmInvoiceDat;
    }

    public void setPmInvoiceDat(String pmInvoiceDat) {
        PmInvoiceDat = pmInvoiceDat;
    }

    public String getPmPaymentDueDat() {
        return PmPaymentDueDat;
    }

    public void setPmPaymentDueDat(String pmPaymentDueDat) {
        PmPaymentDueDat = pmPaymentDueDat;
    }

    public String getPmTotalBalanceMny() {
        return PmTotalBalanceMny;
    }

    public void setPmTotalBalanceMny(String pmTotalBalanceMny) {
        PmTotalBalanceMny = pmTotalBalanceMny;
    }

    public String getPmInvoiceTotalMny() {
        return PmInvoiceTotalMny;
    }

    public void setPmInvoiceTotalMny(String pmInvoiceTotalMny) {
        PmInvoiceTotalMny = pmInvoiceTotalMny;
    }

    public String getPmBillStartDat() {
        return PmBillStartDat;
    }

    public void setPmBillStartDat(String pmBillStartDat) {
        PmBillStartDat = pmBillStartDat;
    }

    public String getPmBillEndDat() {
        return PmBillEndDat;
    }

    public void setPmBillEndDat(String pmBillEndDat) {
        PmBillEndDat = pmBillEndDat;
    }

    @Override
    public int compareTo(BillItem another) {
        // A new formatter is built on each call, so no instance is shared between calls. parse
        // reads only the leading yyyy-MM-dd part and ignores any trailing text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 when either date is null or unparsable, or when the other item is null, because
        // every exception in the try is caught; such items compare as equal.
        int res = 0;
        try {
            Date date1 = sdf.parse(getPmPaymentDueDat());
            Date date2 = sdf.parse(another.getPmPaymentDueDat());
            // The arguments are swapped to give descending order: when this item is due later than
            // the other, date2.compareTo(date1) is negative and this item sorts first.
            res = date2.compareTo(date1);
        } catch (Exception e) {
        }

        return res;
    }
}
