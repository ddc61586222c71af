package th.co.zaltefen.aisfibre.speedtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestHttpHelperTest {

    /** Samples are bytes per millisecond; each thread gives the mean of its faster half, the threads add up. */
    @Test
    public void speedIsTheSumOfEachThreadsFasterHalfInMbps() throws Exception {
        assertEquals(4f, SpeedTestUtils.convertToMbps(500f), 0f);
        Context context = RuntimeEnvironment.getApplication();
        SpeedTestHttpHelper helper = new SpeedTestHttpHelper(null, false, null);

        SpeedTestHttpHelperUploadTask up1 = new SpeedTestHttpHelperUploadTask(0, helper, 0, 0, context, 0);
        SpeedTestHttpHelperUploadTask up2 = new SpeedTestHttpHelperUploadTask(1, helper, 0, 0, context, 0);
        up1.getSampleDataPerThreadsUpload().addAll(Arrays.asList(100f, 400f, 200f, 300f)); // 350
        up2.getSampleDataPerThreadsUpload().add(150f);
        set(helper, "uploadTasks", Arrays.asList(up1, up2));
        assertArrayEquals(new float[] {4f, 500f}, helper.calculateUploadSpeed(), 0.001f);

        SpeedTestHttpHelperDownloadTask down1 = new SpeedTestHttpHelperDownloadTask(0, helper, 0, 0, context);
        SpeedTestHttpHelperDownloadTask down2 = new SpeedTestHttpHelperDownloadTask(1, helper, 0, 0, context);
        down1.sampleDataPerThreadsDownload.addAll(Arrays.asList(300f, 100f, 200f)); // 250
        down2.sampleDataPerThreadsDownload.addAll(Arrays.asList(1000f, 1500f)); // 1500
        for (SpeedTestHttpHelperDownloadTask task : Arrays.asList(down1, down2)) {
            Thread sampler = new Thread(new DownloadSampler(task));
            sampler.start();
            sampler.interrupt(); // it averages once more as it ends
            sampler.join();
        }
        set(helper, "downloadTasks", Arrays.asList(down1, down2));
        assertArrayEquals(new float[] {14f, 1750f}, helper.calculateDownloadSpeed(), 0.001f);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
