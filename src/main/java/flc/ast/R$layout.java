/*
 * Maps each layout name to a fixed int resource ID through 779 public static final int fields on
 * one class, with no methods and no mutable state. A field is read by name, e.g.
 * R$layout.activity_home yields 0x7f0d0045, so there is no call order to keep and nothing to set
 * up first. Every value starts with 0x7f0d and differs only in its low 16 bits, which work as a
 * running index over the names in ASCII order rather than in declaration order. Because the fields
 * are compile-time constants, their values are copied into each class that reads them when that
 * class is compiled.
 */
package flc.ast;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so its fields are reached only statically, as in R$layout.dialog_tips. All fields
 * are public, static and final: any class can read them, none can reassign them, and reading one
 * does not trigger initialisation of this class, since each is a constant variable set from a
 * literal.
 */
public final class R$layout {
  /**
   * 0x7f0d0011 splits into the upper half 0x7f0d, shared by every field here, and the index 0x0011
   * = 17. Subtracting 0x7f0d0000 from any field gives its index the same way. This first declared
   * field has index 17 rather than 0 because the 17 _xpopup_ names further down take indices 0
   * through 16.
   */
  public final static int abc_action_bar_title_item=0x7f0d0011;

  /**
   * As a constant variable, 0x7f0d0012 is copied by javac into every class that reads
   * abc_action_bar_up_container. A class compiled against an older value keeps that old number
   * until that class is itself recompiled, so a changed value here reaches readers only through a
   * full rebuild.
   */
  public final static int abc_action_bar_up_container=0x7f0d0012;

  /**
   * No two fields share a value, so any set of them can stand together as case labels in one
   * switch. If two fields ever held the same number, such a switch would stop compiling with a
   * duplicate case label, and two names would select the same layout.
   */
  public final static int abc_action_menu_item_layout=0x7f0d0013;

  public final static int abc_action_menu_layout=0x7f0d0014;

  public final static int abc_action_mode_bar=0x7f0d0015;

  public final static int abc_action_mode_close_item_material=0x7f0d0016;

  public final static int abc_activity_chooser_view=0x7f0d0017;

  public final static int abc_activity_chooser_view_list_item=0x7f0d0018;

  public final static int abc_alert_dialog_button_bar_material=0x7f0d0019;

  /**
   * Hex digits above 9 continue the same count: abc_alert_dialog_button_bar_material is 0x19 = 25,
   * this field 0x1a = 26 and abc_alert_dialog_title_material 0x1b = 27. Neighbouring names in
   * sorted order therefore differ by exactly one.
   */
  public final static int abc_alert_dialog_material=0x7f0d001a;

  public final static int abc_alert_dialog_title_material=0x7f0d001b;

  public final static int abc_cascading_menu_item_layout=0x7f0d001c;

  public final static int abc_dialog_title_material=0x7f0d001d;

  public final static int abc_expanded_menu_layout=0x7f0d001e;

  public final static int abc_list_menu_item_checkbox=0x7f0d001f;

  public final static int abc_list_menu_item_icon=0x7f0d0020;

  public final static int abc_list_menu_item_layout=0x7f0d0021;

  public final static int abc_list_menu_item_radio=0x7f0d0022;

  public final static int abc_popup_menu_header_item_layout=0x7f0d0023;

  public final static int abc_popup_menu_item_layout=0x7f0d0024;

  public final static int abc_screen_content_include=0x7f0d0025;

  public final static int abc_screen_simple=0x7f0d0026;

  public final static int abc_screen_simple_overlay_action_mode=0x7f0d0027;

  public final static int abc_screen_toolbar=0x7f0d0028;

  public final static int abc_search_dropdown_item_icons_2line=0x7f0d0029;

  public final static int abc_search_view=0x7f0d002a;

  public final static int abc_select_dialog_material=0x7f0d002b;

  /**
   * abc_tooltip closes the 28-entry abc_ run at index 0x2c = 44. The next index, 0x2d, does not
   * belong to _xpopup_adapter_text, which is declared just below. It belongs to activity_add
   * further down, because the _xpopup_ run already holds the lowest indices.
   */
  public final static int abc_tooltip=0x7f0d002c;

  /**
   * Although it is declared after the abc_ block, this field holds the lowest value in the class,
   * 0x7f0d0000, which is 2131558400 in decimal as IDs often appear in logs. Indices follow the
   * ASCII order of the names: '_' is 0x5F and 'a' is 0x61, so a name that starts with an
   * underscore sorts, and is numbered, ahead of abc_action_bar_title_item.
   */
  public final static int _xpopup_adapter_text=0x7f0d0000;

  public final static int _xpopup_adapter_text_match=0x7f0d0001;

  public final static int _xpopup_attach_impl_list=0x7f0d0002;

  public final static int _xpopup_attach_popup_view=0x7f0d0003;

  public final static int _xpopup_bottom_impl_list=0x7f0d0004;

  public final static int _xpopup_bottom_popup_view=0x7f0d0005;

  public final static int _xpopup_bubble_attach_popup_view=0x7f0d0006;

  public final static int _xpopup_center_impl_confirm=0x7f0d0007;

  public final static int _xpopup_center_impl_list=0x7f0d0008;

  public final static int _xpopup_center_impl_loading=0x7f0d0009;

  public final static int _xpopup_center_popup_view=0x7f0d000a;

  public final static int _xpopup_divider=0x7f0d000b;

  public final static int _xpopup_drawer_popup_view=0x7f0d000c;

  public final static int _xpopup_fullscreen_popup_view=0x7f0d000d;

  public final static int _xpopup_image_viewer_popup_view=0x7f0d000e;

  public final static int _xpopup_partshadow_popup_view=0x7f0d000f;

  /**
   * The _xpopup_ run ends here at 0x10 = 16, one below the 0x11 held by abc_action_bar_title_item
   * at the top of the class. Together the two runs fill indices 0 through 44 without a gap.
   */
  public final static int _xpopup_position_popup_view=0x7f0d0010;

  /**
   * activity_add takes index 0x2d = 45, the slot right after abc_tooltip, which makes it the 46th
   * name in sorted order. From here to the end of the class, declaration order and numeric order
   * agree, and each field is one higher than the field declared before it.
   */
  public final static int activity_add=0x7f0d002d;

  public final static int activity_add_album=0x7f0d002e;

  public final static int activity_album_details=0x7f0d002f;

  public final static int activity_audio_extract=0x7f0d0030;

  public final static int activity_audio_pick=0x7f0d0031;

  public final static int activity_backups=0x7f0d0032;

  public final static int activity_base_splash=0x7f0d0033;

  public final static int activity_camera=0x7f0d0034;

  public final static int activity_clip_delete=0x7f0d0035;

  public final static int activity_clip_popup=0x7f0d0036;

  public final static int activity_clip_rename=0x7f0d0037;

  public final static int activity_cloud_see=0x7f0d0038;

  public final static int activity_collection=0x7f0d0039;

  public final static int activity_common_base_tbar_fragment=0x7f0d003a;

  public final static int activity_cover_image=0x7f0d003b;

  public final static int activity_create_album=0x7f0d003c;

  public final static int activity_crop_image=0x7f0d003d;

  public final static int activity_crop_new=0x7f0d003e;

  public final static int activity_edit_pic=0x7f0d003f;

  /**
   * activity_endisable_service (0x40) follows activity_edit_pic (0x3f) because after 'ed' and 'en'
   * the names differ at 'd' against 'n'. Only the first differing character decides where a name
   * falls.
   */
  public final static int activity_endisable_service=0x7f0d0040;

  public final static int activity_export=0x7f0d0041;

  public final static int activity_forget_password=0x7f0d0042;

  public final static int activity_get_sms=0x7f0d0043;

  public final static int activity_guide=0x7f0d0044;

  public final static int activity_home=0x7f0d0045;

  public final static int activity_ie_img_edit=0x7f0d0046;

  public final static int activity_input_password=0x7f0d0047;

  public final static int activity_input_phone=0x7f0d0048;

  public final static int activity_jigsaw_pinct=0x7f0d0049;

  public final static int activity_jigsaw_puzzle=0x7f0d004a;

  public final static int activity_local_album=0x7f0d004b;

  public final static int activity_local_privacy_album=0x7f0d004c;

  public final static int activity_manage_space=0x7f0d004d;

  public final static int activity_material_preview=0x7f0d004e;

  public final static int activity_media_pick=0x7f0d004f;

  public final static int activity_module_detail=0x7f0d0050;

  public final static int activity_more_common_more_info=0x7f0d0051;

  public final static int activity_more_def_about=0x7f0d0052;

  public final static int activity_move=0x7f0d0053;

  public final static int activity_music_library_list=0x7f0d0054;

  public final static int activity_object_seg=0x7f0d0055;

  public final static int activity_permission_manage=0x7f0d0056;

  public final static int activity_pic_filter=0x7f0d0057;

  public final static int activity_pic_frame=0x7f0d0058;

  public final static int activity_pic_paint_brush=0x7f0d0059;

  public final static int activity_pic_puzzle=0x7f0d005a;

  public final static int activity_pic_tailor=0x7f0d005b;

  public final static int activity_pic_text=0x7f0d005c;

  public final static int activity_pic_tonal=0x7f0d005d;

  public final static int activity_picture_pick=0x7f0d005e;

  public final static int activity_picture_select=0x7f0d005f;

  public final static int activity_recycle_bin=0x7f0d0060;

  public final static int activity_resource=0x7f0d0061;

  public final static int activity_see=0x7f0d0062;

  public final static int activity_set_password=0x7f0d0063;

  /**
   * A name that is a prefix of another sorts first, so activity_set_password (0x63) sits just
   * below this field (0x64). activity_setting follows at 0x65 because, after 'set', '_' (0x5F) is
   * below 't' (0x74).
   */
  public final static int activity_set_password_back=0x7f0d0064;

  public final static int activity_setting=0x7f0d0065;

  public final static int activity_space_privacy=0x7f0d0066;

  public final static int activity_template_detail_t=0x7f0d0067;

  public final static int activity_template_edit_t=0x7f0d0068;

  public final static int activity_upload=0x7f0d0069;

  public final static int activity_us_web_h5_pay=0x7f0d006a;

  /**
   * activity_us_web_h5_pay (0x6a) precedes this field (0x6b) because comparing 'us_' with 'usu'
   * puts '_' below 'u'. Underscores inside a name therefore count as characters in the ordering
   * and are not word breaks.
   */
  public final static int activity_usu_base_type=0x7f0d006b;

  public final static int activity_usu_crop_img=0x7f0d006c;

  public final static int activity_ve_audio_player=0x7f0d006d;

  public final static int activity_ve_show_gif=0x7f0d006e;

  public final static int activity_ve_video_edit=0x7f0d006f;

  public final static int activity_video_clips=0x7f0d0070;

  public final static int activity_video_compress=0x7f0d0071;

  public final static int activity_video_cut=0x7f0d0072;

  public final static int activity_video_export=0x7f0d0073;

  public final static int activity_video_gif=0x7f0d0074;

  public final static int activity_video_inverted=0x7f0d0075;

  public final static int activity_video_speed=0x7f0d0076;

  public final static int activity_video_split=0x7f0d0077;

  public final static int activity_video_tailor=0x7f0d0078;

  public final static int activity_video_text=0x7f0d0079;

  public final static int activity_view_file=0x7f0d007a;

  /**
   * The adapter_ names start at 0x7b = 123, one past activity_view_file at 0x7a, because the third
   * letter 'c' of 'activity' is below 'd' in 'adapter'. The adapter_ run ends at
   * adapter_template_detail_item_t, 0xab.
   */
  public final static int adapter_add_ai_fun_item=0x7f0d007b;

  public final static int adapter_add_ai_hair_item=0x7f0d007c;

  public final static int adapter_add_animation_item=0x7f0d007d;

  public final static int adapter_add_canvas_header=0x7f0d007e;

  public final static int adapter_add_curve_speed_item=0x7f0d007f;

  public final static int adapter_add_exclusive_filter_item=0x7f0d0080;

  /**
   * adapter_add_exclusive_filter_item (0x80) and this field (0x81) sort by the words as written.
   * 'exclusive_filter' files under its 'e', while 'filter_exclusive_head' files under 'f'. Within
   * 'filter_', 'exclusive_head' comes before 'header' (0x82).
   */
  public final static int adapter_add_filter_exclusive_head=0x7f0d0081;

  public final static int adapter_add_filter_header=0x7f0d0082;

  public final static int adapter_add_filter_item=0x7f0d0083;

  public final static int adapter_add_mask_effect_item=0x7f0d0084;

  public final static int adapter_add_mask_header=0x7f0d0085;

  public final static int adapter_add_material_item=0x7f0d0086;

  public final static int adapter_add_sticker_item=0x7f0d0087;

  public final static int adapter_add_text_font_header=0x7f0d0088;

  public final static int adapter_add_text_font_item=0x7f0d0089;

  public final static int adapter_block_face_item=0x7f0d008a;

  public final static int adapter_block_face_sticker_item=0x7f0d008b;

  public final static int adapter_bubbles_cancel_header=0x7f0d008c;

  public final static int adapter_canvas_style=0x7f0d008d;

  public final static int adapter_canvas_style_item=0x7f0d008e;

  public final static int adapter_cover_image_item=0x7f0d008f;

  /**
   * adapter_cover_item2 (0x90) comes after adapter_cover_image_item (0x8f) because the names first
   * differ at 'm' against 't' in 'image' and 'item2'. The trailing digit has no part in that
   * ordering.
   */
  public final static int adapter_cover_item2=0x7f0d0090;

  public final static int adapter_cropitem_style=0x7f0d0091;

  public final static int adapter_edittext_bubbles_item=0x7f0d0092;

  public final static int adapter_edittext_label_header=0x7f0d0093;

  public final static int adapter_face_sticker_head_view=0x7f0d0094;

  public final static int adapter_fetch_music_item=0x7f0d0095;

  public final static int adapter_graffiti_color_item=0x7f0d0096;

  public final static int adapter_graffiti_stoke_item=0x7f0d0097;

  public final static int adapter_image_lane=0x7f0d0098;

  public final static int adapter_local_music_item=0x7f0d0099;

  public final static int adapter_mask_effect=0x7f0d009a;

  public final static int adapter_media_pick_folder_item=0x7f0d009b;

  public final static int adapter_menu_operate_item=0x7f0d009c;

  public final static int adapter_menu_second_item=0x7f0d009d;

  /**
   * adapter_moduld_pager_item sorts before adapter_module_edit_select_video_item (0x9f) because,
   * after 'modul', 'd' (0x64) is below 'e' (0x65). The two names differ by one letter but hold
   * distinct values.
   */
  public final static int adapter_moduld_pager_item=0x7f0d009e;

  public final static int adapter_module_edit_select_video_item=0x7f0d009f;

  public final static int adapter_module_pick_video_item=0x7f0d00a0;

  public final static int adapter_module_select_video_item=0x7f0d00a1;

  public final static int adapter_music_library_banner_item=0x7f0d00a2;

  public final static int adapter_music_library_item=0x7f0d00a3;

  public final static int adapter_object_itme=0x7f0d00a4;

  public final static int adapter_pick_image_item=0x7f0d00a5;

  public final static int adapter_pick_select_video_item=0x7f0d00a6;

  public final static int adapter_pick_video_item=0x7f0d00a7;

  public final static int adapter_sort_item=0x7f0d00a8;

  public final static int adapter_sound_effect_item=0x7f0d00a9;

  public final static int adapter_template_crop_video=0x7f0d00aa;

  public final static int adapter_template_detail_item_t=0x7f0d00ab;

  /**
   * advance_exit_dialog (0xac) follows the last adapter_ entry (0xab). 'adapter' and 'advance'
   * first differ at the third letter, 'a' against 'v'.
   */
  public final static int advance_exit_dialog=0x7f0d00ac;

  public final static int all_topics_no_more_data_layout=0x7f0d00ad;

  public final static int beautify_item=0x7f0d00ae;

  public final static int bessel_overview=0x7f0d00af;

  public final static int brvah_quick_view_load_more=0x7f0d00b0;

  public final static int color_picker_ui=0x7f0d00b1;

  public final static int crop_item=0x7f0d00b2;

  public final static int curve_speed_layout=0x7f0d00b3;

  public final static int custom_certain_title=0x7f0d00b4;

  public final static int custom_dialog=0x7f0d00b5;

  public final static int custom_operate_title=0x7f0d00b6;

  public final static int default_play_control_view_layout=0x7f0d00b7;

  public final static int design_bottom_navigation_item=0x7f0d00b8;

  public final static int design_bottom_sheet_dialog=0x7f0d00b9;

  public final static int design_layout_snackbar=0x7f0d00ba;

  public final static int design_layout_snackbar_include=0x7f0d00bb;

  public final static int design_layout_tab_icon=0x7f0d00bc;

  public final static int design_layout_tab_text=0x7f0d00bd;

  public final static int design_menu_item_action_area=0x7f0d00be;

  public final static int design_navigation_item=0x7f0d00bf;

  public final static int design_navigation_item_header=0x7f0d00c0;

  public final static int design_navigation_item_separator=0x7f0d00c1;

  public final static int design_navigation_item_subheader=0x7f0d00c2;

  public final static int design_navigation_menu=0x7f0d00c3;

  public final static int design_navigation_menu_item=0x7f0d00c4;

  public final static int design_text_input_end_icon=0x7f0d00c5;

  public final static int design_text_input_start_icon=0x7f0d00c6;

  public final static int dialog_ai_block_tip=0x7f0d00c7;

  /**
   * dialog_com_agreement0 through dialog_com_agreement7 hold the eight consecutive values 0xc8 to
   * 0xcf, so for these fields agreementN equals 0x7f0d00c8 + N; agreement5, for example, is
   * 0x7f0d00cd. Working an ID out as base plus N ties a caller to this run staying contiguous,
   * whereas reading the named field does not.
   */
  public final static int dialog_com_agreement0=0x7f0d00c8;

  public final static int dialog_com_agreement1=0x7f0d00c9;

  public final static int dialog_com_agreement2=0x7f0d00ca;

  public final static int dialog_com_agreement3=0x7f0d00cb;

  public final static int dialog_com_agreement4=0x7f0d00cc;

  public final static int dialog_com_agreement5=0x7f0d00cd;

  public final static int dialog_com_agreement6=0x7f0d00ce;

  public final static int dialog_com_agreement7=0x7f0d00cf;

  public final static int dialog_com_base_event=0x7f0d00d0;

  public final static int dialog_com_def_exit_app=0x7f0d00d1;

  public final static int dialog_com_general_evt=0x7f0d00d2;

  public final static int dialog_common_utils=0x7f0d00d3;

  public final static int dialog_contact_us=0x7f0d00d4;

  public final static int dialog_create=0x7f0d00d5;

  public final static int dialog_delete_album=0x7f0d00d6;

  public final static int dialog_delete_local=0x7f0d00d7;

  public final static int dialog_delete_space=0x7f0d00d8;

  public final static int dialog_downloading_progress=0x7f0d00d9;

  public final static int dialog_exclusive_filter_rename=0x7f0d00da;

  public final static int dialog_export_stop=0x7f0d00db;

  public final static int dialog_face_sticker_delete=0x7f0d00dc;

  public final static int dialog_fitler_guide=0x7f0d00dd;

  public final static int dialog_human_tracking_confirm=0x7f0d00de;

  public final static int dialog_input_password=0x7f0d00df;

  public final static int dialog_loading=0x7f0d00e0;

  public final static int dialog_logout=0x7f0d00e1;

  public final static int dialog_more=0x7f0d00e2;

  public final static int dialog_permanent_delete=0x7f0d00e3;

  public final static int dialog_recycle=0x7f0d00e4;

  public final static int dialog_rename=0x7f0d00e5;

  public final static int dialog_see_range=0x7f0d00e6;

  public final static int dialog_time_lapse_confirm=0x7f0d00e7;

  /**
   * dialog_tip (0xe8) and dialog_tips (0xe9) are separate fields with adjacent values. A
   * one-letter slip between them still compiles and quietly selects the other layout.
   */
  public final static int dialog_tip=0x7f0d00e8;

  public final static int dialog_tips=0x7f0d00e9;

  public final static int dialog_upload_tips=0x7f0d00ea;

  public final static int dialog_usu_modify_nickname=0x7f0d00eb;

  public final static int dialog_usu_sel_pic=0x7f0d00ec;

  public final static int dialog_usu_user_center_more=0x7f0d00ed;

  public final static int dialog_ve_audio_rename=0x7f0d00ee;

  public final static int dialog_video_edit_service=0x7f0d00ef;

  public final static int edit_menu_content_layout=0x7f0d00f0;

  public final static int error_layout=0x7f0d00f1;

  /**
   * The exo_ run spans 0xf2 to 0xfc, eleven entries, and sorts after error_layout (0xf1) because
   * 'er' comes before 'ex'.
   */
  public final static int exo_list_divider=0x7f0d00f2;

  public final static int exo_player_control_view=0x7f0d00f3;

  public final static int exo_player_view=0x7f0d00f4;

  public final static int exo_styled_player_control_ffwd_button=0x7f0d00f5;

  public final static int exo_styled_player_control_rewind_button=0x7f0d00f6;

  public final static int exo_styled_player_control_view=0x7f0d00f7;

  public final static int exo_styled_player_view=0x7f0d00f8;

  public final static int exo_styled_settings_list=0x7f0d00f9;

  public final static int exo_styled_settings_list_item=0x7f0d00fa;

  public final static int exo_styled_sub_settings_list_item=0x7f0d00fb;

  public final static int exo_track_selection_dialog=0x7f0d00fc;

  public final static int filter_item=0x7f0d00fd;

  /**
   * The fragment_ names form the longest run in the class, from 0xfe here to fragment_watermark at
   * 0x170: 0x170 − 0xfe = 114, so 115 entries.
   */
  public final static int fragment_add_sound_effect_page=0x7f0d00fe;

  public final static int fragment_add_sticker=0x7f0d00ff;

  public final static int fragment_add_sticker_page=0x7f0d0100;

  public final static int fragment_ai_fun=0x7f0d0101;

  public final static int fragment_ai_hair=0x7f0d0102;

  public final static int fragment_album_back=0x7f0d0103;

  public final static int fragment_album_cloud=0x7f0d0104;

  public final static int fragment_album_local=0x7f0d0105;

  public final static int fragment_asset_crop=0x7f0d0106;

  public final static int fragment_asset_keyframe=0x7f0d0107;

  public final static int fragment_asset_split=0x7f0d0108;

  public final static int fragment_audio_music_favorites=0x7f0d0109;

  public final static int fragment_audio_music_library=0x7f0d010a;

  public final static int fragment_audio_music_local=0x7f0d010b;

  public final static int fragment_audio_speed=0x7f0d010c;

  public final static int fragment_camera_preview=0x7f0d010d;

  public final static int fragment_canvas=0x7f0d010e;

  public final static int fragment_canvas_background=0x7f0d010f;

  public final static int fragment_clips_play_layout=0x7f0d0110;

  public final static int fragment_color_cutout=0x7f0d0111;

  public final static int fragment_color_picker=0x7f0d0112;

  public final static int fragment_cover_image=0x7f0d0113;

  public final static int fragment_cover_image_edit=0x7f0d0114;

  public final static int fragment_cover_image_home=0x7f0d0115;

  public final static int fragment_create_filter=0x7f0d0116;

  /**
   * The fragment_edit_img_ fields run from 0x117 to 0x11d, ordered by the word after img_: beauty,
   * color_tune, crop, fliter, rotate, sticker, text. fliter sorts between crop and rotate by its
   * 'f'.
   */
  public final static int fragment_edit_img_beauty=0x7f0d0117;

  public final static int fragment_edit_img_color_tune=0x7f0d0118;

  public final static int fragment_edit_img_crop=0x7f0d0119;

  public final static int fragment_edit_img_fliter=0x7f0d011a;

  public final static int fragment_edit_img_rotate=0x7f0d011b;

  public final static int fragment_edit_img_sticker=0x7f0d011c;

  public final static int fragment_edit_img_text=0x7f0d011d;

  public final static int fragment_edit_mosaic=0x7f0d011e;

  public final static int fragment_edit_paint=0x7f0d011f;

  public final static int fragment_edit_preview=0x7f0d0120;

  public final static int fragment_edit_text_animate=0x7f0d0121;

  public final static int fragment_edit_text_bubbles=0x7f0d0122;

  public final static int fragment_edit_text_flower=0x7f0d0123;

  public final static int fragment_edit_text_style=0x7f0d0124;

  public final static int fragment_export=0x7f0d0125;

  public final static int fragment_export_setting=0x7f0d0126;

  public final static int fragment_export_success=0x7f0d0127;

  public final static int fragment_face_blocking=0x7f0d0128;

  public final static int fragment_fade_in_and_out=0x7f0d0129;

  public final static int fragment_filter_edit=0x7f0d012a;

  public final static int fragment_gallery=0x7f0d012b;

  public final static int fragment_generalspeed_style=0x7f0d012c;

  public final static int fragment_graffiti=0x7f0d012d;

  /**
   * fragment_home (0x12e) and activity_home (0x45) share a suffix, but their values are far apart.
   * Only the whole name, compared from its first character, sets where a field is numbered.
   */
  public final static int fragment_home=0x7f0d012e;

  public final static int fragment_local=0x7f0d012f;

  public final static int fragment_local_link_music=0x7f0d0130;

  public final static int fragment_local_local_music=0x7f0d0131;

  public final static int fragment_main_clip=0x7f0d0132;

  public final static int fragment_main_template=0x7f0d0133;

  public final static int fragment_maskeffect=0x7f0d0134;

  public final static int fragment_material=0x7f0d0135;

  public final static int fragment_material_edit_layout=0x7f0d0136;

  public final static int fragment_material_page=0x7f0d0137;

  public final static int fragment_mine=0x7f0d0138;

  public final static int fragment_object=0x7f0d0139;

  public final static int fragment_panel_animation=0x7f0d013a;

  public final static int fragment_panel_filter_add=0x7f0d013b;

  public final static int fragment_panel_filter_exclusive=0x7f0d013c;

  public final static int fragment_panel_sticker_animation=0x7f0d013d;

  public final static int fragment_panel_transition=0x7f0d013e;

  public final static int fragment_panel_transparency=0x7f0d013f;

  public final static int fragment_panel_volume=0x7f0d0140;

  public final static int fragment_person_tracking=0x7f0d0141;

  public final static int fragment_pic_crop=0x7f0d0142;

  public final static int fragment_pic_filter=0x7f0d0143;

  public final static int fragment_pic_paint=0x7f0d0144;

  public final static int fragment_pic_text=0x7f0d0145;

  public final static int fragment_pic_tune=0x7f0d0146;

  public final static int fragment_pick_video=0x7f0d0147;

  public final static int fragment_recycle_cloud=0x7f0d0148;

  public final static int fragment_recycle_local=0x7f0d0149;

  public final static int fragment_segmentation=0x7f0d014a;

  public final static int fragment_select_photo=0x7f0d014b;

  public final static int fragment_select_video=0x7f0d014c;

  public final static int fragment_sorting=0x7f0d014d;

  public final static int fragment_space=0x7f0d014e;

  public final static int fragment_template_guide=0x7f0d014f;

  public final static int fragment_template_home_t=0x7f0d0150;

  public final static int fragment_time_lapse=0x7f0d0151;

  public final static int fragment_tool=0x7f0d0152;

  public final static int fragment_usu_bind_phone=0x7f0d0153;

  public final static int fragment_usu_del_account=0x7f0d0154;

  public final static int fragment_usu_modify_phone=0x7f0d0155;

  public final static int fragment_usu_phone_login=0x7f0d0156;

  public final static int fragment_usu_third_login=0x7f0d0157;

  public final static int fragment_usu_user_center=0x7f0d0158;

  public final static int fragment_usu_vip_center=0x7f0d0159;

  public final static int fragment_ve_compress_operation=0x7f0d015a;

  public final static int fragment_ve_crop_operation=0x7f0d015b;

  public final static int fragment_ve_cut_operation=0x7f0d015c;

  public final static int fragment_ve_extract_audio_operation=0x7f0d015d;

  public final static int fragment_ve_filter_operation=0x7f0d015e;

  public final static int fragment_ve_fmt_convert_operation=0x7f0d015f;

  public final static int fragment_ve_gif_operation=0x7f0d0160;

  public final static int fragment_ve_merge_operation=0x7f0d0161;

  public final static int fragment_ve_reverse_operation=0x7f0d0162;

  public final static int fragment_ve_rotate_operation=0x7f0d0163;

  public final static int fragment_ve_speed_operation=0x7f0d0164;

  public final static int fragment_ve_video_play=0x7f0d0165;

  public final static int fragment_video_export_fail=0x7f0d0166;

  public final static int fragment_video_export_setting=0x7f0d0167;

  public final static int fragment_video_module_detail=0x7f0d0168;

  public final static int fragment_video_module_edit=0x7f0d0169;

  public final static int fragment_video_module_pick=0x7f0d016a;

  public final static int fragment_video_module_replace=0x7f0d016b;

  public final static int fragment_video_module_view_page_t=0x7f0d016c;

  public final static int fragment_video_preview=0x7f0d016d;

  public final static int fragment_video_proportion=0x7f0d016e;

  public final static int fragment_video_template=0x7f0d016f;

  public final static int fragment_watermark=0x7f0d0170;

  /**
   * full_screen_play_control_view_layout (0x171) follows fragment_watermark because the names
   * differ at the second letter, 'r' before 'u'. func_item (0x172) then follows it because 'ful'
   * is below 'fun'.
   */
  public final static int full_screen_play_control_view_layout=0x7f0d0171;

  public final static int func_item=0x7f0d0172;

  public final static int handler_video_dialog_layout=0x7f0d0173;

  /**
   * hi_banner_item_image (0x174) comes before every hiad_ field (0x175 onward) because, after
   * 'hi', the underscore (0x5F) is below 'a' (0x61).
   */
  public final static int hi_banner_item_image=0x7f0d0174;

  public final static int hiad_activity_feedback=0x7f0d0175;

  public final static int hiad_app_allow_install_dialog_cotent=0x7f0d0176;

  public final static int hiad_ar_view=0x7f0d0177;

  public final static int hiad_choices_feedback=0x7f0d0178;

  public final static int hiad_choices_item=0x7f0d0179;

  public final static int hiad_choices_whythisad=0x7f0d017a;

  public final static int hiad_choices_whythisad_root=0x7f0d017b;

  public final static int hiad_choices_wrapper=0x7f0d017c;

  public final static int hiad_feedback_unlike_label_item=0x7f0d017d;

  public final static int hiad_feedback_view=0x7f0d017e;

  public final static int hiad_layout_splash_pro=0x7f0d017f;

  public final static int hiad_layout_splash_swipe=0x7f0d0180;

  public final static int hiad_layout_splash_swipe_click=0x7f0d0181;

  public final static int hiad_layout_splash_twist=0x7f0d0182;

  public final static int hiad_layout_splash_twist_click=0x7f0d0183;

  public final static int hiad_loading_dialog_content=0x7f0d0184;

  public final static int hiad_native_pure_video_view=0x7f0d0185;

  public final static int hiad_native_video_control_panel=0x7f0d0186;

  public final static int hiad_native_video_view=0x7f0d0187;

  public final static int hiad_open_app_dialog=0x7f0d0188;

  public final static int hiad_permission_dialog_child_item=0x7f0d0189;

  public final static int hiad_permission_dialog_cotent=0x7f0d018a;

  public final static int hiad_permission_dialog_parent_item=0x7f0d018b;

  public final static int hiad_placement_pure_video_view=0x7f0d018c;

  public final static int hiad_splash_ad_source=0x7f0d018d;

  public final static int hiad_splash_ad_source_with_click=0x7f0d018e;

  public final static int hiad_splash_linked_video_view=0x7f0d018f;

  public final static int hiad_surfaceview_video=0x7f0d0190;

  public final static int hiad_view_adchoice_root=0x7f0d0191;

  public final static int hiad_view_banner_ad=0x7f0d0192;

  public final static int hiad_view_image_ad=0x7f0d0193;

  public final static int hiad_view_skip_button=0x7f0d0194;

  public final static int hiad_view_splash_ad=0x7f0d0195;

  public final static int hiad_view_stub_logo=0x7f0d0196;

  public final static int hiad_view_tv_splash_ad=0x7f0d0197;

  public final static int hiad_view_tv_splash_ad_elderly=0x7f0d0198;

  public final static int hiad_view_video=0x7f0d0199;

  public final static int hiad_window_image_layout=0x7f0d019a;

  public final static int hiad_wls_view=0x7f0d019b;

  /**
   * home_item_list (0x19c) comes right after hiad_wls_view (0x19b), which closes a run of 39 hiad_
   * entries (0x175 to 0x19b). 'hi' sorts below 'ho' at the second letter.
   */
  public final static int home_item_list=0x7f0d019c;

  public final static int hw_loading_dialog=0x7f0d019d;

  public final static int image_viewer_activity=0x7f0d019e;

  public final static int include_bottom=0x7f0d019f;

  public final static int include_space_bottom=0x7f0d01a0;

  public final static int include_top=0x7f0d01a1;

  public final static int isb_indicator=0x7f0d01a2;

  public final static int item_album_child=0x7f0d01a3;

  public final static int item_album_first=0x7f0d01a4;

  public final static int item_audio_extract=0x7f0d01a5;

  public final static int item_color_view=0x7f0d01a6;

  public final static int item_edit_text_style=0x7f0d01a7;

  public final static int item_file=0x7f0d01a8;

  public final static int item_file_child=0x7f0d01a9;

  public final static int item_ie_mosaic_img=0x7f0d01aa;

  public final static int item_jigsaw_puzzle_layout_light=0x7f0d01ab;

  public final static int item_jigsaw_puzzle_layout_night=0x7f0d01ac;

  public final static int item_local=0x7f0d01ad;

  public final static int item_local_see=0x7f0d01ae;

  public final static int item_more_common_more_info=0x7f0d01af;

  public final static int item_phone_album=0x7f0d01b0;

  public final static int item_pic_filter=0x7f0d01b1;

  public final static int item_pic_frame=0x7f0d01b2;

  public final static int item_pic_func=0x7f0d01b3;

  public final static int item_pic_paint=0x7f0d01b4;

  public final static int item_pic_puzzle=0x7f0d01b5;

  public final static int item_pic_tailor=0x7f0d01b6;

  public final static int item_preview_beauty_view=0x7f0d01b7;

  public final static int item_recyclerview=0x7f0d01b8;

  public final static int item_resource=0x7f0d01b9;

  public final static int item_resource_child=0x7f0d01ba;

  public final static int item_result=0x7f0d01bb;

  public final static int item_see=0x7f0d01bc;

  public final static int item_see_range=0x7f0d01bd;

  public final static int item_space_album=0x7f0d01be;

  public final static int item_speed=0x7f0d01bf;

  public final static int item_tool=0x7f0d01c0;

  public final static int item_tool_child=0x7f0d01c1;

  public final static int item_upload=0x7f0d01c2;

  public final static int item_usu_vip_goods=0x7f0d01c3;

  public final static int item_usu_vip_privilege=0x7f0d01c4;

  public final static int item_ve_audio_format=0x7f0d01c5;

  public final static int item_ve_filter=0x7f0d01c6;

  public final static int item_ve_merge_add=0x7f0d01c7;

  public final static int item_ve_merge_swap=0x7f0d01c8;

  public final static int item_ve_video_merge=0x7f0d01c9;

  public final static int item_video_regulator=0x7f0d01ca;

  public final static int item_video_split=0x7f0d01cb;

  /**
   * itemview_font_style (0x1cc) comes after item_video_split (0x1cb) and not among the item_
   * names. After 'item', the underscore (0x5F) is below 'v' (0x76), so every item_ entry sorts
   * before every itemview_ entry.
   */
  public final static int itemview_font_style=0x7f0d01cc;

  public final static int itemview_text_bold_underline=0x7f0d01cd;

  public final static int itemview_text_color=0x7f0d01ce;

  public final static int itemview_text_label=0x7f0d01cf;

  public final static int itemview_text_set_type=0x7f0d01d0;

  public final static int itemview_text_shadow_color=0x7f0d01d1;

  public final static int itemview_text_stroke_color=0x7f0d01d2;

  public final static int itemview_text_style=0x7f0d01d3;

  /**
   * The ksad_ names form the second-longest run, from 0x1d4 here to
   * ksad_web_exit_intercept_content_layout at 0x269. That is 0x95 + 1 = 150 entries.
   */
  public final static int ksad_activity_ad_land_page=0x7f0d01d4;

  public final static int ksad_activity_ad_video_webview=0x7f0d01d5;

  public final static int ksad_activity_ad_webview=0x7f0d01d6;

  public final static int ksad_activity_apk_info_landscape=0x7f0d01d7;

  public final static int ksad_activity_feed_download=0x7f0d01d8;

  public final static int ksad_activity_fullscreen_video=0x7f0d01d9;

  public final static int ksad_activity_land_page_horizontal=0x7f0d01da;

  public final static int ksad_activity_playable=0x7f0d01db;

  public final static int ksad_activity_reward_preview=0x7f0d01dc;

  public final static int ksad_activity_reward_video=0x7f0d01dd;

  public final static int ksad_activity_simple_ad_webview=0x7f0d01de;

  public final static int ksad_activity_title_bar=0x7f0d01df;

  public final static int ksad_ad_land_page_native=0x7f0d01e0;

  public final static int ksad_ad_landingpage_layout=0x7f0d01e1;

  public final static int ksad_ad_web_card_layout=0x7f0d01e2;

  public final static int ksad_app_score=0x7f0d01e3;

  public final static int ksad_author_icon=0x7f0d01e4;

  public final static int ksad_auto_close=0x7f0d01e5;

  public final static int ksad_card_tips=0x7f0d01e6;

  public final static int ksad_content_alliance_toast=0x7f0d01e7;

  /**
   * ksad_content_alliance_toast (0x1e7), this _2 variant (0x1e8) and the _light variant (0x1e9)
   * order with the bare name first, as a prefix of the other two. Then '2' (0x32) comes before 'l'
   * (0x6C).
   */
  public final static int ksad_content_alliance_toast_2=0x7f0d01e8;

  public final static int ksad_content_alliance_toast_light=0x7f0d01e9;

  /**
   * ksad_datail_webview_container sorts before ksad_detail_webview (0x1eb) because 'a' precedes
   * 'e' at the second letter. The two fields differ in both name and value and cannot be swapped
   * for each other.
   */
  public final static int ksad_datail_webview_container=0x7f0d01ea;

  public final static int ksad_detail_webview=0x7f0d01eb;

  public final static int ksad_download_dialog_layout=0x7f0d01ec;

  public final static int ksad_download_progress_bar=0x7f0d01ed;

  public final static int ksad_download_progress_layout=0x7f0d01ee;

  public final static int ksad_draw_card_app=0x7f0d01ef;

  public final static int ksad_draw_card_h5=0x7f0d01f0;

  public final static int ksad_draw_download_bar=0x7f0d01f1;

  public final static int ksad_draw_layout=0x7f0d01f2;

  public final static int ksad_draw_video_tailframe=0x7f0d01f3;

  public final static int ksad_endcard_close_view=0x7f0d01f4;

  public final static int ksad_feed_app_download=0x7f0d01f5;

  public final static int ksad_feed_label_dislike=0x7f0d01f6;

  public final static int ksad_feed_open_h5=0x7f0d01f7;

  public final static int ksad_feed_shake=0x7f0d01f8;

  public final static int ksad_feed_text_above_group_image=0x7f0d01f9;

  public final static int ksad_feed_text_above_image=0x7f0d01fa;

  public final static int ksad_feed_text_above_video=0x7f0d01fb;

  public final static int ksad_feed_text_below_image=0x7f0d01fc;

  public final static int ksad_feed_text_below_video=0x7f0d01fd;

  public final static int ksad_feed_text_immerse_image=0x7f0d01fe;

  public final static int ksad_feed_text_left_image=0x7f0d01ff;

  public final static int ksad_feed_text_right_image=0x7f0d0200;

  public final static int ksad_feed_video=0x7f0d0201;

  public final static int ksad_feed_video_palyer_controller=0x7f0d0202;

  public final static int ksad_feed_webview=0x7f0d0203;

  public final static int ksad_fullscreen_detail_top_toolbar=0x7f0d0204;

  public final static int ksad_fullscreen_end_top_toolbar=0x7f0d0205;

  public final static int ksad_install_dialog=0x7f0d0206;

  public final static int ksad_install_tips=0x7f0d0207;

  public final static int ksad_install_tips_bottom=0x7f0d0208;

  public final static int ksad_interstitial=0x7f0d0209;

  public final static int ksad_interstitial_aggregate_manual_tips=0x7f0d020a;

  public final static int ksad_interstitial_download=0x7f0d020b;

  public final static int ksad_interstitial_exit_intercept_dialog=0x7f0d020c;

  public final static int ksad_interstitial_left_slide_to_next=0x7f0d020d;

  public final static int ksad_interstitial_multi_ad=0x7f0d020e;

  public final static int ksad_interstitial_native=0x7f0d020f;

  public final static int ksad_interstitial_native_above=0x7f0d0210;

  public final static int ksad_interstitial_native_element=0x7f0d0211;

  public final static int ksad_interstitial_right_slide_to_return=0x7f0d0212;

  public final static int ksad_interstitial_toast_layout=0x7f0d0213;

  public final static int ksad_layout_splash_slideview=0x7f0d0214;

  public final static int ksad_live_origin_dialog=0x7f0d0215;

  public final static int ksad_live_subscribe_card=0x7f0d0216;

  public final static int ksad_live_subscribe_dialog=0x7f0d0217;

  public final static int ksad_live_subscribe_end_dialog=0x7f0d0218;

  public final static int ksad_logo_layout=0x7f0d0219;

  public final static int ksad_native_video_layout=0x7f0d021a;

  public final static int ksad_no_title_common_dialog_content_layout=0x7f0d021b;

  public final static int ksad_notification_download_completed=0x7f0d021c;

  public final static int ksad_notification_download_progress_with_control=0x7f0d021d;

  public final static int ksad_notification_download_progress_without_control=0x7f0d021e;

  public final static int ksad_play_again_dialog=0x7f0d021f;

  public final static int ksad_play_again_end=0x7f0d0220;

  public final static int ksad_playable_card=0x7f0d0221;

  public final static int ksad_playable_end_info=0x7f0d0222;

  public final static int ksad_playable_pre_tips=0x7f0d0223;

  public final static int ksad_promote_ad_click=0x7f0d0224;

  public final static int ksad_reflux=0x7f0d0225;

  public final static int ksad_reflux_app_download=0x7f0d0226;

  public final static int ksad_reflux_card_divider=0x7f0d0227;

  public final static int ksad_reflux_card_left=0x7f0d0228;

  public final static int ksad_reflux_card_top=0x7f0d0229;

  public final static int ksad_reflux_native=0x7f0d022a;

  public final static int ksad_reflux_native_list_footer=0x7f0d022b;

  public final static int ksad_reward_actionbar_live_shop=0x7f0d022c;

  public final static int ksad_reward_actionbar_origin_live_base=0x7f0d022d;

  public final static int ksad_reward_apk_info_card=0x7f0d022e;

  public final static int ksad_reward_apk_info_card_native=0x7f0d022f;

  public final static int ksad_reward_apk_info_card_tag_item=0x7f0d0230;

  public final static int ksad_reward_apk_info_card_tag_white_item=0x7f0d0231;

  public final static int ksad_reward_coupon_dialog=0x7f0d0232;

  public final static int ksad_reward_detail_top_toolbar=0x7f0d0233;

  public final static int ksad_reward_end_top_toolbar=0x7f0d0234;

  public final static int ksad_reward_jinniu_dialog=0x7f0d0235;

  public final static int ksad_reward_jinniu_end=0x7f0d0236;

  public final static int ksad_reward_live_end_page=0x7f0d0237;

  public final static int ksad_reward_order_card=0x7f0d0238;

  public final static int ksad_reward_order_card_coupon=0x7f0d0239;

  public final static int ksad_reward_order_dialog=0x7f0d023a;

  public final static int ksad_reward_order_end_dialog=0x7f0d023b;

  public final static int ksad_reward_order_jinniu=0x7f0d023c;

  public final static int ksad_reward_playend_native=0x7f0d023d;

  public final static int ksad_reward_task_dialog_dash=0x7f0d023e;

  public final static int ksad_reward_task_launch_app_dialog=0x7f0d023f;

  public final static int ksad_reward_task_step_item_checked=0x7f0d0240;

  public final static int ksad_reward_task_step_item_unchecked=0x7f0d0241;

  public final static int ksad_reward_time_close_dialog=0x7f0d0242;

  public final static int ksad_reward_video_area=0x7f0d0243;

  public final static int ksad_shake_center=0x7f0d0244;

  public final static int ksad_shake_tips_title=0x7f0d0245;

  public final static int ksad_skip_view=0x7f0d0246;

  public final static int ksad_splash_action_native=0x7f0d0247;

  public final static int ksad_splash_bottom_view=0x7f0d0248;

  public final static int ksad_splash_end_card_native=0x7f0d0249;

  public final static int ksad_splash_rotate_layout=0x7f0d024a;

  public final static int ksad_splash_screen_skip_button_bottom_left=0x7f0d024b;

  public final static int ksad_splash_screen_skip_button_bottom_right=0x7f0d024c;

  public final static int ksad_splash_screen_skip_button_top_left=0x7f0d024d;

  public final static int ksad_splash_screen_skip_button_top_right=0x7f0d024e;

  public final static int ksad_splash_shake_layout=0x7f0d024f;

  public final static int ksad_splash_slidelayout=0x7f0d0250;

  public final static int ksad_splash_vplush=0x7f0d0251;

  public final static int ksad_split_land_page=0x7f0d0252;

  public final static int ksad_split_mini_video=0x7f0d0253;

  public final static int ksad_toast_corner=0x7f0d0254;

  public final static int ksad_video_action_bar_landscape_layout=0x7f0d0255;

  public final static int ksad_video_action_bar_portrait_for_live_layout=0x7f0d0256;

  public final static int ksad_video_action_bar_portrait_layout=0x7f0d0257;

  public final static int ksad_video_actionbar_app_landscape=0x7f0d0258;

  public final static int ksad_video_actionbar_app_portrait=0x7f0d0259;

  public final static int ksad_video_actionbar_h5=0x7f0d025a;

  public final static int ksad_video_close_dialog=0x7f0d025b;

  public final static int ksad_video_close_extend_dialog=0x7f0d025c;

  public final static int ksad_video_play_bar_app_portrait_for_live=0x7f0d025d;

  public final static int ksad_video_tf_bar_app_landscape=0x7f0d025e;

  public final static int ksad_video_tf_bar_app_portrait_horizontal=0x7f0d025f;

  public final static int ksad_video_tf_bar_app_portrait_vertical=0x7f0d0260;

  public final static int ksad_video_tf_bar_h5_landscape=0x7f0d0261;

  public final static int ksad_video_tf_bar_h5_portrait_horizontal=0x7f0d0262;

  public final static int ksad_video_tf_bar_h5_portrait_vertical=0x7f0d0263;

  public final static int ksad_video_tf_view_landscape_horizontal=0x7f0d0264;

  public final static int ksad_video_tf_view_landscape_vertical=0x7f0d0265;

  public final static int ksad_video_tf_view_portrait_horizontal=0x7f0d0266;

  public final static int ksad_video_tf_view_portrait_vertical=0x7f0d0267;

  public final static int ksad_video_tk_dialog_layout=0x7f0d0268;

  public final static int ksad_web_exit_intercept_content_layout=0x7f0d0269;

  /**
   * The layout_ run spans 0x26a to 0x284, 27 entries, and starts after the ksad_ run because 'k'
   * is below 'l'.
   */
  public final static int layout_callshow_phone_float=0x7f0d026a;

  public final static int layout_common_no_data=0x7f0d026b;

  public final static int layout_easy_tab=0x7f0d026c;

  public final static int layout_edit=0x7f0d026d;

  public final static int layout_empty_container=0x7f0d026e;

  public final static int layout_exo_player_bottom_view=0x7f0d026f;

  public final static int layout_exo_player_controller_view=0x7f0d0270;

  public final static int layout_exo_player_view=0x7f0d0271;

  public final static int layout_filter_exclusive_guide_popupview=0x7f0d0272;

  public final static int layout_filter_exclusive_popupview=0x7f0d0273;

  public final static int layout_player_view_t=0x7f0d0274;

  public final static int layout_redo_undo=0x7f0d0275;

  /**
   * The six layout_seekbar_ fields take 0x276 to 0x27b in suffix order: angle, blur, distance,
   * leading, spacing, thickness.
   */
  public final static int layout_seekbar_angle=0x7f0d0276;

  public final static int layout_seekbar_blur=0x7f0d0277;

  public final static int layout_seekbar_distance=0x7f0d0278;

  public final static int layout_seekbar_leading=0x7f0d0279;

  public final static int layout_seekbar_spacing=0x7f0d027a;

  public final static int layout_seekbar_thickness=0x7f0d027b;

  public final static int layout_simple_exo_player_view=0x7f0d027c;

  public final static int layout_stk_adapter_load_more=0x7f0d027d;

  public final static int layout_tab=0x7f0d027e;

  public final static int layout_template_tab=0x7f0d027f;

  public final static int layout_title=0x7f0d0280;

  public final static int layout_trans_seekbar=0x7f0d0281;

  public final static int layout_usu_vip_back_bar=0x7f0d0282;

  public final static int layout_ve_compress_file_info=0x7f0d0283;

  public final static int layout_ve_top_title=0x7f0d0284;

  public final static int live_init_progress_dialog=0x7f0d0285;

  /**
   * loading_dialog (0x286) is distinct from dialog_loading (0xe0) and hw_loading_dialog (0x19d).
   * Names that reorder the same words land in different runs with unrelated values.
   */
  public final static int loading_dialog=0x7f0d0286;

  public final static int lottie_network_loading=0x7f0d0287;

  public final static int main_dialog_permissions=0x7f0d0288;

  public final static int material_chip_input_combo=0x7f0d0289;

  public final static int material_clock_display=0x7f0d028a;

  public final static int material_clock_display_divider=0x7f0d028b;

  public final static int material_clock_period_toggle=0x7f0d028c;

  public final static int material_clock_period_toggle_land=0x7f0d028d;

  public final static int material_clockface_textview=0x7f0d028e;

  public final static int material_clockface_view=0x7f0d028f;

  public final static int material_radial_view_group=0x7f0d0290;

  public final static int material_textinput_timepicker=0x7f0d0291;

  public final static int material_time_chip=0x7f0d0292;

  public final static int material_time_input=0x7f0d0293;

  public final static int material_timepicker=0x7f0d0294;

  public final static int material_timepicker_dialog=0x7f0d0295;

  public final static int material_timepicker_textinput_display=0x7f0d0296;

  public final static int menu_control_view_layout=0x7f0d0297;

  public final static int module_compose_dialog_layout=0x7f0d0298;

  /**
   * The mtrl_ fields start at 0x299, after module_compose_dialog_layout (0x298), because 'mo'
   * sorts below 'mt'. They run to mtrl_picker_text_input_date_range at 0x2b5, 29 entries in all.
   */
  public final static int mtrl_alert_dialog=0x7f0d0299;

  public final static int mtrl_alert_dialog_actions=0x7f0d029a;

  public final static int mtrl_alert_dialog_title=0x7f0d029b;

  public final static int mtrl_alert_select_dialog_item=0x7f0d029c;

  public final static int mtrl_alert_select_dialog_multichoice=0x7f0d029d;

  public final static int mtrl_alert_select_dialog_singlechoice=0x7f0d029e;

  public final static int mtrl_calendar_day=0x7f0d029f;

  public final static int mtrl_calendar_day_of_week=0x7f0d02a0;

  public final static int mtrl_calendar_days_of_week=0x7f0d02a1;

  public final static int mtrl_calendar_horizontal=0x7f0d02a2;

  public final static int mtrl_calendar_month=0x7f0d02a3;

  public final static int mtrl_calendar_month_labeled=0x7f0d02a4;

  public final static int mtrl_calendar_month_navigation=0x7f0d02a5;

  public final static int mtrl_calendar_months=0x7f0d02a6;

  public final static int mtrl_calendar_vertical=0x7f0d02a7;

  public final static int mtrl_calendar_year=0x7f0d02a8;

  public final static int mtrl_layout_snackbar=0x7f0d02a9;

  public final static int mtrl_layout_snackbar_include=0x7f0d02aa;

  public final static int mtrl_navigation_rail_item=0x7f0d02ab;

  public final static int mtrl_picker_actions=0x7f0d02ac;

  public final static int mtrl_picker_dialog=0x7f0d02ad;

  public final static int mtrl_picker_fullscreen=0x7f0d02ae;

  public final static int mtrl_picker_header_dialog=0x7f0d02af;

  public final static int mtrl_picker_header_fullscreen=0x7f0d02b0;

  public final static int mtrl_picker_header_selection_text=0x7f0d02b1;

  public final static int mtrl_picker_header_title_text=0x7f0d02b2;

  public final static int mtrl_picker_header_toggle=0x7f0d02b3;

  public final static int mtrl_picker_text_input_date=0x7f0d02b4;

  public final static int mtrl_picker_text_input_date_range=0x7f0d02b5;

  public final static int music_library_banner_item=0x7f0d02b6;

  public final static int music_library_title_layout=0x7f0d02b7;

  /**
   * The notification_ run takes 0x2b8 to 0x2c6, fifteen entries. notification_action sorts before
   * notification_action_tombstone because it is a prefix of it.
   */
  public final static int notification_action=0x7f0d02b8;

  public final static int notification_action_tombstone=0x7f0d02b9;

  public final static int notification_media_action=0x7f0d02ba;

  public final static int notification_media_cancel_action=0x7f0d02bb;

  public final static int notification_template_big_media=0x7f0d02bc;

  public final static int notification_template_big_media_custom=0x7f0d02bd;

  public final static int notification_template_big_media_narrow=0x7f0d02be;

  public final static int notification_template_big_media_narrow_custom=0x7f0d02bf;

  public final static int notification_template_custom_big=0x7f0d02c0;

  public final static int notification_template_icon_group=0x7f0d02c1;

  public final static int notification_template_lines_media=0x7f0d02c2;

  public final static int notification_template_media=0x7f0d02c3;

  public final static int notification_template_media_custom=0x7f0d02c4;

  public final static int notification_template_part_chronometer=0x7f0d02c5;

  public final static int notification_template_part_time=0x7f0d02c6;

  public final static int pager_navigator_layout=0x7f0d02c7;

  public final static int pager_navigator_layout_no_scroll=0x7f0d02c8;

  public final static int panel_add_edit=0x7f0d02c9;

  public final static int panel_add_trailer=0x7f0d02ca;

  public final static int panel_filter_adjust=0x7f0d02cb;

  public final static int panel_keyboard_edit=0x7f0d02cc;

  public final static int panel_prettify_adjust=0x7f0d02cd;

  /**
   * picture_bottom_preview_item_layout (0x2ce) and picture_select_item_layout (0x2cf) come before
   * pip_blend (0x2d0) because 'c' in 'pic' is below 'p' in 'pip'.
   */
  public final static int picture_bottom_preview_item_layout=0x7f0d02ce;

  public final static int picture_select_item_layout=0x7f0d02cf;

  public final static int pip_blend=0x7f0d02d0;

  public final static int preview_material_item_layout=0x7f0d02d1;

  public final static int progress_dialog_layout=0x7f0d02d2;

  public final static int progress_waiting=0x7f0d02d3;

  public final static int proportion_item=0x7f0d02d4;

  public final static int rotation_popup=0x7f0d02d5;

  public final static int search_item_hot=0x7f0d02d6;

  public final static int select_dialog_item_material=0x7f0d02d7;

  public final static int select_dialog_multichoice_material=0x7f0d02d8;

  public final static int select_dialog_singlechoice_material=0x7f0d02d9;

  public final static int simple_exit_dialog=0x7f0d02da;

  public final static int simple_export_dialog=0x7f0d02db;

  public final static int srl_classics_footer=0x7f0d02dc;

  public final static int srl_classics_header=0x7f0d02dd;

  public final static int stk_xpopup_image_viewer=0x7f0d02de;

  public final static int stk_xpopup_ync_confirm=0x7f0d02df;

  public final static int support_simple_spinner_dropdown_item=0x7f0d02e0;

  public final static int tab_bottom_layout=0x7f0d02e1;

  public final static int tab_top_layout=0x7f0d02e2;

  /**
   * The test_ run covers 0x2e3 to 0x2ec, ten entries, and the text_view_ fields follow at 0x2ed
   * because 'tes' is below 'tex'.
   */
  public final static int test_action_chip=0x7f0d02e3;

  public final static int test_chip_zero_corner_radius=0x7f0d02e4;

  public final static int test_design_checkbox=0x7f0d02e5;

  public final static int test_design_radiobutton=0x7f0d02e6;

  public final static int test_navigation_bar_item_layout=0x7f0d02e7;

  public final static int test_reflow_chipgroup=0x7f0d02e8;

  public final static int test_toolbar=0x7f0d02e9;

  public final static int test_toolbar_custom_background=0x7f0d02ea;

  public final static int test_toolbar_elevation=0x7f0d02eb;

  public final static int test_toolbar_surface=0x7f0d02ec;

  public final static int text_view_with_line_height_from_appearance=0x7f0d02ed;

  public final static int text_view_with_line_height_from_layout=0x7f0d02ee;

  public final static int text_view_with_line_height_from_style=0x7f0d02ef;

  public final static int text_view_with_theme_line_height=0x7f0d02f0;

  public final static int text_view_without_line_height=0x7f0d02f1;

  public final static int toast_custom=0x7f0d02f2;

  /**
   * tt_appdownloader_notification_layout (0x2f3) comes before the ttdownloader_ fields (0x2f4 to
   * 0x2f8) because, after 'tt', '_' is below 'd'. toast_custom (0x2f2) precedes both because 'o'
   * is below 't' at the second letter.
   */
  public final static int tt_appdownloader_notification_layout=0x7f0d02f3;

  public final static int ttdownloader_activity_app_detail_info=0x7f0d02f4;

  public final static int ttdownloader_activity_app_privacy_policy=0x7f0d02f5;

  public final static int ttdownloader_dialog_appinfo=0x7f0d02f6;

  public final static int ttdownloader_dialog_select_operation=0x7f0d02f7;

  public final static int ttdownloader_item_permission=0x7f0d02f8;

  public final static int utils_toast_view=0x7f0d02f9;

  public final static int value_item=0x7f0d02fa;

  public final static int video_brightness=0x7f0d02fb;

  public final static int video_clips_nav_bar=0x7f0d02fc;

  /**
   * The five video_layout_ fields take 0x2fd to 0x301 in suffix order: ad, custom, normal,
   * sample_ad, standard.
   */
  public final static int video_layout_ad=0x7f0d02fd;

  public final static int video_layout_custom=0x7f0d02fe;

  public final static int video_layout_normal=0x7f0d02ff;

  public final static int video_layout_sample_ad=0x7f0d0300;

  public final static int video_layout_standard=0x7f0d0301;

  public final static int video_progress_dialog=0x7f0d0302;

  public final static int video_volume_dialog=0x7f0d0303;

  /**
   * view_color_more_panel (0x304), view_color_panel (0x305) and view_color_picker (0x306) order on
   * 'm' before 'p', and then on 'a' before 'i'.
   */
  public final static int view_color_more_panel=0x7f0d0304;

  public final static int view_color_panel=0x7f0d0305;

  public final static int view_color_picker=0x7f0d0306;

  public final static int view_preview_beauty=0x7f0d0307;

  public final static int view_preview_topbar=0x7f0d0308;

  public final static int view_sticker_item=0x7f0d0309;

  /**
   * vp_image_viewer_item carries the highest value, 0x7f0d030a (2131559178 in decimal). Its index
   * 0x30a = 778 is one less than the 779 fields, which fits a run starting at 0 with no gaps or
   * repeats. Every value is below 0x7fffffff, so each stays positive as a Java int and compares
   * the same whether read as signed or unsigned.
   */
  public final static int vp_image_viewer_item=0x7f0d030a;

  /**
   * This empty private constructor is the only constructor, so no code outside the class can
   * create an instance. Nothing inside the class calls it either, which leaves the fields
   * reachable only through the class name.
   */
  private R$layout() {
  }
}
