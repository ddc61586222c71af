/*
 * Holds the Android integer resource ID that code passes to open the gtm_analytics raw resource.
 */
package th.co.zaltefen.aisfibre;

public final class R$raw {
    public static final int gtm_analytics = 0x7f070000;
}
