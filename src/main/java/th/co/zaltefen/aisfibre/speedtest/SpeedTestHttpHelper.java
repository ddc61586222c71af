/*
 * Runs a multi-connection HTTP download or upload speed test and reports the outcome to a
 * SpeedTestHttpHelperListener. download() or upload() resets the per-run counters and flags,
 * starts one AsyncTask per connection on the thread pool, and then starts a monitor thread. The
 * tasks call back through the protected methods. These are synchronized, so the shared byte totals
 * and finish counters change one thread at a time. When the finished count reaches the thread
 * count, the per-thread averages are summed into an Mbps figure for the listener. The first
 * failure of a run stops every task and is reported once. The task lists and accumulators are
 * created only by download() or upload().
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;

import th.co.zaltefen.aisfibre.utils.HttpEventType;
import th.co.zaltefen.aisfibre.utils.ManagedLog;

public class SpeedTestHttpHelper {

    private int uploadElapsedTime;
    private Handler handler = new Handler();
    private int downloadElapsedTime;
    /**
     * Each of these is a one-element box that is recreated at the start of every run. Index 0 of
     * the accumulation arrays holds the bytes reported by all tasks through addSumBytesDownload or
     * addSumBytesUpload.
     */
    private Float[] bytesAccumulationDownload, downloadBytesSnapshot, bytesAccumulationUpload, uploadBytesSnapshot;
    private Float currentDownloadSpeed, currentUploadSpeed;
    /**
     * The finished counts are compared with the thread counts in onDownloadFinished and
     * onUploadFinished to detect the last task of a run. The thread counts come from the
     * threadCount argument of each run.
     */
    private int downloadFinishedCount, uploadFinishedCount, downloadThreadCount, uploadThreadCount;
    private List<SpeedTestHttpHelperDownloadTask> downloadTasks;
    private List<SpeedTestHttpHelperUploadTask> uploadTasks;
    private String uploadStatus, downloadStatus;
    /**
     * Set by the first failure of a run, so the listener hears at most one failure per run. Unlike
     * most fields, these are package-private.
     */
    boolean downloadFailed, uploadFailed;
    /**
     * The canceled flags and the progress-timer flags are one-shot guards that are cleared at the
     * start of each run.
     */
    private boolean downloadCanceled, uploadCanceled, downloadProgressTimerStarted, uploadProgressTimerStarted;
    private boolean debugEnabled;
    SpeedTestHttpHelperListener listener;
    private Context context;
    /**
     * Set to true by stopDownloadTest or stopUploadTest, and cleared again by download() or
     * upload().
     */
    boolean downloadStopped, uploadStopped;

    private Long startDownloadTestTime;
    private Long startUploadTestTime;

    /**
     * The task lists and accumulators stay null until download() or upload() runs.
     * isDownloadsActive and getBytesAccumulationDownload handle that null, but stopDownloadTest
     * and stopUploadTest expect a run to have started.
     */
    public SpeedTestHttpHelper(SpeedTestHttpHelperListener listener, boolean debugEnabled, File meterDataFile) {
        this.listener = listener;
        this.debugEnabled = debugEnabled;
        this.downloadStopped = false;
        this.uploadStopped = false;
    }

    /**
     * With immediate false, each task is flagged for a normal stop, so its read loop counts the
     * last block and onPostExecute reports a finish. With immediate true, onPostExecute reports a
     * cancel instead. cancel(false) does not interrupt a task; the task notices isCancelled() on
     * its next read.
     */
    public void stopDownloadTest(boolean immediate) {
        this.downloadStopped = true;

        if (downloadTasks.size() > 0) {
            for (SpeedTestHttpHelperDownloadTask task : downloadTasks) {
                if (!immediate) {
                    task.setNormalStopFlag(true);
                }
                task.cancel(false);
            }
        }
    }

    /**
     * This mirrors stopDownloadTest for the upload tasks, with the same meaning of immediate.
     */
    public void stopUploadTest(boolean immediate) {
        this.uploadStopped = true;

        if (uploadTasks.size() > 0) {
            for (SpeedTestHttpHelperUploadTask task : uploadTasks) {
                if (!immediate) {
                    task.setNormalStopFlag(true);
                }
                task.cancel(false);
            }
        }
    }

    @SuppressLint("NewApi")
    public void download(Context context, String downloadUrl, boolean isRandomUrl, int threadCount) {
        // More than 20 connections are rejected before any state is reset, so the previous run's
        // lists and counters remain.
        if (threadCount > 20) {
            listener.loggerPrint("Error in HTTP download. Too many threads: " + threadCount);
            return;
        }

        this.context = context;
        downloadThreadCount = threadCount;

        // Download Task
        bytesAccumulationDownload = new Float[1];
        bytesAccumulationDownload[0] = (float) 0;

        downloadBytesSnapshot = new Float[1];
        downloadBytesSnapshot[0] = (float) 0;

        downloadTasks = new ArrayList<SpeedTestHttpHelperDownloadTask>();

        downloadStatus = "Download Started. " + downloadThreadCount + " threads." ;
        listener.loggerPrint(downloadStatus);
        listener.loggerPrint("downloadUrl : " + downloadUrl);

        // Every per-run guard is cleared before the first task starts, because tasks may call back
        // as soon as they are executed.
        downloadStopped = false;
        downloadProgressTimerStarted = false;
        downloadFailed = false;
        downloadCanceled = false;
        downloadFinishedCount = 0;

        currentDownloadSpeed = (float) 0;
        startDownloadTestTime = System.currentTimeMillis();

        for (int i = 0; i < downloadThreadCount; i++) {
            try {
                // Each download task gets a 20000 ms connect timeout and a 15000 ms read timeout.
                SpeedTestHttpHelperDownloadTask task = new SpeedTestHttpHelperDownloadTask(i, this, 20000, 15000, context);
                downloadTasks.add(i, task);

                String url = downloadUrl;
                // With isRandomUrl, each connection gets its own query. For example, thread 2
                // requests downloadUrl?threadid=2&time= followed by the current epoch
                // milliseconds.
                if (isRandomUrl)
                    url = downloadUrl + "?threadid=" + i + "&time=" + new Date().getTime();

                //Use ThreadPool
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                } else {
                    task.execute(url);
                }
            } catch (ExceptionInInitializerError e) {
                e.printStackTrace();
            }
        }

        // The monitor is started on a plain thread only after all tasks are queued, and it
        // receives this helper.
        new Thread(new DownloadMonitorRunnable(this)).start();
    }

    @SuppressLint("NewApi")
    public void upload(Context context, String uploadUrl, boolean isRandomUrl, int threadCount, int uploadByteSize) {
        // Upload allows at most 5 connections; a larger count returns before anything is reset.
        if (threadCount > 5) {
            listener.loggerPrint("Error in HTTP upload. Too many threads: " + threadCount);
            return;
        }

        this.context = context;

        // Upload tasks
        uploadThreadCount = threadCount;
        uploadStatus = "Upload Started. " + uploadThreadCount + " threads." ;
        listener.loggerPrint(uploadStatus);
        listener.loggerPrint("UploadUrl : " + uploadUrl);

        uploadTasks = new ArrayList<SpeedTestHttpHelperUploadTask>();

        bytesAccumulationUpload = new Float[1];
        bytesAccumulationUpload[0] = (float) 0;

        uploadBytesSnapshot = new Float[1];
        uploadBytesSnapshot[0] = (float) 0;

        currentUploadSpeed = (float) 0;
        uploadStopped = false;
        uploadProgressTimerStarted = false;
        uploadFailed = false;
        uploadCanceled = false;
        uploadFinishedCount = 0;

        startUploadTestTime = System.currentTimeMillis();

        for (int i = 0; i < threadCount; i++) {
            try {
                // Upload tasks use a 40000 ms connect timeout, a 15000 ms read timeout and
                // uploadByteSize.
                SpeedTestHttpHelperUploadTask task = new SpeedTestHttpHelperUploadTask(i, this, 40000, 15000, context, uploadByteSize);
                uploadTasks.add(i, task);

                String url = uploadUrl;
                if (isRandomUrl)
                    url = uploadUrl + "?threadid=" + i + "&time=" + new Date().getTime();

                //Use ThreadPool
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                } else {
                    task.execute(url);
                }
            } catch (ExceptionInInitializerError e) {
                e.printStackTrace();
            }
        }

        new Thread(new UploadMonitorRunnable(this)).start();
    }

    /**
     * Sums the slice average of every download thread; returns {Mbps, raw sum}.
     */
    final float[] calculateDownloadSpeed() {
        List<Float> sliceAvg = new ArrayList<Float>();
        float avgDownloadSpeed = 0;

        // The throughput of parallel connections is the sum of their rates. For example, three
        // threads at 1.5, 2.0 and 2.5 give 6.0 before conversion.
        for (SpeedTestHttpHelperDownloadTask task : downloadTasks) {
            sliceAvg.add(task.getSliceAverageEachThread());
        }

        for (float et : sliceAvg) {
            avgDownloadSpeed += et;
        }

        // results[1] keeps the unconverted sum, which onDownloadFinished passes on as the
        // bandwidth.
        float speedDownMbps = SpeedTestUtils.convertToMbps(avgDownloadSpeed);

        float[] results = new float[2];
        results[0] = speedDownMbps;
        results[1] = avgDownloadSpeed;
        return results;
    }

    /**
     * Use for calculate upload speed by using the faster 50% of each thread's samples
     */
    final float[] calculateUploadSpeed() {
        List<Float> sliceAvg = new ArrayList<Float>();
        float avgUploadSpeed = 0;

        int count = 0;

        for (SpeedTestHttpHelperUploadTask et : uploadTasks) {
            count++;
            List<Float> temp;
            // The sample list is copied while its monitor is held, so the sorting and summing
            // below work on a fixed snapshot and the task's own list is left unsorted.
            synchronized (et.getSampleDataPerThreadsUpload()) {
                temp = new ArrayList<Float>(et.getSampleDataPerThreadsUpload());
            }

            // sorting and getting only half values for getting max speed
            Collections.sort(temp);
            // With 7 samples the selector is 3, so indexes 3 to 6 (the 4 largest) are kept. One
            // sample gives a selector of 0 and is kept, and an empty list keeps nothing.
            int selector = (int) (temp.size() * 0.5f); // 50 %
            List<Float> maxHalfSamples = temp.subList(selector, temp.size());

            float sliceSum = 0;

            for (int i = 0; i < maxHalfSamples.size(); i++) {
                sliceSum += maxHalfSamples.get(i);
            }

            // A thread with no samples contributes 0 instead of dividing by zero.
            if (maxHalfSamples.size() == 0) {
                sliceAvg.add(sliceSum);
            } else {
                sliceAvg.add(sliceSum / maxHalfSamples.size()); // add slice
                // sliceSum is reassigned only so that the log line below prints the average.
                sliceSum = sliceSum / maxHalfSamples.size();
            }
            ManagedLog.d("SP", "Thread :" + count + " Slice Avg : " + sliceSum);
        }

        for (float et : sliceAvg) {
            avgUploadSpeed += et;
        }

        ManagedLog.d("SP", "avgUploadStatus : " + avgUploadSpeed);

        float speedUpMbps = SpeedTestUtils.convertToMbps(avgUploadSpeed);

        ManagedLog.d("SP", "SpeedUpMbps " + speedUpMbps);

        float[] results = new float[2];
        results[0] = speedUpMbps;
        results[1] = avgUploadSpeed;
        return results;
    }

    /**
     * Returns the first address, in interface enumeration order, that is not loopback and whose
     * text contains neither "usb" nor "%". The "%" test drops IPv6 addresses that carry a scope
     * id. Null is returned on any exception or when nothing matches.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Ignore loopback addr and USB Tether address
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains("usb")
                            && !inetAddress.getHostAddress().contains("%")) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            ManagedLog.i("IP Address", ex.toString());
        }
        return null;
    }

    /**
     * Returns false before the first download(). Once val is true, || short-circuits, so the
     * remaining tasks are not queried.
     */
    public boolean isDownloadsActive() {
        boolean val = false;
        if (downloadTasks != null) {
            for (SpeedTestHttpHelperDownloadTask t : downloadTasks) {
                val = val || t.isDownloadActive();
            }
        }
        return val;
    }

    public boolean isUploadsActive() {
        boolean val = false;
        if (uploadTasks != null) {
            for (SpeedTestHttpHelperUploadTask t : uploadTasks) {
                val = val || t.isUploadActive();
            }
        }
        return val;
    }

    public int currentDownloadTime() {
        return downloadElapsedTime;
    }

    public Float getBytesAccumulationDownload() {
        // Returns 0 before any run; otherwise returns the current run's total, which restarts at 0
        // on each download().
        return bytesAccumulationDownload != null ? bytesAccumulationDownload[0] : Float.valueOf(0.0f);
    }

    public Float getBytesAccumulationUpload() {
        return bytesAccumulationUpload != null ? bytesAccumulationUpload[0] : Float.valueOf(0.0f);
    }

    public long getStartDownloadTestTime() {
        return startDownloadTestTime;
    }

    public long getStartUploadTestTime() {
        return startUploadTestTime;
    }

    protected void loggerPrint(String message) {
        listener.loggerPrint(message);
    }

    /*===================================== Download Interface ====================================*/
    protected void setCurDownloadTime(int i) {
        downloadElapsedTime = i;
    }

    /**
     * Synchronized on the helper, so additions from concurrent tasks to index 0 are not lost.
     */
    protected synchronized void addSumBytesDownload(float newBytes) {
        bytesAccumulationDownload[0] += newBytes;
    }

    protected void setDownloadStatus(String status) {
        downloadStatus = status;
    }

    /**
     * The first failure of a run sets the flag and cancels every task without the normal-stop
     * flag, so their onPostExecute reports cancellation. It then reports the failure once. Later
     * calls in the same run do nothing.
     */
    protected synchronized void onDownloadFailed(int id, String msg) {
        if (!downloadFailed) {
            downloadFailed = true;
            stopDownloadTest(true);
            listener.onDownloadFailed(msg);
            listener.loggerPrintHttpEvent(HttpEventType.DOWNLOAD, false, 0, 0, downloadThreadCount, 0, "Download failed");
        }
    }

    /**
     * Only the first cancel of a run reaches the listener; download() clears the flag.
     */
    protected synchronized void onDownloadCanceled() {
        if (!downloadCanceled) {
            downloadCanceled = true;
            listener.onDownloadCanceled();
        }
    }

    protected synchronized void onDownloadFinished(int id, long len, String msg) {
        downloadFinishedCount++;

        // The final result is computed only when the last thread reports. The counter is never
        // reset within a run; download() sets it to 0, so every run waits for all of its threads.
        if (downloadFinishedCount >= downloadThreadCount) {
            float avgDownloadStatus[] = calculateDownloadSpeed();
            float speedMbps = avgDownloadStatus[0];
            int total = 0;
            for (SpeedTestHttpHelperDownloadTask t : downloadTasks) {
                total += t.getDownloadTimes();
            }
            // This is the mean of the per-task elapsed times in ms, truncated. For example, 4000,
            // 5000 and 6000 give 5000.
            int responseTime = total / downloadThreadCount;

            // The byte total is truncated to int. The bandwidth argument is the raw sum from a
            // second call to calculateDownloadSpeed.
            listener.loggerPrintHttpEvent(HttpEventType.DOWNLOAD, true, bytesAccumulationDownload[0].intValue(), responseTime, downloadThreadCount, calculateDownloadSpeed()[1], null);
            listener.onDownloadFinished(speedMbps);
        }
    }

    /**
     * Only the first task of a run to get HTTP 200 gets past the guard. It notifies the listener
     * and schedules one DownloadProgressTimerTask to run once, 15000 ms later, on a new Timer
     * thread.
     */
    protected synchronized void startProgressTimerForDownload() {
        if (!downloadProgressTimerStarted) {
            downloadProgressTimerStarted = true;
            listener.onDownloadSpeedProgressStart();
            Timer downloadProgressTimer = new Timer();
            downloadProgressTimer.schedule(new DownloadProgressTimerTask(this), 15000L);
        }
    }
    /*===================================== Download Interface ====================================*/

    /*===================================== Upload Interface ======================================*/
    protected void setCurUploadTime(int i) {
        uploadElapsedTime = i;
    }

    /**
     * Synchronized for the same reason as addSumBytesDownload.
     */
    protected synchronized void addSumBytesUpload(float newBytes) {
        bytesAccumulationUpload[0] += newBytes;
    }

    protected void setUploadStatus(String status) {
        uploadStatus = status;
    }

    /**
     * Same one-shot rule as onDownloadFailed: this stops all uploads immediately and reports once
     * per run.
     */
    protected synchronized void onUploadFailed(int id, String msg) {
        if (!uploadFailed) {
            uploadFailed = true;
            stopUploadTest(true);
            listener.onUploadFailed(msg);
            listener.loggerPrintHttpEvent(HttpEventType.UPLOAD, false, 0, 0, uploadThreadCount, 0, "Upload failed");
        }
    }

    protected synchronized void onUploadCanceled() {
        if (!uploadCanceled) {
            uploadCanceled = true;
            listener.onUploadCanceled();
        }
    }

    protected synchronized void onUploadFinished(int id, long len, String msg) {
        uploadFinishedCount++;

        // Only the last upload to finish computes the result. The speed is computed once, and its
        // raw sum is reused as the bandwidth.
        if (uploadFinishedCount >= uploadThreadCount) {
            float[] avgUploadStatus = calculateUploadSpeed();
            float speedMbps = avgUploadStatus[0];
            float totalUploadStatus = avgUploadStatus[1];
            int total = 0;
            for (SpeedTestHttpHelperUploadTask t : uploadTasks) {
                total += t.getUploadTimes();
            }
            int responseTime = total / uploadThreadCount;

            listener.loggerPrintHttpEvent(HttpEventType.UPLOAD, true, bytesAccumulationUpload[0].intValue(), responseTime, uploadThreadCount, totalUploadStatus, null);
            listener.onUploadFinished(speedMbps);
        }
    }

    /**
     * One-shot per run, like startProgressTimerForDownload, with an UploadProgressTimerTask that
     * runs once after 15000 ms.
     */
    protected synchronized void startProgressTimerForUpload() {
        if (!uploadProgressTimerStarted) {
            uploadProgressTimerStarted = true;
            listener.onUploadSpeedProgressStart();
            Timer uploadProgressTimer = new Timer();
            uploadProgressTimer.schedule(new UploadProgressTimerTask(this), 15000L);
        }
    }
    /*===================================== Upload Interface ======================================*/

}
