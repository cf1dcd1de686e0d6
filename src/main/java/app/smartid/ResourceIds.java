/*
 * Holds int identifiers that code in this package passes to Context.getString to load localized
 * text. EndUserClient.verify reads smart_id_error_81 for its failure message, and
 * SmartIdQrProcessor.buildKeyAlias reads no_passport_error_message when no passport data is found.
 * Every field is public static final and there are no methods, so the class works only as a lookup
 * table. Fields are listed in alphabetical order, and their values increase along the list. Most
 * fields get their value from a constant initializer; the two error-message fields get theirs in
 * the static block at the end.
 */
package app.smartid;

/**
 * Apart from its static constants the class has no state, so an instance would carry nothing
 * useful.
 */
public final class ResourceIds {
  /**
   * A field with a constant initializer is a constant variable. Java copies its value into each
   * class that reads it, so a change here reaches other classes only after they are recompiled.
   */
  public static final int abc_action_bar_home_description = 2131951622;

  public static final int abc_action_bar_up_description = 2131951623;

  public static final int abc_action_menu_overflow_description = 2131951624;

  public static final int abc_action_mode_done = 2131951625;

  public static final int abc_activity_chooser_view_see_all = 2131951626;

  public static final int abc_activitychooserview_choose_application = 2131951627;

  public static final int abc_capital_off = 2131951628;

  public static final int abc_capital_on = 2131951629;

  public static final int abc_menu_alt_shortcut_label = 2131951630;

  public static final int abc_menu_ctrl_shortcut_label = 2131951631;

  public static final int abc_menu_delete_shortcut_label = 2131951632;

  public static final int abc_menu_enter_shortcut_label = 2131951633;

  public static final int abc_menu_function_shortcut_label = 2131951634;

  public static final int abc_menu_meta_shortcut_label = 2131951635;

  public static final int abc_menu_shift_shortcut_label = 2131951636;

  public static final int abc_menu_space_shortcut_label = 2131951637;

  public static final int abc_menu_sym_shortcut_label = 2131951638;

  public static final int abc_prepend_shortcut_label = 2131951639;

  public static final int abc_search_hint = 2131951640;

  public static final int abc_searchview_description_clear = 2131951641;

  public static final int abc_searchview_description_query = 2131951642;

  public static final int abc_searchview_description_search = 2131951643;

  public static final int abc_searchview_description_submit = 2131951644;

  public static final int abc_searchview_description_voice = 2131951645;

  public static final int abc_shareactionprovider_share_with = 2131951646;

  public static final int abc_shareactionprovider_share_with_application = 2131951647;

  public static final int abc_toolbar_collapse_description = 2131951648;

  /**
   * Each value must equal the identifier the app's resources actually use for that name. Getting
   * one wrong makes getString return other text, or throw Resources.NotFoundException when no
   * resource has that identifier.
   */
  public static final int app_name = 2131951729;

  public static final int appbar_scrolling_view_behavior = 2131951731;

  public static final int bottom_sheet_behavior = 2131951771;

  public static final int character_counter_content_description = 2131951952;

  public static final int character_counter_overflowed_content_description = 2131951953;

  public static final int character_counter_pattern = 2131951954;

  public static final int chip_text = 2131951960;

  public static final int clear_text_end_icon_content_description = 2131951977;

  public static final int common_google_play_services_unknown_issue = 2131952005;

  public static final int error_icon_content_description = 2131952728;

  public static final int exposed_dropdown_menu_content_description = 2131952768;

  public static final int fab_transformation_scrim_behavior = 2131952770;

  public static final int fab_transformation_sheet_behavior = 2131952771;

  public static final int google_play_store_market_name = 2131952890;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952905;

  public static final int huawei_app_gallery_market_name = 2131952926;

  public static final int icon_content_description = 2131952927;

  public static final int item_view_role_description = 2131953006;

  public static final int material_slider_range_end = 2131953044;

  public static final int material_slider_range_start = 2131953045;

  public static final int mtrl_badge_numberless_content_description = 2131953124;

  public static final int mtrl_chip_close_icon_content_description = 2131953125;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131953126;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131953127;

  public static final int mtrl_picker_a11y_next_month = 2131953128;

  public static final int mtrl_picker_a11y_prev_month = 2131953129;

  public static final int mtrl_picker_announce_current_selection = 2131953130;

  public static final int mtrl_picker_cancel = 2131953131;

  public static final int mtrl_picker_confirm = 2131953132;

  public static final int mtrl_picker_date_header_selected = 2131953133;

  public static final int mtrl_picker_date_header_title = 2131953134;

  public static final int mtrl_picker_date_header_unselected = 2131953135;

  public static final int mtrl_picker_day_of_week_column_header = 2131953136;

  public static final int mtrl_picker_invalid_format = 2131953137;

  public static final int mtrl_picker_invalid_format_example = 2131953138;

  public static final int mtrl_picker_invalid_format_use = 2131953139;

  public static final int mtrl_picker_invalid_range = 2131953140;

  public static final int mtrl_picker_navigate_to_year_description = 2131953141;

  public static final int mtrl_picker_out_of_range = 2131953142;

  public static final int mtrl_picker_range_header_only_end_selected = 2131953143;

  public static final int mtrl_picker_range_header_only_start_selected = 2131953144;

  public static final int mtrl_picker_range_header_selected = 2131953145;

  public static final int mtrl_picker_range_header_title = 2131953146;

  public static final int mtrl_picker_range_header_unselected = 2131953147;

  public static final int mtrl_picker_save = 2131953148;

  public static final int mtrl_picker_text_input_date_hint = 2131953149;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131953150;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131953151;

  public static final int mtrl_picker_text_input_day_abbr = 2131953152;

  public static final int mtrl_picker_text_input_month_abbr = 2131953153;

  public static final int mtrl_picker_text_input_year_abbr = 2131953154;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953155;

  public static final int mtrl_picker_toggle_to_day_selection = 2131953156;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131953157;

  public static final int mtrl_picker_toggle_to_year_selection = 2131953158;

  /**
   * This field has no initializer, so the static block must assign it exactly once or the class
   * does not compile. It is not a constant variable, so readers load it from this class at run
   * time, and it cannot serve as a switch case label.
   */
  public static final int no_passport_error_message;

  public static final int password_toggle_content_description = 2131953271;

  public static final int path_password_eye = 2131953272;

  public static final int path_password_eye_mask_strike_through = 2131953273;

  public static final int path_password_eye_mask_visible = 2131953274;

  public static final int path_password_strike_through = 2131953275;

  public static final int search_menu_title = 2131953555;

  /**
   * Like no_passport_error_message, this field is assigned in the static block;
   * EndUserClient.verify passes it to getString when verification fails.
   */
  public static final int smart_id_error_81;

  public static final int status_bar_notification_info_overflow = 2131953704;

  public static final int theme_dark_blue_name = 2131953761;

  public static final int theme_dark_green_name = 2131953762;

  public static final int theme_default_name = 2131953763;

  public static final int theme_light_green_name = 2131953764;

  static {
    no_passport_error_message = 2131953210;
    // Neither assignment depends on the other, so their order does not matter.
    smart_id_error_81 = 2131953660;
  }
}
