/*
 * Checks the speed gauge's needle angle for a list of speeds by reading the needle bitmap's
 * rotation through reflection. The surface callback is called by hand so that the needle exists
 * before the checks.
 */
package th.co.zaltefen.aisfibre.speedtest;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaugeViewSpeedTestTest {

    @Test
    public void eachSpeedBandTurnsTheNeedleFortyDegrees() throws Exception {
        GaugeViewSpeedTest gauge = new GaugeViewSpeedTest(RuntimeEnvironment.getApplication());
        gauge.surfaceCreated(gauge.getHolder()); // Robolectric's surface never calls it: the needle is built here
        gauge.stopSurfaceUpdate();
        Field needle = GaugeViewSpeedTest.class.getDeclaredField("pointerBitmap");
        needle.setAccessible(true);
        // speed in Mbps, needle angle: 0..1 -> 0..40, 1..3, 3..5, 5..10, 10..30, 30..50 -> 200..240, less 120.5
        float[][] cases = {{0, -120.5f}, {0.5f, -100.5f}, {2, -60.5f}, {3, -40.5f}, {4, -20.5f}, {7.5f, 19.5f},
                {20, 59.5f}, {40, 99.5f}, {50, 119.5f}, {80, 119.5f}};
        for (float[] c : cases) {
            // Rotates to the speed, then finishes the animation at 1. For example, 7.5 Mbps is
            // halfway through the 5 to 10 band, giving 140° and, less 120.5, 19.5; 80 is capped
            // like 50.
            gauge.rotatePointerToSpd(c[0], 0f);
            gauge.animatePointer(1f);
            assertEquals("speed " + c[0], c[1], ((MyBitmap) needle.get(gauge)).getRotaion(), 0.001f);
        }
    }
}
