/*
 * Tests SpeedTestHttpHelper against an in-process HttpServer on the loopback address. The listener
 * is a dynamic proxy that counts each call by name and keeps each call's single argument, in
 * concurrent maps, because the helper's tasks call it from other threads. awaitEnd waits for a
 * call count and then, through reflection, for every AsyncTask in the named list to finish. The
 * tests cover repeated and cancelled runs on one helper, a download without a length, and how the
 * speed is computed from the samples.
 */
package th.co.zaltefen.aisfibre.speedtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static th.co.zaltefen.aisfibre.BillStandIn.await;

import android.content.Context;
import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestHttpHelperTest {
    private static final int SLICE = 8192;
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer host;
    private String url;
    /** The listener's calls by name, and the last argument of each. */
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private final Map<String, Object> last = new ConcurrentHashMap<>();
    /**
     * The handler returns null for every method, so it fits only listener methods that return void
     * or an object type.
     */
    private final SpeedTestHttpHelper helper = new SpeedTestHttpHelper((SpeedTestHttpHelperListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {SpeedTestHttpHelperListener.class}, (proxy, method, args) -> {
                calls.merge(method.getName(), 1, Integer::sum);
                if (args != null && args.length == 1) last.put(method.getName(), args[0]);
                return null;
            }), false, null);

    /** A speed-test host: a GET gets 16 slices 20 ms apart (/slow: 64), sent without a length; /slow reads a POST slowly. */
    @Before
    public void startHost() throws IOException {
        host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A thread pool lets the four transfers of a run be served at the same time.
        host.setExecutor(Executors.newCachedThreadPool());
        host.createContext("/", exchange -> {
            boolean slow = exchange.getRequestURI().getPath().equals("/slow");
            byte[] slice = new byte[SLICE];
            try {
                // The whole request body is drained first, with a 20 ms pause after each read on
                // /slow, so an upload there is taken in slowly.
                while (exchange.getRequestBody().read(slice) != -1) {
                    Thread.sleep(slow ? 20 : 0);
                }
                boolean get = exchange.getRequestMethod().equals("GET");
                // For a GET, length 0 gives a chunked body with no length; for a POST, -1 means no
                // body.
                exchange.sendResponseHeaders(200, get ? 0 : -1);
                // A GET gets 16 × 8192 = 131,072 bytes, or 64 slices = 524,288 bytes on /slow,
                // with 20 ms between slices; /slow takes about 1.3 s per transfer.
                for (int i = 0; get && i < (slow ? 64 : 16); i++) {
                    exchange.getResponseBody().write(slice);
                    exchange.getResponseBody().flush();
                    Thread.sleep(20);
                }
            } catch (IOException | InterruptedException e) {
                // the client stopped
            } finally {
                exchange.close();
            }
        });
        host.start();
        url = "http://127.0.0.1:" + host.getAddress().getPort();
    }

    @After
    public void stopHost() {
        host.stop(0);
    }

    private int count(String call) {
        return calls.getOrDefault(call, 0);
    }

    /** Waits until the listener has heard the call that many times and every task of the phase has ended. */
    private void awaitEnd(String call, int times, String tasks) throws Exception {
        // Waits on the call count first; the task list is read only after that.
        await(() -> count(call) >= times);
        Field field = SpeedTestHttpHelper.class.getDeclaredField(tasks);
        field.setAccessible(true);
        for (Object task : (List<?>) field.get(helper)) {
            await(() -> ((AsyncTask<?, ?, ?>) task).getStatus() == AsyncTask.Status.FINISHED);
        }
    }

    /** Each run waits for all four of its threads and its cancel reaches the listener, the first run or a later one. */
    @Test
    public void aLaterRunOnTheSameHelperEndsAsTheFirstDoes() throws Exception {
        for (int run = 1; run <= 2; run++) {
            // Two full rounds on the same helper: each must report exactly one more finish, not a
            // repeat of the earlier one.
            helper.download(context, url + "/file", true, 4);
            awaitEnd("onDownloadFinished", run, "downloadTasks");
            assertEquals(run, count("onDownloadFinished"));
            helper.upload(context, url + "/upload", true, 4, 4 * SLICE);
            awaitEnd("onUploadFinished", run, "uploadTasks");
            assertEquals(run, count("onUploadFinished"));
        }
        for (int run = 1; run <= 2; run++) {
            // The count is taken before starting, so the wait below ends on this run's progress,
            // not an earlier run's.
            int started = count("onDownloadSpeedProgressStart");
            helper.download(context, url + "/slow", true, 4);
            await(() -> count("onDownloadSpeedProgressStart") > started);
            helper.stopDownloadTest(true);
            awaitEnd("onDownloadCanceled", run, "downloadTasks");
            assertEquals(run, count("onDownloadCanceled"));
            int uploading = count("onUploadSpeedProgressStart");
            // 64 << 20 is 64 MiB against a slow reader, so the upload is still going when it is
            // cancelled.
            helper.upload(context, url + "/slow", true, 4, 64 << 20);
            await(() -> count("onUploadSpeedProgressStart") > uploading);
            helper.stopUploadTest(true);
            awaitEnd("onUploadCanceled", run, "uploadTasks");
            assertEquals(run, count("onUploadCanceled"));
        }
    }

    /** A body sent without its length (chunked) still counts its bytes and gives a speed. */
    @Test
    public void aDownloadWithoutAContentLengthIsMeasured() throws Exception {
        helper.download(context, url + "/slow", false, 4);
        awaitEnd("onDownloadFinished", 1, "downloadTasks");
        // 4 transfers × 64 × 8192 = 2,097,152 bytes counted from chunked bodies.
        assertEquals(4f * 64 * SLICE, helper.getBytesAccumulationDownload(), 0f);
        assertTrue((Float) last.get("onDownloadFinished") > 0);
    }

    /** Samples are bytes per millisecond; each thread gives the mean of its faster half, the threads add up. */
    @Test
    public void speedIsTheSumOfEachThreadsFasterHalfInMbps() throws Exception {
        // 500 bytes/ms × 1000 × 8 / 1,000,000 = 4 Mbps.
        assertEquals(4f, SpeedTestUtils.convertToMbps(500f), 0f);
        Context context = RuntimeEnvironment.getApplication();
        SpeedTestHttpHelper helper = new SpeedTestHttpHelper(null, false, null);

        SpeedTestHttpHelperUploadTask up1 = new SpeedTestHttpHelperUploadTask(0, helper, 0, 0, context, 0);
        SpeedTestHttpHelperUploadTask up2 = new SpeedTestHttpHelperUploadTask(1, helper, 0, 0, context, 0);
        up1.getSampleDataPerThreadsUpload().addAll(Arrays.asList(100f, 400f, 200f, 300f)); // 350
        up2.getSampleDataPerThreadsUpload().add(150f);
        set(helper, "uploadTasks", Arrays.asList(up1, up2));
        // The result holds Mbps and then bytes/ms: 350 + 150 = 500, which is 4 Mbps.
        assertArrayEquals(new float[] {4f, 500f}, helper.calculateUploadSpeed(), 0.001f);

        SpeedTestHttpHelperDownloadTask down1 = new SpeedTestHttpHelperDownloadTask(0, helper, 0, 0, context);
        SpeedTestHttpHelperDownloadTask down2 = new SpeedTestHttpHelperDownloadTask(1, helper, 0, 0, context);
        down1.sampleDataPerThreadsDownload.addAll(Arrays.asList(300f, 100f, 200f)); // 250
        down2.sampleDataPerThreadsDownload.addAll(Arrays.asList(1000f, 1500f)); // 1500
        for (SpeedTestHttpHelperDownloadTask task : Arrays.asList(down1, down2)) {
            Thread sampler = new Thread(new DownloadSampler(task));
            sampler.start();
            // The interrupt ends the sampler at once; join waits for its last averaging to be
            // stored on the task.
            sampler.interrupt(); // it averages once more as it ends
            sampler.join();
        }
        set(helper, "downloadTasks", Arrays.asList(down1, down2));
        // 250 + 1500 = 1750 bytes/ms, or 14 Mbps.
        assertArrayEquals(new float[] {14f, 1750f}, helper.calculateDownloadSpeed(), 0.001f);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // The field is looked up on the target's own class, so it must be declared there and not
        // in a superclass.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
