/*
 * Maps drawable names to int ids through public static final fields of one class that has no
 * methods. The fields come in two forms that callers see differently. Fields with an inline
 * literal are compile-time constants, so javac copies their values into every class that reads
 * them. Blank finals get their values from the static block at the end, and other classes read
 * them from this class at run time, which first runs that block. The inline values from
 * abc_ab_share_pack_mtrl_alpha to tutorial_9 rise with each declaration, the block's values fall
 * into gaps of that run, and no two fields share a value.
 */
package app.res;

/**
 * Holds only static fields, and being final it cannot be subclassed, so each id has one home under
 * one name. A value changes only by editing this class. For the inline constants, every class that
 * reads them must then be recompiled, because their old values were copied in when those classes
 * were built.
 */
public final class DrawableIds {

    /**
     * Declared without a value, so the compiler demands exactly one assignment in the static
     * block. Removing that assignment stops compilation, and so does adding a second. The block
     * gives it 2131230882, between bkg_scanner_qr (2131230881) and btn_checkbox_checked_mtrl
     * (2131230883).
     */
    public static final int bkg_segmented_view_default;

    /**
     * ic_warning gets 2131231401 and ic_warning_16dp gets 2131231402. The two sizes are separate
     * ids, and neither stands in for the other.
     */
    public static final int ic_warning;

    public static final int ic_filter;

    public static final int ic_rate;

    /**
     * The green variants differ from the plain ic_empty_stage and ic_error declared further down.
     * The block assigns 2131231196 against 2131231195, and 2131231199 against 2131231197.
     */
    public static final int ic_empty_stage_green;

    public static final int ic_error_green;

    /**
     * Both names belong to the ic_document_tab_ values the static block assigns from 2131231158 to
     * 2131231182. The chat entry takes the first of them, and electronic reporting takes
     * 2131231165.
     */
    public static final int ic_document_tab_chat_online;

    public static final int ic_document_tab_electronic_reporting;

    /**
     * A blank final like its neighbours. Since it is not a constant variable, it cannot serve as a
     * case label in a switch, while inline constants such as ic_arrow_forward_black_24dp can. Its
     * value, 2131230998, lies just above ic_arrow_back_black_24dp (2131230997).
     */
    public static final int ic_arrow_down;

    public static final int ic_inquiry;

    /**
     * The block sets these three to 2131231362, 2131231346 and 2131231035. Each lands between its
     * alphabetical neighbours in the inline run; for example, ic_charity sits between
     * ic_channels_transactions (2131231034) and ic_checked (2131231036).
     */
    public static final int ic_settlements_with_the_budget;

    public static final int ic_salary;

    public static final int ic_charity;

    public static final int ic_warning_16dp;

    /**
     * ic_nav_back_24dp (2131231285) is a separate id from ic_back_24dp (2131231009) and
     * ic_arrow_back_black_24dp (2131230997). The three back names are not interchangeable.
     */
    public static final int ic_nav_back_24dp;

    /**
     * The block assigns 2131230982, 2131230983 and 2131230981 to these three payment actions.
     * Their declaration order here differs from their value order, which changes nothing, since
     * each field's value comes only from its own assignment.
     */
    public static final int ic_action_payment_on_account;

    public static final int ic_action_payment_to_budget;

    public static final int ic_action_payment_by_requisites;

    public static final int ic_empty_stage;

    public static final int ic_error;

    /**
     * Unlike the fields around it, this one has an inline literal and is therefore a compile-time
     * constant. A class that reads it gets 2131231002 built in and does not run this class's
     * static block by doing so. The value lies between ic_arrow_down (2131230998) and ic_arrow_up
     * (2131231003).
     */
    public static final int ic_arrow_forward_black_24dp = 2131231002;

    /**
     * An inline constant like the one above. 2131231042 falls between ic_chevron_right
     * (2131231040) and ic_circle_black_6dp (2131231043), so the 24px and 6dp circles are distinct
     * ids.
     */
    public static final int ic_circle_black_24px = 2131231042;

    /**
     * Differs only in its last letters from ic_expand_more_black_24px further down. This one gets
     * 2131231210 from the static block, and the other gets the inline 2131231211. Mixing the two
     * up yields a neighbouring but different id with no compile error.
     */
    public static final int ic_expand_more_black_24dp;

    /**
     * Paired with ic_filter: the block assigns 2131231219 here and 2131231218 to ic_filter, so the
     * two are consecutive ids.
     */
    public static final int ic_filter_on;

    public static final int ic_menu_home;

    /**
     * The four ic_action_fea_ ids take 2131230976 to 2131230979 in the block. They follow the
     * alphabetical order of their suffixes (buy, buy_obligations, convert, sale), not the order
     * declared here.
     */
    public static final int ic_action_fea_buy_obligations;

    public static final int ic_action_fea_convert;

    public static final int ic_action_fea_sale;

    public static final int ic_action_fea_buy;

    /**
     * Gets 2131230973, between the inline ic_action_credit_request (2131230969) and
     * ic_action_deposit_refill (2131230974).
     */
    public static final int ic_action_deposit_open;

    /**
     * The dark and light add backgrounds take consecutive block values, 2131230870 and 2131230871,
     * just below bkg_border_dark (2131230873).
     */
    public static final int bkg_action_add_dark;

    public static final int bkg_action_add_light;

    /**
     * Gets 2131231454, filling the gap between the inline round_shadow_dark (2131231453) and
     * round_shadow_light (2131231455). round_shadow_light_button likewise gets 2131231456, just
     * before rounded_background_8dp (2131231457).
     */
    public static final int round_shadow_dark_button;

    public static final int ic_change_company;

    public static final int round_shadow_light_button;

    /**
     * Both sit inside the inline ic_document_ values. The back action (2131231140) falls between
     * ic_document_all_payments (2131231139) and ic_document_calendar (2131231141).
     * ic_document_delete (2131231145) is not the same id as ic_document_delete_24dp (2131231146).
     */
    public static final int ic_document_back_action;

    public static final int ic_document_delete;

    /**
     * The ic_document_tab_ names here do not form one unbroken run in the block. The inline
     * ic_document_tab_fea_contracts_ ids hold 2131231167 to 2131231169, and the
     * ic_document_tab_map_ ids hold 2131231171 to 2131231174. So ic_document_tab_fea is 2131231166
     * and ic_document_tab_map is 2131231170, each placed just before its own sub-ids.
     */
    public static final int ic_document_tab_companies;

    public static final int ic_document_tab_corp_cards;

    public static final int ic_document_tab_create;

    public static final int ic_document_tab_credits;

    public static final int ic_document_tab_deposits;

    public static final int ic_document_tab_documents;

    public static final int ic_document_tab_fea;

    public static final int ic_document_tab_map;

    public static final int ic_document_tab_news;

    public static final int ic_document_tab_payments;

    public static final int ic_document_tab_requisites;

    public static final int ic_document_tab_scan_qr;

    public static final int ic_document_tab_services;

    public static final int ic_document_tab_settings;

    public static final int ic_document_tab_statement;

    public static final int ic_document_tab_templates;

    /**
     * These three use the plural prefix ic_documents_tab_ and take 2131231183 to 2131231185, right
     * after ic_document_tab_templates (2131231182). Writing them with the singular prefix names a
     * field that does not exist and fails to compile.
     */
    public static final int ic_documents_tab_credit_deals;

    public static final int ic_documents_tab_credit_limits;

    public static final int ic_documents_tab_credit_requests;

    /**
     * Gets 2131230993, between ic_add_circle_black_24dp (2131230992) and ic_android_black_24dp
     * (2131230994).
     */
    public static final int ic_add_co_worker;

    /**
     * From here to tutorial_9, fields carry inline literals that rise with each declaration. The
     * abc_ names start at 2131230779 and step by one through abc_vector_test at 2131230857. Only
     * shape_dot_dark, shape_dot_light and triangle break the pattern, as blank finals.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230779;

    public static final int abc_action_bar_item_background_material = 2131230780;

    public static final int abc_btn_borderless_material = 2131230781;

    public static final int abc_btn_check_material = 2131230782;

    public static final int abc_btn_check_material_anim = 2131230783;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230784;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230785;

    public static final int abc_btn_colored_material = 2131230786;

    public static final int abc_btn_default_mtrl_shape = 2131230787;

    public static final int abc_btn_radio_material = 2131230788;

    public static final int abc_btn_radio_material_anim = 2131230789;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230790;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230791;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230792;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230793;

    public static final int abc_cab_background_internal_bg = 2131230794;

    public static final int abc_cab_background_top_material = 2131230795;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230796;

    public static final int abc_control_background_material = 2131230797;

    public static final int abc_dialog_material_background = 2131230798;

    public static final int abc_edit_text_material = 2131230799;

    public static final int abc_ic_ab_back_material = 2131230800;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230801;

    public static final int abc_ic_clear_material = 2131230802;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230803;

    public static final int abc_ic_go_search_api_material = 2131230804;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230805;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230806;

    public static final int abc_ic_menu_overflow_material = 2131230807;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230808;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230809;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230810;

    public static final int abc_ic_search_api_material = 2131230811;

    public static final int abc_ic_voice_search_api_material = 2131230812;

    public static final int abc_item_background_holo_dark = 2131230813;

    public static final int abc_item_background_holo_light = 2131230814;

    public static final int abc_list_divider_material = 2131230815;

    public static final int abc_list_divider_mtrl_alpha = 2131230816;

    public static final int abc_list_focused_holo = 2131230817;

    public static final int abc_list_longpressed_holo = 2131230818;

    public static final int abc_list_pressed_holo_dark = 2131230819;

    public static final int abc_list_pressed_holo_light = 2131230820;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230821;

    public static final int abc_list_selector_background_transition_holo_light = 2131230822;

    public static final int abc_list_selector_disabled_holo_dark = 2131230823;

    public static final int abc_list_selector_disabled_holo_light = 2131230824;

    public static final int abc_list_selector_holo_dark = 2131230825;

    public static final int abc_list_selector_holo_light = 2131230826;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230827;

    public static final int abc_popup_background_mtrl_mult = 2131230828;

    public static final int abc_ratingbar_indicator_material = 2131230829;

    public static final int abc_ratingbar_material = 2131230830;

    public static final int abc_ratingbar_small_material = 2131230831;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230832;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230833;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230834;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230835;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230836;

    public static final int abc_seekbar_thumb_material = 2131230837;

    public static final int abc_seekbar_tick_mark_material = 2131230838;

    public static final int abc_seekbar_track_material = 2131230839;

    public static final int abc_spinner_mtrl_am_alpha = 2131230840;

    public static final int abc_spinner_textfield_background_material = 2131230841;

    public static final int abc_star_black_48dp = 2131230842;

    public static final int abc_star_half_black_48dp = 2131230843;

    public static final int abc_switch_thumb_material = 2131230844;

    public static final int abc_switch_track_mtrl_alpha = 2131230845;

    public static final int abc_tab_indicator_material = 2131230846;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230847;

    public static final int abc_text_cursor_material = 2131230848;

    public static final int abc_text_select_handle_left_mtrl = 2131230849;

    public static final int abc_text_select_handle_middle_mtrl = 2131230850;

    public static final int abc_text_select_handle_right_mtrl = 2131230851;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230852;

    public static final int abc_textfield_default_mtrl_alpha = 2131230853;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230854;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230855;

    public static final int abc_textfield_search_material = 2131230856;

    public static final int abc_vector_test = 2131230857;

    /**
     * After abc_vector_test (2131230857) the run resumes at 2131230861, and no field holds the
     * three values in between. Gaps like this recur through the run, and block values fill some of
     * them.
     */
    public static final int arrow_right_list = 2131230861;

    public static final int auth_background = 2131230862;

    public static final int auth_background_dark = 2131230863;

    public static final int auth_background_green = 2131230864;

    public static final int avd_hide_password = 2131230866;

    public static final int avd_show_password = 2131230867;

    public static final int bkg_border_dark = 2131230873;

    public static final int bkg_border_light = 2131230874;

    public static final int bkg_company_card = 2131230875;

    public static final int bkg_edit_text_dark_blue = 2131230876;

    public static final int bkg_edit_text_dark_green = 2131230877;

    public static final int bkg_edit_text_default = 2131230878;

    public static final int bkg_edit_text_light_green = 2131230879;

    public static final int bkg_help_army = 2131230880;

    public static final int bkg_scanner_qr = 2131230881;

    /**
     * Static and animation entries alternate here. The checked checkbox is 2131230883 and its
     * checked-to-unchecked animation is 2131230884, and the radio ids repeat the pattern from
     * 2131230887 to 2131230890.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230883;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230884;

    public static final int btn_checkbox_unchecked_mtrl = 2131230885;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230886;

    public static final int btn_radio_off_mtrl = 2131230887;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230888;

    public static final int btn_radio_on_mtrl = 2131230889;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230890;

    /**
     * Six consecutive ids from 2131230934 to 2131230939: the three thumbs first, then the three
     * tracks, each in plain, extra small and small order.
     */
    public static final int cupertino_switch_thumb = 2131230934;

    public static final int cupertino_switch_thumb_extra_small = 2131230935;

    public static final int cupertino_switch_thumb_small = 2131230936;

    public static final int cupertino_switch_track = 2131230937;

    public static final int cupertino_switch_track_extra_small = 2131230938;

    public static final int cupertino_switch_track_small = 2131230939;

    public static final int currency_rates_space = 2131230942;

    public static final int custom_progress_bar_horizontal = 2131230943;

    public static final int design_bottom_navigation_item_background = 2131230948;

    public static final int design_fab_background = 2131230949;

    public static final int design_ic_visibility = 2131230950;

    public static final int design_ic_visibility_off = 2131230951;

    public static final int design_password_eye = 2131230952;

    public static final int design_snackbar_background = 2131230953;

    public static final int dialog_transparent = 2131230954;

    public static final int empty_doc = 2131230956;

    public static final int foreground_ripple_drawable = 2131230959;

    public static final int foreground_ripple_drawable_dark = 2131230960;

    public static final int ic_abroad = 2131230963;

    public static final int ic_account = 2131230964;

    public static final int ic_action_credit_request = 2131230969;

    public static final int ic_action_deposit_refill = 2131230974;

    public static final int ic_add_circle_black_24dp = 2131230992;

    public static final int ic_android_black_24dp = 2131230994;

    public static final int ic_archive = 2131230996;

    public static final int ic_arrow_back_black_24dp = 2131230997;

    public static final int ic_arrow_up = 2131231003;

    public static final int ic_attention = 2131231006;

    public static final int ic_auto = 2131231007;

    public static final int ic_avatar_default = 2131231008;

    public static final int ic_back_24dp = 2131231009;

    public static final int ic_baseline_add_24 = 2131231010;

    public static final int ic_baseline_help_24 = 2131231012;

    public static final int ic_block = 2131231015;

    public static final int ic_block_20dp = 2131231016;

    public static final int ic_bubble = 2131231017;

    public static final int ic_business = 2131231018;

    public static final int ic_calendar_2 = 2131231019;

    public static final int ic_calendar_clear = 2131231020;

    public static final int ic_cards_error = 2131231027;

    public static final int ic_cards_error_green = 2131231028;

    public static final int ic_cash = 2131231029;

    public static final int ic_cash_20dp = 2131231030;

    public static final int ic_channels_notification = 2131231033;

    public static final int ic_channels_transactions = 2131231034;

    public static final int ic_checked = 2131231036;

    public static final int ic_checked_80dp = 2131231037;

    public static final int ic_chevron_left_black_24px = 2131231039;

    public static final int ic_chevron_right = 2131231040;

    public static final int ic_circle_black_6dp = 2131231043;

    public static final int ic_close = 2131231045;

    public static final int ic_close_24dp = 2131231046;

    public static final int ic_color_palette = 2131231048;

    public static final int ic_confirmation = 2131231051;

    public static final int ic_confirmation_green = 2131231052;

    public static final int ic_continue = 2131231053;

    public static final int ic_contract = 2131231054;

    public static final int ic_copy_24dp = 2131231056;

    public static final int ic_corp_cards = 2131231057;

    public static final int ic_corp_cards_illustration = 2131231058;

    public static final int ic_corp_cards_illustration_green = 2131231059;

    public static final int ic_credit_order_details_amount = 2131231060;

    public static final int ic_credit_order_details_area_info = 2131231061;

    public static final int ic_credit_order_details_currency = 2131231062;

    public static final int ic_credit_order_details_mandatory_period = 2131231063;

    public static final int ic_credit_order_details_pledges = 2131231064;

    public static final int ic_credit_order_details_rate = 2131231065;

    public static final int ic_credit_order_details_repayment = 2131231066;

    public static final int ic_credit_order_details_term = 2131231067;

    /**
     * The ic_credit_state_ run holds 45 consecutive values, 2131231068 through 2131231112, one per
     * two-letter suffix in alphabetical order, from am to zz. ic_currency follows directly at
     * 2131231113.
     */
    public static final int ic_credit_state_am = 2131231068;

    public static final int ic_credit_state_ap = 2131231069;

    public static final int ic_credit_state_cd = 2131231070;

    public static final int ic_credit_state_cz = 2131231071;

    public static final int ic_credit_state_da = 2131231072;

    public static final int ic_credit_state_fa = 2131231073;

    public static final int ic_credit_state_fd = 2131231074;

    public static final int ic_credit_state_ja = 2131231075;

    public static final int ic_credit_state_jm = 2131231076;

    public static final int ic_credit_state_jr = 2131231077;

    public static final int ic_credit_state_js = 2131231078;

    public static final int ic_credit_state_jt = 2131231079;

    public static final int ic_credit_state_ka = 2131231080;

    public static final int ic_credit_state_kp = 2131231081;

    public static final int ic_credit_state_kv = 2131231082;

    public static final int ic_credit_state_mp = 2131231083;

    public static final int ic_credit_state_na = 2131231084;

    public static final int ic_credit_state_od = 2131231085;

    public static final int ic_credit_state_of = 2131231086;

    public static final int ic_credit_state_om = 2131231087;

    public static final int ic_credit_state_on = 2131231088;

    public static final int ic_credit_state_op = 2131231089;

    public static final int ic_credit_state_or = 2131231090;

    public static final int ic_credit_state_os = 2131231091;

    public static final int ic_credit_state_ox = 2131231092;

    public static final int ic_credit_state_oz = 2131231093;

    public static final int ic_credit_state_pa = 2131231094;

    public static final int ic_credit_state_pd = 2131231095;

    public static final int ic_credit_state_pm = 2131231096;

    public static final int ic_credit_state_po = 2131231097;

    public static final int ic_credit_state_pp = 2131231098;

    public static final int ic_credit_state_pr = 2131231099;

    public static final int ic_credit_state_pu = 2131231100;

    public static final int ic_credit_state_pz = 2131231101;

    public static final int ic_credit_state_ri = 2131231102;

    public static final int ic_credit_state_rm = 2131231103;

    public static final int ic_credit_state_sb = 2131231104;

    public static final int ic_credit_state_sc = 2131231105;

    public static final int ic_credit_state_uo = 2131231106;

    public static final int ic_credit_state_vd = 2131231107;

    public static final int ic_credit_state_zb = 2131231108;

    public static final int ic_credit_state_zd = 2131231109;

    public static final int ic_credit_state_zo = 2131231110;

    public static final int ic_credit_state_zp = 2131231111;

    public static final int ic_credit_state_zz = 2131231112;

    public static final int ic_currency = 2131231113;

    public static final int ic_currency_green = 2131231114;

    public static final int ic_currency_uah = 2131231115;

    public static final int ic_currency_usd = 2131231116;

    public static final int ic_decline_payment = 2131231118;

    public static final int ic_delete = 2131231119;

    public static final int ic_delete_16dp = 2131231120;

    public static final int ic_delete_24dp = 2131231121;

    public static final int ic_deposit = 2131231122;

    public static final int ic_deposit_illustration = 2131231123;

    public static final int ic_deposit_illustration_green = 2131231124;

    public static final int ic_digital_card = 2131231126;

    public static final int ic_doc_incoming = 2131231127;

    public static final int ic_doc_outcoming = 2131231128;

    public static final int ic_document = 2131231129;

    public static final int ic_document_action_add = 2131231130;

    public static final int ic_document_action_approve = 2131231131;

    public static final int ic_document_action_copy = 2131231132;

    public static final int ic_document_action_decline = 2131231133;

    public static final int ic_document_action_favorite = 2131231134;

    public static final int ic_document_action_pay = 2131231135;

    public static final int ic_document_action_remove = 2131231136;

    public static final int ic_document_action_sign = 2131231137;

    public static final int ic_document_action_unfavorite = 2131231138;

    public static final int ic_document_all_payments = 2131231139;

    public static final int ic_document_calendar = 2131231141;

    public static final int ic_document_checked = 2131231143;

    public static final int ic_document_copy = 2131231144;

    public static final int ic_document_delete_24dp = 2131231146;

    public static final int ic_document_edit = 2131231147;

    public static final int ic_document_favorite = 2131231148;

    public static final int ic_document_mine = 2131231149;

    public static final int ic_document_new_payment = 2131231150;

    public static final int ic_document_payment_in = 2131231151;

    public static final int ic_document_payment_out = 2131231152;

    public static final int ic_document_plus = 2131231153;

    public static final int ic_document_print = 2131231154;

    public static final int ic_document_search = 2131231155;

    public static final int ic_document_tab_fea_contracts_all = 2131231167;

    public static final int ic_document_tab_fea_contracts_export = 2131231168;

    public static final int ic_document_tab_fea_contracts_import = 2131231169;

    public static final int ic_document_tab_map_atm = 2131231171;

    public static final int ic_document_tab_map_branch = 2131231172;

    public static final int ic_document_tab_map_terminal = 2131231173;

    public static final int ic_document_tab_map_vip = 2131231174;

    public static final int ic_done_white_24dp = 2131231186;

    public static final int ic_download = 2131231188;

    public static final int ic_download_24dp = 2131231189;

    public static final int ic_drag_and_drop = 2131231190;

    public static final int ic_drag_handle = 2131231191;

    public static final int ic_edit_24dp = 2131231193;

    public static final int ic_exchange_rate_box = 2131231200;

    public static final int ic_exchange_rate_down = 2131231201;

    public static final int ic_exchange_rate_up = 2131231202;

    public static final int ic_exchange_request_type_buy = 2131231203;

    public static final int ic_exchange_request_type_convert = 2131231204;

    public static final int ic_exchange_request_type_sell = 2131231205;

    public static final int ic_expand_more_black_24px = 2131231211;

    public static final int ic_fingerprint = 2131231220;

    public static final int ic_fingerprint_24dp = 2131231221;

    /**
     * Fourteen consecutive flag ids run from ic_flag_byn at 2131231222 to ic_flag_usd at
     * 2131231235. ic_flag_rur and ic_flag_rus are adjacent but distinct values.
     */
    public static final int ic_flag_byn = 2131231222;

    public static final int ic_flag_chf = 2131231223;

    public static final int ic_flag_czk = 2131231224;

    public static final int ic_flag_eur = 2131231225;

    public static final int ic_flag_gbp = 2131231226;

    public static final int ic_flag_jpy = 2131231227;

    public static final int ic_flag_kzt = 2131231228;

    public static final int ic_flag_nok = 2131231229;

    public static final int ic_flag_plz = 2131231230;

    public static final int ic_flag_rur = 2131231231;

    public static final int ic_flag_rus = 2131231232;

    public static final int ic_flag_sek = 2131231233;

    public static final int ic_flag_ukr = 2131231234;

    public static final int ic_flag_usd = 2131231235;

    public static final int ic_flash_off = 2131231236;

    public static final int ic_flash_on = 2131231237;

    public static final int ic_gallery = 2131231238;

    public static final int ic_incoming = 2131231242;

    public static final int ic_info_black_24dp = 2131231243;

    public static final int ic_journal = 2131231246;

    public static final int ic_journal_2 = 2131231247;

    public static final int ic_language = 2131231249;

    public static final int ic_language_20dp = 2131231250;

    public static final int ic_launch = 2131231251;

    public static final int ic_like = 2131231253;

    public static final int ic_like_group = 2131231254;

    public static final int ic_link = 2131231255;

    public static final int ic_logo_p24b = 2131231258;

    public static final int ic_logo_p24b_splash_screen = 2131231259;

    public static final int ic_logo_privat_24 = 2131231260;

    public static final int ic_logout = 2131231262;

    public static final int ic_mastercard = 2131231270;

    public static final int ic_menu = 2131231271;

    public static final int ic_menu_change_account = 2131231272;

    public static final int ic_micro = 2131231276;

    public static final int ic_minus = 2131231277;

    public static final int ic_mistakes = 2131231278;

    public static final int ic_more_24dp = 2131231279;

    public static final int ic_mtrl_checked_circle = 2131231281;

    public static final int ic_mtrl_chip_checked_black = 2131231282;

    public static final int ic_mtrl_chip_checked_circle = 2131231283;

    public static final int ic_mtrl_chip_close_circle = 2131231284;

    public static final int ic_new_payment_24dp = 2131231287;

    public static final int ic_no_access = 2131231288;

    public static final int ic_no_internet = 2131231289;

    public static final int ic_no_internet_green = 2131231290;

    public static final int ic_no_overview = 2131231291;

    public static final int ic_notification = 2131231292;

    public static final int ic_notification_ved_session = 2131231293;

    public static final int ic_notifications = 2131231294;

    public static final int ic_oval_6dp = 2131231295;

    public static final int ic_overview = 2131231296;

    public static final int ic_p24_mobile_chat = 2131231297;

    public static final int ic_p24_mobile_icons_smartid = 2131231298;

    public static final int ic_p24_mobile_icons_smartid_fill = 2131231299;

    public static final int ic_p_24_mobile_icons_payment_usual = 2131231300;

    public static final int ic_paid = 2131231301;

    public static final int ic_payments_error = 2131231313;

    public static final int ic_percent = 2131231320;

    public static final int ic_phone = 2131231321;

    public static final int ic_pin_code = 2131231329;

    public static final int ic_plus = 2131231330;

    public static final int ic_price = 2131231332;

    public static final int ic_priority_high_white_24dp = 2131231335;

    public static final int ic_release = 2131231340;

    public static final int ic_requisites = 2131231343;

    public static final int ic_return = 2131231344;

    public static final int ic_safety = 2131231345;

    public static final int ic_search_close_icon = 2131231348;

    public static final int ic_search_company = 2131231349;

    public static final int ic_search_company_green = 2131231350;

    public static final int ic_search_filled = 2131231351;

    public static final int ic_search_payments = 2131231352;

    public static final int ic_search_payments_green = 2131231353;

    public static final int ic_select_all_items = 2131231356;

    public static final int ic_send_24dp = 2131231358;

    public static final int ic_service_code_nal = 2131231359;

    public static final int ic_service_code_stat = 2131231360;

    public static final int ic_sign = 2131231363;

    public static final int ic_sign_allow = 2131231364;

    public static final int ic_sign_deny = 2131231365;

    public static final int ic_smart_id_24dp = 2131231366;

    public static final int ic_smart_id_info = 2131231367;

    public static final int ic_sms = 2131231368;

    public static final int ic_stamp_24dp = 2131231369;

    public static final int ic_stop = 2131231373;

    public static final int ic_success = 2131231374;

    public static final int ic_suggestions = 2131231375;

    /**
     * Ten consecutive ic_tab_type_ ids run from 2131231379 to 2131231388. ic_tab_type_income and
     * ic_tab_type_incoming are separate ids one apart, as are ic_tab_type_on_sign and
     * ic_tab_type_sign.
     */
    public static final int ic_tab_type_accepted = 2131231379;

    public static final int ic_tab_type_all = 2131231380;

    public static final int ic_tab_type_errors = 2131231381;

    public static final int ic_tab_type_in_work = 2131231382;

    public static final int ic_tab_type_income = 2131231383;

    public static final int ic_tab_type_incoming = 2131231384;

    public static final int ic_tab_type_on_sign = 2131231385;

    public static final int ic_tab_type_paid = 2131231386;

    public static final int ic_tab_type_saved = 2131231387;

    public static final int ic_tab_type_sign = 2131231388;

    /**
     * Four theme ids take 2131231390 to 2131231393, with ic_time following at 2131231394.
     */
    public static final int ic_theme_dark_blue = 2131231390;

    public static final int ic_theme_dark_green = 2131231391;

    public static final int ic_theme_light = 2131231392;

    public static final int ic_theme_light_green = 2131231393;

    public static final int ic_time = 2131231394;

    public static final int ic_tune = 2131231395;

    public static final int ic_unblock_20dp = 2131231397;

    public static final int ic_unselect_all_items = 2131231398;

    public static final int ic_visa = 2131231399;

    public static final int ic_wats_new = 2131231405;

    public static final int ic_work = 2131231406;

    public static final int ic_write = 2131231407;

    public static final int item_background = 2131231411;

    public static final int material_ic_calendar_black_24dp = 2131231412;

    public static final int material_ic_clear_black_24dp = 2131231413;

    public static final int material_ic_edit_black_24dp = 2131231414;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231415;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231416;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231417;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231418;

    public static final int mtrl_dialog_background = 2131231424;

    public static final int mtrl_dropdown_arrow = 2131231425;

    public static final int mtrl_ic_arrow_drop_down = 2131231426;

    public static final int mtrl_ic_arrow_drop_up = 2131231427;

    public static final int mtrl_ic_cancel = 2131231428;

    public static final int mtrl_ic_error = 2131231429;

    public static final int mtrl_popupmenu_background = 2131231430;

    public static final int mtrl_popupmenu_background_dark = 2131231431;

    public static final int mtrl_tabs_default_indicator = 2131231432;

    public static final int navigation_empty_icon = 2131231433;

    /**
     * From notification_action_background at 2131231434 to notify_panel_notification_icon_bg at
     * 2131231446, the values step by one with no gap.
     */
    public static final int notification_action_background = 2131231434;

    public static final int notification_background = 2131231435;

    public static final int notification_bg = 2131231436;

    public static final int notification_bg_low = 2131231437;

    public static final int notification_bg_low_normal = 2131231438;

    public static final int notification_bg_low_pressed = 2131231439;

    public static final int notification_bg_normal = 2131231440;

    public static final int notification_bg_normal_pressed = 2131231441;

    public static final int notification_icon_background = 2131231442;

    public static final int notification_template_icon_bg = 2131231443;

    public static final int notification_template_icon_low_bg = 2131231444;

    public static final int notification_tile_bg = 2131231445;

    public static final int notify_panel_notification_icon_bg = 2131231446;

    public static final int password_toggle_drawable = 2131231447;

    public static final int ring_shape = 2131231451;

    public static final int round_button = 2131231452;

    public static final int round_shadow_dark = 2131231453;

    public static final int round_shadow_light = 2131231455;

    public static final int rounded_background_8dp = 2131231457;

    public static final int shadow_16 = 2131231458;

    /**
     * The four company dot shapes take 2131231459 to 2131231462, with the active and inactive
     * states each having a separate dark id.
     */
    public static final int shape_company_dot_active = 2131231459;

    public static final int shape_company_dot_active_dark = 2131231460;

    public static final int shape_company_dot_inactive = 2131231461;

    public static final int shape_company_dot_inactive_dark = 2131231462;

    /**
     * A blank final in the middle of the inline run. The block gives it 2131231463, right after
     * shape_company_dot_inactive_dark (2131231462), and shape_dot_light gets 2131231464. Other
     * classes read these two from this class at run time, unlike their inline neighbours.
     */
    public static final int shape_dot_dark;

    public static final int shape_dot_light;

    public static final int test_custom_background = 2131231465;

    public static final int tooltip_frame_dark = 2131231466;

    public static final int tooltip_frame_light = 2131231467;

    /**
     * A blank final whose block value, 2131231468, sits between tooltip_frame_light (2131231467)
     * and tutorial_0_black (2131231469).
     */
    public static final int triangle;

    /**
     * Eleven consecutive ids run from 2131231469 to 2131231479: two variants for 0, then
     * tutorial_1 to tutorial_9. The last, 2131231479, is the largest value in the class and still
     * below Integer.MAX_VALUE (2147483647).
     */
    public static final int tutorial_0_black = 2131231469;

    public static final int tutorial_0_white = 2131231470;

    public static final int tutorial_1 = 2131231471;

    public static final int tutorial_2 = 2131231472;

    public static final int tutorial_3 = 2131231473;

    public static final int tutorial_4 = 2131231474;

    public static final int tutorial_5 = 2131231475;

    public static final int tutorial_6 = 2131231476;

    public static final int tutorial_7 = 2131231477;

    public static final int tutorial_8 = 2131231478;

    public static final int tutorial_9 = 2131231479;

    // Assigned here rather than inline, so these ids are not compile-time constants.
    static {
        // Runs once, when the class is initialised, which the first read of any blank final above
        // causes. Inline constants read from elsewhere do not cause it, since their values are
        // already copied into the reader. Assignments go in alphabetical name order, which also
        // gives rising values, from 2131230870 here to 2131231468 for triangle. The order has no
        // effect, because each line sets a different field from a literal.
        bkg_action_add_dark = 2131230870;
        bkg_action_add_light = 2131230871;
        bkg_segmented_view_default = 2131230882;
        ic_action_deposit_open = 2131230973;
        ic_action_fea_buy = 2131230976;
        ic_action_fea_buy_obligations = 2131230977;
        ic_action_fea_convert = 2131230978;
        ic_action_fea_sale = 2131230979;
        ic_action_payment_by_requisites = 2131230981;
        ic_action_payment_on_account = 2131230982;
        ic_action_payment_to_budget = 2131230983;
        ic_add_co_worker = 2131230993;
        ic_arrow_down = 2131230998;
        ic_change_company = 2131231031;
        ic_charity = 2131231035;
        ic_document_back_action = 2131231140;
        ic_document_delete = 2131231145;
        ic_document_tab_chat_online = 2131231158;
        ic_document_tab_companies = 2131231159;
        ic_document_tab_corp_cards = 2131231160;
        ic_document_tab_create = 2131231161;
        ic_document_tab_credits = 2131231162;
        ic_document_tab_deposits = 2131231163;
        ic_document_tab_documents = 2131231164;
        ic_document_tab_electronic_reporting = 2131231165;
        ic_document_tab_fea = 2131231166;
        ic_document_tab_map = 2131231170;
        ic_document_tab_news = 2131231175;
        ic_document_tab_payments = 2131231176;
        ic_document_tab_requisites = 2131231177;
        ic_document_tab_scan_qr = 2131231178;
        ic_document_tab_services = 2131231179;
        ic_document_tab_settings = 2131231180;
        ic_document_tab_statement = 2131231181;
        ic_document_tab_templates = 2131231182;
        // The plural ic_documents_tab_ assignments come after every singular ic_document_tab_ one
        // because '_' sorts before 's'. Their values continue directly from 2131231182.
        ic_documents_tab_credit_deals = 2131231183;
        ic_documents_tab_credit_limits = 2131231184;
        ic_documents_tab_credit_requests = 2131231185;
        ic_empty_stage = 2131231195;
        ic_empty_stage_green = 2131231196;
        ic_error = 2131231197;
        // ic_error_green takes 2131231199, not 2131231198. No field here uses 2131231198, and the
        // inline ic_exchange_rate_box follows at 2131231200.
        ic_error_green = 2131231199;
        ic_expand_more_black_24dp = 2131231210;
        ic_filter = 2131231218;
        ic_filter_on = 2131231219;
        ic_inquiry = 2131231245;
        ic_menu_home = 2131231273;
        ic_nav_back_24dp = 2131231285;
        ic_rate = 2131231339;
        ic_salary = 2131231346;
        ic_settlements_with_the_budget = 2131231362;
        ic_warning = 2131231401;
        // ic_warning_16dp at 2131231402 is followed in the inline run by ic_wats_new at
        // 2131231405, so no field holds 2131231403 or 2131231404.
        ic_warning_16dp = 2131231402;
        round_shadow_dark_button = 2131231454;
        round_shadow_light_button = 2131231456;
        shape_dot_dark = 2131231463;
        shape_dot_light = 2131231464;
        // The last assignment. Any blank final added above needs its own line in this block, or
        // compilation fails on the unassigned final field.
        triangle = 2131231468;
    }

}
