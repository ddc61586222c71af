package th.co.zaltefen.aisfibre.speedtest;

/**
 * Unit conversion for the speed test figures.
 */
public class SpeedTestUtils {

    /**
     * Bytes per millisecond to megabits per second: 8 bits a byte, 1000 ms a second, 10^6 bits a
     * megabit. For example, 500 bytes/ms gives 4 Mbps.
     */
    public static float convertToMbps(float bytesPerMs) {
        // Plain float arithmetic with no clamping, so 1 byte/ms gives 0.008 Mbps and zero gives
        // zero.
        return bytesPerMs * 8f * 1000f / 1000000f;
    }
}
