/*
 * Holds a fixed table of int constants, one per drawable name, that other code reads by name
 * instead of writing the number itself. There are no methods and no state beyond these constants,
 * and nothing outside the class can create an instance, so the only use is static access such as
 * R$drawable.ic_more_share. Within the file the names are grouped in name order and their values
 * rise strictly with that order, so no two names share a value.
 */
package com.valtaza.more;

/**
 * The class is final and holds only constants, so nothing can extend it to add entries or shadow
 * them. Each field is a static final int set from a literal, which makes it a Java compile-time
 * constant: a class that reads it gets the number copied in when that class is built. A changed
 * value therefore reaches other classes only once they are rebuilt as well.
 */
public final class R$drawable {

    /**
     * The run from here through abc_vector_test has no gaps. 0x7f080093 minus 0x7f080045 is 0x4e,
     * which is 78, plus one gives 79 values for the 79 names. Putting a new name in the middle of
     * such a run would mean renumbering every entry after it, and any class already built against
     * the old numbers would then read the wrong entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080045;
    public static final int abc_action_bar_item_background_material = 0x7f080046;
    public static final int abc_btn_borderless_material = 0x7f080047;
    public static final int abc_btn_check_material = 0x7f080048;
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
    public static final int abc_star_black_48dp = 0x7f080084;
    public static final int abc_star_half_black_48dp = 0x7f080085;
    public static final int abc_switch_thumb_material = 0x7f080086;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080087;
    public static final int abc_tab_indicator_material = 0x7f080088;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080089;
    public static final int abc_text_cursor_material = 0x7f08008a;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08008b;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08008c;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08008d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08008f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080090;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080091;
    public static final int abc_textfield_search_material = 0x7f080092;
    public static final int abc_vector_test = 0x7f080093;

    /**
     * After abc_vector_test at 0x7f080093, the next value jumps to 0x7f0800c4, so the values are
     * not dense across the table. A gap in this file is not proof that a number is free, so a new
     * constant should not take one on that basis alone.
     */
    public static final int ajiantouheh = 0x7f0800c4;

    /**
     * The hide and show pair sit on neighbouring values, 0x7f08010a and 0x7f08010b. Code that
     * picks one of the two by a flag should name each constant rather than add one to the other,
     * because nothing in the class makes neighbours a rule.
     */
    public static final int avd_hide_password = 0x7f08010a;
    public static final int avd_show_password = 0x7f08010b;

    /**
     * The black and white variants are also neighbours, 0x7f08013b and 0x7f08013c, and should
     * likewise be chosen by name.
     */
    public static final int bar_arrows_left_black = 0x7f08013b;
    public static final int bar_arrows_left_white = 0x7f08013c;

    public static final int bg_text_switch_item = 0x7f080174;

    /**
     * The checkbox and radio entries each pair a resting state with a transition. Their values run
     * from 0x7f080181 to 0x7f080184 and then skip to 0x7f080187, leaving out 0x185 and 0x186, so
     * counting up from the first entry of a group does not reliably reach the later ones.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080181;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080182;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080183;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080184;
    public static final int btn_radio_off_mtrl = 0x7f080187;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080188;
    public static final int btn_radio_on_mtrl = 0x7f080189;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08018a;

    public static final int cb_agreement_read = 0x7f080192;

    /**
     * These five names take 0x7f0801d2 through 0x7f0801d6 with no gap: 0x1d6 minus 0x1d2 is 4,
     * plus one gives 5.
     */
    public static final int design_fab_background = 0x7f0801d2;
    public static final int design_ic_visibility = 0x7f0801d3;
    public static final int design_ic_visibility_off = 0x7f0801d4;
    public static final int design_password_eye = 0x7f0801d5;
    public static final int design_snackbar_background = 0x7f0801d6;

    public static final int dialog_loading_bg = 0x7f0801e4;

    /**
     * ic_com_agree_check_n and ic_com_agree_check_s are neighbours at 0x7f08033d and 0x7f08033e.
     * ic_common_corner_spike then jumps to 0x7f08034d, skipping the 14 values 0x33f through 0x34c.
     */
    public static final int ic_clock_black_24dp = 0x7f08033c;
    public static final int ic_com_agree_check_n = 0x7f08033d;
    public static final int ic_com_agree_check_s = 0x7f08033e;
    public static final int ic_common_corner_spike = 0x7f08034d;
    public static final int ic_keyboard_black_24dp = 0x7f08036e;
    /**
     * This ic_more block is the longest unbroken stretch after the first one. It runs from
     * 0x7f080373 to 0x7f080382, a difference of 15, which gives 16 values for the 16 names.
     * ic_more_switch_off and ic_more_switch_on are adjacent, but like every other pair they should
     * be read by name.
     */
    public static final int ic_more_about = 0x7f080373;
    public static final int ic_more_agreement = 0x7f080374;
    public static final int ic_more_baseline_arrow_back_24 = 0x7f080375;
    public static final int ic_more_baseline_arrow_forward_ios_24 = 0x7f080376;
    public static final int ic_more_baseline_privacy_tip_24 = 0x7f080377;
    public static final int ic_more_black_baseline_settings_24 = 0x7f080378;
    public static final int ic_more_feedback = 0x7f080379;
    public static final int ic_more_forward_dark = 0x7f08037a;
    public static final int ic_more_high_praise = 0x7f08037b;
    public static final int ic_more_personal_recommend = 0x7f08037c;
    public static final int ic_more_pr_switch = 0x7f08037d;
    public static final int ic_more_privacy = 0x7f08037e;
    public static final int ic_more_share = 0x7f08037f;
    public static final int ic_more_switch_off = 0x7f080380;
    public static final int ic_more_switch_on = 0x7f080381;
    public static final int ic_more_white_baseline_settings_24 = 0x7f080382;
    /**
     * The ic_mtrl names resume at 0x7f080384, so 0x7f080383 has no name in this table.
     */
    public static final int ic_mtrl_checked_circle = 0x7f080384;
    public static final int ic_mtrl_chip_checked_black = 0x7f080385;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080386;
    public static final int ic_mtrl_chip_close_circle = 0x7f080387;

    /**
     * material_cursor_drawable at 0x7f08054c is followed by 0x7f08054e, leaving 0x54d without a
     * name. The arrow and icon entries after it are consecutive up to 0x7f080556.
     */
    public static final int material_cursor_drawable = 0x7f08054c;
    public static final int material_ic_calendar_black_24dp = 0x7f08054e;
    public static final int material_ic_clear_black_24dp = 0x7f08054f;
    public static final int material_ic_edit_black_24dp = 0x7f080550;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080551;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080552;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080553;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080554;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080555;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080556;

    /**
     * This group holds ten names on 0x7f080570 through 0x7f080579 without a gap, including a light
     * and a dark popup-menu background side by side.
     */
    public static final int mtrl_dialog_background = 0x7f080570;
    public static final int mtrl_dropdown_arrow = 0x7f080571;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080572;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080573;
    public static final int mtrl_ic_cancel = 0x7f080574;
    public static final int mtrl_ic_error = 0x7f080575;
    public static final int mtrl_navigation_bar_item_background = 0x7f080576;
    public static final int mtrl_popupmenu_background = 0x7f080577;
    public static final int mtrl_popupmenu_background_dark = 0x7f080578;
    public static final int mtrl_tabs_default_indicator = 0x7f080579;

    public static final int navigation_empty_icon = 0x7f080587;

    /**
     * These twelve names fill 0x7f080589 to 0x7f080594: 0x594 minus 0x589 is 11, plus one gives
     * 12, directly after navigation_empty_icon at 0x7f080587.
     */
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
     * The header and confirm entries numbered 1 to 3 are separate constants, not an array. Code
     * that selects one by a number has to map each case to its name itself.
     */
    public static final int stk_agreement_no_agree_6 = 0x7f0805ee;
    public static final int stk_dlg_close = 0x7f0805ef;
    public static final int stk_xpopup_confirm_1 = 0x7f0805f0;
    public static final int stk_xpopup_confirm_2 = 0x7f0805f1;
    public static final int stk_xpopup_confirm_3 = 0x7f0805f2;
    public static final int stk_xpopup_header_1 = 0x7f0805f3;
    public static final int stk_xpopup_header_2 = 0x7f0805f4;
    public static final int stk_xpopup_header_3 = 0x7f0805f5;

    /**
     * test_custom_background sits at 0x7f0805fe, and the two tooltip frames follow as a dark and
     * light pair at 0x7f08060a and 0x7f08060b.
     */
    public static final int test_custom_background = 0x7f0805fe;
    public static final int tooltip_frame_dark = 0x7f08060a;
    public static final int tooltip_frame_light = 0x7f08060b;

    /**
     * utils_toast_bg is the largest value in the table, so it marks the top end of the rising
     * order. A name sorted after it would need a value above 0x7f080636 to keep that order.
     */
    public static final int utils_toast_bg = 0x7f080636;


    /**
     * Without this constructor, Java would give the class a public no-argument constructor. Making
     * it private stops any code outside the class from creating instances, so the class stays a
     * holder of constants that are read only through the class name.
     */
    private R$drawable() {}
}
