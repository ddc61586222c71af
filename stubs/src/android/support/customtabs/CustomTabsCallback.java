// Stand-in for the support library's custom tabs (not served by any registry here): navigation callbacks.
package android.support.customtabs;

/** Told of navigation events in a custom tab. */
public class CustomTabsCallback {
}
