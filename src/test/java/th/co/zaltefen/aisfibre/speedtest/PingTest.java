/*
 * Checks that Ping's average drops the highest and lowest time only when there are more than three
 * times.
 */
package th.co.zaltefen.aisfibre.speedtest;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingTest {

    @Test
    public void averageLeavesOutTheHighestAndLowestOfMoreThanThreeTimes() {
        assertEquals(3, average(5, 1, 3, 90, 4, 2)); // six, as the app times: (2+3+4+5)/4
        assertEquals(2, average(100, 1, 3, 2)); // (2+3)/2, truncated
        assertEquals(40, average(10, 90, 20)); // three or fewer are all kept
    }

    private static int average(Integer... times) {
        // Neither argument is needed to average; the times are put straight into pingTimes.
        Ping ping = new Ping(null, null);
        ping.pingTimes.addAll(Arrays.asList(times));
        return ping.averagePingTime();
    }
}
