package th.co.zaltefen.aisfibre;

public final class R$integer {
    /**
     * These are IDs of integer resources, not the integer values themselves. Read the value with
     * Resources.getInteger using the ID. The type byte 0x0e separates them from other resource
     * kinds.
     */
    public static final int abc_config_activityDefaultDur = 0x7f0e0000;
    public static final int abc_config_activityShortDur = 0x7f0e0001;
    public static final int abc_max_action_buttons = 0x7f0e0002;
    public static final int cancel_button_image_alpha = 0x7f0e0003;
    public static final int default_circle_indicator_orientation = 0x7f0e0004;
    public static final int default_title_indicator_footer_indicator_style = 0x7f0e0005;
    public static final int default_title_indicator_line_position = 0x7f0e0006;
    public static final int default_underline_indicator_fade_delay = 0x7f0e0007;
    public static final int default_underline_indicator_fade_length = 0x7f0e0008;
    /**
     * This ID refers to the integer resource named google_play_services_version. The library's
     * metadata check reads its value through getInteger, not the ID number.
     */
    public static final int google_play_services_version = 0x7f0e0009;
    public static final int status_bar_notification_info_maxnum = 0x7f0e000a;
    public static final int viewfinder_border_length = 0x7f0e000b;
    public static final int viewfinder_border_width = 0x7f0e000c;
}
