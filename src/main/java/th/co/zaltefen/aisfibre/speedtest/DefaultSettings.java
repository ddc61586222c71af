package th.co.zaltefen.aisfibre.speedtest;

/**
 * One operator preset from SpeedTestConfig: the speed-test server's base URL and its test files.
 */
public class DefaultSettings {

    private final String speedTestUrlBase;
    private final String speedTestFileSmall;
    private final String speedTestFileLarge;

    /**
     * Takes a preset as SpeedTestConfig lists it. Only the URL base and the small and large files
     * are read by the app, so the operator name and number, the medium file, the cache URL and the
     * preset level are not kept.
     */
    public DefaultSettings(String operatorName, String operatorNumber, String speedTestUrlBase, String speedTestFileSmall,
                           String speedTestFileMedium, String speedTestFileLarge, String cacheUrl, int presetConfig) {
        // Stored as given with no check, so a null here comes back unchanged from its getter.
        this.speedTestUrlBase = speedTestUrlBase;
        this.speedTestFileSmall = speedTestFileSmall;
        this.speedTestFileLarge = speedTestFileLarge;
    }

    public String getSpeedTestUrlBase() {
        return speedTestUrlBase;
    }

    public String getSpeedTestFileSmall() {
        return speedTestFileSmall;
    }

    public String getSpeedTestFileLarge() {
        return speedTestFileLarge;
    }
}
