/*
 * Holds a flat table of public int constants, one per name, that other code reads by field name to
 * get a fixed integer key. Nothing here runs at run time beyond class loading: there are no
 * methods, no instance state, and the values are fixed by their literal initializers. Each value
 * is a compile-time constant, so Java copies the number into any code that reads it instead of
 * loading it from this class. The values rise strictly from top to bottom, so no two names share a
 * number, but the sequence has gaps.
 */
package com.garlelio.zxpa.module_message;

/**
 * Declared final with only static members, so it can neither be subclassed nor meaningfully
 * instantiated; all access goes through the class name, for example R$string.cancel.
 */
public final class R$string {
    /**
     * First and smallest value in the table, 2131755008. Its capitalized name sorts ahead of every
     * lowercase name, which matches its place at the top of the ascending value run.
     */
    public static final int Playback_failed = 2131755008;
    /**
     * From here through abc_toolbar_collapse_description the values run without a break from
     * 2131755009 to 2131755035: 27 names for 27 consecutive integers. Each one is a
     * literal-initialized static final int, so it can also serve as a case label in a switch.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * Names without a shared prefix, such as accept and accepted, still get separate numbers
     * (2131755036 and 2131755037). Code that tests for one must not expect the other to match,
     * however close the names are.
     */
    public static final int accept = 2131755036;
    public static final int accepted = 2131755037;
    public static final int account_prohibition = 2131755038;
    public static final int action = 2131755039;
    public static final int add_group_member = 2131755040;
    public static final int agree = 2131755041;
    /**
     * The value jumps from agree at 2131755041 to all_images at 2131755043, so no constant in this
     * table holds 2131755042. Code should not assume that adding one to a constant lands on the
     * next name.
     */
    public static final int all_images = 2131755043;
    public static final int and = 2131755044;
    public static final int androidx_camera_default_config_provider = 2131755045;
    public static final int app_name = 2131755046;
    public static final int appbar_scrolling_view_behavior = 2131755047;
    public static final int banner_adapter_null_error = 2131755048;
    public static final int banner_adapter_use_error = 2131755049;
    /**
     * bean (2131755050) and bean_ (2131755051) differ only by the trailing underscore, yet they
     * are distinct constants with distinct values. Picking the wrong one compiles cleanly and only
     * shows up as a different lookup result.
     */
    public static final int bean = 2131755050;
    public static final int bean_ = 2131755051;
    public static final int birthday = 2131755052;
    public static final int blacklist = 2131755053;
    public static final int bottom_sheet_behavior = 2131755054;
    public static final int brvah_app_name = 2131755055;
    public static final int brvah_load_end = 2131755056;
    public static final int brvah_load_failed = 2131755057;
    public static final int brvah_loading = 2131755058;
    public static final int can_not_play = 2131755059;
    public static final int can_not_send_null = 2131755060;
    /**
     * cancel (2131755061) is one of several cancel-like names in this table; pickerview_cancel,
     * picture_cancel, tt_cancel and tt_label_cancel each hold their own number. Swapping one for
     * another changes which entry a caller reads.
     */
    public static final int cancel = 2131755061;
    public static final int cancel_follow = 2131755062;
    public static final int character_counter_content_description = 2131755063;
    public static final int character_counter_pattern = 2131755064;
    public static final int chat_to_top = 2131755065;
    public static final int check_now = 2131755066;
    public static final int comment = 2131755067;
    public static final int complete = 2131755068;
    public static final int confirm = 2131755069;
    /**
     * The value skips from confirm at 2131755069 to contact_count at 2131755071, another one-step
     * gap in the ascending order.
     */
    public static final int contact_count = 2131755071;
    public static final int contact_title = 2131755072;
    public static final int conversation_title = 2131755073;
    public static final int data_error = 2131755074;
    public static final int data_load_complete = 2131755075;
    public static final int define_roundedimageview = 2131755076;
    public static final int detail = 2131755077;
    public static final int determine = 2131755078;
    public static final int dialog_title = 2131755079;
    public static final int diamond = 2131755080;
    public static final int dissolve = 2131755081;
    public static final int download_complete = 2131755082;
    public static final int downloaded = 2131755083;
    public static final int downloading = 2131755084;
    /**
     * dynamic_comment_hint is 2131755088, four above downloading at 2131755084. The next entry,
     * dynamic_top, then jumps 14 to 2131755102, so gaps of different sizes occur even between
     * neighbouring names.
     */
    public static final int dynamic_comment_hint = 2131755088;
    public static final int dynamic_top = 2131755102;
    public static final int error = 2131755105;
    public static final int exit = 2131755106;
    public static final int exit_group = 2131755107;
    public static final int fab_transformation_scrim_behavior = 2131755108;
    public static final int fab_transformation_sheet_behavior = 2131755109;
    public static final int female = 2131755110;
    public static final int file = 2131755111;
    public static final int folder_image_count = 2131755112;
    public static final int follow = 2131755113;
    /**
     * giraffe_player_url_empty is 2131755224, a jump of 111 from follow at 2131755113. It is the
     * widest gap so far, and nothing in this table falls inside it.
     */
    public static final int giraffe_player_url_empty = 2131755224;
    public static final int go_open_net = 2131755225;
    /**
     * group through group_type take the consecutive values 2131755259 to 2131755271 (13 names, 13
     * integers). has_read then continues the run at 2131755272.
     */
    public static final int group = 2131755259;
    public static final int group_apply_click_handle = 2131755260;
    public static final int group_apply_members = 2131755261;
    public static final int group_apply_tips = 2131755262;
    public static final int group_detail = 2131755263;
    public static final int group_icon = 2131755264;
    public static final int group_id = 2131755265;
    public static final int group_join_type = 2131755266;
    public static final int group_members = 2131755267;
    public static final int group_name = 2131755268;
    public static final int group_notice = 2131755269;
    public static final int group_remove_member = 2131755270;
    public static final int group_type = 2131755271;
    public static final int has_read = 2131755272;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755273;
    /**
     * i_floor is 2131755303, 30 above hide_bottom_view_on_scroll_behavior at 2131755273. The
     * ascending order still holds across the jump.
     */
    public static final int i_floor = 2131755303;
    public static final int ijkplayer_dummy = 2131755304;
    public static final int in_group_nick_name = 2131755305;
    public static final int indicator_color_error = 2131755306;
    public static final int indicator_null_error = 2131755307;
    public static final int join_group_type = 2131755308;
    public static final int lib_checking = 2131755309;
    public static final int lib_data_load_complete = 2131755310;
    public static final int lib_downloading = 2131755311;
    public static final int lib_find_latest_version = 2131755312;
    public static final int lib_get_active_time_need_to_permission = 2131755313;
    public static final int lib_is_latest_version = 2131755314;
    public static final int lib_must_need_permission = 2131755315;
    public static final int lib_reject_permission = 2131755316;
    public static final int lib_the_version_force_update = 2131755317;
    /**
     * The nine library_roundedimageview_ names occupy 2131755318 through 2131755326 without a
     * break. Like every other entry, they are plain ints here and carry no text of their own in
     * this class.
     */
    public static final int library_roundedimageview_author = 2131755318;
    public static final int library_roundedimageview_authorWebsite = 2131755319;
    public static final int library_roundedimageview_isOpenSource = 2131755320;
    public static final int library_roundedimageview_libraryDescription = 2131755321;
    public static final int library_roundedimageview_libraryName = 2131755322;
    public static final int library_roundedimageview_libraryVersion = 2131755323;
    public static final int library_roundedimageview_libraryWebsite = 2131755324;
    public static final int library_roundedimageview_licenseId = 2131755325;
    public static final int library_roundedimageview_repositoryLink = 2131755326;
    public static final int like = 2131755327;
    public static final int loading = 2131755328;
    public static final int loading_error_retry = 2131755329;
    /**
     * The login_ names are spread out: 2131755336, 2131755338, 2131755341, 2131755350, 2131755351
     * and 2131755354. Their numbers are not evenly spaced, so code must refer to them by name
     * rather than by offset from one another.
     */
    public static final int login_input_nickname = 2131755336;
    public static final int login_input_signature = 2131755338;
    /**
     * The digit at the end of this name is part of the identifier only. The constant's value,
     * 2131755341, bears no arithmetic relation to it.
     */
    public static final int login_nickname_limit_8 = 2131755341;
    public static final int login_select_avatar = 2131755350;
    public static final int login_select_gender = 2131755351;
    public static final int login_signature_limit_15 = 2131755354;
    public static final int main_message = 2131755362;
    public static final int male = 2131755364;
    public static final int matching_message = 2131755382;
    /**
     * The message_ names from message_appeal_content_tip to message_submit_success run
     * consecutively from 2131755392 to 2131755412: 21 names for 21 integers.
     */
    public static final int message_appeal_content_tip = 2131755392;
    public static final int message_appeal_problem = 2131755393;
    public static final int message_appeal_problem_is = 2131755394;
    public static final int message_appeal_reason = 2131755395;
    public static final int message_appeal_reason_limit = 2131755396;
    public static final int message_author = 2131755397;
    public static final int message_cancel_follow = 2131755398;
    public static final int message_chat_info = 2131755399;
    public static final int message_define_delete_comments = 2131755400;
    public static final int message_follow = 2131755401;
    public static final int message_input_appeal_reason = 2131755402;
    public static final int message_my_appeal = 2131755403;
    public static final int message_no_friends = 2131755404;
    public static final int message_no_like = 2131755405;
    public static final int message_no_my_comment = 2131755406;
    public static final int message_no_notice = 2131755407;
    public static final int message_no_receive_comment = 2131755408;
    public static final int message_no_signature = 2131755409;
    public static final int message_select_appeal = 2131755410;
    public static final int message_self_discipline = 2131755411;
    public static final int message_submit_success = 2131755412;
    public static final int modify_group_name = 2131755413;
    public static final int modify_group_name_success = 2131755414;
    public static final int modify_group_notice = 2131755415;
    public static final int modify_group_notice_success = 2131755416;
    public static final int modify_nick_name_in_goup = 2131755417;
    public static final int modify_nickname_success = 2131755418;
    public static final int mtrl_chip_close_icon_content_description = 2131755419;
    public static final int mvm_upload_failure = 2131755420;
    public static final int neterror_retry = 2131755421;
    public static final int new_friend = 2131755422;
    public static final int no = 2131755423;
    public static final int no_content = 2131755424;
    public static final int no_data = 2131755425;
    public static final int no_dynamic_data = 2131755426;
    public static final int no_dynamic_data_4_topic = 2131755427;
    public static final int no_net = 2131755428;
    public static final int not_support = 2131755429;
    public static final int origin = 2131755433;
    public static final int origin_size = 2131755434;
    public static final int over_speak = 2131755435;
    public static final int password_toggle_content_description = 2131755436;
    public static final int path_password_eye = 2131755437;
    public static final int path_password_eye_mask_strike_through = 2131755438;
    public static final int path_password_eye_mask_visible = 2131755439;
    public static final int path_password_strike_through = 2131755440;
    public static final int permission_denied_cannot_next_step = 2131755443;
    /**
     * person_vip_window_renew is 2131755542, 99 above permission_denied_cannot_next_step at
     * 2131755443. That is one of the largest jumps in the ascending sequence.
     */
    public static final int person_vip_window_renew = 2131755542;
    public static final int person_vip_window_tip1 = 2131755543;
    public static final int person_vip_window_tip2 = 2131755544;
    public static final int person_vip_window_tip3 = 2131755545;
    public static final int photo = 2131755549;
    public static final int photo_crop = 2131755550;
    public static final int pic = 2131755551;
    public static final int pickerview_cancel = 2131755552;
    public static final int pickerview_day = 2131755553;
    public static final int pickerview_hours = 2131755554;
    public static final int pickerview_minutes = 2131755555;
    public static final int pickerview_month = 2131755556;
    public static final int pickerview_seconds = 2131755557;
    public static final int pickerview_submit = 2131755558;
    public static final int pickerview_year = 2131755559;
    /**
     * The picture_ names form the longest prefix run, from 2131755560 to 2131755620 with no gaps.
     * picture_all_audio is the lowest of them and picture_warning the highest.
     */
    public static final int picture_all_audio = 2131755560;
    public static final int picture_audio = 2131755561;
    public static final int picture_audio_empty = 2131755562;
    public static final int picture_audio_error = 2131755563;
    public static final int picture_camera = 2131755564;
    public static final int picture_camera_roll = 2131755565;
    public static final int picture_camera_roll_num = 2131755566;
    public static final int picture_cancel = 2131755567;
    public static final int picture_choose_limit_seconds = 2131755568;
    public static final int picture_choose_max_seconds = 2131755569;
    public static final int picture_choose_min_seconds = 2131755570;
    public static final int picture_completed = 2131755571;
    public static final int picture_confirm = 2131755572;
    public static final int picture_data_exception = 2131755573;
    public static final int picture_data_null = 2131755574;
    public static final int picture_done = 2131755575;
    public static final int picture_done_front_num = 2131755576;
    public static final int picture_empty = 2131755577;
    public static final int picture_empty_audio_title = 2131755578;
    public static final int picture_empty_title = 2131755579;
    public static final int picture_error = 2131755580;
    public static final int picture_gif_tag = 2131755581;
    public static final int picture_go_setting = 2131755582;
    public static final int picture_jurisdiction = 2131755583;
    public static final int picture_know = 2131755584;
    public static final int picture_long_chart = 2131755585;
    /**
     * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num sit
     * next to each other as 2131755586, 2131755587 and 2131755588. Each is a separate key despite
     * the similar names.
     */
    public static final int picture_message_audio_max_num = 2131755586;
    public static final int picture_message_max_num = 2131755587;
    public static final int picture_message_video_max_num = 2131755588;
    public static final int picture_min_img_num = 2131755589;
    public static final int picture_min_video_num = 2131755590;
    public static final int picture_not_crop_data = 2131755591;
    public static final int picture_original_image = 2131755592;
    public static final int picture_pause_audio = 2131755593;
    public static final int picture_photo_camera = 2131755594;
    public static final int picture_photo_pictures = 2131755595;
    public static final int picture_photo_recording = 2131755596;
    public static final int picture_photograph = 2131755597;
    public static final int picture_play_audio = 2131755598;
    public static final int picture_please = 2131755599;
    public static final int picture_please_select = 2131755600;
    public static final int picture_preview = 2131755601;
    public static final int picture_preview_image_num = 2131755602;
    public static final int picture_preview_num = 2131755603;
    public static final int picture_prompt = 2131755604;
    public static final int picture_prompt_content = 2131755605;
    public static final int picture_quit_audio = 2131755606;
    public static final int picture_record_video = 2131755607;
    public static final int picture_recording_time_is_short = 2131755608;
    public static final int picture_rule = 2131755609;
    public static final int picture_save_error = 2131755610;
    public static final int picture_save_success = 2131755611;
    public static final int picture_select = 2131755612;
    public static final int picture_send = 2131755613;
    public static final int picture_send_num = 2131755614;
    public static final int picture_stop_audio = 2131755615;
    public static final int picture_take_picture = 2131755616;
    public static final int picture_tape = 2131755617;
    public static final int picture_video_error = 2131755618;
    public static final int picture_video_toast = 2131755619;
    public static final int picture_warning = 2131755620;
    public static final int please_input = 2131755621;
    public static final int please_input_completely = 2131755622;
    public static final int please_input_room_name = 2131755623;
    public static final int please_input_room_num = 2131755624;
    public static final int please_optional = 2131755625;
    public static final int please_select = 2131755626;
    public static final int press_speak = 2131755627;
    public static final int preview_count = 2131755628;
    public static final int preview_image_count = 2131755629;
    /**
     * privacy_policy (2131755630) and privacy_policy_ (2131755631) are another pair that differs
     * only by a trailing underscore. As with bean and bean_, they hold different values.
     */
    public static final int privacy_policy = 2131755630;
    public static final int privacy_policy_ = 2131755631;
    public static final int private_chat = 2131755632;
    public static final int profile_add_wording = 2131755633;
    public static final int profile_black = 2131755634;
    public static final int profile_chat = 2131755635;
    public static final int profile_del = 2131755636;
    public static final int profile_detail = 2131755637;
    public static final int profile_id = 2131755638;
    public static final int profile_remark = 2131755639;
    public static final int profile_remark_edit = 2131755640;
    /**
     * refuse jumps to 2131755643 from profile_remark_edit at 2131755640, skipping two integers.
     * refused, at 2131755644, follows directly.
     */
    public static final int refuse = 2131755643;
    public static final int refused = 2131755644;
    public static final int remove_group_member = 2131755645;
    public static final int reply = 2131755646;
    public static final int report = 2131755647;
    public static final int report_success = 2131755648;
    public static final int report_type = 2131755649;
    public static final int retry_loading = 2131755650;
    public static final int s_after = 2131755653;
    public static final int scroll_cancel = 2131755654;
    public static final int search_menu_title = 2131755655;
    public static final int select_complete = 2131755656;
    public static final int select_limit = 2131755657;
    public static final int send = 2131755658;
    public static final int sended = 2131755659;
    public static final int sending = 2131755660;
    public static final int small_problem = 2131755661;
    public static final int status_bar_notification_info_overflow = 2131755662;
    /**
     * The camelCase str-prefixed names run from 2131755663 to 2131755686. Mixed case does not
     * change their place in the strictly ascending order of values.
     */
    public static final int strNetworkTipsCancelBtn = 2131755663;
    public static final int strNetworkTipsConfirmBtn = 2131755664;
    public static final int strNetworkTipsMessage = 2131755665;
    public static final int strNetworkTipsTitle = 2131755666;
    public static final int strNotificationClickToContinue = 2131755667;
    public static final int strNotificationClickToInstall = 2131755668;
    public static final int strNotificationClickToRetry = 2131755669;
    public static final int strNotificationClickToView = 2131755670;
    public static final int strNotificationDownloadError = 2131755671;
    public static final int strNotificationDownloadSucc = 2131755672;
    public static final int strNotificationDownloading = 2131755673;
    public static final int strNotificationHaveNewVersion = 2131755674;
    public static final int strToastCheckUpgradeError = 2131755675;
    public static final int strToastCheckingUpgrade = 2131755676;
    public static final int strToastYourAreTheLatestVersion = 2131755677;
    public static final int strUpgradeDialogCancelBtn = 2131755678;
    public static final int strUpgradeDialogContinueBtn = 2131755679;
    public static final int strUpgradeDialogFeatureLabel = 2131755680;
    public static final int strUpgradeDialogFileSizeLabel = 2131755681;
    public static final int strUpgradeDialogInstallBtn = 2131755682;
    public static final int strUpgradeDialogRetryBtn = 2131755683;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131755684;
    public static final int strUpgradeDialogUpgradeBtn = 2131755685;
    public static final int strUpgradeDialogVersionLabel = 2131755686;
    /**
     * string_count (2131755687) and submit (2131755688) are consecutive. sure at 2131755689 is
     * then followed by system_judgement at 2131755691, a one-integer gap.
     */
    public static final int string_count = 2131755687;
    public static final int submit = 2131755688;
    public static final int sure = 2131755689;
    public static final int system_judgement = 2131755691;
    public static final int system_notice = 2131755692;
    public static final int tip = 2131755693;
    /**
     * The tt_ names span 2131755694 to 2131755791 without a break, 98 consecutive integers and the
     * largest block in the table.
     */
    public static final int tt_00_00 = 2131755694;
    public static final int tt_ad = 2131755695;
    public static final int tt_ad_logo_txt = 2131755696;
    public static final int tt_app_name = 2131755697;
    public static final int tt_app_privacy_dialog_title = 2131755698;
    /**
     * The tt_appdownloader_ names sit inside the tt_ block at 2131755699 through 2131755747 and
     * are ordered by name like the rest.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131755699;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131755700;
    public static final int tt_appdownloader_button_start_now = 2131755701;
    public static final int tt_appdownloader_download_percent = 2131755702;
    public static final int tt_appdownloader_download_remaining = 2131755703;
    public static final int tt_appdownloader_download_unknown_title = 2131755704;
    public static final int tt_appdownloader_duration_hours = 2131755705;
    public static final int tt_appdownloader_duration_minutes = 2131755706;
    public static final int tt_appdownloader_duration_seconds = 2131755707;
    public static final int tt_appdownloader_jump_unknown_source = 2131755708;
    public static final int tt_appdownloader_label_cancel = 2131755709;
    public static final int tt_appdownloader_label_cancel_directly = 2131755710;
    public static final int tt_appdownloader_label_ok = 2131755711;
    public static final int tt_appdownloader_label_reserve_wifi = 2131755712;
    public static final int tt_appdownloader_notification_download = 2131755713;
    public static final int tt_appdownloader_notification_download_complete_open = 2131755714;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131755715;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131755716;
    public static final int tt_appdownloader_notification_download_continue = 2131755717;
    public static final int tt_appdownloader_notification_download_delete = 2131755718;
    public static final int tt_appdownloader_notification_download_failed = 2131755719;
    public static final int tt_appdownloader_notification_download_install = 2131755720;
    public static final int tt_appdownloader_notification_download_open = 2131755721;
    public static final int tt_appdownloader_notification_download_pause = 2131755722;
    public static final int tt_appdownloader_notification_download_restart = 2131755723;
    public static final int tt_appdownloader_notification_download_resume = 2131755724;
    public static final int tt_appdownloader_notification_download_space_failed = 2131755725;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131755726;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131755727;
    public static final int tt_appdownloader_notification_downloading = 2131755728;
    public static final int tt_appdownloader_notification_install_finished_open = 2131755729;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131755730;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131755731;
    public static final int tt_appdownloader_notification_no_internet_error = 2131755732;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131755733;
    public static final int tt_appdownloader_notification_paused_in_background = 2131755734;
    public static final int tt_appdownloader_notification_pausing = 2131755735;
    public static final int tt_appdownloader_notification_prepare = 2131755736;
    public static final int tt_appdownloader_notification_request_btn_no = 2131755737;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131755738;
    public static final int tt_appdownloader_notification_request_message = 2131755739;
    public static final int tt_appdownloader_notification_request_title = 2131755740;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131755741;
    public static final int tt_appdownloader_resume_in_wifi = 2131755742;
    public static final int tt_appdownloader_tip = 2131755743;
    public static final int tt_appdownloader_wifi_recommended_body = 2131755744;
    public static final int tt_appdownloader_wifi_recommended_title = 2131755745;
    public static final int tt_appdownloader_wifi_required_body = 2131755746;
    public static final int tt_appdownloader_wifi_required_title = 2131755747;
    public static final int tt_auto_play_cancel_text = 2131755748;
    public static final int tt_cancel = 2131755749;
    public static final int tt_comment_num = 2131755750;
    public static final int tt_comment_num_backup = 2131755751;
    public static final int tt_comment_score = 2131755752;
    public static final int tt_common_download_app_detail = 2131755753;
    public static final int tt_common_download_app_privacy = 2131755754;
    public static final int tt_common_download_cancel = 2131755755;
    public static final int tt_confirm_download = 2131755756;
    public static final int tt_confirm_download_have_app_name = 2131755757;
    public static final int tt_dislike_header_tv_back = 2131755758;
    public static final int tt_dislike_header_tv_title = 2131755759;
    public static final int tt_full_screen_skip_tx = 2131755760;
    public static final int tt_label_cancel = 2131755761;
    public static final int tt_label_ok = 2131755762;
    public static final int tt_no_network = 2131755763;
    public static final int tt_open_app_detail_developer = 2131755764;
    public static final int tt_open_app_detail_privacy = 2131755765;
    public static final int tt_open_app_detail_privacy_list = 2131755766;
    public static final int tt_open_app_name = 2131755767;
    public static final int tt_open_app_version = 2131755768;
    public static final int tt_open_landing_page_app_name = 2131755769;
    public static final int tt_permission_denied = 2131755770;
    public static final int tt_playable_btn_play = 2131755771;
    public static final int tt_request_permission_descript_external_storage = 2131755772;
    public static final int tt_request_permission_descript_location = 2131755773;
    public static final int tt_request_permission_descript_read_phone_state = 2131755774;
    public static final int tt_reward_feedback = 2131755775;
    public static final int tt_reward_screen_skip_tx = 2131755776;
    public static final int tt_splash_skip_tv_text = 2131755777;
    public static final int tt_tip = 2131755778;
    public static final int tt_unlike = 2131755779;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three distinct constants
     * (2131755780, 2131755781, 2131755782), even though their names differ only by a suffix.
     */
    public static final int tt_video_bytesize = 2131755780;
    public static final int tt_video_bytesize_M = 2131755781;
    public static final int tt_video_bytesize_MB = 2131755782;
    public static final int tt_video_continue_play = 2131755783;
    public static final int tt_video_dial_phone = 2131755784;
    public static final int tt_video_dial_replay = 2131755785;
    public static final int tt_video_download_apk = 2131755786;
    public static final int tt_video_mobile_go_detail = 2131755787;
    public static final int tt_video_retry_des_txt = 2131755788;
    public static final int tt_video_without_wifi_tips = 2131755789;
    public static final int tt_web_title_default = 2131755790;
    public static final int tt_will_play = 2131755791;
    public static final int typing = 2131755792;
    public static final int uapp_content_1 = 2131755793;
    public static final int uapp_content_2 = 2131755794;
    /**
     * The ucrop_ names take 2131755795 through 2131755803, directly after uapp_content_2 at
     * 2131755794.
     */
    public static final int ucrop_crop = 2131755795;
    public static final int ucrop_error_input_data_is_absent = 2131755796;
    public static final int ucrop_gif_tag = 2131755797;
    public static final int ucrop_label_edit_photo = 2131755798;
    public static final int ucrop_label_original = 2131755799;
    public static final int ucrop_menu_crop = 2131755800;
    public static final int ucrop_mutate_exception_hint = 2131755801;
    public static final int ucrop_rotate = 2131755802;
    public static final int ucrop_scale = 2131755803;
    public static final int ui_no_follow = 2131755804;
    public static final int ui_no_one_comment = 2131755805;
    public static final int un_download = 2131755806;
    public static final int unknown_error = 2131755807;
    public static final int unread = 2131755808;
    /**
     * user_agreement is 2131755834, 26 above unread at 2131755808. It forms one more underscore
     * pair with user_agreement_ at 2131755835.
     */
    public static final int user_agreement = 2131755834;
    public static final int user_agreement_ = 2131755835;
    public static final int video = 2131755836;
    public static final int view_original_image = 2131755837;
    /**
     * Last and largest value, 2131755840. Because each value is inlined into the code that reads
     * it, changing a number here affects only code compiled against the new value; classes built
     * earlier keep the old number.
     */
    public static final int yes = 2131755840;

    /**
     * The private constructor keeps other classes from creating instances; the class is used only
     * through its static fields.
     */
    private R$string() {
    }
}
