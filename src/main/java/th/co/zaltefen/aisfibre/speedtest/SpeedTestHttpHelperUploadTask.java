package th.co.zaltefen.aisfibre.speedtest;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One upload stream. It POSTs uploadByteSize bytes, adds them to the helper's shared counter,
 * records throughput samples, and reports finished, failed or cancelled back to the helper.
 */
public class SpeedTestHttpHelperUploadTask extends AsyncTask<String, Void, String> {

    /**
     * 200 ms allows at most five samples a second, per thread.
     */
    private static final long SAMPLE_INTERVAL = 200;

    private int threadId;
    private SpeedTestHttpHelper httpHelper;
    private int connectTimeout, readTimeout;
    private int uploadByteSize;
    private long uploadBytes;
    private long startTime;
    private long uploadTimes;
    private boolean normalStopFlag;
    private boolean uploadActive;
    private PowerManager.WakeLock wakeLock;
    private Context context;
    /**
     * Bytes per millisecond since the connect started. Added to under its own lock, which the
     * helper also takes to copy it.
     */
    private final List<Float> sampleDataPerThreadsUpload;

    /*=================================== Getter and Setter =====================================*/
    protected List<Float> getSampleDataPerThreadsUpload() {
        // Callers must hold this list's own lock while reading it, as addSample does while
        // writing.
        return sampleDataPerThreadsUpload;
    }

    protected long getUploadTimes() {
        // Milliseconds since the connect began, updated after each chunk. It is 1 until the first
        // chunk is written.
        return uploadTimes;
    }

    protected boolean isUploadActive() {
        // True from construction until doInBackground exits by any path.
        return uploadActive;
    }
    /*=================================== Getter and Setter =====================================*/

    public SpeedTestHttpHelperUploadTask(int id, SpeedTestHttpHelper httpHelper, int connectTimeout, int readTimeout, Context context, int uploadByteSize) {
        this.threadId = id;
        this.httpHelper = httpHelper;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.context = context;
        this.uploadByteSize = uploadByteSize;
        this.uploadBytes = 0;
        this.startTime = 0;
        // Starts at 1 like the download task, so the helper's average never sees a zero.
        this.uploadTimes = 1;
        this.normalStopFlag = false;
        this.uploadActive = true;
        this.sampleDataPerThreadsUpload = new ArrayList<Float>();
    }

    /**
     * Must be set before cancel(), or onPostExecute reports the stop as a user cancel.
     */
    protected void setNormalStopFlag(boolean flag) {
        normalStopFlag = flag;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        HttpURLConnection connection = null;

        // Needs at least one URL. Only the first is used, and this line runs outside the try.
        httpHelper.loggerPrint("Starting upload ThreadId: " + threadId + " [" + sUrl[0] + "]");

        try {
            connection = (HttpURLConnection) new URL(sUrl[0]).openConnection();

            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Sends the body as it is written instead of buffering it, so the samples time the
            // network rather than memory.
            connection.setFixedLengthStreamingMode(uploadByteSize);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Set before getOutputStream, so the connect time counts in every sample.
            startTime = System.currentTimeMillis();

            // This opens the connection. A connect failure goes to the catch below and counts as a
            // failed upload.
            OutputStream output = connection.getOutputStream();

            // Connected: the upload window starts now.
            httpHelper.startProgressTimerForUpload();

            byte data[] = new byte[4096];
            // One 4096-byte buffer is filled once and sent again for every chunk.
            new Random().nextBytes(data);
            long lastSampleTime = System.currentTimeMillis();

            while (uploadBytes < uploadByteSize) {
                // A stop ends the body early. onPostExecute counts it as finished with the bytes
                // sent so far on a normal stop, and as cancelled otherwise.
                if (isCancelled()) {
                    return null;
                }

                // Example: with uploadByteSize 10000, the chunks are 4096, 4096 and 1808. The cast
                // is exact because the value is never above 4096.
                int count = (int) Math.min(data.length, uploadByteSize - uploadBytes);
                output.write(data, 0, count);
                uploadBytes += count;
                // Added per chunk, so the shared total includes uploads that are stopped partway.
                httpHelper.addSumBytesUpload(count);

                long now = System.currentTimeMillis();
                uploadTimes = now - startTime;
                // take a sample at most every 200 millisec: bytes so far over time since start
                if (now - lastSampleTime > SAMPLE_INTERVAL) {
                    addSample(now);
                    lastSampleTime = now;
                }
            }
            output.close();

            // Only 200 counts as success; any other status, other 2xx codes included, is a
            // failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // The response body is closed without being read.
            connection.getInputStream().close();

            // The last sample spans the whole POST up to the server's answer, so a body sent
            // within one sample interval still gives a figure.
            long now = System.currentTimeMillis();
            uploadTimes = now - startTime;
            addSample(now);
        } catch (Exception e) {
            httpHelper.loggerPrint("Error during upload! ThreadId: " + threadId + " Test failed. " + e.toString());
            httpHelper.setUploadStatus("Error");
            return e.toString();
        } finally {
            // Runs on every exit, the early return on cancel included.
            uploadActive = false;
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    private void addSample(long now) {
        // at least 1 ms, so a very fast answer does not divide by zero
        float sample = (float) uploadBytes / Math.max(1, now - startTime);
        // Same lock the helper takes when it copies the list.
        synchronized (sampleDataPerThreadsUpload) {
            sampleDataPerThreadsUpload.add(sample);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // keep the CPU awake during the upload
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // A partial lock keeps the CPU on while the screen may turn off. It is released in
        // onPostExecute.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
    }

    /**
     * Routed to onPostExecute so the wake lock is released and a normal-stop cancel still counts
     * as finished.
     */
    @Override
    protected void onCancelled(String result) {
        // AsyncTask calls onCancelled(result) instead of onPostExecute after a cancel. result is
        // whatever doInBackground returned.
        onPostExecute(result);
    }

    @Override
    protected void onPostExecute(String result) {
        // Exactly one of onPostExecute and onCancelled runs, so the lock is released once.
        wakeLock.release();
        // Checked first, so a user cancel is reported as cancelled even when an error string came
        // back. After a normal stop, an error string still counts as a failure.
        if (isCancelled() && !normalStopFlag) {
            httpHelper.loggerPrint("Http Upload cancelled by user: " + result);
            httpHelper.onUploadCanceled();
        } else if (result != null) {
            // upload failed
            httpHelper.loggerPrint("Http Upload failed: " + result);
            httpHelper.onUploadFailed(threadId, result);
        } else {
            // upload completed, or stopped normally at the end of the window
            httpHelper.loggerPrint("Http Upload Ok. ThreadId: " + threadId + " Length: " + uploadBytes);
            // After a normal stop this can be less than uploadByteSize.
            httpHelper.onUploadFinished(threadId, uploadBytes, null);
        }
    }
}
