/*
 * Callbacks that SpeedTestHttpHelper uses to report a speed test. They carry log text, a summary
 * event when a run fails or finishes, the start of the progress phase, and whether each download
 * or upload run finished with a speed, failed or was canceled.
 */
package th.co.zaltefen.aisfibre.speedtest;

import th.co.zaltefen.aisfibre.utils.HttpEventType;

public interface SpeedTestHttpHelperListener {

    public void loggerPrint(String data, Object... info);

    public void onUploadSpeedChange(float speed);

    public void onDownloadFailed(String message);

    public void onDownloadFinished(float speedKBPS);

    public void onDownloadCanceled();

    public void onDownloadSpeedChange(float speed);

    public void loggerPrintHttpEvent(HttpEventType eventType, boolean result, int bytes, int responseTime, int threadCount, float bandwidth, String message);

    public void onUploadFailed(String message);

    public void onUploadFinished(float speedKBPS);

    public void onUploadCanceled();

    public void onDownloadSpeedProgressStart();

    public void onUploadSpeedProgressStart();

}
