/*
 * Holds the Android integer resource ID that code passes to look up the ic_launcher mipmap.
 */
package th.co.zaltefen.aisfibre;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
}
