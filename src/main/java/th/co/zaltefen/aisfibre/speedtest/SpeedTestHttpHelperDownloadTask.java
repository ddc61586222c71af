/*
 * Downloads one URL on a background thread as one connection of a speed test, and reports into the
 * SpeedTestHttpHelper that created it. onPreExecute takes a partial wake lock. doInBackground
 * connects, starts the helper's progress timer on HTTP 200, writes the body to a per-thread file,
 * and reads in 4096-byte blocks. Unless the reported length is 0, each block is added to the
 * helper's byte total and throughput is sampled. onPostExecute releases the wake lock and routes
 * the outcome to the helper as canceled, failed or finished. A cancel with the normal-stop flag
 * set counts as a finish, so a stopped run still yields a result.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SpeedTestHttpHelperDownloadTask extends AsyncTask<String, Integer, String> {

    private int threadId;
    private long downloadBytes;
    private long startTime;
    /**
     * Elapsed ms since startTime, updated on each counted read and on finish. It starts at 1, and
     * the helper averages it into its response time.
     */
    private long downloadTimes;
    private long contentLength;
    private PowerManager.WakeLock wakeLock;
    private SpeedTestHttpHelper httpHelper;
    private int connectTimeout, readTimeout;
    /**
     * Set by the helper's stopDownloadTest(false). When set, a cancel counts the last block and
     * ends as a finish rather than a cancel.
     */
    private boolean normalStopFlag;
    /**
     * True from construction until doInBackground ends. The helper's isDownloadsActive reads it.
     */
    private boolean downloadActive;
    private boolean downloadFinished;
    private long downloadStartTime;
    private long lastReadTime;
    private Context context;
    /**
     * Samples of bytes read per millisecond since startTime, appended by doInBackground.
     */
    List<Float> sampleDataPerThreadsDownload;
    float sliceAverageEachThread;
    private String downloadErrors;

    /*=================================== Getter and Setter =====================================*/
    protected float getSliceAverageEachThread() {
        return sliceAverageEachThread;
    }

    protected boolean isDownloadActive() {
        return downloadActive;
    }

    protected long getDownloadTimes() {
        return downloadTimes;
    }

    protected long getDownloadBytes() {
        return downloadBytes;
    }

    protected List<Float> getSampleDataPerThreadsDownload() {
        return sampleDataPerThreadsDownload;
    }

    protected String getDownloadErrors() {
        return downloadErrors;
    }
    /*=================================== Getter and Setter =====================================*/

    public SpeedTestHttpHelperDownloadTask(int id, SpeedTestHttpHelper httpHelper, int connectTimeout, int readTimeout, Context context) {
        this.httpHelper = httpHelper;
        this.threadId = id;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.normalStopFlag = false;
        this.downloadActive = true;
        this.downloadFinished = false;
        this.downloadBytes = 0;
        this.contentLength = 0;
        this.startTime = 0;
        this.downloadTimes = 1;
        this.downloadErrors = null;
        this.sampleDataPerThreadsDownload = new ArrayList<Float>();
        this.context = context;
    }

    protected void setNormalStopFlag(boolean flag) {
        normalStopFlag = flag;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        httpHelper.loggerPrint("Starting download ThreadId: " + threadId + " [" + sUrl + "]");

        try {
            URL url = new URL(sUrl[0]);

            connection = (HttpURLConnection) url.openConnection();

            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            // Resets the helper's shared elapsed-time value to 0; with several tasks, the last one
            // to reach this line sets it.
            httpHelper.setCurDownloadTime(0);
            // startTime is taken before connect(), so the samples and downloadTimes include
            // connection and response time.
            startTime = System.currentTimeMillis();

            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 response returns its status text; onPostExecute sees a non-null result
                // and reports a failure.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            httpHelper.startProgressTimerForDownload();

            // might be -1: server did not report the length
            contentLength = connection.getContentLength();

            // open the response stream
            input = connection.getInputStream();
            // The file name includes threadId, so parallel tasks write to separate files.
            output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/file_name" + threadId + ".extension");

            byte data[] = new byte[4096];
            long total = 0;
            int count;

            // Later reassigned to the time of the last sample, so it paces sampling rather than
            // marking the start.
            downloadStartTime = System.currentTimeMillis();
            //Start sample speed thread
            new Thread(new DownloadSampler(this)).start();

            while ((count = input.read(data)) != -1) {
                lastReadTime = System.currentTimeMillis();

                // stop reading once the task is cancelled
                if (isCancelled()) {
                    input.close();
                    if (output != null)
                        output.close();

                    // On a normal stop, the block just read is counted and contentLength becomes
                    // the bytes read, which onPostExecute reports as the finished length.
                    // Otherwise the connection is dropped at once.
                    if (normalStopFlag) {
                        total += count;
                        contentLength = total;
                        downloadActive = false;
                    } else {
                        connection.disconnect();
                    }
                    return null;
                }
                total += count;

                // publishing the progress....
                if (contentLength != 0) {
                    // -1 if the length is unknown: the progress is then negative, and nothing shows it
                    int progress = (int) (total * 100 / contentLength);
                    publishProgress(progress);

                    // Only blocks read while contentLength is non-zero reach the helper's total or
                    // the samples.
                    httpHelper.addSumBytesDownload(count);

                    // take a sample at most every 200 millisec: bytes so far over time since start
                    long sampleInterval = lastReadTime - downloadStartTime;
                    if (sampleInterval > 200) {
                        // For example, 600000 bytes read 1500 ms after startTime adds a sample of
                        // 400. Samples are cumulative averages, not rates over the last interval.
                        sampleDataPerThreadsDownload.add((float) total / (float) (lastReadTime - startTime));
                        //Set last
                        downloadStartTime = lastReadTime;
                    }

                    downloadBytes = total;
                    downloadTimes = System.currentTimeMillis() - startTime;
                }
            }
        } catch (Exception e) {
            // Any exception reports a failure to the helper straight away, which stops every task,
            // and returns the exception text as the result.
            httpHelper.loggerPrint("Error during download! ThreadId: " + threadId + " Test failed. " + e.toString());
            httpHelper.setDownloadStatus("Error");
            httpHelper.onDownloadFailed(threadId, "Failed");
            downloadActive = false;
            if (downloadErrors != null)
                downloadErrors = e.getMessage();
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
                downloadActive = false;
            } catch (Exception e) {
                downloadActive = false;
                if (downloadErrors != null)
                    downloadErrors = e.getMessage();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // keep the CPU awake during the download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // The wake lock is tagged with the class name and released in onPostExecute.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onCancelled(String result) {
        // A cancelled task receives onCancelled instead of onPostExecute; forwarding routes it
        // through the same outcome handling and wake-lock release.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            onPostExecute(result);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        wakeLock.release();
        // Canceled without the normal-stop flag means canceled. Otherwise, a non-null result means
        // failed, and a null result (a normal stop included) means finished.
        if (isCancelled() && !normalStopFlag) {
            httpHelper.loggerPrint("Http Download cancelled by user: " + result);
            httpHelper.onDownloadCanceled();
        } else if (result != null) {
            // download failed
            httpHelper.loggerPrint("Http Download failed: " + result);
            downloadActive = false;
            this.downloadErrors = result;
            httpHelper.onDownloadFailed(threadId, result);
        } else {
            // download completed normally
            Long connectionSpeed = this.contentLength;
            httpHelper.onDownloadFinished(threadId, connectionSpeed, null);
            httpHelper.loggerPrint("Http Download Ok. ThreadId: " + threadId + " Length: " + connectionSpeed);
            this.downloadBytes = connectionSpeed;
            downloadTimes = System.currentTimeMillis() - startTime;
            downloadFinished = true;
        }
    }
}
