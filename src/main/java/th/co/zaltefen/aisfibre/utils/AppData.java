package th.co.zaltefen.aisfibre.utils;

/**
 * In-memory state for the running app: the signed-in customer and the app language code.
 */
public class AppData {

    /**
     * Built eagerly when the class loads, so getInstance needs no lock.
     */
    private static final AppData instance = new AppData();

    private UserProfile loginProfile;
    private String appLang;

    private AppData() {
    }

    public static AppData getInstance() {
        return instance;
    }

    /**
     * Null before sign-in and after clearAppData.
     */
    public synchronized UserProfile getLoginProfile() {
        return loginProfile;
    }

    public synchronized void setLoginProfile(UserProfile loginProfile) {
        this.loginProfile = loginProfile;
    }

    public synchronized void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    /**
     * Forgets the signed-in customer and the language, as on a fresh start.
     */
    public synchronized void clearAppData() {
        loginProfile = null;
        appLang = null;
    }
}
