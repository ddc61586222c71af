package th.co.zaltefen.aisfibre;

public final class R {
	public static final class string {
		public static final int abc_action_bar_home_description = 2131230721;

		public static final int abc_action_bar_home_description_format = 2131230722;

		public static final int abc_action_bar_home_subtitle_description_format = 2131230723;

		public static final int abc_action_bar_up_description = 2131230724;

		public static final int abc_action_menu_overflow_description = 2131230725;

		public static final int abc_action_mode_done = 2131230726;

		public static final int abc_activity_chooser_view_see_all = 2131230727;

		public static final int abc_activitychooserview_choose_application = 2131230728;

		public static final int abc_search_hint = 2131230729;

		public static final int abc_searchview_description_clear = 2131230730;

		public static final int abc_searchview_description_query = 2131230731;

		public static final int abc_searchview_description_search = 2131230732;

		public static final int abc_searchview_description_submit = 2131230733;

		public static final int abc_searchview_description_voice = 2131230734;

		public static final int abc_shareactionprovider_share_with = 2131230735;

		public static final int abc_shareactionprovider_share_with_application = 2131230736;

		public static final int abc_toolbar_collapse_description = 2131230737;

		public static final int action_settings = 2131230738;

		public static final int add_information = 2131230739;

		public static final int app_name = 2131230740;

		public static final int auth_google_play_services_client_facebook_display_name = 2131230741;

		public static final int auth_google_play_services_client_google_display_name = 2131230742;

		public static final int back = 2131230743;

		public static final int baht = 2131230744;

		public static final int bill_cycle_payment = 2131230745;

		public static final int billing_address = 2131230746;

		public static final int billing_address_done = 2131230747;

		public static final int billing_address_not_same = 2131230748;

		public static final int billing_address_same = 2131230749;

		public static final int building_name = 2131230750;

		public static final int cancel = 2131230751;

		public static final int check_area_address = 2131230752;

		public static final int check_area_airnet_only = 2131230753;

		public static final int check_area_airnet_only_cont = 2131230754;

		public static final int check_area_building = 2131230755;

		public static final int check_area_building_no = 2131230756;

		public static final int check_area_check_next = 2131230757;

		public static final int check_area_floor = 2131230758;

		public static final int check_area_have_landline = 2131230759;

		public static final int check_area_header_step1 = 2131230760;

		public static final int check_area_header_step2 = 2131230761;

		public static final int check_area_header_step3 = 2131230762;

		public static final int check_area_is_exist_customer = 2131230763;

		public static final int check_area_lat = 2131230764;

		public static final int check_area_lat_lon = 2131230765;

		public static final int check_area_locate_on_map = 2131230766;

		public static final int check_area_lon = 2131230767;

		public static final int check_area_missing_building_name = 2131230768;

		public static final int check_area_missing_building_no = 2131230769;

		public static final int check_area_missing_district = 2131230770;

		public static final int check_area_missing_floor = 2131230771;

		public static final int check_area_missing_house_no = 2131230772;

		public static final int check_area_missing_province = 2131230773;

		public static final int check_area_missing_subdistrict = 2131230774;

		public static final int check_area_missing_zipcode = 2131230775;

		public static final int check_area_moo = 2131230776;

		public static final int check_area_no = 2131230777;

		public static final int check_area_or = 2131230778;

		public static final int check_area_out_coverage_ok = 2131230779;

		public static final int check_area_require_id_card = 2131230780;

		public static final int check_area_require_internet_no = 2131230781;

		public static final int check_area_road = 2131230782;

		public static final int check_area_soi = 2131230783;

		public static final int check_area_title = 2131230784;

		public static final int check_area_user_building = 2131230785;

		public static final int check_area_user_contact_back = 2131230786;

		public static final int check_area_user_contact_back_with_plan = 2131230787;

		public static final int check_area_user_gps = 2131230788;

		public static final int check_area_user_home_building = 2131230789;

		public static final int check_area_user_no_ready = 2131230790;

		public static final int check_area_user_ok = 2131230791;

		public static final int check_area_user_other = 2131230792;

		public static final int check_area_user_select_gps = 2131230793;

		public static final int check_area_user_village = 2131230794;

		public static final int check_area_village = 2131230795;

		public static final int check_area_yes = 2131230796;

		public static final int check_define_area = 2131230797;

		public static final int check_sff_data_not_found = 2131230798;

		public static final int check_sff_missing_id_card = 2131230799;

		public static final int check_sff_missing_internet_id = 2131230800;

		public static final int choose_payment = 2131230801;

		public static final int code_customer = 2131230802;

		public static final int com_crashlytics_android_build_id = 2131230720;

		public static final int common_android_wear_notification_needs_update_text = 2131230803;

		public static final int common_android_wear_update_text = 2131230804;

		public static final int common_android_wear_update_title = 2131230805;

		public static final int common_google_play_services_api_unavailable_text = 2131230806;

		public static final int common_google_play_services_enable_button = 2131230807;

		public static final int common_google_play_services_enable_text = 2131230808;

		public static final int common_google_play_services_enable_title = 2131230809;

		public static final int common_google_play_services_error_notification_requested_by_msg = 2131230810;

		public static final int common_google_play_services_install_button = 2131230811;

		public static final int common_google_play_services_install_text_phone = 2131230812;

		public static final int common_google_play_services_install_text_tablet = 2131230813;

		public static final int common_google_play_services_install_title = 2131230814;

		public static final int common_google_play_services_invalid_account_text = 2131230815;

		public static final int common_google_play_services_invalid_account_title = 2131230816;

		public static final int common_google_play_services_needs_enabling_title = 2131230817;

		public static final int common_google_play_services_network_error_text = 2131230818;

		public static final int common_google_play_services_network_error_title = 2131230819;

		public static final int common_google_play_services_notification_needs_update_title = 2131230820;

		public static final int common_google_play_services_notification_ticker = 2131230821;

		public static final int common_google_play_services_sign_in_failed_text = 2131230822;

		public static final int common_google_play_services_sign_in_failed_title = 2131230823;

		public static final int common_google_play_services_unknown_issue = 2131230824;

		public static final int common_google_play_services_unsupported_text = 2131230825;

		public static final int common_google_play_services_unsupported_title = 2131230826;

		public static final int common_google_play_services_update_button = 2131230827;

		public static final int common_google_play_services_update_text = 2131230828;

		public static final int common_google_play_services_update_title = 2131230829;

		public static final int common_google_play_services_updating_text = 2131230830;

		public static final int common_google_play_services_updating_title = 2131230831;

		public static final int common_open_on_phone = 2131230832;

		public static final int common_signin_button_text = 2131230833;

		public static final int common_signin_button_text_long = 2131230834;

		public static final int confirm = 2131230835;

		public static final int counter_service = 2131230836;

		public static final int counter_service_info = 2131230837;

		public static final int credit_card = 2131230838;

		public static final int dash = 2131230839;

		public static final int district = 2131230840;

		public static final int due_date = 2131230841;

		public static final int err_check_version_desc = 2131230842;

		public static final int error_check_sff_internet_profile_01_Failed = 2131230843;

		public static final int error_check_sff_internet_profile_02_003 = 2131230844;

		public static final int error_check_sff_internet_profile_02_004 = 2131230845;

		public static final int error_check_sff_internet_profile_02_005 = 2131230846;

		public static final int error_check_sff_internet_profile_02_006 = 2131230847;

		public static final int error_check_sff_internet_profile_02_007 = 2131230848;

		public static final int error_check_sff_internet_profile_02_008 = 2131230849;

		public static final int error_check_sff_internet_profile_02_009 = 2131230850;

		public static final int error_check_sff_internet_profile_02_010 = 2131230851;

		public static final int error_check_sff_internet_profile_02_011 = 2131230852;

		public static final int error_check_sff_internet_profile_02_012 = 2131230853;

		public static final int error_check_sff_internet_profile_02_013 = 2131230854;

		public static final int error_check_sff_internet_profile_02_014 = 2131230855;

		public static final int error_check_sff_internet_profile_02_015 = 2131230856;

		public static final int error_check_sff_internet_profile_02_016 = 2131230857;

		public static final int error_default_message = 2131230858;

		public static final int error_input = 2131230859;

		public static final int error_input_map = 2131230860;

		public static final int error_location_disabled = 2131230861;

		public static final int error_no_connection = 2131230862;

		public static final int error_register_in_coverage_01_Failed = 2131230863;

		public static final int error_title_default = 2131230864;

		public static final int exit = 2131230865;

		public static final int head_payment = 2131230866;

		public static final int hello_world = 2131230867;

		public static final int ident_customer = 2131230868;

		public static final int internet_no = 2131230869;

		public static final int list_building_lang = 2131230870;

		public static final int list_building_other = 2131230871;

		public static final int loading = 2131230872;

		public static final int main_menu_apply1 = 2131230873;

		public static final int main_menu_payment = 2131230874;

		public static final int main_menu_report1 = 2131230875;

		public static final int main_menu_wifi1 = 2131230876;

		public static final int main_menu_wifi2 = 2131230877;

		public static final int main_package = 2131230878;

		public static final int main_package_user = 2131230879;

		public static final int mobile_no = 2131230880;

		public static final int mpay_service = 2131230881;

		public static final int name = 2131230882;

		public static final int next = 2131230883;

		public static final int no = 2131230884;

		public static final int ok = 2131230885;

		public static final int package_home = 2131230886;

		public static final int payment_all_branches = 2131230887;

		public static final int payment_bank = 2131230888;

		public static final int payment_current_bill = 2131230889;

		public static final int payment_done_amount = 2131230890;

		public static final int payment_done_bill_cycle = 2131230891;

		public static final int payment_done_paid_by = 2131230892;

		public static final int payment_done_pay_date = 2131230893;

		public static final int payment_done_receipt_no = 2131230894;

		public static final int payment_done_ref_no = 2131230895;

		public static final int payment_done_thank_you = 2131230896;

		public static final int payment_error_mpay_app = 2131230897;

		public static final int payment_link_mpay = 2131230898;

		public static final int payment_outstanding_bill = 2131230899;

		public static final int payment_to = 2131230900;

		public static final int professtional = 2131230901;

		public static final int province = 2131230902;

		public static final int regis_ais_play_box_detail = 2131230903;

		public static final int regis_ais_play_box_offer = 2131230904;

		public static final int regis_choose_package = 2131230905;

		public static final int regis_confirm_building = 2131230906;

		public static final int regis_confirm_district = 2131230907;

		public static final int regis_confirm_floor = 2131230908;

		public static final int regis_confirm_money_unit = 2131230909;

		public static final int regis_confirm_moo = 2131230910;

		public static final int regis_confirm_road = 2131230911;

		public static final int regis_confirm_same_addr = 2131230912;

		public static final int regis_confirm_soi = 2131230913;

		public static final int regis_confirm_sub_district = 2131230914;

		public static final int regis_confirm_tower = 2131230915;

		public static final int regis_confirm_village = 2131230916;

		public static final int regis_done_contact_no = 2131230917;

		public static final int regis_done_home_no = 2131230918;

		public static final int regis_done_install_address = 2131230919;

		public static final int regis_done_install_code = 2131230920;

		public static final int regis_done_install_date = 2131230921;

		public static final int regis_done_name_surname = 2131230922;

		public static final int regis_done_thank_you1 = 2131230923;

		public static final int regis_done_thank_you2 = 2131230924;

		public static final int regis_info_apply = 2131230925;

		public static final int regis_info_birthday = 2131230926;

		public static final int regis_info_for_staff = 2131230927;

		public static final int regis_info_home_email_hint = 2131230928;

		public static final int regis_info_home_tel_hint1 = 2131230929;

		public static final int regis_info_home_tel_hint2 = 2131230930;

		public static final int regis_info_home_tel_title = 2131230931;

		public static final int regis_info_install_address = 2131230932;

		public static final int regis_info_install_date = 2131230933;

		public static final int regis_info_name_hint = 2131230934;

		public static final int regis_info_pack_detail_title = 2131230935;

		public static final int regis_info_pack_your_selected = 2131230936;

		public static final int regis_info_surname_hint = 2131230937;

		public static final int regis_info_tel_hint = 2131230938;

		public static final int regis_info_title = 2131230939;

		public static final int regis_info_title_date = 2131230940;

		public static final int regis_monthly_fee = 2131230941;

		public static final int regis_pay_at_first_bill = 2131230942;

		public static final int regis_pay_at_first_bill_2 = 2131230943;

		public static final int regis_pay_at_first_bill_fttx = 2131230944;

		public static final int regis_pay_at_first_bill_vdsl = 2131230945;

		public static final int regis_pay_at_first_playbox = 2131230946;

		public static final int regis_pay_at_first_playbox_discount = 2131230947;

		public static final int regis_pay_for_installation = 2131230948;

		public static final int regis_pay_for_installation_detail = 2131230949;

		public static final int regis_pay_monthly = 2131230950;

		public static final int regis_pay_total = 2131230951;

		public static final int regis_pay_total_ex_vat = 2131230952;

		public static final int regis_special_offer = 2131230953;

		public static final int regis_staff_asc_code = 2131230954;

		public static final int regis_staff_id = 2131230955;

		public static final int regis_staff_loc_code = 2131230956;

		public static final int regis_staff_sale_rep = 2131230957;

		public static final int regis_upload_download = 2131230958;

		public static final int register = 2131230959;

		public static final int register_completed = 2131230960;

		public static final int register_wifi_payment_report = 2131230961;

		public static final int relate_payment = 2131230962;

		public static final int relate_payment_title = 2131231051;

		public static final int report_choose_problem_input_detail = 2131230963;

		public static final int report_contact_hint = 2131230964;

		public static final int report_contact_info = 2131230965;

		public static final int report_head_usage_problem = 2131230966;

		public static final int report_internet_problem = 2131230967;

		public static final int report_missing_contact_name = 2131230968;

		public static final int report_missing_contact_tel = 2131230969;

		public static final int report_missing_package = 2131230970;

		public static final int report_missing_problem_contain = 2131230971;

		public static final int report_missing_problem_type = 2131230972;

		public static final int report_phone_hint = 2131230973;

		public static final int report_problem_button = 2131230974;

		public static final int report_problem_detail = 2131230975;

		public static final int report_request_access_gmail = 2131230976;

		public static final int report_test_speed_internet = 2131230977;

		public static final int report_test_speed_result = 2131230978;

		public static final int report_title_request_access_gmail = 2131230979;

		public static final int report_usage_problem_done = 2131230980;

		public static final int screen_apply_1 = 2131230981;

		public static final int screen_apply_2 = 2131230982;

		public static final int screen_apply_3 = 2131230983;

		public static final int screen_apply_success = 2131230984;

		public static final int screen_check_area_1 = 2131230985;

		public static final int screen_check_area_2 = 2131230986;

		public static final int screen_check_area_success = 2131230987;

		public static final int screen_main = 2131230988;

		public static final int screen_payment_1 = 2131230989;

		public static final int screen_payment_2 = 2131230990;

		public static final int screen_report_1 = 2131230991;

		public static final int screen_report_2 = 2131230992;

		public static final int screen_report_success = 2131230993;

		public static final int screen_wifi_1 = 2131230994;

		public static final int screen_wifi_2 = 2131230995;

		public static final int screen_wifi_sucess = 2131230996;

		public static final int select_date = 2131230997;

		public static final int skip = 2131230998;

		public static final int speed_test_alert_check_connection = 2131230999;

		public static final int speed_test_alert_check_wifi = 2131231000;

		public static final int speed_test_testing_completed = 2131231001;

		public static final int speed_test_testing_download = 2131231002;

		public static final int speed_test_testing_download_complete = 2131231003;

		public static final int speed_test_testing_ping = 2131231004;

		public static final int speed_test_testing_prepare = 2131231005;

		public static final int speed_test_testing_upload = 2131231006;

		public static final int status_bar_notification_info_overflow = 2131231007;

		public static final int sub_district = 2131231008;

		public static final int subscribe = 2131231009;

		public static final int test_speed_again = 2131231010;

		public static final int test_speed_start = 2131231011;

		public static final int thank_you = 2131231012;

		public static final int time_slot_available = 2131231013;

		public static final int time_slot_error_select_slot = 2131231014;

		public static final int time_slot_not_available = 2131231015;

		public static final int time_slot_selected = 2131231016;

		public static final int time_slot_time_desc = 2131231017;

		public static final int time_slot_title = 2131231018;

		public static final int topup_package = 2131231019;

		public static final int topup_package_user = 2131231020;

		public static final int vas_ais_playbox = 2131231021;

		public static final int vas_ais_playbox_desc = 2131231022;

		public static final int vas_bullet = 2131231023;

		public static final int vas_playbox_desc1 = 2131231024;

		public static final int vas_playbox_desc2 = 2131231025;

		public static final int vas_playbox_desc3 = 2131231026;

		public static final int vas_playbox_desc4 = 2131231027;

		public static final int vas_playbox_more_detail = 2131231028;

		public static final int vas_playbox_pro_free_tv = 2131231029;

		public static final int vas_playbox_pro_hooq = 2131231030;

		public static final int vas_playbox_pro_installation = 2131231031;

		public static final int vas_playbox_pro_title = 2131231032;

		public static final int vas_playbox_remark1 = 2131231033;

		public static final int vas_playbox_remark2 = 2131231034;

		public static final int vas_playbox_remark_title = 2131231035;

		public static final int vas_title = 2131231036;

		public static final int vas_voip = 2131231037;

		public static final int vas_voip_desc = 2131231038;

		public static final int vas_voip_reg_fax = 2131231039;

		public static final int vas_voip_reg_idd = 2131231040;

		public static final int vas_voip_reg_info = 2131231041;

		public static final int vas_voip_reg_more_detail = 2131231042;

		public static final int vas_voip_reg_one_love = 2131231043;

		public static final int vas_voip_reg_one_love_no_hint = 2131231044;

		public static final int vas_voip_reg_title = 2131231045;

		public static final int village_name = 2131231046;

		public static final int wifi_head = 2131231047;

		public static final int wifi_user_information = 2131231048;

		public static final int yes = 2131231049;

		public static final int zip_code = 2131231050;
	}

	public static final class xml {
		public static final int app_tracker = 2131099648;

		public static final int keep = 2131099649;
	}
}
