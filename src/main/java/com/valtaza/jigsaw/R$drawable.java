/*
 * Holds a fixed table of named int constants for drawables, one public static final field per
 * name, so other code can pass a readable name wherever an int identifier is expected instead of a
 * bare number. Nothing runs beyond class initialization: there is no method, no shared mutable
 * state and no required call order. The values rise strictly from the first field to the last,
 * which makes every value distinct. They are not contiguous, so no code should compute one
 * identifier from another by arithmetic.
 */
package com.valtaza.jigsaw;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and serves purely as a namespace. The dollar sign is a legal Java identifier
 * character, so references are written as R$drawable.name.
 */
public final class R$drawable {

    /**
     * Each field is a constant variable initialized from a literal, so the Java compiler copies
     * the number into every class that reads it. Changing a value here therefore has no effect on
     * already-compiled callers until they are rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230789;

    /**
     * Consecutive with the field above: 2131230789 plus one gives 2131230790, and the run
     * continues one step at a time through abc_vector_test.
     */
    public static final int abc_action_bar_item_background_material = 2131230790;

    public static final int abc_btn_borderless_material = 2131230791;

    public static final int abc_btn_check_material = 2131230792;

    public static final int abc_btn_check_material_anim = 2131230793;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230794;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230795;

    public static final int abc_btn_colored_material = 2131230796;

    public static final int abc_btn_default_mtrl_shape = 2131230797;

    public static final int abc_btn_radio_material = 2131230798;

    public static final int abc_btn_radio_material_anim = 2131230799;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230800;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230801;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230802;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230803;

    public static final int abc_cab_background_internal_bg = 2131230804;

    public static final int abc_cab_background_top_material = 2131230805;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230806;

    public static final int abc_control_background_material = 2131230807;

    public static final int abc_dialog_material_background = 2131230808;

    public static final int abc_edit_text_material = 2131230809;

    public static final int abc_ic_ab_back_material = 2131230810;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230811;

    public static final int abc_ic_clear_material = 2131230812;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230813;

    public static final int abc_ic_go_search_api_material = 2131230814;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230815;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230816;

    public static final int abc_ic_menu_overflow_material = 2131230817;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230818;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230819;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230820;

    public static final int abc_ic_search_api_material = 2131230821;

    public static final int abc_ic_voice_search_api_material = 2131230822;

    public static final int abc_item_background_holo_dark = 2131230823;

    public static final int abc_item_background_holo_light = 2131230824;

    public static final int abc_list_divider_material = 2131230825;

    public static final int abc_list_divider_mtrl_alpha = 2131230826;

    public static final int abc_list_focused_holo = 2131230827;

    public static final int abc_list_longpressed_holo = 2131230828;

    public static final int abc_list_pressed_holo_dark = 2131230829;

    public static final int abc_list_pressed_holo_light = 2131230830;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230831;

    public static final int abc_list_selector_background_transition_holo_light = 2131230832;

    public static final int abc_list_selector_disabled_holo_dark = 2131230833;

    public static final int abc_list_selector_disabled_holo_light = 2131230834;

    public static final int abc_list_selector_holo_dark = 2131230835;

    public static final int abc_list_selector_holo_light = 2131230836;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230837;

    public static final int abc_popup_background_mtrl_mult = 2131230838;

    public static final int abc_ratingbar_indicator_material = 2131230839;

    public static final int abc_ratingbar_material = 2131230840;

    public static final int abc_ratingbar_small_material = 2131230841;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230842;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230843;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230844;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230845;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230846;

    public static final int abc_seekbar_thumb_material = 2131230847;

    public static final int abc_seekbar_tick_mark_material = 2131230848;

    public static final int abc_seekbar_track_material = 2131230849;

    public static final int abc_spinner_mtrl_am_alpha = 2131230850;

    public static final int abc_spinner_textfield_background_material = 2131230851;

    public static final int abc_star_black_48dp = 2131230852;

    public static final int abc_star_half_black_48dp = 2131230853;

    public static final int abc_switch_thumb_material = 2131230854;

    public static final int abc_switch_track_mtrl_alpha = 2131230855;

    public static final int abc_tab_indicator_material = 2131230856;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230857;

    public static final int abc_text_cursor_material = 2131230858;

    public static final int abc_text_select_handle_left_mtrl = 2131230859;

    public static final int abc_text_select_handle_middle_mtrl = 2131230860;

    public static final int abc_text_select_handle_right_mtrl = 2131230861;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230862;

    public static final int abc_textfield_default_mtrl_alpha = 2131230863;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230864;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230865;

    public static final int abc_textfield_search_material = 2131230866;

    /**
     * Last of the unbroken opening run: 2131230867 minus 2131230789 is 78, so the 79 fields from
     * abc_ab_share_pack_mtrl_alpha to here occupy 79 consecutive values.
     */
    public static final int abc_vector_test = 2131230867;

    /**
     * The sequence jumps here from 2131230867 to 2131230916, a gap of 49. Any index derived by
     * subtracting the first value would stop matching field order from this point on.
     */
    public static final int ajiantouheh = 2131230916;

    /**
     * 2131230986 and 2131230987 are adjacent, but lookups must still go by field name, since the
     * field after them skips ahead to 2131231035.
     */
    public static final int avd_hide_password = 2131230986;

    public static final int avd_show_password = 2131230987;

    public static final int bar_arrows_left_black = 2131231035;

    public static final int bar_arrows_left_white = 2131231036;

    /**
     * 2131231048, 2131231049 and 2131231050 are consecutive, yet the next value, 2131231075,
     * leaves a gap of 25. Numeric order among these constants reflects only the literals, not any
     * grouping the code enforces.
     */
    public static final int bg_common_dark_stroke_corner_3 = 2131231048;

    public static final int bg_common_white_corner_10 = 2131231049;

    public static final int bg_common_white_stroke_corner_3 = 2131231050;

    public static final int bg_jigsaw_puzzle_layout_s = 2131231075;

    public static final int bg_text_switch_item = 2131231092;

    public static final int btn_checkbox_checked_mtrl = 2131231105;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231106;

    public static final int btn_checkbox_unchecked_mtrl = 2131231107;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231108;

    public static final int btn_radio_off_mtrl = 2131231111;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231112;

    public static final int btn_radio_on_mtrl = 2131231113;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231114;

    public static final int cb_agreement_read = 2131231122;

    public static final int design_fab_background = 2131231186;

    public static final int design_ic_visibility = 2131231187;

    public static final int design_ic_visibility_off = 2131231188;

    public static final int design_password_eye = 2131231189;

    public static final int design_snackbar_background = 2131231190;

    /**
     * Plain ints carry no type checking, so passing one of these where a different kind of int is
     * expected compiles without error. The compiler cannot catch a mixed-up constant; only the
     * name shows which one was meant.
     */
    public static final int dialog_loading_bg = 2131231204;

    /**
     * Between 2131231204 above and 2131231538 here the numbers jump by 334. Neighbouring names
     * therefore say nothing about how far apart their values lie.
     */
    public static final int ic_baseline_more_horiz_white_32 = 2131231538;

    public static final int ic_clock_black_24dp = 2131231548;

    public static final int ic_com_agree_check_n = 2131231549;

    public static final int ic_com_agree_check_s = 2131231550;

    public static final int ic_common_baseline_arrow_black_back_24 = 2131231551;

    public static final int ic_common_baseline_arrow_black_back_ios_24 = 2131231552;

    /**
     * The value goes from 2131231552 on the field above to 2131231554 here, leaving out
     * 2131231553. Even within a run of similar names, consecutive fields need not differ by one.
     */
    public static final int ic_common_baseline_arrow_gray_back_24 = 2131231554;

    public static final int ic_common_baseline_arrow_gray_forward_ios_24 = 2131231555;

    public static final int ic_common_baseline_arrow_white_back_24 = 2131231556;

    public static final int ic_common_baseline_arrow_white_back_ios_24 = 2131231557;

    public static final int ic_common_baseline_arrow_white_forward_ios_24 = 2131231558;

    public static final int ic_common_baseline_close_24 = 2131231559;

    public static final int ic_common_baseline_gray_redo_32 = 2131231560;

    public static final int ic_common_baseline_gray_undo_32 = 2131231561;

    public static final int ic_common_baseline_keyboard_gray_arrow_down_24 = 2131231562;

    public static final int ic_common_baseline_keyboard_gray_arrow_up_24 = 2131231563;

    public static final int ic_common_baseline_more_vert_black_32 = 2131231564;

    public static final int ic_common_corner_spike = 2131231565;

    public static final int ic_common_gray_copy = 2131231566;

    public static final int ic_common_no_data = 2131231567;

    public static final int ic_jigsaw_baseline_rotate_90_degrees_ccb_24 = 2131231596;

    public static final int ic_jigsaw_baseline_rotate_90_degrees_ccw_24 = 2131231597;

    public static final int ic_keyboard_black_24dp = 2131231598;

    public static final int ic_mtrl_checked_circle = 2131231620;

    public static final int ic_mtrl_chip_checked_black = 2131231621;

    public static final int ic_mtrl_chip_checked_circle = 2131231622;

    public static final int ic_mtrl_chip_close_circle = 2131231623;

    /**
     * From 2131231623 on the field above to 2131232076 here is a jump of 453, the widest gap
     * between neighbouring fields in the class.
     */
    public static final int material_cursor_drawable = 2131232076;

    /**
     * Another skip: 2131232076 above and 2131232078 here leave 2131232077 absent from this table.
     */
    public static final int material_ic_calendar_black_24dp = 2131232078;

    public static final int material_ic_clear_black_24dp = 2131232079;

    public static final int material_ic_edit_black_24dp = 2131232080;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232081;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232082;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232083;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232084;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131232085;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131232086;

    public static final int mtrl_dialog_background = 2131232112;

    public static final int mtrl_dropdown_arrow = 2131232113;

    public static final int mtrl_ic_arrow_drop_down = 2131232114;

    public static final int mtrl_ic_arrow_drop_up = 2131232115;

    public static final int mtrl_ic_cancel = 2131232116;

    public static final int mtrl_ic_error = 2131232117;

    public static final int mtrl_navigation_bar_item_background = 2131232118;

    public static final int mtrl_popupmenu_background = 2131232119;

    public static final int mtrl_popupmenu_background_dark = 2131232120;

    public static final int mtrl_tabs_default_indicator = 2131232121;

    public static final int navigation_empty_icon = 2131232135;

    public static final int notification_action_background = 2131232137;

    public static final int notification_bg = 2131232138;

    public static final int notification_bg_low = 2131232139;

    public static final int notification_bg_low_normal = 2131232140;

    public static final int notification_bg_low_pressed = 2131232141;

    public static final int notification_bg_normal = 2131232142;

    public static final int notification_bg_normal_pressed = 2131232143;

    public static final int notification_icon_background = 2131232144;

    public static final int notification_template_icon_bg = 2131232145;

    public static final int notification_template_icon_low_bg = 2131232146;

    public static final int notification_tile_bg = 2131232147;

    public static final int notify_panel_notification_icon_bg = 2131232148;

    /**
     * Fields stk_agreement_no_agree_6 through stk_xpopup_header_3 take eight consecutive values,
     * 2131232238 to 2131232245.
     */
    public static final int stk_agreement_no_agree_6 = 2131232238;

    public static final int stk_dlg_close = 2131232239;

    public static final int stk_xpopup_confirm_1 = 2131232240;

    public static final int stk_xpopup_confirm_2 = 2131232241;

    public static final int stk_xpopup_confirm_3 = 2131232242;

    public static final int stk_xpopup_header_1 = 2131232243;

    public static final int stk_xpopup_header_2 = 2131232244;

    public static final int stk_xpopup_header_3 = 2131232245;

    /**
     * Because the list rises strictly, a new field must take a value that repeats no existing one.
     * A duplicate would still compile, and two names would then resolve to the same int.
     */
    public static final int test_custom_background = 2131232254;

    public static final int tooltip_frame_dark = 2131232266;

    public static final int tooltip_frame_light = 2131232267;

    /**
     * All values fit in a signed int with room to spare. The largest, 2131232310 here, is 16251337
     * below 2147483647, so no literal in the class overflows and every value is positive.
     */
    public static final int utils_toast_bg = 2131232310;

    /**
     * The empty private constructor suppresses the default public one, so new R$drawable() fails
     * to compile outside this class and only the static fields can be read.
     */
    private R$drawable() {
    }
}
