/*
 * Holds static settings for the speed test: endpoint strings, test lengths, four preset
 * DefaultSettings bundles, the testing-type codes they use, and global flags. All of these are
 * read through static access. The non-final fields can be reassigned at run time by any class.
 */
package th.co.zaltefen.aisfibre.speedtest;

public class SpeedTestConfig {
    
    public static final String PING_URL = "http://speed.contoso.example/speedtest/10MB.jpg";
    public static final String SMALL_FILE_URL = "http://speed.contoso.example/speedtest/sp350x350_s.jpg";
    public static final String UPLOAD_URL = "http://speed.contoso.example/speedtest/upload.php";
	
	
    public static String VERSION = "3.3.1_OB";
    public static final float POINTER_ROTATE_DURATION = 0.1f;
	
    public static final String APP_DOWNLOAD_URL = "market://search?q=pname:com.mycompany.myapp";
    public static final String CHECK_VERSION_URL = "https://version.contoso.example:8443/sgp/mb/version/version.json";
    
    public static final int SECOND_FOR_DOWNLOAD_TEST = 15;
    public static final int SECOND_FOR_UPLOAD_TEST = 15;

    /**
     * The TESTING_TYPE constants are declared further down, so they are named through the class.
     * Because they are compile-time constants, their values 5 and 6 are inlined rather than read
     * as defaults.
     */
    public static final DefaultSettings Optus_Staff_App_Settings = new DefaultSettings(
            "Northwind Telecom",
            "0200000000",
            "http://speed.northwind.example/DartFixDownload/",
            "random350x350.jpg",
            "random1500x1500.jpg",
            "random1500x1500.jpg",
            "http://speed.northwind.example/dartproxy/dart/records/open/createcache/",
            SpeedTestConfig.TESTING_TYPE_PRESET_CONFIG_LIGHT
    );

    /**
     * Takes the same arguments as the preset above except the last, which picks the moderate type
     * instead of the light one.
     */
    public static final DefaultSettings Optus_Business_App_Settings = new DefaultSettings(
            "Northwind Telecom",
            "0200000000",
            "http://speed.northwind.example/DartFixDownload/",
            "random350x350.jpg",
            "random1500x1500.jpg",
            "random1500x1500.jpg",
            "http://speed.northwind.example/dartproxy/dart/records/open/createcache/",
            SpeedTestConfig.TESTING_TYPE_PRESET_CONFIG_MODERATE
    );
    
    public static final DefaultSettings AIS_App_Settings = new DefaultSettings(
            "Contoso Mobile", 
            "66000000000", 
            "http://speed.contoso.example/speedtest/", 
            "40MB.jpg", 
            "40MB.jpg", 
            "40MB.jpg", 
            "http://203.0.113.10/DartServer/records/open/createcache/", 
            SpeedTestConfig.TESTING_TYPE_PRESET_CONFIG_MODERATE
    );			

    /**
     * The only preset here that passes three different file names.
     */
    public static final DefaultSettings SingTel_App_Settings = new DefaultSettings(
            "Fabrikam Telecom",
            "900000",
            "http://speed.fabrikam.example/speedtest/",
            "random350x350.jpg",
            "random750x750.jpg",
            "random1500x1500.jpg",
            "http://203.0.113.20/dart/records/open/createcache/CACHE_KEY_PLACEHOLDER",
            SpeedTestConfig.TESTING_TYPE_PRESET_CONFIG_LIGHT
    );

    /**
     * Points to the same object as the third preset above, not a copy, so both names share one
     * instance.
     */
    public static final DefaultSettings DEFAULT_SETTINGS = AIS_App_Settings;

    public static final String DEFAULT_EMAIL = "staff@contoso.example";

    /**
     * Codes for the preset testing types; the presets above use only LIGHT and MODERATE.
     */
    public static final int TESTING_TYPE_PRESET_CONFIG_LIGHT  = 5;
    public static final int TESTING_TYPE_PRESET_CONFIG_MODERATE  = 6;
    public static final int TESTING_TYPE_PRESET_CONFIG_HEAVY  = 7;

    /**
     * These flags are public, non-final and start false, so any class can switch them at run time.
     */
    public static boolean DEBUG = false;

    public static boolean TALK = false;

    public static boolean MAX_VOLUME = false;

    public static boolean RECORD_CALL = false;

    public static boolean POLICE_TRIAL = false;
}
