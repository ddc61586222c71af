package th.co.zaltefen.aisfibre.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import th.co.zaltefen.aisfibre.AisFibreNetApplication;
import th.co.zaltefen.aisfibre.AisFibreNetApplication.TrackerName;
import th.co.zaltefen.aisfibre.utils.ManagedLog;

/**
 * This class is intended to use for a activity that has google analytic API
 * support.
 * 
 */
public class GATrackerHelper {

	/**
	 * Both fields are static, so the whole app shares one tracker and one bound activity.
	 * initializeForActivity must run before any send method, or tracker is still null and the send
	 * throws a NullPointerException.
	 */
	private static Tracker tracker;
	private static Activity currentActivity;

	/**
	 * Binds the helper to the given activity and fetches the app tracker when
	 * the activity differs from the current one.
	 * 
	 * @param activity
	 *            of yours (usually is this).
	 */
	public static void initializeForActivity(Activity activity) {

		// This is a reference comparison. Passing the same activity again skips the tracker
		// lookup. Only a different instance rebinds.
		if (activity != currentActivity) {
			currentActivity = activity;
			// The cast requires the activity's application object to be an AisFibreNetApplication.
			AisFibreNetApplication application = (AisFibreNetApplication) currentActivity.getApplication();
			tracker = application.getTracker(TrackerName.APP_TRACKER);
		}
	}

	/**
	 * Send analytic event of screen view.
	 * 
	 * @param screenName
	 *            to track.
	 */
	public static void sendScreenView(String screenName) {
		ManagedLog.i("GATrackerHelper", "send screen " + screenName);
		// A screen name set on the tracker stays for later hits. Events sent after this call carry
		// it until another screen view replaces it.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Send analytic event of screen view
	 * 
	 *@param screenNameResourceId
	 *            resource id of screen name.
	 */
	public static void sendScreenView(int screenNameResourceId) {
		// Resource ids resolve against the most recently bound activity, not necessarily the
		// caller's.
		String screenName = currentActivity.getString(screenNameResourceId);
		sendScreenView(screenName);
	}

	/**
	 * Send analytic event.
	 * 
	 * @param eventCategory
	 *            to track.
	 * @param eventAction
	 *            to track.
	 */
	public static void sendEvent(String eventCategory, String eventAction) {
		tracker.send(new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction)
				.build());
	}

	/**
	 * Send analytic event.
	 * 
	 * @param eventCategory
	 *            to track.
	 * @param eventAction
	 *            to track.
	 * @param eventLabel
	 *            to track.
	 */
	public static void sendEvent(String eventCategory, String eventAction, String eventLabel) {
		tracker.send(new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction)
				.setLabel(eventLabel).build());
	}

	/**
	 * Send analytic event.
	 * 
	 * @param eventCategory
	 *            to track.
	 * @param eventAction
	 *            to track.
	 * @param eventLabel
	 *            to track.
	 * @param eventValue
	 *            to track.
	 */
	public static void sendEvent(String eventCategory, String eventAction, String eventLabel, long eventValue) {
		tracker.send(new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction)
				.setLabel(eventLabel).setValue(eventValue).build());
	}

	/**
	 * Send analytic event.
	 * 
	 * @param eventCategoryResourceId
	 *            to track.
	 * @param eventActionResourceId
	 *            to track.
	 */
	public static void sendEvent(int eventCategoryResourceId, int eventActionResourceId) {

		// An unknown resource id makes getString throw Resources.NotFoundException before anything
		// is sent.
		String eventCategory = currentActivity.getString(eventCategoryResourceId);

		String eventAction = currentActivity.getString(eventActionResourceId);

		tracker.send(new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction)
				.build());
	}

	/**
	 * Send analytic event.
	 * 
	 * @param eventCategoryResourceId
	 *            to track.
	 * @param eventActionResourceId
	 *            to track.
	 * @param eventLabelResourceId
	 *            to track.
	 */
	public static void sendEvent(int eventCategoryResourceId, int eventActionResourceId, int eventLabelResourceId) {

		String eventCategory = currentActivity.getString(eventCategoryResourceId);

		String eventAction = currentActivity.getString(eventActionResourceId);

		String eventLabel = currentActivity.getString(eventLabelResourceId);

		tracker.send(new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction)
				.setLabel(eventLabel).build());
	}

	/**
	 * Send analytic event.
	 * 
	 * @param eventCategoryResourceId
	 *            to track.
	 * @param eventActionResourceId
	 *            to track.
	 * @param eventLabelResourceId
	 *            to track.
	 * @param eventValue
	 *            to track.
	 */
	public static void sendEvent(int eventCategoryResourceId, int eventActionResourceId, int eventLabelResourceId,
			long eventValue) {

		String eventCategory = currentActivity.getString(eventCategoryResourceId);

		String eventAction = currentActivity.getString(eventActionResourceId);

		String eventLabel = currentActivity.getString(eventLabelResourceId);

		tracker.send(new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction)
				.setLabel(eventLabel).setValue(eventValue).build());
	}

	/**
	 * Send analytic exception.
	 * 
	 * @param description
	 *            to track.
	 * @param fatal
	 *            to track.
	 */
	public static void sendException(String description, boolean fatal) {
		tracker.send(new HitBuilders.ExceptionBuilder().setDescription(description).setFatal(fatal).build());
	}

}
