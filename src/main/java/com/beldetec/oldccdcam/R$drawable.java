/*
 * Holds a fixed table of integer IDs for drawables, one public static int per name, which other
 * code reads by field name and passes on wherever an image or shape ID is expected. No method acts
 * on the data. Callers only read fields, and nothing here reads or writes them after static
 * initialisation. Every value shares the upper 16 bits 0x7f07. The lower 16 bits rise by exactly
 * one per field in the listed order, from 0x0028 to 0x01df, so the 440 IDs form one contiguous
 * block with no duplicates.
 */
package com.beldetec.oldccdcam;

/**
 * The class is declared final so it cannot be subclassed. Together with the private constructor,
 * this leaves the static fields as the only way to use the type.
 */
public final class R$drawable {
    /**
     * This private constructor blocks instantiation from outside the class, and nothing inside
     * calls it, so no instance is ever created and every access goes through the class name.
     */
    private R$drawable() {}

    /**
     * This is the first and lowest ID, 0x7f070028, which is 2131165224 in decimal (0x7f070000 is
     * 2131165184, plus 0x28, which is 40). The fields are static but not final, so they are not
     * compile-time constants. As a result they cannot be used as switch case labels, their values
     * are not inlined into code that reads them, and any code with access can reassign one,
     * changing it for every reader of this loaded class.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f070028;
    public static int abc_action_bar_item_background_material = 0x7f070029;
    public static int abc_btn_borderless_material = 0x7f07002a;
    public static int abc_btn_check_material = 0x7f07002b;
    public static int abc_btn_check_material_anim = 0x7f07002c;
    /**
     * The numbered pair ending 000 and 015 takes two consecutive IDs, 0x2d and 0x2e. Names that
     * differ only in a trailing number are still separate fields with separate values.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;
    public static int abc_btn_colored_material = 0x7f07002f;
    public static int abc_btn_default_mtrl_shape = 0x7f070030;
    public static int abc_btn_radio_material = 0x7f070031;
    public static int abc_btn_radio_material_anim = 0x7f070032;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;
    /**
     * The names ending 00001 and 00012 are sorted as text, not as numbers, which matches the
     * one-by-one rise of the values, 0x35 then 0x36.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;
    public static int abc_cab_background_internal_bg = 0x7f070037;
    public static int abc_cab_background_top_material = 0x7f070038;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f070039;
    public static int abc_control_background_material = 0x7f07003a;
    public static int abc_dialog_material_background = 0x7f07003b;
    public static int abc_edit_text_material = 0x7f07003c;
    public static int abc_ic_ab_back_material = 0x7f07003d;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;
    public static int abc_ic_clear_material = 0x7f07003f;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;
    public static int abc_ic_go_search_api_material = 0x7f070041;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;
    public static int abc_ic_menu_overflow_material = 0x7f070044;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f070047;
    public static int abc_ic_search_api_material = 0x7f070048;
    public static int abc_ic_voice_search_api_material = 0x7f070049;
    public static int abc_item_background_holo_dark = 0x7f07004a;
    public static int abc_item_background_holo_light = 0x7f07004b;
    public static int abc_list_divider_material = 0x7f07004c;
    public static int abc_list_divider_mtrl_alpha = 0x7f07004d;
    public static int abc_list_focused_holo = 0x7f07004e;
    public static int abc_list_longpressed_holo = 0x7f07004f;
    public static int abc_list_pressed_holo_dark = 0x7f070050;
    public static int abc_list_pressed_holo_light = 0x7f070051;
    /**
     * The dark and light variants of the same selector get adjacent IDs, 0x52 and 0x53. Choosing
     * between them means reading a different field, because no arithmetic relation between the two
     * is guaranteed beyond what is listed here.
     */
    public static int abc_list_selector_background_transition_holo_dark = 0x7f070052;
    public static int abc_list_selector_background_transition_holo_light = 0x7f070053;
    public static int abc_list_selector_disabled_holo_dark = 0x7f070054;
    public static int abc_list_selector_disabled_holo_light = 0x7f070055;
    public static int abc_list_selector_holo_dark = 0x7f070056;
    public static int abc_list_selector_holo_light = 0x7f070057;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;
    public static int abc_popup_background_mtrl_mult = 0x7f070059;
    public static int abc_ratingbar_indicator_material = 0x7f07005a;
    public static int abc_ratingbar_material = 0x7f07005b;
    public static int abc_ratingbar_small_material = 0x7f07005c;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f070060;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f070061;
    public static int abc_seekbar_thumb_material = 0x7f070062;
    public static int abc_seekbar_tick_mark_material = 0x7f070063;
    public static int abc_seekbar_track_material = 0x7f070064;
    public static int abc_spinner_mtrl_am_alpha = 0x7f070065;
    public static int abc_spinner_textfield_background_material = 0x7f070066;
    public static int abc_star_black_48dp = 0x7f070067;
    public static int abc_star_half_black_48dp = 0x7f070068;
    public static int abc_switch_thumb_material = 0x7f070069;
    public static int abc_switch_track_mtrl_alpha = 0x7f07006a;
    public static int abc_tab_indicator_material = 0x7f07006b;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f07006c;
    public static int abc_text_cursor_material = 0x7f07006d;
    public static int abc_text_select_handle_left_mtrl = 0x7f07006e;
    public static int abc_text_select_handle_middle_mtrl = 0x7f07006f;
    public static int abc_text_select_handle_right_mtrl = 0x7f070070;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f070071;
    public static int abc_textfield_default_mtrl_alpha = 0x7f070072;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f070074;
    public static int abc_textfield_search_material = 0x7f070075;
    /**
     * Worked offset: 0x76 minus the first value's 0x28 is 0x4e, which is 78. This makes this field
     * the 79th counted from one, consistent with each field adding exactly one.
     */
    public static int abc_vector_test = 0x7f070076;
    /**
     * The run of names starting abc_ ends on the previous field, at 0x76. The following names
     * start with other prefixes but continue the same count without a gap.
     */
    public static int ad_share_dialog_bg = 0x7f070077;
    public static int all_back = 0x7f070078;
    public static int all_chk_checked = 0x7f070079;
    public static int all_chk_normal = 0x7f07007a;
    public static int all_close = 0x7f07007b;
    public static int all_dashed_line = 0x7f07007c;
    public static int all_dialog_bg = 0x7f07007d;
    public static int all_done = 0x7f07007e;
    /**
     * A similarly named field prefixed m3_ appears further down with its own value, 0x7f0700eb.
     * Code that wants one of them must read that exact field, because the two IDs are not
     * interchangeable.
     */
    public static int avd_hide_password = 0x7f07007f;
    public static int avd_show_password = 0x7f070080;
    public static int bg_round_blue = 0x7f070081;
    public static int bg_round_white = 0x7f070082;
    /**
     * The eight btn_ fields occupy 0x83 through 0x8a. Each checked or unchecked state and each
     * animation between states has its own ID rather than being derived from another one.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f070083;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070084;
    public static int btn_checkbox_unchecked_mtrl = 0x7f070085;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070086;
    public static int btn_radio_off_mtrl = 0x7f070087;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f070088;
    public static int btn_radio_on_mtrl = 0x7f070089;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f07008a;
    public static int design_fab_background = 0x7f07008b;
    public static int design_ic_visibility = 0x7f07008c;
    public static int design_ic_visibility_off = 0x7f07008d;
    public static int design_password_eye = 0x7f07008e;
    public static int design_snackbar_background = 0x7f07008f;
    public static int gallary_bottom = 0x7f070090;
    /**
     * The hiad_ run starts here at 0x91 and continues to 0xcc. Several of its names come in pairs
     * with and without an _hm suffix, and each member of a pair has its own consecutive ID.
     */
    public static int hiad_app_down_btn_installing = 0x7f070091;
    public static int hiad_app_down_btn_installing_hm = 0x7f070092;
    public static int hiad_app_down_btn_normal = 0x7f070093;
    public static int hiad_app_down_btn_normal_hm = 0x7f070094;
    public static int hiad_app_down_btn_processing = 0x7f070095;
    public static int hiad_app_down_btn_processing_hm = 0x7f070096;
    public static int hiad_app_down_cancel_btn = 0x7f070097;
    public static int hiad_app_down_cancel_btn_dark = 0x7f070098;
    public static int hiad_arrow_down = 0x7f070099;
    public static int hiad_arrow_scan = 0x7f07009a;
    public static int hiad_banner_close_btn = 0x7f07009b;
    public static int hiad_banner_skip_whythisad = 0x7f07009c;
    public static int hiad_bg_ad_label = 0x7f07009d;
    public static int hiad_bg_ad_source = 0x7f07009e;
    public static int hiad_bg_permission_circle = 0x7f07009f;
    public static int hiad_bg_skip_text = 0x7f0700a0;
    public static int hiad_box_checked = 0x7f0700a1;
    public static int hiad_box_uncheck = 0x7f0700a2;
    public static int hiad_btn_continue = 0x7f0700a3;
    public static int hiad_btn_continue_pressed = 0x7f0700a4;
    public static int hiad_btn_splash = 0x7f0700a5;
    public static int hiad_chevron_right = 0x7f0700a6;
    public static int hiad_choices_adchoice = 0x7f0700a7;
    public static int hiad_choices_feedback_background = 0x7f0700a8;
    public static int hiad_choices_feedback_close = 0x7f0700a9;
    public static int hiad_choices_feedback_focus = 0x7f0700aa;
    public static int hiad_choices_feedback_normal = 0x7f0700ab;
    public static int hiad_choices_feedback_press = 0x7f0700ac;
    public static int hiad_choices_feedback_special = 0x7f0700ad;
    public static int hiad_choices_feedback_x = 0x7f0700ae;
    public static int hiad_choices_whythisad_x = 0x7f0700af;
    public static int hiad_complain_icon = 0x7f0700b0;
    public static int hiad_compliance_icon = 0x7f0700b1;
    /**
     * Adjacent entries in this run, such as 0xb2 and 0xb3, differ by one only because of listing
     * order. No meaning should be read into neighbouring values beyond their being distinct.
     */
    public static int hiad_default_dsp_logo = 0x7f0700b2;
    public static int hiad_default_slogan = 0x7f0700b3;
    public static int hiad_dsa_icon = 0x7f0700b4;
    public static int hiad_feedback_item = 0x7f0700b5;
    public static int hiad_feedback_right_arrow = 0x7f0700b6;
    public static int hiad_feedback_sharp = 0x7f0700b7;
    public static int hiad_feedback_view_bg = 0x7f0700b8;
    public static int hiad_feedback_view_row = 0x7f0700b9;
    public static int hiad_hm_bg_ad_label = 0x7f0700ba;
    public static int hiad_hm_bg_skip_text = 0x7f0700bb;
    public static int hiad_hm_close_btn = 0x7f0700bc;
    public static int hiad_hm_info = 0x7f0700bd;
    public static int hiad_ic_pro_icon = 0x7f0700be;
    public static int hiad_native_tpt_list_page_btn = 0x7f0700bf;
    public static int hiad_pause = 0x7f0700c0;
    public static int hiad_play = 0x7f0700c1;
    public static int hiad_scan = 0x7f0700c2;
    public static int hiad_selector_bg_btn_continue = 0x7f0700c3;
    public static int hiad_selector_ic_sound_check = 0x7f0700c4;
    public static int hiad_shake_phone = 0x7f0700c5;
    public static int hiad_splash_circle_bg = 0x7f0700c6;
    public static int hiad_splash_pro_bg = 0x7f0700c7;
    public static int hiad_splash_pro_bg_scan = 0x7f0700c8;
    public static int hiad_swipe_arrow = 0x7f0700c9;
    public static int hiad_video_buffer_progress = 0x7f0700ca;
    public static int hiad_video_mute = 0x7f0700cb;
    public static int hiad_video_unmute = 0x7f0700cc;
    /**
     * The ic_ names come before the icon_ names below. At the fourth character an underscore sorts
     * before the letter o, so ic_search_black_24 at 0xdf is followed by icon_more at 0xe0.
     */
    public static int ic_arrow_back_black_24 = 0x7f0700cd;
    public static int ic_arrow_down_24dp = 0x7f0700ce;
    public static int ic_call_answer = 0x7f0700cf;
    public static int ic_call_answer_low = 0x7f0700d0;
    public static int ic_call_answer_video = 0x7f0700d1;
    public static int ic_call_answer_video_low = 0x7f0700d2;
    public static int ic_call_decline = 0x7f0700d3;
    public static int ic_call_decline_low = 0x7f0700d4;
    public static int ic_clear_black_24 = 0x7f0700d5;
    public static int ic_clock_black_24dp = 0x7f0700d6;
    public static int ic_keyboard_black_24dp = 0x7f0700d7;
    /**
     * The ic_m3_chip_ names sort ahead of the ic_mtrl_ names because the digit 3 precedes the
     * letter t. They occupy 0xd8 through 0xda.
     */
    public static int ic_m3_chip_check = 0x7f0700d8;
    public static int ic_m3_chip_checked_circle = 0x7f0700d9;
    public static int ic_m3_chip_close = 0x7f0700da;
    public static int ic_mtrl_checked_circle = 0x7f0700db;
    public static int ic_mtrl_chip_checked_black = 0x7f0700dc;
    public static int ic_mtrl_chip_checked_circle = 0x7f0700dd;
    public static int ic_mtrl_chip_close_circle = 0x7f0700de;
    public static int ic_search_black_24 = 0x7f0700df;
    public static int icon_more = 0x7f0700e0;
    public static int icon_qq = 0x7f0700e1;
    public static int icon_qq_qzone = 0x7f0700e2;
    public static int icon_weibo = 0x7f0700e3;
    public static int icon_welink = 0x7f0700e4;
    public static int icon_wx = 0x7f0700e5;
    public static int icon_wx_moments = 0x7f0700e6;
    public static int image_select_item_pai = 0x7f0700e7;
    public static int live_loading_anim = 0x7f0700e8;
    public static int live_loading_background = 0x7f0700e9;
    /**
     * The m3_ run starts ahead of main_ because the digit 3 sorts before the letter a. It covers
     * 0xea through 0xf5, twelve fields in all.
     */
    public static int m3_appbar_background = 0x7f0700ea;
    public static int m3_avd_hide_password = 0x7f0700eb;
    public static int m3_avd_show_password = 0x7f0700ec;
    public static int m3_bottom_sheet_drag_handle = 0x7f0700ed;
    public static int m3_password_eye = 0x7f0700ee;
    public static int m3_popupmenu_background_overlay = 0x7f0700ef;
    public static int m3_radiobutton_ripple = 0x7f0700f0;
    public static int m3_selection_control_ripple = 0x7f0700f1;
    public static int m3_tabs_background = 0x7f0700f2;
    public static int m3_tabs_line_indicator = 0x7f0700f3;
    public static int m3_tabs_rounded_line_indicator = 0x7f0700f4;
    public static int m3_tabs_transparent_background = 0x7f0700f5;
    /**
     * The six main_ fields take 0xf6 through 0xfb. These are among the few names here without a
     * shared library-style prefix.
     */
    public static int main_countdown = 0x7f0700f6;
    public static int main_filter = 0x7f0700f7;
    public static int main_flash = 0x7f0700f8;
    public static int main_frame = 0x7f0700f9;
    public static int main_front = 0x7f0700fa;
    public static int main_sb_pd = 0x7f0700fb;
    public static int material_cursor_drawable = 0x7f0700fc;
    public static int material_ic_calendar_black_24dp = 0x7f0700fd;
    public static int material_ic_clear_black_24dp = 0x7f0700fe;
    public static int material_ic_edit_black_24dp = 0x7f0700ff;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f070100;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f070101;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070102;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f070103;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f070104;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f070105;
    public static int mtrl_bottomsheet_drag_handle = 0x7f070106;
    /**
     * The ten mtrl_checkbox_button fields, including the variants named for transitions between
     * states, run from 0x107 through 0x110. Each transition name is its own ID, not a combination
     * of the two state IDs.
     */
    public static int mtrl_checkbox_button = 0x7f070107;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f070108;
    public static int mtrl_checkbox_button_icon = 0x7f070109;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f07010a;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f07010b;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f07010c;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f07010d;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07010e;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07010f;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f070110;
    public static int mtrl_dialog_background = 0x7f070111;
    public static int mtrl_dropdown_arrow = 0x7f070112;
    public static int mtrl_ic_arrow_drop_down = 0x7f070113;
    public static int mtrl_ic_arrow_drop_up = 0x7f070114;
    public static int mtrl_ic_cancel = 0x7f070115;
    public static int mtrl_ic_check_mark = 0x7f070116;
    public static int mtrl_ic_checkbox_checked = 0x7f070117;
    public static int mtrl_ic_checkbox_unchecked = 0x7f070118;
    public static int mtrl_ic_error = 0x7f070119;
    public static int mtrl_ic_indeterminate = 0x7f07011a;
    public static int mtrl_navigation_bar_item_background = 0x7f07011b;
    public static int mtrl_popupmenu_background = 0x7f07011c;
    public static int mtrl_popupmenu_background_overlay = 0x7f07011d;
    /**
     * The ten mtrl_switch_thumb fields fill 0x11e through 0x127. Pressed, checked and unchecked
     * combinations are listed as separate names, so code must pick the exact field for the state
     * it wants.
     */
    public static int mtrl_switch_thumb = 0x7f07011e;
    public static int mtrl_switch_thumb_checked = 0x7f07011f;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f070120;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f070121;
    public static int mtrl_switch_thumb_pressed = 0x7f070122;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f070123;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f070124;
    public static int mtrl_switch_thumb_unchecked = 0x7f070125;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f070126;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f070127;
    public static int mtrl_switch_track = 0x7f070128;
    public static int mtrl_switch_track_decoration = 0x7f070129;
    public static int mtrl_tabs_default_indicator = 0x7f07012a;
    public static int my_progress_dialog_bg = 0x7f07012b;
    public static int navigation_empty_icon = 0x7f07012c;
    /**
     * The notification_ run covers 0x12d through 0x138. It ends with a notify_ name, which follows
     * because the letter i in notific sorts before the letter y in notify.
     */
    public static int notification_action_background = 0x7f07012d;
    public static int notification_bg = 0x7f07012e;
    public static int notification_bg_low = 0x7f07012f;
    public static int notification_bg_low_normal = 0x7f070130;
    public static int notification_bg_low_pressed = 0x7f070131;
    public static int notification_bg_normal = 0x7f070132;
    public static int notification_bg_normal_pressed = 0x7f070133;
    public static int notification_icon_background = 0x7f070134;
    public static int notification_template_icon_bg = 0x7f070135;
    public static int notification_template_icon_low_bg = 0x7f070136;
    public static int notification_tile_bg = 0x7f070137;
    public static int notify_panel_notification_icon_bg = 0x7f070138;
    public static int permission_dialog_content = 0x7f070139;
    public static int preference_list_divider_material = 0x7f07013a;
    public static int setting_content = 0x7f07013b;
    public static int test_level_drawable = 0x7f07013c;
    public static int tip_permission_dialog_content = 0x7f07013d;
    public static int tooltip_frame_dark = 0x7f07013e;
    public static int tooltip_frame_light = 0x7f07013f;
    /**
     * The tt_ run is the largest block. It starts here at 0x140 and ends at
     * tt_wriggle_union_white, 0x1cc, giving 0x1cc minus 0x140 plus one, which is 0x8d or 141
     * fields.
     */
    public static int tt_ad_download_progress_bar_horizontal = 0x7f070140;
    public static int tt_ad_logo = 0x7f070141;
    public static int tt_ad_logo_backup = 0x7f070142;
    public static int tt_ad_logo_new = 0x7f070143;
    public static int tt_ad_logo_small = 0x7f070144;
    public static int tt_ad_skip_btn_bg = 0x7f070145;
    /**
     * The three tt_adapter_ fields, 0x146 through 0x148, come after the tt_ad_ names. At the sixth
     * character an underscore sorts before the letter a.
     */
    public static int tt_adapter_baidu_logo = 0x7f070146;
    public static int tt_adapter_gdt_logo = 0x7f070147;
    public static int tt_adapter_ks_logo = 0x7f070148;
    public static int tt_app_detail_back_btn = 0x7f070149;
    public static int tt_app_detail_black = 0x7f07014a;
    public static int tt_app_detail_info = 0x7f07014b;
    public static int tt_appdownloader_action_bg = 0x7f07014c;
    public static int tt_appdownloader_action_new_bg = 0x7f07014d;
    public static int tt_appdownloader_ad_detail_download_progress = 0x7f07014e;
    public static int tt_appdownloader_detail_download_success_bg = 0x7f07014f;
    public static int tt_appdownloader_download_progress_bar_horizontal = 0x7f070150;
    public static int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070151;
    public static int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070152;
    public static int tt_arrow_down = 0x7f070153;
    public static int tt_arrow_left = 0x7f070154;
    public static int tt_arrow_right = 0x7f070155;
    public static int tt_arrow_up = 0x7f070156;
    public static int tt_back_video = 0x7f070157;
    public static int tt_blue_hand = 0x7f070158;
    public static int tt_browser_progress_style = 0x7f070159;
    public static int tt_close_btn = 0x7f07015a;
    public static int tt_close_move_details_normal = 0x7f07015b;
    public static int tt_copy_privacy_url_btn = 0x7f07015c;
    public static int tt_coupon_bg = 0x7f07015d;
    public static int tt_dislike_icon = 0x7f07015e;
    /**
     * The name ending icon2 sorts before the one ending icon_inter_night because the digit 2
     * precedes the underscore. That is why 0x15f sits between the plain icon at 0x15e and the
     * night variants.
     */
    public static int tt_dislike_icon2 = 0x7f07015f;
    public static int tt_dislike_icon_inter_night = 0x7f070160;
    public static int tt_dislike_icon_night = 0x7f070161;
    public static int tt_download_btn_bg = 0x7f070162;
    public static int tt_download_dialog_btn_bg = 0x7f070163;
    public static int tt_ecomm_page_backup_img = 0x7f070164;
    public static int tt_ecomm_page_btn_bg = 0x7f070165;
    public static int tt_ecomm_page_line = 0x7f070166;
    public static int tt_enlarge_video = 0x7f070167;
    public static int tt_forward_video = 0x7f070168;
    public static int tt_ic_back_light = 0x7f070169;
    public static int tt_ic_top_again_bg = 0x7f07016a;
    public static int tt_ic_top_arrow_right = 0x7f07016b;
    public static int tt_icon_live_video = 0x7f07016c;
    public static int tt_im_fs_handle = 0x7f07016d;
    public static int tt_im_fs_tip = 0x7f07016e;
    public static int tt_live_ad_loading_btn_status = 0x7f07016f;
    public static int tt_live_ad_status_icon = 0x7f070170;
    public static int tt_live_avatar_bg = 0x7f070171;
    public static int tt_live_feed_status_icon = 0x7f070172;
    public static int tt_live_icon_red = 0x7f070173;
    public static int tt_live_loading = 0x7f070174;
    public static int tt_live_video_loading_progress = 0x7f070175;
    public static int tt_lu_backup_img = 0x7f070176;
    public static int tt_mute = 0x7f070177;
    public static int tt_new_pause_video = 0x7f070178;
    public static int tt_new_play_video = 0x7f070179;
    public static int tt_normalscreen_loading = 0x7f07017a;
    public static int tt_open_app_detail_download_btn_bg = 0x7f07017b;
    public static int tt_open_app_detail_list_item = 0x7f07017c;
    public static int tt_play_movebar_textpage = 0x7f07017d;
    public static int tt_playable_btn_bk = 0x7f07017e;
    public static int tt_playable_game_icon = 0x7f07017f;
    public static int tt_ratingbar_empty_star2 = 0x7f070180;
    public static int tt_ratingbar_full_star2 = 0x7f070181;
    public static int tt_refreshing_video_textpage = 0x7f070182;
    public static int tt_refreshing_video_textpage_normal = 0x7f070183;
    public static int tt_refreshing_video_textpage_pressed = 0x7f070184;
    public static int tt_retain_gift = 0x7f070185;
    public static int tt_reward_again_gift = 0x7f070186;
    public static int tt_reward_auth_gold_icon = 0x7f070187;
    public static int tt_reward_box_time_bg = 0x7f070188;
    public static int tt_reward_browse_multi_icon = 0x7f070189;
    public static int tt_reward_chest_box = 0x7f07018a;
    public static int tt_reward_chest_btn_bg = 0x7f07018b;
    public static int tt_reward_chest_gift2 = 0x7f07018c;
    public static int tt_reward_chest_gift_open2 = 0x7f07018d;
    public static int tt_reward_chest_tip = 0x7f07018e;
    public static int tt_reward_coin = 0x7f07018f;
    public static int tt_reward_dislike_icon = 0x7f070190;
    public static int tt_reward_full_feedback = 0x7f070191;
    public static int tt_reward_full_mute = 0x7f070192;
    public static int tt_reward_full_unmute = 0x7f070193;
    public static int tt_right_arrow = 0x7f070194;
    public static int tt_saas_close = 0x7f070195;
    public static int tt_shadow_fullscreen_top = 0x7f070196;
    public static int tt_shop_page_red_bag = 0x7f070197;
    public static int tt_shop_page_return = 0x7f070198;
    public static int tt_shrink_fullscreen = 0x7f070199;
    public static int tt_shrink_video = 0x7f07019a;
    public static int tt_skip_btn = 0x7f07019b;
    public static int tt_splash_ad_backup_bg = 0x7f07019c;
    public static int tt_splash_ad_backup_btn_bg = 0x7f07019d;
    public static int tt_splash_arrow = 0x7f07019e;
    public static int tt_splash_card_btn_bg = 0x7f07019f;
    public static int tt_splash_card_close = 0x7f0701a0;
    public static int tt_splash_card_feedback_bg = 0x7f0701a1;
    public static int tt_splash_card_shake = 0x7f0701a2;
    public static int tt_splash_click_bar_go = 0x7f0701a3;
    public static int tt_splash_hand = 0x7f0701a4;
    public static int tt_splash_hand2 = 0x7f0701a5;
    public static int tt_splash_hand3 = 0x7f0701a6;
    public static int tt_splash_mute = 0x7f0701a7;
    public static int tt_splash_rock = 0x7f0701a8;
    public static int tt_splash_shake_hand = 0x7f0701a9;
    public static int tt_splash_slide_right_bg = 0x7f0701aa;
    public static int tt_splash_slide_right_circle = 0x7f0701ab;
    /**
     * The name ending slide_up_10 comes before slide_up_arrow because the digit 1 sorts before the
     * letter a. This gives it 0x1ac, one below the arrow's 0x1ad.
     */
    public static int tt_splash_slide_up_10 = 0x7f0701ac;
    public static int tt_splash_slide_up_arrow = 0x7f0701ad;
    public static int tt_splash_slide_up_bg = 0x7f0701ae;
    public static int tt_splash_slide_up_circle = 0x7f0701af;
    public static int tt_splash_slide_up_finger = 0x7f0701b0;
    public static int tt_splash_twist = 0x7f0701b1;
    public static int tt_splash_unlock_btn_bg = 0x7f0701b2;
    public static int tt_splash_unlock_icon_empty = 0x7f0701b3;
    public static int tt_splash_unlock_image_arrow = 0x7f0701b4;
    public static int tt_splash_unlock_image_go = 0x7f0701b5;
    public static int tt_splash_unmute = 0x7f0701b6;
    public static int tt_star = 0x7f0701b7;
    public static int tt_star_empty_bg = 0x7f0701b8;
    public static int tt_star_full_bg = 0x7f0701b9;
    public static int tt_star_thick = 0x7f0701ba;
    public static int tt_stop_movebar_textpage = 0x7f0701bb;
    public static int tt_suggestion_logo = 0x7f0701bc;
    public static int tt_tooltip_people = 0x7f0701bd;
    public static int tt_ugen_back = 0x7f0701be;
    public static int tt_ugen_close = 0x7f0701bf;
    public static int tt_ugen_logo = 0x7f0701c0;
    public static int tt_ugen_muted = 0x7f0701c1;
    public static int tt_ugen_rating_star = 0x7f0701c2;
    public static int tt_ugen_unmuted = 0x7f0701c3;
    public static int tt_unmute = 0x7f0701c4;
    public static int tt_user = 0x7f0701c5;
    public static int tt_video_close_drawable = 0x7f0701c6;
    public static int tt_video_loading_progress_bar = 0x7f0701c7;
    public static int tt_white_hand = 0x7f0701c8;
    public static int tt_white_righterbackicon_titlebar = 0x7f0701c9;
    public static int tt_white_slide_up = 0x7f0701ca;
    public static int tt_wriggle_union = 0x7f0701cb;
    public static int tt_wriggle_union_white = 0x7f0701cc;
    /**
     * The ttdownloader_ run follows every tt_ name, since an underscore sorts before the letter d.
     * It holds eleven fields, 0x1cd through 0x1d7.
     */
    public static int ttdownloader_bg_appinfo_btn = 0x7f0701cd;
    public static int ttdownloader_bg_appinfo_dialog = 0x7f0701ce;
    public static int ttdownloader_bg_button_blue_corner = 0x7f0701cf;
    public static int ttdownloader_bg_kllk_btn1 = 0x7f0701d0;
    public static int ttdownloader_bg_kllk_btn2 = 0x7f0701d1;
    public static int ttdownloader_bg_transparent = 0x7f0701d2;
    public static int ttdownloader_bg_white_corner = 0x7f0701d3;
    public static int ttdownloader_dash_line = 0x7f0701d4;
    public static int ttdownloader_icon_back_arrow = 0x7f0701d5;
    public static int ttdownloader_icon_download = 0x7f0701d6;
    public static int ttdownloader_icon_yes = 0x7f0701d7;
    /**
     * The four watermark_ fields occupy 0x1d8 through 0x1db, directly after the last ttdownloader_
     * value with no gap.
     */
    public static int watermark_item_bg = 0x7f0701d8;
    public static int watermark_item_chk = 0x7f0701d9;
    public static int watermark_item_tag = 0x7f0701da;
    public static int watermark_item_visibility = 0x7f0701db;
    /**
     * The final run, four zc_ fields, covers 0x1dc through 0x1df.
     */
    public static int zc_feedback_input = 0x7f0701dc;
    public static int zc_feedback_list_item = 0x7f0701dd;
    public static int zc_feedback_list_item_type = 0x7f0701de;
    /**
     * This is the last and highest ID, 0x7f0701df, which is 2131165663 in decimal. It is still
     * below the int maximum of 2147483647, so every value in the table is a positive int. No field
     * starts at zero, so a field that reads as zero must have been reassigned at run time.
     */
    public static int zc_feedback_select = 0x7f0701df;

}
