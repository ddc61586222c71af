/*
 * Carries the results of one speed test (ping as an int, download and upload speeds as floats),
 * set once in the constructor and exposed only through getters.
 */
package th.co.zaltefen.aisfibre.events;

public class SpeedTestAccepted {

    private int pingResult;
    private float downloadSpeedResult;
    private float uploadSpeedResult;

    public int getPingResult() {
        return pingResult;
    }

    public float getDownloadSpeedResult() {
        return downloadSpeedResult;
    }

    public float getUploadSpeedResult() {
        return uploadSpeedResult;
    }

    public SpeedTestAccepted(int pingResult, float downloadSpeedResult, float uploadSpeedResult) {
        this.pingResult = pingResult;
        this.downloadSpeedResult = downloadSpeedResult;
        this.uploadSpeedResult = uploadSpeedResult;
    }
}
