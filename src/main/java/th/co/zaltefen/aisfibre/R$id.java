package th.co.zaltefen.aisfibre;

/**
 * Each constant is the resource ID that Android's build tools assign to a view ID declared in
 * layouts or libraries. Code passes it to findViewById or compares it with View.getId(). The
 * values are not stable across builds, so never hard-code or store the numbers. Refer to the field
 * instead.
 */
public final class R$id {
    /**
     * The IDs follow the package-type-entry form. Here 0x7f is the app package, 0x0d is the id
     * type, and the low four hex digits are the entry index. For example, action0 is entry 0x00b3,
     * which is 179.
     */
    public static final int action0 = 0x7f0d00b3;
    public static final int action_bar = 0x7f0d0046;
    /**
     * Entries are numbered from 0x0000 with no gaps. The order is not alphabetical, so sorting or
     * inserting names gives no hint of which number a name gets.
     */
    public static final int action_bar_activity_content = 0x7f0d0000;
    public static final int action_bar_container = 0x7f0d0045;
    public static final int action_bar_root = 0x7f0d0041;
    public static final int action_bar_spinner = 0x7f0d0001;
    public static final int action_bar_subtitle = 0x7f0d002a;
    public static final int action_bar_title = 0x7f0d0029;
    public static final int action_context_bar = 0x7f0d0047;
    public static final int action_divider = 0x7f0d00b7;
    public static final int action_menu_divider = 0x7f0d0002;
    public static final int action_menu_presenter = 0x7f0d0003;
    public static final int action_mode_bar = 0x7f0d0043;
    public static final int action_mode_bar_stub = 0x7f0d0042;
    public static final int action_mode_close_button = 0x7f0d002b;
    public static final int activity_chooser_view_content = 0x7f0d002c;
    /**
     * Some names here match XML attribute enum or flag names. Examples are adjust_height, always,
     * beginning and ifRoom. They sit in the id table next to real view IDs and share the same
     * 0x7f0d range.
     */
    public static final int adjust_height = 0x7f0d0016;
    public static final int adjust_width = 0x7f0d0017;
    public static final int alertTitle = 0x7f0d0036;
    public static final int always = 0x7f0d0018;
    public static final int bannerIndicator = 0x7f0d0059;
    public static final int beginning = 0x7f0d0013;
    public static final int bottom = 0x7f0d0022;
    public static final int btn_confirm = 0x7f0d0079;
    public static final int btn_show_bills = 0x7f0d0085;
    public static final int buttonApply = 0x7f0d005a;
    public static final int buttonCancel = 0x7f0d008f;
    public static final int buttonFeedback = 0x7f0d005c;
    public static final int buttonOk = 0x7f0d0090;
    public static final int buttonPanel = 0x7f0d003c;
    public static final int buttonPayment = 0x7f0d005b;
    public static final int buttonStartTest = 0x7f0d00ac;
    public static final int buttonTestOk = 0x7f0d00ad;
    public static final int button_cancel = 0x7f0d007a;
    public static final int camera_preview = 0x7f0d00b1;
    public static final int cancel_action = 0x7f0d00b4;
    public static final int checkbox = 0x7f0d003e;
    public static final int chronometer = 0x7f0d00ba;
    public static final int collapseActionView = 0x7f0d0019;
    public static final int contentPanel = 0x7f0d0037;
    public static final int custom = 0x7f0d003b;
    public static final int customPanel = 0x7f0d003a;
    public static final int datePicker = 0x7f0d0060;
    public static final int decor_content_parent = 0x7f0d0044;
    public static final int default_activity_button = 0x7f0d002f;
    public static final int dialog = 0x7f0d001d;
    public static final int disableHome = 0x7f0d000c;
    public static final int dropdown = 0x7f0d001e;
    public static final int editTextContactName = 0x7f0d00a2;
    public static final int editTextContactTel = 0x7f0d00a3;
    public static final int editTextCustomerId = 0x7f0d0091;
    public static final int editTextIdCard = 0x7f0d0093;
    /**
     * The same number can never belong to two names in this class. Code that switches on view IDs
     * therefore sees exactly one case per constant.
     */
    public static final int editTextPassword = 0x7f0d0078;
    public static final int editTextProblemDetail = 0x7f0d00a1;
    public static final int edit_query = 0x7f0d0048;
    public static final int end = 0x7f0d0014;
    public static final int end_padder = 0x7f0d00bf;
    public static final int expand_activities_button = 0x7f0d002d;
    public static final int expanded_menu = 0x7f0d003d;
    public static final int fragmentContainer = 0x7f0d0055;
    public static final int gaugeViewSpeedTest = 0x7f0d00a9;
    public static final int headwifi = 0x7f0d0057;
    public static final int home = 0x7f0d0004;
    public static final int homeAsUp = 0x7f0d000d;
    public static final int icon = 0x7f0d0031;
    public static final int ifRoom = 0x7f0d001a;
    public static final int image = 0x7f0d002e;
    public static final int imageView = 0x7f0d0061;
    public static final int imageViewBarcode = 0x7f0d0067;
    public static final int imageViewBarcode_bank = 0x7f0d0071;
    public static final int imageViewCounter = 0x7f0d008d;
    public static final int imageViewCredit = 0x7f0d008a;
    public static final int imageViewLogo = 0x7f0d005d;
    public static final int imageViewMPay = 0x7f0d0087;
    public static final int img_ais = 0x7f0d0066;
    public static final int img_ais_bank = 0x7f0d0070;
    public static final int info = 0x7f0d00be;
    public static final int layoutCounterService = 0x7f0d008e;
    public static final int layoutCreditCard = 0x7f0d008b;
    public static final int layoutMpay = 0x7f0d0088;
    public static final int layoutOtherBillBtn = 0x7f0d0084;
    public static final int layoutSpeedTestResult = 0x7f0d009d;
    public static final int layout_ais = 0x7f0d0064;
    public static final int layout_bills = 0x7f0d0081;
    public static final int layout_countservice = 0x7f0d006e;
    public static final int layout_customer_id = 0x7f0d0065;
    public static final int layout_customer_id_bank = 0x7f0d006f;
    public static final int layout_old_bill = 0x7f0d0083;
    public static final int layout_txt_payment = 0x7f0d0082;
    /**
     * line1 and line3 exist with no line2. Only the names listed here are valid IDs, and a guessed
     * sibling name will not compile.
     */
    public static final int line1 = 0x7f0d00b8;
    public static final int line3 = 0x7f0d00bc;
    public static final int linearLayout = 0x7f0d007e;
    public static final int listMode = 0x7f0d0009;
    public static final int list_item = 0x7f0d0030;
    public static final int loadingPanel = 0x7f0d005e;
    public static final int media_actions = 0x7f0d00b6;
    public static final int middle = 0x7f0d0015;
    public static final int multiply = 0x7f0d0024;
    public static final int never = 0x7f0d001b;
    public static final int none = 0x7f0d000e;
    public static final int normal = 0x7f0d000a;
    /**
     * The name parent is an ordinary view ID here. It has no link to a view's parent in the
     * hierarchy.
     */
    public static final int parent = 0x7f0d0099;
    public static final int parentPanel = 0x7f0d0033;
    public static final int progress_circular = 0x7f0d0005;
    public static final int progress_horizontal = 0x7f0d0006;
    public static final int radio = 0x7f0d0040;
    public static final int screen = 0x7f0d0025;
    public static final int scrollView = 0x7f0d0038;
    public static final int search_badge = 0x7f0d004a;
    public static final int search_bar = 0x7f0d0049;
    public static final int search_button = 0x7f0d004b;
    public static final int search_close_btn = 0x7f0d0050;
    public static final int search_edit_frame = 0x7f0d004c;
    public static final int search_go_btn = 0x7f0d0052;
    public static final int search_mag_icon = 0x7f0d004d;
    public static final int search_plate = 0x7f0d004e;
    public static final int search_src_text = 0x7f0d004f;
    public static final int search_voice_btn = 0x7f0d0053;
    public static final int select_dialog_listview = 0x7f0d0054;
    public static final int shortcut = 0x7f0d003f;
    public static final int showCustom = 0x7f0d000f;
    public static final int showHome = 0x7f0d0010;
    public static final int showTitle = 0x7f0d0011;
    public static final int speedTestDesc = 0x7f0d00ab;
    public static final int speedTestProgressBar = 0x7f0d00aa;
    public static final int spinnerCardType = 0x7f0d0092;
    public static final int spinnerDetail = 0x7f0d009b;
    public static final int spinnerProblemType = 0x7f0d009a;
    public static final int split_action_bar = 0x7f0d0007;
    public static final int src_atop = 0x7f0d0026;
    public static final int src_in = 0x7f0d0027;
    public static final int src_over = 0x7f0d0028;
    public static final int status_bar_latest_event_content = 0x7f0d00b5;
    public static final int submit_area = 0x7f0d0051;
    public static final int tabMode = 0x7f0d000b;
    public static final int tableRow2 = 0x7f0d00a5;
    public static final int tempBtn = 0x7f0d00a4;
    public static final int text = 0x7f0d00bd;
    public static final int text2 = 0x7f0d00bb;
    public static final int textSpacerNoButtons = 0x7f0d0039;
    public static final int textViewAISFibreNo = 0x7f0d0069;
    public static final int textViewAISFibreNoBank = 0x7f0d0073;
    public static final int textViewBillCycle = 0x7f0d006b;
    public static final int textViewBillCycle_bank = 0x7f0d0075;
    public static final int textViewBillPayment = 0x7f0d006d;
    public static final int textViewBillPayment_bank = 0x7f0d0077;
    public static final int textViewCodeUser = 0x7f0d0068;
    public static final int textViewCodeUser_bank = 0x7f0d0072;
    public static final int textViewContent = 0x7f0d00c0;
    public static final int textViewCounter = 0x7f0d008c;
    public static final int textViewCounterService = 0x7f0d0063;
    public static final int textViewCredit = 0x7f0d0089;
    public static final int textViewCurrentCharges = 0x7f0d00b0;
    public static final int textViewCurrentChargesRelate = 0x7f0d0080;
    public static final int textViewDueDate = 0x7f0d007d;
    public static final int textViewId = 0x7f0d00ae;
    public static final int textViewMPay = 0x7f0d0086;
    public static final int textViewPackList = 0x7f0d007c;
    public static final int textViewPaidAmount = 0x7f0d0097;
    public static final int textViewPassword = 0x7f0d00af;
    public static final int textViewPayChannel = 0x7f0d0098;
    public static final int textViewPing = 0x7f0d00a6;
    public static final int textViewPreviousBalance = 0x7f0d007f;
    public static final int textViewReceiptNum = 0x7f0d0095;
    public static final int textViewServiceNum = 0x7f0d0096;
    public static final int textViewSpeedDownload = 0x7f0d009e;
    public static final int textViewSpeedTest = 0x7f0d009c;
    public static final int textViewSpeedUp = 0x7f0d00a0;
    public static final int textViewSpeedUpload = 0x7f0d009f;
    public static final int textViewTitle = 0x7f0d005f;
    public static final int textViewTransactionTime = 0x7f0d0094;
    public static final int textViewUserName = 0x7f0d007b;
    public static final int textviewDL = 0x7f0d00a7;
    public static final int textviewUL = 0x7f0d00a8;
    public static final int time = 0x7f0d00b9;
    public static final int title = 0x7f0d0032;
    public static final int title_template = 0x7f0d0035;
    public static final int toolbar = 0x7f0d0056;
    public static final int top = 0x7f0d0023;
    public static final int topPanel = 0x7f0d0034;
    public static final int triangle = 0x7f0d0020;
    public static final int txt_duedate = 0x7f0d006a;
    public static final int txt_duedate_bank = 0x7f0d0074;
    public static final int txt_outstanding = 0x7f0d006c;
    public static final int txt_outstanding_bank = 0x7f0d0076;
    public static final int underline = 0x7f0d0021;
    public static final int up = 0x7f0d0008;
    public static final int useLogo = 0x7f0d0012;
    public static final int viewPagerBanner = 0x7f0d0058;
    public static final int view_finder_view = 0x7f0d00b2;
    public static final int webView = 0x7f0d0062;
    public static final int withText = 0x7f0d001c;
    public static final int wrap_content = 0x7f0d001f;
}
