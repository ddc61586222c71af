/*
 * Measures HTTP latency and averages the samples. ping and downloadSmallFile each mark the object
 * active and start a download task on a new thread, passing it this object; ping also resets the
 * progress bar to PING_TIME_COUNT steps. httpPing and httpSmallFileDownload each time one request
 * and return milliseconds, 0 or -1, and both use the shared connection field. averagePingTime
 * reduces the collected pingTimes to one number.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.os.Environment;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ping {

    public static final int PING_TIME_COUNT = 6;

    ProgressBar progressBar;
    PingCallback callback;

    boolean pingActive;
    /**
     * new Handler() binds to the Looper of the thread that builds the Ping, so construction needs
     * a thread that has one.
     */
    private Handler handler = new Handler();

    int pingCounter = 0;

    List<Integer> pingTimes = new ArrayList<Integer>();

    HttpURLConnection connection;

    public Ping(ProgressBar progressBar, PingCallback callback) {
        this.pingCounter = 0;
        this.progressBar = progressBar;
        this.callback = callback;
    }

    public void ping() {
        pingActive = true;
        this.progressBar.setMax(PING_TIME_COUNT);
        this.progressBar.setProgress(0);
        LargeFileDownloadTask testDownTask = new LargeFileDownloadTask(this, SpeedTestConfig.PING_URL, 2000);
        new Thread(testDownTask).start();
    }
    
    public void downloadSmallFile(){
		pingActive = true;
		SmallFileDownloadTask testDownTask = new SmallFileDownloadTask(this, SpeedTestConfig.SMALL_FILE_URL, 2000);
        new Thread(testDownTask).start();
    }

    public boolean isPingActive() {
        return pingActive;
    }

    /**
     * Sorts pingTimes and removes the extremes from the list itself, so a second call trims
     * further. For 30, 10, 50 and 20 it keeps 20 and 30 and returns 25; with three or fewer
     * samples, all of them count. The integer division truncates, and an empty list throws
     * ArithmeticException.
     */
    final int averagePingTime() {
        // with more than 3 samples, drop the highest and lowest times
        Collections.sort(pingTimes);
        if(pingTimes.size() > 3) {
            pingTimes.remove(0);
            pingTimes.remove(pingTimes.size() - 1);
        }

        // calculate average
        int average = 0;
        for(Integer ping : pingTimes) {
            average += ping;
        }
        return average / pingTimes.size();
    }

    //HTTP Client PING
    public int httpPing(String url, int timeout) {
        int time=0;
        // replaceFirst changes the first "https" anywhere in the string, which turns an https
        // scheme into http.
        url = url.replaceFirst("https", "http");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("HEAD");
            connection.connect();
            // Both timeouts are fixed at 2000 ms. The clock starts after connect(), so the time
            // covers sending the request and reading the status line. It stays 0 for any status
            // outside 200 to 399.
            long start = System.currentTimeMillis();
            int responseCode = connection.getResponseCode();
            if(199 < responseCode && responseCode < 400)
                time =(int)(System.currentTimeMillis() - start);

            // For statuses of 400 and above, getInputStream throws, so those requests end in the
            // catch and return -1.
            connection.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        return time;
    }
    
    //HTTP Client PING by downloading small file
    public int httpSmallFileDownload(String url, int timeout) {
        int time=0;
        url = url.replaceFirst("https", "http");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("GET");
            connection.connect();
            // Only the wait for the status line is timed; the body download below is not part of
            // the returned value.
            long start = System.currentTimeMillis();
            int responseCode = connection.getResponseCode();
            if(199 < responseCode && responseCode < 400){
            	time =(int)(System.currentTimeMillis() - start);
            } 
            
            // The body is copied in 16 KB chunks into a file on external storage, which each call
            // overwrites. read returns -1 at the end of the stream, which stops the loop.
            FileOutputStream fileOutput = new FileOutputStream(
					Environment.getExternalStorageDirectory().getPath()
							+ "/file_name_test_ping.extension");
			byte[] buffer = new byte[16384];
			int bufferLength;
			InputStream input = connection.getInputStream();
			while ((bufferLength = input.read(buffer)) > 0) {
				fileOutput.write(buffer, 0, bufferLength);
			}
			fileOutput.flush();
			fileOutput.close();

            connection.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        return time;
    }
}
