/*
 * Wraps the default SharedPreferences as one static instance holding four string values, each read
 * back as null when never set. initialize builds the instance, and a later call replaces it.
 * getInstance throws until initialize has run. Writes go through apply(), which updates the
 * in-memory values at once and saves them to disk in the background.
 */
package th.co.zaltefen.aisfibre.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the Gmail account and token and the last feedback contact in the default
 * SharedPreferences; initialize must run once (the application does) before getInstance.
 */
public class PreferencesHelper {

    private static final String KEY_GMAIL_OAUTH_TOKEN = "gmail_oauth_token";
    private static final String KEY_SELECTED_GMAIL_ACCOUNT = "selected_gmail_account";
    private static final String KEY_FEEDBACK_CONTACT_NAME = "feedback_contact_name";
    private static final String KEY_FEEDBACK_CONTACT_TEL = "feedback_contact_tel";

    private static PreferencesHelper instance;

    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized void initialize(Context context) {
        // The instance is built from the application context, not the caller's, so passing an
        // activity does not tie the static instance to that activity's lifetime.
        instance = new PreferencesHelper(context.getApplicationContext());
    }

    public static synchronized PreferencesHelper getInstance() {
        // Throws instead of returning null, so use before initialize fails at the call itself.
        if (instance == null) {
            throw new IllegalStateException("PreferencesHelper.initialize has not been called");
        }
        return instance;
    }

    public String getGmailOauthToken() {
        return preferences.getString(KEY_GMAIL_OAUTH_TOKEN, null);
    }

    public void setGmailOauthToken(String token) {
        // Putting null removes the key (SharedPreferences.Editor behaviour), so the getter returns
        // null again; the other setters behave the same way.
        preferences.edit().putString(KEY_GMAIL_OAUTH_TOKEN, token).apply();
    }

    public String getSelectedGmailAccount() {
        return preferences.getString(KEY_SELECTED_GMAIL_ACCOUNT, null);
    }

    public void setSelectedGmailAccount(String accountName) {
        preferences.edit().putString(KEY_SELECTED_GMAIL_ACCOUNT, accountName).apply();
    }

    public String getFeedbackContactName() {
        return preferences.getString(KEY_FEEDBACK_CONTACT_NAME, null);
    }

    public void setFeedbackContactName(String name) {
        preferences.edit().putString(KEY_FEEDBACK_CONTACT_NAME, name).apply();
    }

    public String getFeedbackContactTel() {
        return preferences.getString(KEY_FEEDBACK_CONTACT_TEL, null);
    }

    public void setFeedbackContactTel(String tel) {
        preferences.edit().putString(KEY_FEEDBACK_CONTACT_TEL, tel).apply();
    }
}
