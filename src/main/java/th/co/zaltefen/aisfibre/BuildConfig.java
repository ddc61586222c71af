package th.co.zaltefen.aisfibre;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "th.co.zaltefen.aisfibre";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "1.71";

  public static final boolean FABRIC_ENABLE = true;
  public static final boolean LOG_ENABLE = false;
  public static final boolean DRY_RUN_ANALYTICS = false;
  public static final boolean RUN_WITH_ESPRESSO = false;
}
