/*
 * Maps names to fixed int ids through public static final fields of one final class, with no
 * methods. Fields given a value at their declaration are compile-time constants, which the Java
 * compiler copies into every class that reads them, so reading one neither touches this class nor
 * runs its static block. Fields declared blank get their value in the static block instead. Each
 * read of a blank field goes to this class at run time, and the first such read initializes the
 * class, which assigns every blank field at once. No field depends on another, so the order of the
 * declarations and assignments changes no value.
 */
package app.res;

/**
 * View id constants. Part of the ids is assigned in the static initializer
 * instead of being declared as compile-time constants.
 */
public final class ViewIds {
    /**
     * BOTTOM_END (2131361793) and BOTTOM_START (2131361794) are adjacent, but TOP_END is
     * 2131361800, six higher. The four corner ids therefore do not form a single run, and no code
     * can step from one corner to the next by adding 1.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * First of the blank finals. Because it has no initializer, it is not a constant variable, so
     * it cannot be a switch case label or an annotation element value. Each use compiles to a
     * field read from this class. The static block sets it to 2131361804, one below
     * accessibility_action_clickable_span.
     */
    public static final int accessDeniedLayout;
    public static final int accessibility_action_clickable_span = 2131361805;
    /**
     * The 32 custom action ids fill 2131361806 to 2131361837 without a gap, but they follow the
     * string order of their names, not the number in the name. Adding an index to
     * accessibility_custom_action_0 therefore misses the matching field. For index 2 it gives
     * 2131361808, which is the value of _10, while _2 is 2131361818.
     */
    public static final int accessibility_custom_action_0 = 2131361806;
    public static final int accessibility_custom_action_1 = 2131361807;
    /**
     * _10 through _19 take 2131361808 to 2131361817, so they sit between _1 (2131361807) and _2
     * (2131361818).
     */
    public static final int accessibility_custom_action_10 = 2131361808;
    public static final int accessibility_custom_action_11 = 2131361809;
    public static final int accessibility_custom_action_12 = 2131361810;
    public static final int accessibility_custom_action_13 = 2131361811;
    public static final int accessibility_custom_action_14 = 2131361812;
    public static final int accessibility_custom_action_15 = 2131361813;
    public static final int accessibility_custom_action_16 = 2131361814;
    public static final int accessibility_custom_action_17 = 2131361815;
    public static final int accessibility_custom_action_18 = 2131361816;
    public static final int accessibility_custom_action_19 = 2131361817;
    /**
     * _2 at 2131361818 is followed by _20 to _29 at 2131361819 to 2131361828, and only then by _3
     * at 2131361829. The same string ordering repeats for _30 and _31.
     */
    public static final int accessibility_custom_action_2 = 2131361818;
    public static final int accessibility_custom_action_20 = 2131361819;
    public static final int accessibility_custom_action_21 = 2131361820;
    public static final int accessibility_custom_action_22 = 2131361821;
    public static final int accessibility_custom_action_23 = 2131361822;
    public static final int accessibility_custom_action_24 = 2131361823;
    public static final int accessibility_custom_action_25 = 2131361824;
    public static final int accessibility_custom_action_26 = 2131361825;
    public static final int accessibility_custom_action_27 = 2131361826;
    public static final int accessibility_custom_action_28 = 2131361827;
    public static final int accessibility_custom_action_29 = 2131361828;
    public static final int accessibility_custom_action_3 = 2131361829;
    public static final int accessibility_custom_action_30 = 2131361830;
    public static final int accessibility_custom_action_31 = 2131361831;
    /**
     * The single-digit names _4 to _9 close the run at 2131361832 to 2131361837, so they are the
     * only ones here whose values differ by exactly the difference in their numbers.
     */
    public static final int accessibility_custom_action_4 = 2131361832;
    public static final int accessibility_custom_action_5 = 2131361833;
    public static final int accessibility_custom_action_6 = 2131361834;
    public static final int accessibility_custom_action_7 = 2131361835;
    public static final int accessibility_custom_action_8 = 2131361836;
    public static final int accessibility_custom_action_9 = 2131361837;
    /**
     * accountNumber (2131361842) and account_number (2131361846) are separate ids despite their
     * similar names. A lookup with one never matches something registered under the other, and
     * only account_number is an inline constant.
     */
    public static final int accountNumber;
    public static final int account_number = 2131361846;
    /**
     * Middle member of the account_number triple, whose values are 2131361846, 2131361847 and
     * 2131361848. Only this member is blank, so the group id is read from this class at run time
     * while its value and title neighbours are copied into callers.
     */
    public static final int account_number_group;
    public static final int account_number_title = 2131361848;
    public static final int account_progress_bar = 2131361849;
    /**
     * Blank final, set to 2131361852 in the static block. action0 holds the next value,
     * 2131361853, but is an inline constant, so the two are resolved differently despite being
     * adjacent.
     */
    public static final int action;
    public static final int action0 = 2131361853;
    public static final int actionCreditCreateOrderDetailsFragment;
    public static final int actionCreditCreateOrderFragment;
    public static final int actionCreditOrderDetailsFragment;
    public static final int actionRenviNorFragment = 2131361857;
    public static final int action_bar = 2131361858;
    public static final int action_bar_activity_content = 2131361859;
    public static final int action_bar_container = 2131361860;
    public static final int action_bar_root = 2131361861;
    public static final int action_bar_spinner = 2131361862;
    public static final int action_bar_subtitle = 2131361863;
    public static final int action_bar_title = 2131361864;
    public static final int action_container = 2131361865;
    public static final int action_context_bar = 2131361866;
    public static final int action_divider = 2131361867;
    /**
     * The deposit open and refill ids are inline and adjacent, 2131361868 and 2131361869. Unlike
     * the blank action ids above, they can appear directly as case labels in a switch.
     */
    public static final int action_id_deposit_open = 2131361868;
    public static final int action_id_deposit_refill = 2131361869;
    public static final int action_image = 2131361870;
    public static final int action_menu_divider = 2131361871;
    public static final int action_menu_presenter = 2131361872;
    public static final int action_mode_bar = 2131361873;
    public static final int action_mode_bar_stub = 2131361874;
    public static final int action_mode_close_button = 2131361875;
    public static final int action_text = 2131361877;
    public static final int actions = 2131361879;
    public static final int activity_chooser_view_content = 2131361880;
    public static final int add = 2131361881;
    public static final int additionalText = 2131361883;
    public static final int additional_btn = 2131361884;
    public static final int alertTitle = 2131361890;
    public static final int always = 2131361894;
    public static final int amount = 2131361895;
    /**
     * Blank, set to 2131361898 in the static block, one below the inline amount_layout
     * (2131361899). amount itself is 2131361895, so the amount ids are close together but not one
     * contiguous run.
     */
    public static final int amount_input_layout;
    public static final int amount_layout = 2131361899;
    public static final int amount_title = 2131361900;
    public static final int arrow = 2131361906;
    public static final int async = 2131361907;
    public static final int auto = 2131361911;
    public static final int automatic = 2131361912;
    public static final int available = 2131361914;
    /**
     * Follows the account_number pattern: available, available_group and available_title are
     * 2131361914, 2131361915 and 2131361916, and only the group id is blank.
     */
    public static final int available_group;
    public static final int available_title = 2131361916;
    public static final int balanceLayout = 2131361919;
    public static final int balanceProgress = 2131361920;
    public static final int balanceView = 2131361922;
    /**
     * barrier, barrier1 and barrier2 are set to 2131361947 through 2131361949 in the static block,
     * and barrier_end to 2131361951. The values skip 2131361950, so barrier_end is not barrier2
     * plus 1.
     */
    public static final int barrier;
    public static final int barrier1;
    public static final int barrier2;
    public static final int barrier_end;
    public static final int baseline = 2131361953;
    public static final int basic = 2131361954;
    public static final int basic_info_title = 2131361955;
    public static final int beginning = 2131361956;
    public static final int blocking = 2131361957;
    public static final int bottom = 2131361959;
    /**
     * Blank, set to 2131361960. Its counterpart topLine is also blank, but at 2131363113, so the
     * two line ids are far apart in value.
     */
    public static final int bottomLine;
    public static final int bottomText = 2131361962;
    public static final int bottom_divider = 2131361964;
    public static final int bottom_navigation_container = 2131361966;
    public static final int bottom_navigation_item_icon = 2131361967;
    public static final int bottom_navigation_item_title = 2131361968;
    public static final int bottom_navigation_notification = 2131361969;
    public static final int bottom_navigation_small_container = 2131361970;
    public static final int bottom_navigation_small_item_icon = 2131361971;
    public static final int bottom_navigation_small_item_title = 2131361972;
    public static final int btn = 2131361980;
    public static final int btnApply = 2131361986;
    public static final int btnBack = 2131361987;
    public static final int btnBackRight = 2131361988;
    public static final int btnChange = 2131361995;
    public static final int btnLoginUsingPrivat24 = 2131362019;
    public static final int btnRetry = 2131362030;
    public static final int btnRetrySms = 2131362031;
    public static final int btnSignDiscard = 2131362035;
    public static final int btn_close = 2131362041;
    public static final int button = 2131362043;
    /**
     * Blank, set to 2131362044, between the inline button (2131362043) and buttonPanel
     * (2131362045). btn_close is a separate inline id at 2131362041; the two close ids are not
     * interchangeable.
     */
    public static final int buttonClose;
    public static final int buttonPanel = 2131362045;
    public static final int buttons_container;
    public static final int calendar_iv = 2131362067;
    /**
     * cancelBtn, cancel_btn and cancel_button are three distinct inline ids: 2131362068,
     * 2131362070 and 2131362071. cancel_action (2131362069) sits between them.
     */
    public static final int cancelBtn = 2131362068;
    public static final int cancel_action = 2131362069;
    public static final int cancel_btn = 2131362070;
    public static final int cancel_button = 2131362071;
    public static final int card = 2131362075;
    /**
     * The three cash withdrawal ids are consecutive, 2131362081 to 2131362083, yet they alternate
     * between blank and inline. The two Bar ids are read at run time, while the Available id
     * between them is copied into callers.
     */
    public static final int cashWithdrawalAbroadPerWeekBar;
    public static final int cashWithdrawalInUkrainePerDayAvailable = 2131362082;
    public static final int cashWithdrawalInUkrainePerDayBar;
    public static final int center = 2131362084;
    /**
     * change_account_button (2131362092) and checkbox (2131362095) are blank. The next id, checked
     * (2131362096), is inline.
     */
    public static final int change_account_button;
    public static final int checkbox;
    public static final int checked = 2131362096;
    /**
     * chip is 2131362097 and chip1 to chip3 are 2131362098 to 2131362100, so chipN equals chip
     * plus N for N from 1 to 3. chip_group follows at 2131362101.
     */
    public static final int chip = 2131362097;
    public static final int chip1 = 2131362098;
    public static final int chip2 = 2131362099;
    public static final int chip3 = 2131362100;
    public static final int chip_group = 2131362101;
    public static final int chronometer = 2131362102;
    public static final int clearButton = 2131362104;
    public static final int clear_text = 2131362106;
    public static final int collapseActionView = 2131362115;
    public static final int column = 2131362116;
    public static final int column_reverse = 2131362117;
    public static final int commission = 2131362132;
    /**
     * Unlike the account_number triple, the commission ids are not contiguous. commission is
     * 2131362132, commission_group 2131362138 and commission_title 2131362139, so only the group
     * and title ids are adjacent.
     */
    public static final int commission_group;
    public static final int commission_title = 2131362139;
    public static final int conditions = 2131362152;
    public static final int conditionsRV;
    /**
     * confirmButton, confirm_btn and confirm_button are distinct inline ids: 2131362154,
     * 2131362156 and 2131362157. A lookup must use the exact name that matches the registered id.
     */
    public static final int confirmButton = 2131362154;
    public static final int confirm_btn = 2131362156;
    public static final int confirm_button = 2131362157;
    /**
     * container (2131362159), content (2131362162) and content_layout (2131362165) are blank.
     * contentLayout (2131362163) is inline, so the camel-case and underscore names hold different
     * values and are resolved differently.
     */
    public static final int container;
    public static final int content;
    public static final int contentLayout = 2131362163;
    public static final int contentPanel = 2131362164;
    public static final int content_layout;
    public static final int contract_number = 2131362168;
    public static final int contract_number_group;
    public static final int contract_number_title = 2131362170;
    public static final int contragent = 2131362172;
    public static final int coordinator = 2131362173;
    public static final int country = 2131362175;
    public static final int country_title = 2131362177;
    /**
     * The three credit order destination ids are inline and run from 2131362182 to 2131362184, and
     * renviNorFragment continues the run at 2131362185. Three of the four matching action ids, by
     * contrast, are blank.
     */
    public static final int creditCreateOrderDetailsFragment = 2131362182;
    public static final int creditCreateOrderFragment = 2131362183;
    public static final int creditOrderDetailsFragment = 2131362184;
    /**
     * Placed by value rather than by name: 2131362185 falls between creditOrderDetailsFragment
     * (2131362184) and credit_currency (2131362186).
     */
    public static final int renviNorFragment = 2131362185;
    public static final int credit_currency = 2131362186;
    /**
     * The credit_currency triple is contiguous, 2131362186 to 2131362188, with only the group id
     * blank.
     */
    public static final int credit_currency_group;
    public static final int credit_currency_title = 2131362188;
    public static final int credit_orders_graph = 2131362189;
    /**
     * Blank, set to 2131362190, one above the inline credit_orders_graph (2131362189).
     */
    public static final int credit_orders_nav_host_fragment;
    public static final int currency = 2131362195;
    public static final int currency_title = 2131362197;
    public static final int custom = 2131362202;
    public static final int customPanel = 2131362203;
    public static final int cut = 2131362207;
    public static final int dataBinding = 2131362209;
    public static final int date = 2131362210;
    /**
     * Blank, set to 2131362214. date is 2131362210 and date_title is 2131362217, and
     * date_picker_actions (2131362215) lies between the group and title ids.
     */
    public static final int date_group;
    public static final int date_picker_actions = 2131362215;
    public static final int date_title = 2131362217;
    public static final int daterRangePicker = 2131362218;
    public static final int day = 2131362219;
    /**
     * day is 2131362219 and day_1 to day_7 are 2131362220 to 2131362226, so day_N equals day plus
     * N for N from 1 to 7. This run is in numeric order, unlike the accessibility actions. The
     * blank day_text comes next at 2131362227.
     */
    public static final int day_1 = 2131362220;
    public static final int day_2 = 2131362221;
    public static final int day_3 = 2131362222;
    public static final int day_4 = 2131362223;
    public static final int day_5 = 2131362224;
    public static final int day_6 = 2131362225;
    public static final int day_7 = 2131362226;
    public static final int day_text;
    public static final int decor_content_parent = 2131362229;
    public static final int default_activity_button = 2131362230;
    public static final int deleteIcon = 2131362231;
    public static final int design_bottom_sheet = 2131362244;
    public static final int design_menu_item_action_area = 2131362245;
    public static final int design_menu_item_action_area_stub = 2131362246;
    public static final int design_menu_item_text = 2131362247;
    public static final int design_navigation_view = 2131362248;
    public static final int details_container;
    public static final int dialog_button = 2131362258;
    public static final int disableHome = 2131362261;
    public static final int divider = 2131362262;
    public static final int dropdown_menu = 2131362272;
    /**
     * Blank, set to 2131362273. Like every blank field, it is assigned only in the static block.
     */
    public static final int dummy_id;
    public static final int editText;
    public static final int edit_query = 2131362280;
    /**
     * empty, emptyLayout, emptyText and emptyView are all blank and fill 2131362282 to 2131362285.
     * The inline end follows at 2131362286.
     */
    public static final int empty;
    public static final int emptyLayout;
    public static final int emptyText;
    public static final int emptyView;
    public static final int end = 2131362286;
    public static final int end_padder = 2131362287;
    /**
     * errorLayout (2131362293) and error_hl (2131362297) are blank, while errorMsg (2131362295)
     * and error_message (2131362299) are inline. The two message ids are distinct values.
     */
    public static final int errorLayout;
    public static final int errorMsg = 2131362295;
    public static final int error_hl;
    public static final int error_message = 2131362299;
    public static final int expand;
    public static final int expand_activities_button = 2131362332;
    public static final int expanded_menu = 2131362333;
    public static final int ext_session_button = 2131362335;
    public static final int fab_add = 2131362339;
    public static final int fade = 2131362340;
    /**
     * The three impex filter ids are inline and adjacent, 2131362343 to 2131362345. The tab ids
     * with the same suffixes are blank and spread out, so no id in one set can be derived from the
     * other set.
     */
    public static final int fea_impex_all = 2131362343;
    public static final int fea_impex_export = 2131362344;
    public static final int fea_impex_import = 2131362345;
    public static final int fill = 2131362349;
    public static final int filled = 2131362352;
    public static final int fixed = 2131362361;
    public static final int flex_end = 2131362363;
    public static final int flex_start = 2131362364;
    public static final int floating = 2131362365;
    public static final int forever = 2131362369;
    /**
     * Blank, set to 2131362370, one below the inline forgotPasswordHeader (2131362371).
     */
    public static final int forgotPasswordGroup;
    public static final int forgotPasswordHeader = 2131362371;
    public static final int fragment_container_view_tag = 2131362372;
    public static final int generate_button = 2131362374;
    public static final int generate_key_button = 2131362376;
    public static final int generate_layout;
    public static final int generate_notice = 2131362379;
    public static final int ghost_view = 2131362380;
    public static final int ghost_view_holder = 2131362381;
    public static final int gone = 2131362382;
    public static final int group_divider = 2131362384;
    /**
     * guideline_60, guideline_end and guideline_half are all blank and contiguous, 2131362390 to
     * 2131362392.
     */
    public static final int guideline_60;
    public static final int guideline_end;
    public static final int guideline_half;
    public static final int handle_iv = 2131362393;
    public static final int hardware = 2131362394;
    /**
     * header (2131362395), headerLayout (2131362396) and helpButton (2131362402) are blank. help
     * (2131362401) is inline.
     */
    public static final int header;
    public static final int headerLayout;
    public static final int help = 2131362401;
    public static final int helpButton;
    public static final int home = 2131362410;
    public static final int homeAsUp = 2131362411;
    public static final int home_button;
    public static final int horizontal = 2131362413;
    /**
     * icon, icon1 and iconLayout are blank at 2131362419 to 2131362421. icon_1 (2131362422) is a
     * separate inline id, so icon1 and icon_1 do not match each other. icon_group (2131362423) is
     * inline, unlike the group ids of the value/group/title triples.
     */
    public static final int icon;
    public static final int icon1;
    public static final int iconLayout;
    public static final int icon_1 = 2131362422;
    public static final int icon_group = 2131362423;
    public static final int ifRoom = 2131362427;
    public static final int image;
    public static final int imageView;
    public static final int impex = 2131362430;
    public static final int impex_title = 2131362431;
    public static final int info = 2131362432;
    public static final int invisible = 2131362446;
    public static final int italic = 2131362448;
    public static final int item;
    public static final int item_touch_helper_previous_elevation = 2131362478;
    /**
     * Among the iv ids, ivChannel (2131362483), ivIcon (2131362490) and ivRing (2131362495) are
     * blank. ivDate, ivRightIcon, ivSelected and ivType are inline.
     */
    public static final int ivChannel;
    public static final int ivDate = 2131362487;
    public static final int ivIcon;
    public static final int ivRightIcon = 2131362494;
    public static final int ivRing;
    public static final int ivSelected = 2131362497;
    public static final int ivType = 2131362499;
    public static final int labeled = 2131362503;
    public static final int largeLabel = 2131362504;
    public static final int laterBtn = 2131362505;
    public static final int layout = 2131362506;
    /**
     * layoutChannel and layoutContent are blank at 2131362507 and 2131362508, layoutNotice is
     * inline at 2131362510, and layoutSms is blank at 2131362513.
     */
    public static final int layoutChannel;
    public static final int layoutContent;
    public static final int layoutNotice = 2131362510;
    public static final int layoutSms;
    public static final int layout_invoice_info = 2131362516;
    public static final int left = 2131362518;
    public static final int limit = 2131362520;
    /**
     * The limit and limit_second ids interleave. limit is 2131362520, limit_group 2131362521, the
     * three limit_second ids 2131362522 to 2131362524, and limit_title 2131362525. As a result,
     * limit_title is five above limit, not two.
     */
    public static final int limit_group;
    public static final int limit_second = 2131362522;
    public static final int limit_second_group;
    public static final int limit_second_title = 2131362524;
    public static final int limit_title = 2131362525;
    public static final int line1 = 2131362527;
    public static final int line3 = 2131362528;
    public static final int linearLayout;
    public static final int listMode = 2131362531;
    public static final int list_item = 2131362532;
    public static final int list_item_contract = 2131362537;
    public static final int list_item_progress = 2131362545;
    public static final int lottie_layer_name = 2131362554;
    public static final int marquee = 2131362564;
    public static final int masked = 2131362565;
    public static final int media_actions = 2131362566;
    /**
     * The menu_id fields cover 2131362580 to 2131362611 without a gap, 32 values. Only 9 of them
     * are inline; the other 23 are blank. A switch over a selected menu id can use only the inline
     * ones as case labels, so code that handles the blank ones has to compare them with ==.
     */
    public static final int menu_id_budget_docs = 2131362580;
    public static final int menu_id_change_company = 2131362581;
    /**
     * Blank, set to 2131362582, right after the inline menu_id_change_company (2131362581). The
     * blank run continues through menu_id_create at 2131362585.
     */
    public static final int menu_id_chat_online;
    public static final int menu_id_companies;
    public static final int menu_id_corp_cards;
    public static final int menu_id_create;
    /**
     * Inline at 2131362586, between the blank menu_id_create (2131362585) and menu_id_credits
     * (2131362587).
     */
    public static final int menu_id_create_smart_id = 2131362586;
    public static final int menu_id_credits;
    public static final int menu_id_deposits;
    public static final int menu_id_dev_settings;
    public static final int menu_id_docs;
    public static final int menu_id_electronic_reporting;
    public static final int menu_id_electronic_reporting_create = 2131362592;
    public static final int menu_id_fea;
    public static final int menu_id_feedback;
    public static final int menu_id_home;
    public static final int menu_id_inquiries;
    public static final int menu_id_map;
    /**
     * The two inline new_smart_id ids, 2131362598 and 2131362599, sit between the blank
     * menu_id_map (2131362597) and menu_id_news (2131362600).
     */
    public static final int menu_id_new_smart_id_key = 2131362598;
    public static final int menu_id_new_smart_id_stamp = 2131362599;
    public static final int menu_id_news;
    public static final int menu_id_payments;
    public static final int menu_id_payments_tab_settings = 2131362602;
    public static final int menu_id_qr_scanner;
    public static final int menu_id_requisites;
    public static final int menu_id_salary_payouts;
    public static final int menu_id_services;
    public static final int menu_id_settings;
    public static final int menu_id_sign_smart_id = 2131362608;
    public static final int menu_id_statement;
    public static final int menu_id_tariff_plan = 2131362610;
    /**
     * Blank, set to 2131362611. It is the highest menu id; the inline menu_id_tariff_plan
     * (2131362610) is directly below it.
     */
    public static final int menu_id_templates;
    public static final int message = 2131362613;
    public static final int middle = 2131362616;
    public static final int mini = 2131362617;
    public static final int month = 2131362618;
    public static final int month_grid = 2131362620;
    public static final int month_navigation_bar = 2131362621;
    public static final int month_navigation_fragment_toggle = 2131362622;
    public static final int month_navigation_next = 2131362623;
    public static final int month_navigation_previous = 2131362624;
    /**
     * Blank, set to 2131362625, between the inline month_navigation_previous (2131362624) and
     * month_title (2131362626).
     */
    public static final int month_text;
    public static final int month_title = 2131362626;
    /**
     * The calendar, card and picker ids are all inline and contiguous from 2131362627 to
     * 2131362647.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362627;
    public static final int mtrl_calendar_days_of_week = 2131362628;
    public static final int mtrl_calendar_frame = 2131362629;
    public static final int mtrl_calendar_main_pane = 2131362630;
    public static final int mtrl_calendar_months = 2131362631;
    public static final int mtrl_calendar_selection_frame = 2131362632;
    public static final int mtrl_calendar_text_input_frame = 2131362633;
    public static final int mtrl_calendar_year_selector_frame = 2131362634;
    public static final int mtrl_card_checked_layer_id = 2131362635;
    public static final int mtrl_child_content_container = 2131362636;
    public static final int mtrl_internal_children_alpha_tag = 2131362637;
    public static final int mtrl_motion_snapshot_view = 2131362638;
    public static final int mtrl_picker_fullscreen = 2131362639;
    public static final int mtrl_picker_header = 2131362640;
    public static final int mtrl_picker_header_selection_text = 2131362641;
    public static final int mtrl_picker_header_title_and_selection = 2131362642;
    public static final int mtrl_picker_header_toggle = 2131362643;
    public static final int mtrl_picker_text_input_date = 2131362644;
    public static final int mtrl_picker_text_input_range_end = 2131362645;
    public static final int mtrl_picker_text_input_range_start = 2131362646;
    public static final int mtrl_picker_title_text = 2131362647;
    public static final int multiply = 2131362648;
    public static final int name = 2131362650;
    public static final int name_title = 2131362655;
    public static final int nav_controller_view_tag = 2131362657;
    public static final int navigation_header_container = 2131362659;
    public static final int negativeBtn = 2131362671;
    public static final int never = 2131362672;
    public static final int none = 2131362680;
    public static final int normal = 2131362681;
    public static final int notice_layout = 2131362684;
    public static final int notice_text = 2131362685;
    public static final int notification_background = 2131362686;
    public static final int notification_main_column = 2131362687;
    public static final int notification_main_column_container = 2131362688;
    public static final int nowrap = 2131362691;
    public static final int number_date = 2131362693;
    public static final int off = 2131362695;
    public static final int ok_button = 2131362697;
    public static final int on = 2131362700;
    public static final int onAttachStateChangeListener = 2131362701;
    public static final int onDateChanged = 2131362702;
    public static final int outline = 2131362707;
    public static final int packed = 2131362708;
    public static final int parallax = 2131362709;
    public static final int parent = 2131362710;
    public static final int parentPanel = 2131362711;
    public static final int parent_matrix = 2131362712;
    public static final int password = 2131362718;
    public static final int password_help = 2131362722;
    public static final int password_layout = 2131362723;
    public static final int password_toggle = 2131362724;
    public static final int payment_container = 2131362738;
    public static final int percent = 2131362748;
    public static final int period = 2131362749;
    public static final int period_divider = 2131362751;
    /**
     * Blank, set to 2131362752. period (2131362749) and period_divider (2131362751) are inline.
     */
    public static final int period_layout;
    public static final int pin = 2131362756;
    public static final int positiveBtn = 2131362759;
    /**
     * progressBar (2131362768), progressLayout (2131362771), progressView (2131362772),
     * progress_bar (2131362774) and progress_layout (2131362777) are all blank. The camel-case and
     * underscore spellings hold different values.
     */
    public static final int progressBar;
    public static final int progressLayout;
    public static final int progressView;
    public static final int progress_bar;
    public static final int progress_circular = 2131362775;
    public static final int progress_horizontal = 2131362776;
    public static final int progress_layout;
    public static final int radio = 2131362783;
    public static final int rate = 2131362787;
    /**
     * The rate triple is contiguous, 2131362787 to 2131362789, with only the group id blank.
     */
    public static final int rate_group;
    public static final int rate_title = 2131362789;
    public static final int received = 2131362798;
    public static final int received_title = 2131362799;
    public static final int recyclerView;
    public static final int repay_button = 2131362830;
    public static final int restart = 2131362834;
    public static final int resume = 2131362836;
    public static final int retryBtn = 2131362837;
    public static final int retry_button = 2131362839;
    public static final int reverse = 2131362840;
    public static final int right = 2131362845;
    public static final int right_icon = 2131362847;
    public static final int right_side = 2131362848;
    public static final int root = 2131362849;
    /**
     * rootLayout and rootView are blank at 2131362850 and 2131362851, one and two above the inline
     * root (2131362849).
     */
    public static final int rootLayout;
    public static final int rootView;
    public static final int rounded = 2131362862;
    public static final int row = 2131362863;
    public static final int row_index_key = 2131362864;
    public static final int row_reverse = 2131362865;
    public static final int saldo = 2131362868;
    public static final int saldo_title = 2131362869;
    public static final int save_button = 2131362877;
    public static final int save_non_transition_alpha = 2131362878;
    public static final int save_overlay_view = 2131362879;
    public static final int scale = 2131362881;
    public static final int screen = 2131362882;
    public static final int scrollIndicatorDown = 2131362885;
    public static final int scrollIndicatorUp = 2131362886;
    public static final int scrollView = 2131362887;
    public static final int scrollable = 2131362888;
    public static final int searchView = 2131362889;
    /**
     * The search ids fill 2131362890 to 2131362899. Two of them, search_close_btn (2131362893) and
     * search_mag_icon (2131362896), are blank and sit in the middle of otherwise inline values.
     */
    public static final int search_badge = 2131362890;
    public static final int search_bar = 2131362891;
    public static final int search_button = 2131362892;
    public static final int search_close_btn;
    public static final int search_edit_frame = 2131362894;
    public static final int search_go_btn = 2131362895;
    public static final int search_mag_icon;
    public static final int search_plate = 2131362897;
    public static final int search_src_text = 2131362898;
    public static final int search_voice_btn = 2131362899;
    public static final int segmentedView = 2131362900;
    /**
     * selectAccountIv, selectAccountTv, selected and selection are blank at 2131362902,
     * 2131362903, 2131362907 and 2131362908. selector, at 2131362909, is inline.
     */
    public static final int selectAccountIv;
    public static final int selectAccountTv;
    public static final int select_dialog_listview = 2131362904;
    public static final int selected;
    public static final int selection;
    public static final int selector = 2131362909;
    public static final int send_button = 2131362912;
    public static final int send_order_button = 2131362913;
    public static final int sended = 2131362914;
    public static final int sended_title = 2131362915;
    /**
     * Blank, set to 2131362925. Its matching text ids tvSettlementsAbroadFor30DaysAvailable and
     * tvSettlementsAbroadFor30DaysLimit are inline at 2131363217 and 2131363218.
     */
    public static final int settlementsAbroadFor30DaysBar;
    public static final int shadowLayout = 2131362926;
    public static final int shortcut = 2131362930;
    public static final int showCustom = 2131362931;
    public static final int showHome = 2131362934;
    public static final int showTitle = 2131362935;
    public static final int slide = 2131362949;
    public static final int smallLabel = 2131362950;
    public static final int smartIdText = 2131362951;
    public static final int smsSegmentedView = 2131362952;
    public static final int snackbar_action = 2131362954;
    public static final int snackbar_text = 2131362955;
    public static final int software = 2131362958;
    public static final int sourceAccountGroup = 2131362960;
    public static final int sourceAccountHint = 2131362961;
    public static final int space_around = 2131362965;
    public static final int space_between = 2131362966;
    public static final int space_evenly = 2131362967;
    public static final int spacer = 2131362968;
    public static final int special_effects_controller_view_tag = 2131362969;
    public static final int split_action_bar = 2131362971;
    public static final int spread = 2131362972;
    public static final int spread_inside = 2131362973;
    public static final int src_atop = 2131362974;
    public static final int src_in = 2131362975;
    public static final int src_over = 2131362976;
    public static final int start = 2131362978;
    public static final int state = 2131362979;
    public static final int state_title = 2131362980;
    /**
     * status (2131362982), status_color (2131362985) and status_groups (2131362987) are blank.
     * status_bar_latest_event_content (2131362984) is inline.
     */
    public static final int status;
    public static final int status_bar_latest_event_content = 2131362984;
    public static final int status_color;
    public static final int status_groups;
    public static final int stretch = 2131362990;
    public static final int submenuarrow = 2131362998;
    public static final int submit_area = 2131362999;
    public static final int subtitle_text;
    public static final int success_btn = 2131363001;
    /**
     * Of the success ids, success_btn (2131363001) and success_tv (2131363005) are inline, while
     * success_iv (2131363002) and success_ll (2131363004) are blank.
     */
    public static final int success_iv;
    public static final int success_ll;
    public static final int success_tv = 2131363005;
    public static final int svContent;
    public static final int swipeLayout = 2131363016;
    public static final int tabMode = 2131363020;
    /**
     * tab_all, tab_export, tab_import and tab_layout are blank at 2131363021, 2131363027,
     * 2131363035 and 2131363037. The gaps rule out deriving one tab id from another, and
     * tab_divider (2131363025) is inline.
     */
    public static final int tab_all;
    public static final int tab_divider = 2131363025;
    public static final int tab_export;
    public static final int tab_import;
    public static final int tab_layout;
    /**
     * The tag ids are inline and contiguous, from 2131363043 to 2131363055, 13 values.
     */
    public static final int tag_accessibility_actions = 2131363043;
    public static final int tag_accessibility_clickable_spans = 2131363044;
    public static final int tag_accessibility_heading = 2131363045;
    public static final int tag_accessibility_pane_title = 2131363046;
    public static final int tag_on_apply_window_listener = 2131363047;
    public static final int tag_on_receive_content_listener = 2131363048;
    public static final int tag_on_receive_content_mime_types = 2131363049;
    public static final int tag_screen_reader_focusable = 2131363050;
    public static final int tag_state_description = 2131363051;
    public static final int tag_transition_group = 2131363052;
    public static final int tag_unhandled_key_event_manager = 2131363053;
    public static final int tag_unhandled_key_listeners = 2131363054;
    public static final int tag_window_insets_animation_callback = 2131363055;
    public static final int test_checkbox_android_button_tint = 2131363064;
    public static final int test_checkbox_app_button_tint = 2131363065;
    public static final int test_radiobutton_android_button_tint = 2131363066;
    public static final int test_radiobutton_app_button_tint = 2131363067;
    /**
     * text (2131363068), textInputLayout (2131363072) and textLayout (2131363087) are blank. text2
     * (2131363069) is inline.
     */
    public static final int text;
    public static final int text2 = 2131363069;
    public static final int textHint = 2131363071;
    public static final int textInputLayout;
    public static final int textLayout;
    public static final int textSpacerNoButtons = 2131363088;
    public static final int textSpacerNoTitle = 2131363089;
    public static final int textWatcher = 2131363091;
    public static final int text_1 = 2131363092;
    public static final int text_input_end_icon = 2131363093;
    public static final int text_input_start_icon = 2131363094;
    /**
     * The textinput ids are inline and contiguous, 2131363095 to 2131363100.
     */
    public static final int textinput_counter = 2131363095;
    public static final int textinput_error = 2131363096;
    public static final int textinput_helper_text = 2131363097;
    public static final int textinput_placeholder = 2131363098;
    public static final int textinput_prefix_text = 2131363099;
    public static final int textinput_suffix_text = 2131363100;
    public static final int time = 2131363101;
    /**
     * title (2131363103) and title_text (2131363110) are blank, while titleView (2131363105) and
     * title_view (2131363111) are inline. The two view ids are distinct despite their names.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 2131363104;
    public static final int titleView = 2131363105;
    public static final int title_template = 2131363109;
    public static final int title_text;
    public static final int title_view = 2131363111;
    public static final int top = 2131363112;
    public static final int topLine;
    public static final int topPanel = 2131363114;
    public static final int topText = 2131363116;
    public static final int top_divider = 2131363117;
    public static final int total_debt = 2131363119;
    public static final int touch_outside = 2131363120;
    public static final int transition_current_scene = 2131363122;
    public static final int transition_layout_save = 2131363123;
    public static final int transition_position = 2131363124;
    public static final int transition_scene_layoutid_cache = 2131363125;
    public static final int transition_transform = 2131363126;
    public static final int triangle_image_id;
    public static final int tvAccount = 2131363130;
    public static final int tvBalance = 2131363139;
    public static final int tvCashWithdrawalAbroadPerWeekAvailable = 2131363144;
    public static final int tvCashWithdrawalAbroadPerWeekLimit = 2131363145;
    public static final int tvCashWithdrawalInUkrainePerDayLimit = 2131363146;
    public static final int tvChannelNotice = 2131363147;
    public static final int tvCurrency = 2131363155;
    /**
     * Among the tv ids, tvDate, tvDescription, tvExample, tvStatus and tvValidation are blank, at
     * 2131363162, 2131363168, 2131363181, 2131363221 and 2131363232. The rest are inline.
     */
    public static final int tvDate;
    public static final int tvDescription;
    public static final int tvEmpty = 2131363172;
    public static final int tvError = 2131363179;
    public static final int tvExample;
    public static final int tvHeader = 2131363188;
    public static final int tvInfo = 2131363191;
    public static final int tvName = 2131363193;
    public static final int tvNotice = 2131363194;
    public static final int tvNumber = 2131363195;
    public static final int tvProgress = 2131363209;
    public static final int tvRetrySms = 2131363215;
    public static final int tvSettlementsAbroadFor30DaysAvailable = 2131363217;
    public static final int tvSettlementsAbroadFor30DaysLimit = 2131363218;
    public static final int tvSmsNotice = 2131363219;
    public static final int tvStatus;
    public static final int tvText = 2131363224;
    public static final int tvTime = 2131363225;
    public static final int tvValidation;
    /**
     * Blank, set to 2131363244, the highest value among the blank fields.
     */
    public static final int type_groups;
    public static final int unchecked = 2131363247;
    public static final int uniform = 2131363248;
    public static final int unlabeled = 2131363249;
    public static final int up = 2131363250;
    public static final int useLogo = 2131363255;
    public static final int value = 2131363258;
    public static final int vertical = 2131363264;
    public static final int view_offset_helper = 2131363268;
    public static final int view_tree_lifecycle_owner = 2131363269;
    public static final int view_tree_saved_state_registry_owner = 2131363271;
    public static final int view_tree_view_model_store_owner = 2131363272;
    public static final int visible = 2131363273;
    public static final int visible_removing_fragment_view_tag = 2131363274;
    public static final int withText = 2131363281;
    public static final int withinBounds = 2131363282;
    public static final int wrap = 2131363285;
    public static final int wrap_content = 2131363286;
    public static final int wrap_reverse = 2131363288;
    /**
     * At 2131363291, this is the highest value declared in the class, and it is inline.
     */
    public static final int zero_corner_chip = 2131363291;

    static {
        // Each blank final above gets exactly one assignment here. The compiler rejects the class
        // if an assignment is left out or repeated, so adding a blank id also means adding its
        // line here. The block runs once, on the first read of a blank field, and class
        // initialization makes the assigned values visible to every thread that reads them
        // afterwards.
        accessDeniedLayout = 2131361804;
        accountNumber = 2131361842;
        account_number_group = 2131361847;
        action = 2131361852;
        // These three action ids are consecutive, 2131361854..2131361856.
        // actionRenviNorFragment (2131361857) continues the run but is declared as an inline
        // constant. Callers therefore see it copied into their own code while the other three are
        // read at run time.
        actionCreditCreateOrderDetailsFragment = 2131361854;
        actionCreditCreateOrderFragment = 2131361855;
        actionCreditOrderDetailsFragment = 2131361856;
        amount_input_layout = 2131361898;
        available_group = 2131361915;
        barrier = 2131361947;
        barrier1 = 2131361948;
        barrier2 = 2131361949;
        barrier_end = 2131361951;
        bottomLine = 2131361960;
        buttonClose = 2131362044;
        buttons_container = 2131362056;
        cashWithdrawalAbroadPerWeekBar = 2131362081;
        cashWithdrawalInUkrainePerDayBar = 2131362083;
        change_account_button = 2131362092;
        checkbox = 2131362095;
        commission_group = 2131362138;
        conditionsRV = 2131362153;
        container = 2131362159;
        content = 2131362162;
        content_layout = 2131362165;
        contract_number_group = 2131362169;
        credit_currency_group = 2131362187;
        credit_orders_nav_host_fragment = 2131362190;
        date_group = 2131362214;
        day_text = 2131362227;
        details_container = 2131362257;
        dummy_id = 2131362273;
        editText = 2131362279;
        empty = 2131362282;
        emptyLayout = 2131362283;
        emptyText = 2131362284;
        emptyView = 2131362285;
        errorLayout = 2131362293;
        error_hl = 2131362297;
        expand = 2131362330;
        forgotPasswordGroup = 2131362370;
        generate_layout = 2131362377;
        guideline_60 = 2131362390;
        guideline_end = 2131362391;
        guideline_half = 2131362392;
        header = 2131362395;
        headerLayout = 2131362396;
        helpButton = 2131362402;
        home_button = 2131362412;
        icon = 2131362419;
        icon1 = 2131362420;
        iconLayout = 2131362421;
        image = 2131362428;
        imageView = 2131362429;
        item = 2131362449;
        ivChannel = 2131362483;
        ivIcon = 2131362490;
        ivRing = 2131362495;
        layoutChannel = 2131362507;
        layoutContent = 2131362508;
        layoutSms = 2131362513;
        limit_group = 2131362521;
        limit_second_group = 2131362523;
        linearLayout = 2131362530;
        // The menu ids are assigned in value order, 2131362582 to 2131362611. The run skips the
        // values held by the inline menu_id fields, such as 2131362586 and 2131362592.
        menu_id_chat_online = 2131362582;
        menu_id_companies = 2131362583;
        menu_id_corp_cards = 2131362584;
        menu_id_create = 2131362585;
        menu_id_credits = 2131362587;
        menu_id_deposits = 2131362588;
        menu_id_dev_settings = 2131362589;
        menu_id_docs = 2131362590;
        menu_id_electronic_reporting = 2131362591;
        menu_id_fea = 2131362593;
        menu_id_feedback = 2131362594;
        menu_id_home = 2131362595;
        menu_id_inquiries = 2131362596;
        menu_id_map = 2131362597;
        menu_id_news = 2131362600;
        menu_id_payments = 2131362601;
        menu_id_qr_scanner = 2131362603;
        menu_id_requisites = 2131362604;
        menu_id_salary_payouts = 2131362605;
        menu_id_services = 2131362606;
        menu_id_settings = 2131362607;
        menu_id_statement = 2131362609;
        menu_id_templates = 2131362611;
        month_text = 2131362625;
        period_layout = 2131362752;
        progressBar = 2131362768;
        progressLayout = 2131362771;
        progressView = 2131362772;
        progress_bar = 2131362774;
        progress_layout = 2131362777;
        rate_group = 2131362788;
        recyclerView = 2131362821;
        rootLayout = 2131362850;
        rootView = 2131362851;
        search_close_btn = 2131362893;
        search_mag_icon = 2131362896;
        selectAccountIv = 2131362902;
        selectAccountTv = 2131362903;
        selected = 2131362907;
        selection = 2131362908;
        settlementsAbroadFor30DaysBar = 2131362925;
        status = 2131362982;
        status_color = 2131362985;
        status_groups = 2131362987;
        subtitle_text = 2131363000;
        success_iv = 2131363002;
        success_ll = 2131363004;
        svContent = 2131363015;
        tab_all = 2131363021;
        tab_export = 2131363027;
        tab_import = 2131363035;
        tab_layout = 2131363037;
        text = 2131363068;
        textInputLayout = 2131363072;
        textLayout = 2131363087;
        title = 2131363103;
        title_text = 2131363110;
        topLine = 2131363113;
        triangle_image_id = 2131363127;
        tvDate = 2131363162;
        tvDescription = 2131363168;
        tvExample = 2131363181;
        tvStatus = 2131363221;
        tvValidation = 2131363232;
        // Last assignment. No field here is read inside the block, so reordering these lines
        // changes no value.
        type_groups = 2131363244;
    }
}
