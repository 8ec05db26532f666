/*
 * Maps names to fixed int values for string resources, so calling code can write a name such as
 * R$string.cancel instead of a raw number. The class holds only static final int fields with
 * literal initializers and a private constructor, so it keeps no state and needs no particular
 * order of calls. Each initializer is a compile-time constant, so Java copies its value into every
 * class that reads it, and changing a number here has no effect on those classes until they are
 * recompiled. Every value starts with 0x7f10, and the values rise strictly in declaration order,
 * with gaps between some neighbours.
 */
package com.garlelio.zxpa.lib_common;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is read statically, for example R$string.yes, which yields
 * 0x7f100340.
 */
public final class R$string {

    /**
     * This is the only name in the class that begins with an upper-case letter. Java names are
     * case-sensitive, so references must spell it exactly as Playback_failed. Its value,
     * 0x7f100000, is the lowest in the class.
     */
    public static final int Playback_failed = 0x7f100000;

    /**
     * The abc_ entries form one unbroken run from 0x7f100001 to 0x7f10001b, that is 27 consecutive
     * values with no unused number between them. A new entry cannot reuse any of these values
     * without two names resolving to the same resource.
     */
    public static final int abc_action_bar_home_description = 0x7f100001;

    public static final int abc_action_bar_up_description = 0x7f100002;

    public static final int abc_action_menu_overflow_description = 0x7f100003;

    public static final int abc_action_mode_done = 0x7f100004;

    public static final int abc_activity_chooser_view_see_all = 0x7f100005;

    public static final int abc_activitychooserview_choose_application = 0x7f100006;

    public static final int abc_capital_off = 0x7f100007;

    public static final int abc_capital_on = 0x7f100008;

    public static final int abc_menu_alt_shortcut_label = 0x7f100009;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;

    public static final int abc_menu_delete_shortcut_label = 0x7f10000b;

    public static final int abc_menu_enter_shortcut_label = 0x7f10000c;

    public static final int abc_menu_function_shortcut_label = 0x7f10000d;

    public static final int abc_menu_meta_shortcut_label = 0x7f10000e;

    public static final int abc_menu_shift_shortcut_label = 0x7f10000f;

    public static final int abc_menu_space_shortcut_label = 0x7f100010;

    public static final int abc_menu_sym_shortcut_label = 0x7f100011;

    public static final int abc_prepend_shortcut_label = 0x7f100012;

    public static final int abc_search_hint = 0x7f100013;

    public static final int abc_searchview_description_clear = 0x7f100014;

    public static final int abc_searchview_description_query = 0x7f100015;

    public static final int abc_searchview_description_search = 0x7f100016;

    public static final int abc_searchview_description_submit = 0x7f100017;

    public static final int abc_searchview_description_voice = 0x7f100018;

    public static final int abc_shareactionprovider_share_with = 0x7f100019;

    public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;

    public static final int abc_toolbar_collapse_description = 0x7f10001b;

    /**
     * Here the sequence jumps from 0x7f10001b to 0x7f10001f, so the values are not contiguous.
     * Adding 1 to a constant does not give the next name's value: 0x7f10001b + 1 = 0x7f10001c, and
     * no field in this class holds that number. Always look a value up by its name.
     */
    public static final int action = 0x7f10001f;

    public static final int all_images = 0x7f100023;

    public static final int androidx_camera_default_config_provider = 0x7f100025;

    public static final int app_name = 0x7f100026;

    public static final int appbar_scrolling_view_behavior = 0x7f100027;

    public static final int banner_adapter_null_error = 0x7f100028;

    public static final int banner_adapter_use_error = 0x7f100029;

    public static final int bottom_sheet_behavior = 0x7f10002e;

    public static final int brvah_app_name = 0x7f10002f;

    public static final int brvah_load_end = 0x7f100030;

    public static final int brvah_load_failed = 0x7f100031;

    public static final int brvah_loading = 0x7f100032;

    public static final int can_not_play = 0x7f100033;

    /**
     * Several names differ only by prefix, such as cancel, picture_cancel, pickerview_cancel,
     * tt_cancel and tt_label_cancel, and each has its own value. For example, cancel is 0x7f100035
     * while tt_cancel is 0x7f1002e5. Swapping one for another still compiles without complaint but
     * selects a different entry.
     */
    public static final int cancel = 0x7f100035;

    public static final int character_counter_content_description = 0x7f100037;

    public static final int character_counter_pattern = 0x7f100038;

    public static final int complete = 0x7f10003c;

    public static final int confirm = 0x7f10003d;

    /**
     * data_load_complete (0x7f100043) and lib_data_load_complete (0x7f10012e) are separate fields
     * with separate values. The same holds for downloading (0x7f10004c) and lib_downloading
     * (0x7f10012f). Pick the exact name the caller needs, because neither of a pair stands in for
     * the other.
     */
    public static final int data_load_complete = 0x7f100043;

    public static final int define_roundedimageview = 0x7f100044;

    public static final int dialog_title = 0x7f100047;

    public static final int download_complete = 0x7f10004a;

    public static final int downloading = 0x7f10004c;

    public static final int error = 0x7f100061;

    public static final int fab_transformation_scrim_behavior = 0x7f100064;

    public static final int fab_transformation_sheet_behavior = 0x7f100065;

    public static final int folder_image_count = 0x7f100068;

    /**
     * This value follows folder_image_count after a wide gap: 0x7f1000d8 − 0x7f100068 = 0x70, so
     * 112 numbers in between are held by no field in this class. Code that scans or assumes a
     * dense range of these values would hit those holes.
     */
    public static final int giraffe_player_url_empty = 0x7f1000d8;

    public static final int go_open_net = 0x7f1000d9;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100109;

    public static final int indicator_color_error = 0x7f10012a;

    public static final int indicator_null_error = 0x7f10012b;

    /**
     * The lib_ entries run without gaps from 0x7f10012d to 0x7f100135. That makes 9 values, since
     * 0x135 − 0x12d = 8 and adding 1 counts both ends, one for each of the 9 names that follow.
     */
    public static final int lib_checking = 0x7f10012d;

    public static final int lib_data_load_complete = 0x7f10012e;

    public static final int lib_downloading = 0x7f10012f;

    public static final int lib_find_latest_version = 0x7f100130;

    public static final int lib_get_active_time_need_to_permission = 0x7f100131;

    public static final int lib_is_latest_version = 0x7f100132;

    public static final int lib_must_need_permission = 0x7f100133;

    public static final int lib_reject_permission = 0x7f100134;

    public static final int lib_the_version_force_update = 0x7f100135;

    /**
     * The library_roundedimageview_ entries continue without gaps from 0x7f100136 to 0x7f10013e,
     * which is 9 values for 9 names. Some of these names, such as authorWebsite, mix camelCase
     * into the snake_case prefix, and references must match that spelling exactly.
     */
    public static final int library_roundedimageview_author = 0x7f100136;

    public static final int library_roundedimageview_authorWebsite = 0x7f100137;

    public static final int library_roundedimageview_isOpenSource = 0x7f100138;

    public static final int library_roundedimageview_libraryDescription = 0x7f100139;

    public static final int library_roundedimageview_libraryName = 0x7f10013a;

    public static final int library_roundedimageview_libraryVersion = 0x7f10013b;

    public static final int library_roundedimageview_libraryWebsite = 0x7f10013c;

    public static final int library_roundedimageview_licenseId = 0x7f10013d;

    public static final int library_roundedimageview_repositoryLink = 0x7f10013e;

    public static final int loading = 0x7f100140;

    public static final int loading_error_retry = 0x7f100141;

    public static final int mtrl_chip_close_icon_content_description = 0x7f10019b;

    public static final int neterror_retry = 0x7f10019d;

    public static final int no = 0x7f10019f;

    public static final int no_content = 0x7f1001a0;

    public static final int no_data = 0x7f1001a1;

    public static final int no_net = 0x7f1001a4;

    public static final int not_support = 0x7f1001a5;

    public static final int origin = 0x7f1001a9;

    public static final int origin_size = 0x7f1001aa;

    public static final int password_toggle_content_description = 0x7f1001ac;

    public static final int path_password_eye = 0x7f1001ad;

    public static final int path_password_eye_mask_strike_through = 0x7f1001ae;

    public static final int path_password_eye_mask_visible = 0x7f1001af;

    public static final int path_password_strike_through = 0x7f1001b0;

    public static final int photo_crop = 0x7f10021e;

    /**
     * The pickerview_ entries hold 8 consecutive values, from 0x7f100220 to 0x7f100227, and one
     * value, 0x7f10021f, goes unused just before them. Their order (cancel, day, hours, minutes,
     * month, seconds, submit, year) is alphabetical, so the numbers do not follow any time order.
     */
    public static final int pickerview_cancel = 0x7f100220;

    public static final int pickerview_day = 0x7f100221;

    public static final int pickerview_hours = 0x7f100222;

    public static final int pickerview_minutes = 0x7f100223;

    public static final int pickerview_month = 0x7f100224;

    public static final int pickerview_seconds = 0x7f100225;

    public static final int pickerview_submit = 0x7f100226;

    public static final int pickerview_year = 0x7f100227;

    /**
     * The picture_ entries form the longest gap-free run in the class, from 0x7f100228 to
     * 0x7f100264. Since 0x264 − 0x228 = 0x3c = 60, the run holds 61 values, one for each of the 61
     * picture_ names.
     */
    public static final int picture_all_audio = 0x7f100228;

    public static final int picture_audio = 0x7f100229;

    public static final int picture_audio_empty = 0x7f10022a;

    public static final int picture_audio_error = 0x7f10022b;

    public static final int picture_camera = 0x7f10022c;

    public static final int picture_camera_roll = 0x7f10022d;

    public static final int picture_camera_roll_num = 0x7f10022e;

    public static final int picture_cancel = 0x7f10022f;

    public static final int picture_choose_limit_seconds = 0x7f100230;

    public static final int picture_choose_max_seconds = 0x7f100231;

    public static final int picture_choose_min_seconds = 0x7f100232;

    public static final int picture_completed = 0x7f100233;

    public static final int picture_confirm = 0x7f100234;

    public static final int picture_data_exception = 0x7f100235;

    public static final int picture_data_null = 0x7f100236;

    public static final int picture_done = 0x7f100237;

    public static final int picture_done_front_num = 0x7f100238;

    public static final int picture_empty = 0x7f100239;

    public static final int picture_empty_audio_title = 0x7f10023a;

    public static final int picture_empty_title = 0x7f10023b;

    public static final int picture_error = 0x7f10023c;

    public static final int picture_gif_tag = 0x7f10023d;

    public static final int picture_go_setting = 0x7f10023e;

    public static final int picture_jurisdiction = 0x7f10023f;

    public static final int picture_know = 0x7f100240;

    public static final int picture_long_chart = 0x7f100241;

    public static final int picture_message_audio_max_num = 0x7f100242;

    public static final int picture_message_max_num = 0x7f100243;

    public static final int picture_message_video_max_num = 0x7f100244;

    public static final int picture_min_img_num = 0x7f100245;

    public static final int picture_min_video_num = 0x7f100246;

    public static final int picture_not_crop_data = 0x7f100247;

    public static final int picture_original_image = 0x7f100248;

    public static final int picture_pause_audio = 0x7f100249;

    public static final int picture_photo_camera = 0x7f10024a;

    public static final int picture_photo_pictures = 0x7f10024b;

    public static final int picture_photo_recording = 0x7f10024c;

    public static final int picture_photograph = 0x7f10024d;

    public static final int picture_play_audio = 0x7f10024e;

    public static final int picture_please = 0x7f10024f;

    public static final int picture_please_select = 0x7f100250;

    public static final int picture_preview = 0x7f100251;

    public static final int picture_preview_image_num = 0x7f100252;

    public static final int picture_preview_num = 0x7f100253;

    public static final int picture_prompt = 0x7f100254;

    public static final int picture_prompt_content = 0x7f100255;

    public static final int picture_quit_audio = 0x7f100256;

    public static final int picture_record_video = 0x7f100257;

    public static final int picture_recording_time_is_short = 0x7f100258;

    public static final int picture_rule = 0x7f100259;

    public static final int picture_save_error = 0x7f10025a;

    public static final int picture_save_success = 0x7f10025b;

    public static final int picture_select = 0x7f10025c;

    public static final int picture_send = 0x7f10025d;

    public static final int picture_send_num = 0x7f10025e;

    public static final int picture_stop_audio = 0x7f10025f;

    public static final int picture_take_picture = 0x7f100260;

    public static final int picture_tape = 0x7f100261;

    public static final int picture_video_error = 0x7f100262;

    public static final int picture_video_toast = 0x7f100263;

    public static final int picture_warning = 0x7f100264;

    public static final int please_input = 0x7f100265;

    public static final int preview_count = 0x7f10026c;

    public static final int preview_image_count = 0x7f10026d;

    public static final int retry_loading = 0x7f100282;

    public static final int search_menu_title = 0x7f100287;

    public static final int select_complete = 0x7f100288;

    public static final int select_limit = 0x7f100289;

    public static final int small_problem = 0x7f10028d;

    public static final int status_bar_notification_info_overflow = 0x7f10028e;

    /**
     * The str entries are the only block written in camelCase instead of snake_case. They run
     * gap-free from 0x7f10028f to 0x7f1002a6: 0x2a6 − 0x28f = 0x17 = 23, so 24 values for 24
     * names. Because the names are case-sensitive, strNotificationDownloadSucc must be written
     * exactly as declared.
     */
    public static final int strNetworkTipsCancelBtn = 0x7f10028f;

    public static final int strNetworkTipsConfirmBtn = 0x7f100290;

    public static final int strNetworkTipsMessage = 0x7f100291;

    public static final int strNetworkTipsTitle = 0x7f100292;

    public static final int strNotificationClickToContinue = 0x7f100293;

    public static final int strNotificationClickToInstall = 0x7f100294;

    public static final int strNotificationClickToRetry = 0x7f100295;

    public static final int strNotificationClickToView = 0x7f100296;

    public static final int strNotificationDownloadError = 0x7f100297;

    public static final int strNotificationDownloadSucc = 0x7f100298;

    public static final int strNotificationDownloading = 0x7f100299;

    public static final int strNotificationHaveNewVersion = 0x7f10029a;

    public static final int strToastCheckUpgradeError = 0x7f10029b;

    public static final int strToastCheckingUpgrade = 0x7f10029c;

    public static final int strToastYourAreTheLatestVersion = 0x7f10029d;

    public static final int strUpgradeDialogCancelBtn = 0x7f10029e;

    public static final int strUpgradeDialogContinueBtn = 0x7f10029f;

    public static final int strUpgradeDialogFeatureLabel = 0x7f1002a0;

    public static final int strUpgradeDialogFileSizeLabel = 0x7f1002a1;

    public static final int strUpgradeDialogInstallBtn = 0x7f1002a2;

    public static final int strUpgradeDialogRetryBtn = 0x7f1002a3;

    public static final int strUpgradeDialogUpdateTimeLabel = 0x7f1002a4;

    public static final int strUpgradeDialogUpgradeBtn = 0x7f1002a5;

    public static final int strUpgradeDialogVersionLabel = 0x7f1002a6;

    /**
     * Despite its name, this is an ordinary value like its neighbours, 0x7f1002a7, and not a count
     * of the fields in this class. Using it as a size or a loop bound would give a meaningless,
     * very large number.
     */
    public static final int string_count = 0x7f1002a7;

    public static final int tip = 0x7f1002ad;

    /**
     * The tt_ entries run gap-free from 0x7f1002ae to 0x7f10030f: 0x30f − 0x2ae = 0x61 = 97, so
     * there are 98 values for 98 names. A name may contain digit groups, as in tt_00_00, and is
     * still an ordinary identifier.
     */
    public static final int tt_00_00 = 0x7f1002ae;

    public static final int tt_ad = 0x7f1002af;

    public static final int tt_ad_logo_txt = 0x7f1002b0;

    public static final int tt_app_name = 0x7f1002b1;

    public static final int tt_app_privacy_dialog_title = 0x7f1002b2;

    public static final int tt_appdownloader_button_cancel_download = 0x7f1002b3;

    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1002b4;

    public static final int tt_appdownloader_button_start_now = 0x7f1002b5;

    public static final int tt_appdownloader_download_percent = 0x7f1002b6;

    public static final int tt_appdownloader_download_remaining = 0x7f1002b7;

    public static final int tt_appdownloader_download_unknown_title = 0x7f1002b8;

    public static final int tt_appdownloader_duration_hours = 0x7f1002b9;

    public static final int tt_appdownloader_duration_minutes = 0x7f1002ba;

    public static final int tt_appdownloader_duration_seconds = 0x7f1002bb;

    public static final int tt_appdownloader_jump_unknown_source = 0x7f1002bc;

    public static final int tt_appdownloader_label_cancel = 0x7f1002bd;

    public static final int tt_appdownloader_label_cancel_directly = 0x7f1002be;

    public static final int tt_appdownloader_label_ok = 0x7f1002bf;

    public static final int tt_appdownloader_label_reserve_wifi = 0x7f1002c0;

    public static final int tt_appdownloader_notification_download = 0x7f1002c1;

    public static final int tt_appdownloader_notification_download_complete_open = 0x7f1002c2;

    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1002c3;

    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1002c4;

    public static final int tt_appdownloader_notification_download_continue = 0x7f1002c5;

    public static final int tt_appdownloader_notification_download_delete = 0x7f1002c6;

    public static final int tt_appdownloader_notification_download_failed = 0x7f1002c7;

    public static final int tt_appdownloader_notification_download_install = 0x7f1002c8;

    public static final int tt_appdownloader_notification_download_open = 0x7f1002c9;

    public static final int tt_appdownloader_notification_download_pause = 0x7f1002ca;

    public static final int tt_appdownloader_notification_download_restart = 0x7f1002cb;

    public static final int tt_appdownloader_notification_download_resume = 0x7f1002cc;

    public static final int tt_appdownloader_notification_download_space_failed = 0x7f1002cd;

    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1002ce;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1002cf;

    public static final int tt_appdownloader_notification_downloading = 0x7f1002d0;

    public static final int tt_appdownloader_notification_install_finished_open = 0x7f1002d1;

    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1002d2;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1002d3;

    public static final int tt_appdownloader_notification_no_internet_error = 0x7f1002d4;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1002d5;

    public static final int tt_appdownloader_notification_paused_in_background = 0x7f1002d6;

    public static final int tt_appdownloader_notification_pausing = 0x7f1002d7;

    public static final int tt_appdownloader_notification_prepare = 0x7f1002d8;

    public static final int tt_appdownloader_notification_request_btn_no = 0x7f1002d9;

    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1002da;

    public static final int tt_appdownloader_notification_request_message = 0x7f1002db;

    public static final int tt_appdownloader_notification_request_title = 0x7f1002dc;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1002dd;

    public static final int tt_appdownloader_resume_in_wifi = 0x7f1002de;

    public static final int tt_appdownloader_tip = 0x7f1002df;

    public static final int tt_appdownloader_wifi_recommended_body = 0x7f1002e0;

    public static final int tt_appdownloader_wifi_recommended_title = 0x7f1002e1;

    public static final int tt_appdownloader_wifi_required_body = 0x7f1002e2;

    public static final int tt_appdownloader_wifi_required_title = 0x7f1002e3;

    public static final int tt_auto_play_cancel_text = 0x7f1002e4;

    public static final int tt_cancel = 0x7f1002e5;

    public static final int tt_comment_num = 0x7f1002e6;

    public static final int tt_comment_num_backup = 0x7f1002e7;

    public static final int tt_comment_score = 0x7f1002e8;

    public static final int tt_common_download_app_detail = 0x7f1002e9;

    public static final int tt_common_download_app_privacy = 0x7f1002ea;

    public static final int tt_common_download_cancel = 0x7f1002eb;

    public static final int tt_confirm_download = 0x7f1002ec;

    public static final int tt_confirm_download_have_app_name = 0x7f1002ed;

    public static final int tt_dislike_header_tv_back = 0x7f1002ee;

    public static final int tt_dislike_header_tv_title = 0x7f1002ef;

    public static final int tt_full_screen_skip_tx = 0x7f1002f0;

    public static final int tt_label_cancel = 0x7f1002f1;

    public static final int tt_label_ok = 0x7f1002f2;

    public static final int tt_no_network = 0x7f1002f3;

    public static final int tt_open_app_detail_developer = 0x7f1002f4;

    public static final int tt_open_app_detail_privacy = 0x7f1002f5;

    public static final int tt_open_app_detail_privacy_list = 0x7f1002f6;

    public static final int tt_open_app_name = 0x7f1002f7;

    public static final int tt_open_app_version = 0x7f1002f8;

    public static final int tt_open_landing_page_app_name = 0x7f1002f9;

    public static final int tt_permission_denied = 0x7f1002fa;

    public static final int tt_playable_btn_play = 0x7f1002fb;

    public static final int tt_request_permission_descript_external_storage = 0x7f1002fc;

    public static final int tt_request_permission_descript_location = 0x7f1002fd;

    public static final int tt_request_permission_descript_read_phone_state = 0x7f1002fe;

    public static final int tt_reward_feedback = 0x7f1002ff;

    public static final int tt_reward_screen_skip_tx = 0x7f100300;

    public static final int tt_splash_skip_tv_text = 0x7f100301;

    public static final int tt_tip = 0x7f100302;

    public static final int tt_unlike = 0x7f100303;

    public static final int tt_video_bytesize = 0x7f100304;

    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three distinct fields
     * (0x7f100304, 0x7f100305 and 0x7f100306) whose names differ only by a trailing upper-case
     * suffix.
     */
    public static final int tt_video_bytesize_M = 0x7f100305;

    public static final int tt_video_bytesize_MB = 0x7f100306;

    public static final int tt_video_continue_play = 0x7f100307;

    public static final int tt_video_dial_phone = 0x7f100308;

    public static final int tt_video_dial_replay = 0x7f100309;

    public static final int tt_video_download_apk = 0x7f10030a;

    public static final int tt_video_mobile_go_detail = 0x7f10030b;

    public static final int tt_video_retry_des_txt = 0x7f10030c;

    public static final int tt_video_without_wifi_tips = 0x7f10030d;

    public static final int tt_web_title_default = 0x7f10030e;

    public static final int tt_will_play = 0x7f10030f;

    /**
     * The ucrop_ entries hold 9 consecutive values, from 0x7f100313 to 0x7f10031b. ucrop_gif_tag
     * (0x7f100315) and picture_gif_tag (0x7f10023d) share a suffix but are different values.
     */
    public static final int ucrop_crop = 0x7f100313;

    public static final int ucrop_error_input_data_is_absent = 0x7f100314;

    public static final int ucrop_gif_tag = 0x7f100315;

    public static final int ucrop_label_edit_photo = 0x7f100316;

    public static final int ucrop_label_original = 0x7f100317;

    public static final int ucrop_menu_crop = 0x7f100318;

    public static final int ucrop_mutate_exception_hint = 0x7f100319;

    public static final int ucrop_rotate = 0x7f10031a;

    public static final int ucrop_scale = 0x7f10031b;

    /**
     * This is the highest value in the class. Its counterpart no sits far away at 0x7f10019f, so
     * the two are not paired by adjacent numbers and must each be referenced by name.
     */
    public static final int yes = 0x7f100340;

    /**
     * The constructor is empty and private, so nothing outside this class can create an instance,
     * and there is no instance state to initialize.
     */
    private R$string() {
    }
}
