/*
 * Common part of the response models: an operation status block, a transaction id and an error
 * code. getResponseCode reads the code out of the status block.
 */
package th.co.zaltefen.aisfibre.model;

public abstract class BaseResponse {
    protected OperationStatus OperationStatus;
    protected String TransactionId;
    protected String ErrorCode;

    public BaseResponse() {
    }

    /**
     * ErrorCode is not a parameter here and stays null.
     */
    public BaseResponse(OperationStatus operationStatus, String transactionId) {
        this.OperationStatus = operationStatus;
        this.TransactionId = transactionId;
    }

    /**
     * Returns null both when the status block is missing and when it carries no code, so callers
     * such as CheckSffProfileCallback must handle null.
     */
    public String getResponseCode() {
        return this.OperationStatus == null ? null : this.OperationStatus.getResponseCode();
    }

    public OperationStatus getOperationStatus() {
        return OperationStatus;
    }

    public void setOperationStatus(OperationStatus operationStatus) {
        OperationStatus = operationStatus;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }
}
