/*
 * Runs a Wi-Fi speed test as a chain of phases and lets the user send the result back. startTest
 * begins with a connection step, followed by ping, download and upload; each finished phase starts
 * the next through callback objects, and TestState records the current phase. One java.util.Timer
 * field is shared by the progress tasks and the delayed upload start, so every new schedule
 * cancels the old timer first. finishTest closes each run and keeps the last successful ping,
 * download and upload values, which the confirm button posts as SpeedTestAccepted on the EventBus.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.Timer;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.events.SpeedTestAccepted;
import th.co.zaltefen.aisfibre.speedtest.DefaultSettings;
import th.co.zaltefen.aisfibre.speedtest.GaugeViewSpeedTest;
import th.co.zaltefen.aisfibre.speedtest.Ping;
import th.co.zaltefen.aisfibre.speedtest.SpeedTestConfig;
import th.co.zaltefen.aisfibre.speedtest.SpeedTestHttpHelper;
import th.co.zaltefen.aisfibre.speedtest.SpeedTestHttpHelperListener;
import th.co.zaltefen.aisfibre.utils.HttpEventType;
import th.co.zaltefen.aisfibre.utils.UiHelper;

public class ReportUsageProblemTestSpeedFragment extends BaseFragment implements View.OnClickListener, SpeedTestHttpHelperListener {
    /**
     * Shared by DownloadProgressTask, UploadProgressTask and UploadStartTask. A canceled Timer
     * cannot schedule again, so each use creates a new one after canceling the last.
     */
    private java.util.Timer timer;

    /**
     * Values of the run in progress; finishTest copies them to the final fields only when a run
     * succeeds.
     */
    int pingMs;
    private float downloadSpeed, uploadSpeed;

    /**
     * Results of the last successful run; the confirm button posts them, and finishTest puts them
     * back on the labels after a later failed run.
     */
    private int finalPingMs;
    private float finalDownloadSpeed, finalUploadSpeed;
    /**
     * Becomes true after the first successful run and decides which branch finishTest takes.
     */
    private boolean resultsShown;

    private View rootView;

    GaugeViewSpeedTest gaugeView;
    TextView pingLabel;
    TextView downloadLabel;
    TextView uploadLabel;

    private DefaultSettings settings;
    private SpeedTestHttpHelper speedTestHelper;

    private TextView statusText;
    private ProgressBar progressBar;

    private Button startButton;
    private Button confirmButton;

    private String testFilePath;
    private int downloadThreads;
    private int uploadThreads;
    private int uploadSize;

    /**
     * Package-visible so that PingResultListener can mark a failed ping as STOPPED.
     */
    TestState state = TestState.STOPPED;
    /**
     * Captured in onCreate so that callbacks can post to the UI thread through this field.
     */
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resultsShown = false;
        rootView = inflater.inflate(R.layout.speed_test_layout, container, false);
        initViews();

        // The helper reports back to this fragment through the SpeedTestHttpHelperListener methods
        // below.
        speedTestHelper = new SpeedTestHttpHelper(this, false, null);
        settings = SpeedTestConfig.DEFAULT_SETTINGS;

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Only the download and upload phases have a running transfer to stop; during ping, or
        // when stopped, nothing is canceled.
        if (state == TestState.DOWNLOAD_TESTING) {
            speedTestHelper.stopDownloadTest(true);
        } else if (state == TestState.UPLOAD_TESTING) {
            speedTestHelper.stopUploadTest(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onDestroy() {
        gaugeView.stopSurfaceUpdate();
        super.onDestroy();
    }

    public boolean isTestingStopped() {
        return state == TestState.STOPPED;
    }

    public void startTest() {
        // Both buttons are disabled so that neither a second run nor a confirm can start mid-test;
        // finishTest enables them again.
        startButton.setEnabled(false);
        confirmButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        startPingPhase();
    }

    /**
     * The logging hooks, called by the helper and by PingSuccessRunnable, do nothing here.
     */
    @Override
    public void loggerPrint(String msg, Object... args) {
    }

    @Override
    public void loggerPrintHttpEvent(HttpEventType type, boolean success, int secondsTaken, int size, int platformBased, float speedBps, String message) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_button:
                // A test starts only on Wi-Fi; without a connected Wi-Fi network an alert is shown
                // and nothing else changes.
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (!wifiInfo.isConnected()) {
                    UiHelper.alertMsg(getString(R.string.ais_warning_title),
                            getString(R.string.speed_test_no_wifi), getActivity());
                } else {
                    startTest();
                }
                break;
            case R.id.confirm_button:
                // go back with result
                EventBus.getDefault().post(new SpeedTestAccepted(finalPingMs, finalDownloadSpeed, finalUploadSpeed));
                getFragmentManager().popBackStack();
                break;
        }
    }

    private void initViews() {
        gaugeView = (GaugeViewSpeedTest) rootView.findViewById(R.id.gaugeView);
        pingLabel = (TextView) rootView.findViewById(R.id.ping_label);
        downloadLabel = (TextView) rootView.findViewById(R.id.download_label);
        uploadLabel = (TextView) rootView.findViewById(R.id.upload_label);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        statusText = (TextView) rootView.findViewById(R.id.status_text);
        startButton = (Button) rootView.findViewById(R.id.start_button);
        confirmButton = (Button) rootView.findViewById(R.id.confirm_button);

        startButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Clears the three result labels and starts the connection step; this Ping reports to
     * SpeedTestPingCallback, not to PingResultListener.
     */
    private void startPingPhase() {
        pingLabel.setText("-");
        downloadLabel.setText("-");
        uploadLabel.setText("-");

        state = TestState.PING_TESTING;
        progressBar.setProgress(0);
        statusText.setText(getString(R.string.speed_test_connecting));

        new Ping(progressBar, new SpeedTestPingCallback(this)).downloadSmallFile();
    }


    final void runPingPhase() {
        // Each phase starts only while the screen is there; a late callback after it has gone
        // starts nothing.
        if (!isAdded()) return;
        state = TestState.PING_TESTING;
        progressBar.setProgress(0);
        statusText.setText(getString(R.string.speed_test_ping));

        // Ping results arrive at PingResultListener, whose success path calls startDownloadTest.
        new Ping(progressBar, new PingResultListener(this)).ping();
    }

    /**
     * With Wi-Fi connected, which the start button requires, the test uses 4 download and 4 upload
     * threads, the large file and an upload size of 200 × 1024 = 204800; otherwise both thread
     * counts stay 0 and the small file is used.
     */
    private void configureTestFiles() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        downloadThreads = 0;
        uploadThreads = 0;

        testFilePath = settings.getSpeedTestFileSmall();

        if (wifiInfo.isConnected()) {
            downloadThreads = 4;
            uploadThreads = 4;
            testFilePath = settings.getSpeedTestFileLarge();
            uploadSize = 200 * 1024;
        }
    }

    final void startDownloadTest() {
        if (!isAdded()) return;
        state = TestState.DOWNLOAD_TESTING;

        // With max 100 and one step per 150 ms tick, the bar fills in 15 s; later ticks are
        // clamped to the max by ProgressBar.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        gaugeView.setSurfaceActive(true);
        statusText.setText(R.string.speed_test_download_text);

        // set download file...
        configureTestFiles();
        // The download URL is the configured base plus the file that configureTestFiles picked.
        speedTestHelper.download(activity,
                settings.getSpeedTestUrlBase() + testFilePath, false, downloadThreads);
    }

    /**
     * Called by DownloadProgressTask and UploadProgressTask with their running count.
     */
    void setTestProgress(int progress) {
        progressBar.setProgress(progress);
    }


    /**
     * Four cases. A first success shows the confirm button and saves the results; a later success
     * overwrites them; a failure after a success puts the saved values back on the labels; a
     * failure with nothing saved hides the status and resets the labels to "-". Every call also
     * re-enables both buttons, parks the gauge at 0, hides the progress bar and cancels the timer.
     */
    void finishTest(boolean success) {
        startButton.setEnabled(true);
        confirmButton.setEnabled(true);
        gaugeView.setSurfaceActive(false);
        state = TestState.STOPPED;

        gaugeView.rotatePointerToSpd(0.0f, 1.0f);
        progressBar.setVisibility(ProgressBar.GONE);

        if (resultsShown) {
            if (success) {
                finalPingMs = pingMs;
                finalDownloadSpeed = downloadSpeed;
                finalUploadSpeed = uploadSpeed;
            } else {
                // Saved values are restored without units, so a ping of 23 shows "23" and a
                // download of 7.5 shows "7.50".
                pingLabel.setText(String.format("%d", finalPingMs));
                downloadLabel.setText(String.format("%.2f", finalDownloadSpeed));
                uploadLabel.setText(String.format("%.2f", finalUploadSpeed));
            }
        } else {
            if (success) { // first successful run: show the confirm button and keep the results
                confirmButton.setVisibility(View.VISIBLE);
                finalPingMs = pingMs;
                finalDownloadSpeed = downloadSpeed;
                finalUploadSpeed = uploadSpeed;
                resultsShown = true;
            } else {
                statusText.setVisibility(View.INVISIBLE);
                pingLabel.setText("-");
                downloadLabel.setText("-");
                uploadLabel.setText("-");
            }
        }

        // Canceling here also drops an upload start that is still waiting on the timer.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }



    /**
     * Upload goes to a fixed URL rather than the settings base, using the thread count and size
     * that configureTestFiles set for the download.
     */
    final void startUploadTest() {
        if (!isAdded()) return;
        state = TestState.UPLOAD_TESTING;
        progressBar.setProgress(0);

        speedTestHelper.upload(activity, "http://speedtest.example/speedtest/upload.php", true, uploadThreads, uploadSize);
        statusText.setText(R.string.speed_test_upload_text);
        gaugeView.setSurfaceActive(true);
    }

    // SpeedTestHttpHelperListener callbacks

    @Override
    public void onDownloadFinished(final float downloadSpeed) {
        statusText.setText(R.string.speed_test_download_done);

        final String downloadSpeedString = String.format("%.2f", downloadSpeed);

        // The speed is stored before the phase change so that finishTest(true) can save it after
        // upload.
        this.downloadSpeed = downloadSpeed;

        // The download progress timer is still ticking; it is canceled before a new Timer
        // schedules UploadStartTask 2000 ms later.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        downloadLabel.setText(downloadSpeedString + " Mbps");
        gaugeView.rotatePointerToSpd(0.0f, 0.85f);

        timer = new java.util.Timer();
        timer.schedule(new UploadStartTask(this), 2000);
    }

    @Override
    public void onDownloadFailed(String message) {
        // Failures and cancels reach finishTest only through runOnUiThread, because finishTest
        // changes views.
        activity.runOnUiThread(new DownloadFailedRunnable(this));
    }

    @Override
    public void onDownloadCanceled() {
        activity.runOnUiThread(new DownloadCanceledRunnable(this));
    }

    @Override
    public void onUploadFinished(final float uploadSpeed) {
        statusText.setText(R.string.speed_test_upload_done);
        String uploadSpeedString = String.format("%.2f", uploadSpeed);

        // The speed is stored before finishTest(true), which copies it into finalUploadSpeed.
        this.uploadSpeed = uploadSpeed;
        uploadLabel.setText(uploadSpeedString + " Mbps");

        state = TestState.STOPPED; //mark that we are done
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        gaugeView.rotatePointerToSpd(0.0f, 0.85f);

        startButton.setText(R.string.speed_test_start_again);
        finishTest(true);
    }

    @Override
    public void onUploadFailed(String message) {
        activity.runOnUiThread(new UploadFailedRunnable(this));
    }

    @Override
    public void onUploadCanceled() {
        activity.runOnUiThread(new UploadCanceledRunnable(this));
    }

    @Override
    public void onDownloadSpeedChange(final float spd) {
        // Each interim speed is posted as its own DownloadSpeedRunnable; on the upload side,
        // SpeedUpdateRunnable does the same job.
        activity.runOnUiThread(new DownloadSpeedRunnable(this, spd));
    }

    @Override
    public void onDownloadSpeedProgressStart() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new java.util.Timer();
        // Progress starts at once and ticks every 150 ms, beginning at count 1.
        timer.schedule(new DownloadProgressTask(this), 0, 150);
    }

    @Override
    public void onUploadSpeedChange(final float spd) {
        activity.runOnUiThread(new SpeedUpdateRunnable(this, spd));
    }

    @Override
    public void onUploadSpeedProgressStart() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new java.util.Timer();
        // A fresh count from 1, since the upload phase gets a new UploadProgressTask.
        timer.schedule(new UploadProgressTask(this), 0, 150);
    }

}
