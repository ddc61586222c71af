package th.co.zaltefen.aisfibre;

public final class R$layout {
    /**
     * Each constant is a layout resource ID, type byte 0x04, passed to setContentView or
     * LayoutInflater.inflate. Entries from 0x0000 to 0x003e are contiguous. Passing an ID from
     * another type, such as R$id, fails at runtime.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * Layouts starting with abc_ come before the app's own layouts. The entry index is assigned at
     * build time, so reordering or adding layouts shifts every later number.
     */
    public static final int activity_free_wifi = 0x7f040019;
    public static final int activity_main = 0x7f04001a;
    public static final int activity_payment = 0x7f04001b;
    public static final int activity_report_problem = 0x7f04001c;
    public static final int activity_splash = 0x7f04001d;
    public static final int fbb_date_picker = 0x7f04001e;
    public static final int fragment_banner = 0x7f04001f;
    public static final int fragment_payment = 0x7f040020;
    public static final int fragment_payment_counter_service = 0x7f040021;
    public static final int fragment_payment_credit_card = 0x7f040022;
    public static final int fragment_payment_customer_info = 0x7f040023;
    public static final int fragment_payment_link_mpay = 0x7f040024;
    public static final int fragment_payment_signin = 0x7f040025;
    public static final int fragment_payment_thank_you = 0x7f040026;
    public static final int fragment_report_usage_problem_detail = 0x7f040027;
    public static final int fragment_report_usage_problem_done = 0x7f040028;
    public static final int fragment_report_usage_problem_signin = 0x7f040029;
    public static final int fragment_report_usage_problem_test_speed = 0x7f04002a;
    public static final int fragment_request_free_wifi = 0x7f04002b;
    public static final int fragment_request_free_wifi_info = 0x7f04002c;
    public static final int horizontal_line = 0x7f04002d;
    public static final int horizontal_white_line = 0x7f04002e;
    public static final int listrow_bill = 0x7f04002f;
    /**
     * The merge_ prefix is only part of the name. Whether the layout's root is a merge tag is not
     * visible from the ID.
     */
    public static final int merge_camera_preview_view_finder = 0x7f040030;
    /**
     * The notification_ layouts take later entry numbers. Code should refer to them by field, like
     * every other entry, and not by offset.
     */
    public static final int notification_media_action = 0x7f040031;
    public static final int notification_media_cancel_action = 0x7f040032;
    public static final int notification_template_big_media = 0x7f040033;
    public static final int notification_template_big_media_narrow = 0x7f040034;
    public static final int notification_template_lines = 0x7f040035;
    public static final int notification_template_media = 0x7f040036;
    public static final int notification_template_part_chronometer = 0x7f040037;
    public static final int notification_template_part_time = 0x7f040038;
    public static final int select_dialog_item_material = 0x7f040039;
    public static final int select_dialog_multichoice_material = 0x7f04003a;
    public static final int select_dialog_singlechoice_material = 0x7f04003b;
    public static final int spinner_item = 0x7f04003c;
    public static final int support_simple_spinner_dropdown_item = 0x7f04003d;
    public static final int vertical_white_line = 0x7f04003e;
}
