/*
 * Maps drawable resource names to int identifiers, with one public static final field per name, in
 * a final class that cannot be instantiated. Most fields are initialized where they are declared,
 * so they are compile-time constants that the Java compiler copies into any class that reads them.
 * Seven are blank finals that the static initializer at the end assigns, and those are read from
 * this class at runtime after it is initialized. Every value shares the upper half 0x7f08, and the
 * lower halves rise with the alphabetical order of the names, so each name has its own number.
 */
package com.google.android.material;

/**
 * Holds constants only and no behavior; because the in-place values are inlined into callers at
 * compile time, editing a number here has no effect on classes already compiled against the old
 * one until they are recompiled.
 */
public final class R$drawable {

  /**
   * Lowest value in the class; the sequence climbs from here, so the next name,
   * abc_action_bar_item_background_material, gets 0x7f080046.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080045;

  public static final int abc_action_bar_item_background_material = 0x7f080046;

  public static final int abc_btn_borderless_material = 0x7f080047;

  public static final int abc_btn_check_material = 0x7f080048;

  /**
   * The animated variant sits one above abc_btn_check_material (0x7f080048 then 0x7f080049), which
   * follows from the name ordering rather than from any link between the two drawables.
   */
  public static final int abc_btn_check_material_anim = 0x7f080049;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004b;

  public static final int abc_btn_colored_material = 0x7f08004c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08004d;

  public static final int abc_btn_radio_material = 0x7f08004e;

  public static final int abc_btn_radio_material_anim = 0x7f08004f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080050;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080051;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080052;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080053;

  public static final int abc_cab_background_internal_bg = 0x7f080054;

  public static final int abc_cab_background_top_material = 0x7f080055;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080056;

  public static final int abc_control_background_material = 0x7f080057;

  public static final int abc_dialog_material_background = 0x7f080058;

  public static final int abc_edit_text_material = 0x7f080059;

  public static final int abc_ic_ab_back_material = 0x7f08005a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005b;

  public static final int abc_ic_clear_material = 0x7f08005c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005d;

  public static final int abc_ic_go_search_api_material = 0x7f08005e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080060;

  public static final int abc_ic_menu_overflow_material = 0x7f080061;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080062;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080063;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080064;

  public static final int abc_ic_search_api_material = 0x7f080065;

  public static final int abc_ic_voice_search_api_material = 0x7f080066;

  public static final int abc_item_background_holo_dark = 0x7f080067;

  public static final int abc_item_background_holo_light = 0x7f080068;

  public static final int abc_list_divider_material = 0x7f080069;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08006a;

  public static final int abc_list_focused_holo = 0x7f08006b;

  public static final int abc_list_longpressed_holo = 0x7f08006c;

  public static final int abc_list_pressed_holo_dark = 0x7f08006d;

  public static final int abc_list_pressed_holo_light = 0x7f08006e;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006f;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080070;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080071;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080072;

  public static final int abc_list_selector_holo_dark = 0x7f080073;

  public static final int abc_list_selector_holo_light = 0x7f080074;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080075;

  public static final int abc_popup_background_mtrl_mult = 0x7f080076;

  public static final int abc_ratingbar_indicator_material = 0x7f080077;

  public static final int abc_ratingbar_material = 0x7f080078;

  public static final int abc_ratingbar_small_material = 0x7f080079;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08007a;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007b;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007c;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007d;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007e;

  public static final int abc_seekbar_thumb_material = 0x7f08007f;

  public static final int abc_seekbar_tick_mark_material = 0x7f080080;

  public static final int abc_seekbar_track_material = 0x7f080081;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080082;

  public static final int abc_spinner_textfield_background_material = 0x7f080083;

  /**
   * The lower half jumps from 0x83 on the previous field to 0x86 here, so adjacent names need not
   * differ by one and no identifier can be derived from another by adding an offset.
   */
  public static final int abc_switch_thumb_material = 0x7f080086;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080087;

  public static final int abc_tab_indicator_material = 0x7f080088;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080089;

  public static final int abc_text_cursor_material = 0x7f08008a;

  /**
   * Another jump, from 0x8a to 0x8e, which shows again that the numbers only rise and are not
   * contiguous.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008e;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08008f;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080090;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080091;

  public static final int abc_textfield_search_material = 0x7f080092;

  public static final int abc_vector_test = 0x7f080093;

  /**
   * The value leaps from 0x93 to 0x10a, so the sequence can skip large ranges between names.
   */
  public static final int avd_hide_password = 0x7f08010a;

  public static final int avd_show_password = 0x7f08010b;

  public static final int btn_checkbox_checked_mtrl = 0x7f080181;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080182;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080183;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080184;

  public static final int btn_radio_off_mtrl = 0x7f080187;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080188;

  public static final int btn_radio_on_mtrl = 0x7f080189;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08018a;

  public static final int design_fab_background = 0x7f0801d2;

  public static final int design_ic_visibility = 0x7f0801d3;

  public static final int design_ic_visibility_off = 0x7f0801d4;

  /**
   * Blank final with no initializer; Java requires it to be assigned exactly once before class
   * initialization finishes, which the static block does with 0x7f0801d5, placing it between
   * design_ic_visibility_off (0x7f0801d4) and design_snackbar_background (0x7f0801d6). Because it
   * is not a compile-time constant, it cannot serve as a switch case label.
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 0x7f0801d6;

  public static final int ic_clock_black_24dp = 0x7f08033c;

  public static final int ic_keyboard_black_24dp = 0x7f08036e;

  public static final int ic_mtrl_checked_circle = 0x7f080384;

  public static final int ic_mtrl_chip_checked_black = 0x7f080385;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080386;

  public static final int ic_mtrl_chip_close_circle = 0x7f080387;

  public static final int material_cursor_drawable = 0x7f08054c;

  /**
   * Set later to 0x7f08054e, which keeps the order: it falls after material_cursor_drawable
   * (0x7f08054c) and before material_ic_clear_black_24dp (0x7f08054f).
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 0x7f08054f;

  /**
   * Receives 0x7f080550 in the static block, one above the clear icon and one below the left-arrow
   * icon at 0x7f080551.
   */
  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080551;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080552;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080553;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080554;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080555;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080556;

  public static final int mtrl_dialog_background = 0x7f080570;

  /**
   * Assigned 0x7f080571 in the static block, between mtrl_dialog_background (0x7f080570) and
   * mtrl_ic_arrow_drop_down (0x7f080572).
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080572;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080573;

  /**
   * Gets 0x7f080574 in the static block, filling the slot between the drop-up arrow (0x573) and
   * the error icon (0x575).
   */
  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_error = 0x7f080575;

  /**
   * Assigned 0x7f080576 in the static block, just below mtrl_popupmenu_background at 0x7f080577.
   */
  public static final int mtrl_navigation_bar_item_background;

  public static final int mtrl_popupmenu_background = 0x7f080577;

  public static final int mtrl_popupmenu_background_dark = 0x7f080578;

  public static final int mtrl_tabs_default_indicator = 0x7f080579;

  /**
   * Gets 0x7f080587 in the static block, which falls between mtrl_tabs_default_indicator (0x579)
   * and notification_action_background (0x589).
   */
  public static final int navigation_empty_icon;

  public static final int notification_action_background = 0x7f080589;

  public static final int notification_bg = 0x7f08058a;

  public static final int notification_bg_low = 0x7f08058b;

  public static final int notification_bg_low_normal = 0x7f08058c;

  public static final int notification_bg_low_pressed = 0x7f08058d;

  public static final int notification_bg_normal = 0x7f08058e;

  public static final int notification_bg_normal_pressed = 0x7f08058f;

  public static final int notification_icon_background = 0x7f080590;

  public static final int notification_template_icon_bg = 0x7f080591;

  public static final int notification_template_icon_low_bg = 0x7f080592;

  public static final int notification_tile_bg = 0x7f080593;

  public static final int notify_panel_notification_icon_bg = 0x7f080594;

  /**
   * Values jump from 0x594 to 0x5fe here, so this name sits far above the notification group.
   */
  public static final int test_custom_background = 0x7f0805fe;

  public static final int tooltip_frame_dark = 0x7f08060a;

  /**
   * Highest value in the class and the last in-place constant.
   */
  public static final int tooltip_frame_light = 0x7f08060b;

  static {
    // These assignments run once, in textual order, when the class is initialized; leaving out any
    // blank final or assigning one twice is a compile error, so each of the seven fields gets
    // exactly one value.
    design_password_eye = 0x7f0801d5;
    material_ic_calendar_black_24dp = 0x7f08054e;
    material_ic_edit_black_24dp = 0x7f080550;
    mtrl_dropdown_arrow = 0x7f080571;
    mtrl_ic_cancel = 0x7f080574;
    mtrl_navigation_bar_item_background = 0x7f080576;
    navigation_empty_icon = 0x7f080587;
  }

  /**
   * The empty private constructor stops other classes from creating instances, so the fields are
   * reached only through the class name.
   */
  private R$drawable() {}
}
