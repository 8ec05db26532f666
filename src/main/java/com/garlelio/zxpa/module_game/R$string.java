/*
 * Holds the integer IDs by which this module's string resources are looked up, one public static
 * final int per string name, for passing to Android APIs that take a string resource ID such as
 * Context.getString or TextView.setText. The class has no methods and no instance state. Its only
 * use is that another class reads a field and hands the number to the resource system. Most fields
 * get their value in their declaration, while a subset is declared blank and assigned in the
 * static initializer at the end, so those are set only once the class is initialized. Field order
 * follows the names in ASCII order, and the values rise with that order.
 */
package com.garlelio.zxpa.module_game;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated, and the
 * fields are reached only through the class name. The dollar sign is a legal Java identifier
 * character, so R$string is an ordinary top-level class name here. Every field shown is an int
 * whose value starts with 0x7f10, so two IDs differ only in their low 16 bits. Comparing or
 * sorting them by value therefore gives the same order as the declarations.
 */
public final class R$string {
    /**
     * Comes first and holds the lowest value, 0x7f100000, because ordering is by character code.
     * Uppercase P is 0x50 and sorts ahead of the other names, which all start with a lowercase
     * letter at 0x61 or above. Callers receive only the int and refer to the field by name, so its
     * position in the listing has no effect on them.
     */
    public static final int Playback_failed = 0x7f100000;
    /**
     * The abc_ fields run from 0x7f100001 to 0x7f10001b with a step of exactly one per line, 27
     * IDs in a row. Within this run a field's value is its predecessor's plus one.
     */
    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    /**
     * Underscore (0x5f) sorts below lowercase c (0x63). That is why
     * abc_activity_chooser_view_see_all at 0x7f100005 precedes
     * abc_activitychooserview_choose_application at 0x7f100006, even though the letters match up
     * to that point.
     */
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
     * From here the values are no longer always one apart. accept is 0x7f10001c and all_images six
     * lines later is 0x7f100023, a difference of 7 over 6 steps. One string ID therefore cannot be
     * computed from another by arithmetic; each lookup has to name its own field.
     */
    public static final int accept = 0x7f10001c;
    public static final int accepted = 0x7f10001d;
    public static final int account_prohibition = 0x7f10001e;
    public static final int action = 0x7f10001f;
    public static final int add_group_member = 0x7f100020;
    public static final int agree = 0x7f100021;
    public static final int all_images = 0x7f100023;
    public static final int and = 0x7f100024;
    public static final int androidx_camera_default_config_provider = 0x7f100025;
    public static final int app_name = 0x7f100026;
    public static final int appbar_scrolling_view_behavior = 0x7f100027;
    public static final int banner_adapter_null_error = 0x7f100028;
    public static final int banner_adapter_use_error = 0x7f100029;
    /**
     * A shorter name that is a prefix of a longer one sorts first, so bean (0x7f10002a) sits one
     * below bean_ (0x7f10002b). The two are distinct resources, and dropping the trailing
     * underscore still compiles but fetches the other string.
     */
    public static final int bean = 0x7f10002a;
    public static final int bean_ = 0x7f10002b;
    public static final int birthday = 0x7f10002c;
    public static final int blacklist = 0x7f10002d;
    public static final int bottom_sheet_behavior = 0x7f10002e;
    public static final int brvah_app_name = 0x7f10002f;
    public static final int brvah_load_end = 0x7f100030;
    public static final int brvah_load_failed = 0x7f100031;
    public static final int brvah_loading = 0x7f100032;
    public static final int can_not_play = 0x7f100033;
    /**
     * Declared without an initializer, so this is a blank final. Java requires the static
     * initializer below to assign it exactly once, and any access from another class first runs
     * class initialization, so callers see the assigned value. Its value, 0x7f100034, falls
     * between can_not_play at 0x7f100033 and cancel at 0x7f100035, matching its place in the name
     * order.
     */
    public static final int can_not_send_null;
    public static final int cancel = 0x7f100035;
    public static final int cancel_follow = 0x7f100036;
    public static final int character_counter_content_description = 0x7f100037;
    public static final int character_counter_pattern = 0x7f100038;
    public static final int chat_to_top = 0x7f100039;
    public static final int check_now = 0x7f10003a;
    public static final int comment = 0x7f10003b;
    public static final int complete = 0x7f10003c;
    public static final int confirm = 0x7f10003d;
    public static final int contact_count = 0x7f10003f;
    public static final int contact_title = 0x7f100040;
    public static final int conversation_title = 0x7f100041;
    public static final int data_error = 0x7f100042;
    public static final int data_load_complete = 0x7f100043;
    public static final int define_roundedimageview = 0x7f100044;
    public static final int detail = 0x7f100045;
    public static final int determine = 0x7f100046;
    public static final int dialog_title = 0x7f100047;
    public static final int diamond = 0x7f100048;
    public static final int dissolve = 0x7f100049;
    public static final int download_complete = 0x7f10004a;
    public static final int downloaded = 0x7f10004b;
    public static final int downloading = 0x7f10004c;
    public static final int dynamic_comment_hint = 0x7f100050;
    public static final int dynamic_top = 0x7f10005e;
    public static final int error = 0x7f100061;
    public static final int exit = 0x7f100062;
    public static final int exit_group = 0x7f100063;
    public static final int fab_transformation_scrim_behavior = 0x7f100064;
    public static final int fab_transformation_sheet_behavior = 0x7f100065;
    public static final int female = 0x7f100066;
    public static final int file = 0x7f100067;
    public static final int folder_image_count = 0x7f100068;
    public static final int follow = 0x7f100069;
    /**
     * game_adopt and game_adopted are both blank finals, set below to 0x7f10006a and 0x7f10006b.
     * These sit directly above follow at 0x7f100069 and below game_apply_join at 0x7f10006c, so
     * the block-assigned fields interleave with the inline ones without breaking the ascending
     * order.
     */
    public static final int game_adopt;
    public static final int game_adopted;
    public static final int game_apply_join = 0x7f10006c;
    /**
     * Like the other blank finals, game_apply_join_game is not a compile-time constant. It cannot
     * appear as a case label in a switch or as an annotation argument, while its neighbour
     * game_apply_join (0x7f10006c) can. Code that branches on a string ID has to compare against
     * this one with an if.
     */
    public static final int game_apply_join_game;
    public static final int game_apply_mike = 0x7f10006e;
    public static final int game_apply_mike_desc = 0x7f10006f;
    public static final int game_audio_time_least_one_minute = 0x7f100070;
    public static final int game_big_adventure = 0x7f100071;
    public static final int game_bracket;
    public static final int game_button_game_over = 0x7f100073;
    public static final int game_cancel_matching = 0x7f100074;
    public static final int game_change_topics = 0x7f100075;
    public static final int game_choose_kick_player = 0x7f100076;
    public static final int game_close_mic;
    public static final int game_comment_punishment;
    public static final int game_complete_game = 0x7f100079;
    public static final int game_complete_punishment_n = 0x7f10007a;
    public static final int game_complete_subject_click = 0x7f10007b;
    public static final int game_confirm_kick = 0x7f10007c;
    public static final int game_confirm_quiz_room;
    public static final int game_contempt = 0x7f10007e;
    public static final int game_create_a_room;
    public static final int game_detail_desc = 0x7f100080;
    public static final int game_distance_from_last;
    public static final int game_distance_list;
    public static final int game_explain_create = 0x7f100083;
    public static final int game_explain_match;
    public static final int game_explain_offline = 0x7f100085;
    public static final int game_fans = 0x7f100086;
    public static final int game_follow = 0x7f100087;
    public static final int game_follow_player = 0x7f100088;
    public static final int game_follow_ta = 0x7f100089;
    public static final int game_game_notice = 0x7f10008a;
    public static final int game_game_rule = 0x7f10008b;
    public static final int game_has_copy_click_send = 0x7f10008c;
    public static final int game_i_know = 0x7f10008d;
    public static final int game_input_room_id_to_search = 0x7f10008e;
    public static final int game_input_room_name = 0x7f10008f;
    public static final int game_input_room_notice = 0x7f100090;
    public static final int game_kick_out_game = 0x7f100091;
    public static final int game_kick_you_exit_room = 0x7f100092;
    public static final int game_launch_delete_player;
    public static final int game_like = 0x7f100094;
    public static final int game_no_apply_mike_desc = 0x7f100095;
    public static final int game_no_signature;
    /**
     * Three near-identical names sort by character code. game_offline_play (0x7f100097) comes
     * first. game_on_line_play (0x7f100098) follows because underscore 0x5f is below l 0x6c, and
     * game_online_play (0x7f100099) comes last. Only the last is a compile-time constant; the
     * first two are assigned in the static block.
     */
    public static final int game_offline_play;
    public static final int game_on_line_play;
    public static final int game_online_play = 0x7f100099;
    public static final int game_open_mic;
    public static final int game_oppose = 0x7f10009b;
    public static final int game_optional = 0x7f10009c;
    public static final int game_or = 0x7f10009d;
    public static final int game_owner_can_kick_player = 0x7f10009e;
    public static final int game_owner_exit_room_so_game_is_over;
    public static final int game_owner_kick_you = 0x7f1000a0;
    public static final int game_pack_up_room = 0x7f1000a1;
    public static final int game_personal_homepage = 0x7f1000a2;
    public static final int game_picture_error;
    public static final int game_picture_evidence;
    public static final int game_play_explain = 0x7f1000a5;
    public static final int game_player_apply;
    public static final int game_playing_exit_need_punishment;
    public static final int game_please_listen_subject;
    public static final int game_please_upload_picture_evidence;
    public static final int game_please_vote_in_rule_time;
    public static final int game_qq_friend = 0x7f1000ab;
    public static final int game_quit_game = 0x7f1000ac;
    public static final int game_quit_help_tip = 0x7f1000ad;
    public static final int game_real_reply = 0x7f1000ae;
    public static final int game_receive_diamond = 0x7f1000af;
    public static final int game_receive_punishment = 0x7f1000b0;
    public static final int game_report = 0x7f1000b1;
    public static final int game_report_choose_error;
    public static final int game_reward = 0x7f1000b3;
    public static final int game_reward_ranking = 0x7f1000b4;
    public static final int game_room_full = 0x7f1000b5;
    public static final int game_room_id = 0x7f1000b6;
    public static final int game_room_illegal;
    public static final int game_room_info;
    public static final int game_room_join = 0x7f1000b9;
    public static final int game_room_name = 0x7f1000ba;
    public static final int game_room_notice = 0x7f1000bb;
    public static final int game_room_people = 0x7f1000bc;
    /**
     * The trailing digits in game_room_people_max_6 and game_room_people_min_2 are part of the
     * names only. The fields hold the IDs 0x7f1000bd and 0x7f1000be, and nothing in this class
     * enforces a count of people.
     */
    public static final int game_room_people_max_6;
    public static final int game_room_people_min_2;
    public static final int game_room_playing = 0x7f1000bf;
    public static final int game_room_setting = 0x7f1000c0;
    public static final int game_room_type_no_null;
    public static final int game_search_hint = 0x7f1000c2;
    public static final int game_search_result_num;
    public static final int game_search_room = 0x7f1000c4;
    public static final int game_select_report_name = 0x7f1000c5;
    public static final int game_share_room = 0x7f1000c6;
    public static final int game_skip_the_round_n = 0x7f1000c7;
    public static final int game_start_game_n = 0x7f1000c8;
    public static final int game_support = 0x7f1000c9;
    public static final int game_system_kick_you_quiz_room;
    public static final int game_title = 0x7f1000cb;
    public static final int game_today_surplus_times;
    /**
     * Digit 1 (0x31) sorts below letter l (0x6c). That puts game_top_10 at 0x7f1000cd ahead of the
     * blank final game_top_list, set below to 0x7f1000ce.
     */
    public static final int game_top_10 = 0x7f1000cd;
    public static final int game_top_list;
    public static final int game_transfer_ho = 0x7f1000cf;
    public static final int game_update_room_title = 0x7f1000d0;
    public static final int game_vote_kick_you = 0x7f1000d1;
    public static final int game_wait_long_can_retry = 0x7f1000d2;
    public static final int game_wechat_friend = 0x7f1000d3;
    public static final int game_wechat_zone = 0x7f1000d4;
    public static final int game_you_has_chose;
    public static final int game_you_have_not_choose = 0x7f1000d6;
    public static final int game_you_not_receive_punishment;
    public static final int giraffe_player_url_empty = 0x7f1000d8;
    public static final int go_open_net = 0x7f1000d9;
    /**
     * Values jump here: go_open_net is 0x7f1000d9 and group is 0x7f1000fb, a difference of 0x22,
     * or 34, across one line. The fields that follow then climb by one each through
     * hide_bottom_view_on_scroll_behavior at 0x7f100109.
     */
    public static final int group = 0x7f1000fb;
    public static final int group_apply_click_handle = 0x7f1000fc;
    public static final int group_apply_members = 0x7f1000fd;
    public static final int group_apply_tips = 0x7f1000fe;
    public static final int group_detail = 0x7f1000ff;
    public static final int group_icon = 0x7f100100;
    public static final int group_id = 0x7f100101;
    public static final int group_join_type = 0x7f100102;
    public static final int group_members = 0x7f100103;
    public static final int group_name = 0x7f100104;
    public static final int group_notice = 0x7f100105;
    public static final int group_remove_member = 0x7f100106;
    public static final int group_type = 0x7f100107;
    public static final int has_read = 0x7f100108;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100109;
    /**
     * i_floor at 0x7f100127 is 0x1e, or 30, above the previous field. From here the IDs rise by
     * one per line again, 27 in a row, through loading_error_retry at 0x7f100141.
     */
    public static final int i_floor = 0x7f100127;
    public static final int ijkplayer_dummy = 0x7f100128;
    public static final int in_group_nick_name = 0x7f100129;
    public static final int indicator_color_error = 0x7f10012a;
    public static final int indicator_null_error = 0x7f10012b;
    public static final int join_group_type = 0x7f10012c;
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
     * The nine library_roundedimageview_ IDs are consecutive, 0x7f100136 through 0x7f10013e, and
     * in this class they are plain ints like the rest. Whatever text they resolve to comes from
     * the resource lookup, not from here.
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
    public static final int like = 0x7f10013f;
    public static final int loading = 0x7f100140;
    public static final int loading_error_retry = 0x7f100141;
    public static final int login_input_nickname = 0x7f100148;
    public static final int login_input_signature = 0x7f10014a;
    /**
     * As with the room-size names, the 8 here and the 15 in login_signature_limit_15 are name
     * parts. The values are 0x7f10014d and 0x7f10015a, so any length check on input has to live in
     * the code that reads the text, not in this field.
     */
    public static final int login_nickname_limit_8 = 0x7f10014d;
    public static final int login_select_avatar = 0x7f100156;
    public static final int login_select_gender = 0x7f100157;
    public static final int login_signature_limit_15 = 0x7f10015a;
    public static final int main_message = 0x7f100162;
    public static final int male = 0x7f100164;
    public static final int matching_message = 0x7f100176;
    public static final int modify_group_name = 0x7f100195;
    public static final int modify_group_name_success = 0x7f100196;
    public static final int modify_group_notice = 0x7f100197;
    public static final int modify_group_notice_success = 0x7f100198;
    public static final int modify_nick_name_in_goup = 0x7f100199;
    public static final int modify_nickname_success = 0x7f10019a;
    public static final int mtrl_chip_close_icon_content_description = 0x7f10019b;
    public static final int mvm_upload_failure = 0x7f10019c;
    /**
     * Blank final set in the static block to 0x7f10019d, the value between mvm_upload_failure at
     * 0x7f10019c and new_friend at 0x7f10019e.
     */
    public static final int neterror_retry;
    public static final int new_friend = 0x7f10019e;
    public static final int no = 0x7f10019f;
    public static final int no_content = 0x7f1001a0;
    public static final int no_data = 0x7f1001a1;
    public static final int no_dynamic_data = 0x7f1001a2;
    public static final int no_dynamic_data_4_topic = 0x7f1001a3;
    public static final int no_net = 0x7f1001a4;
    public static final int not_support = 0x7f1001a5;
    /**
     * origin (0x7f1001a9) precedes origin_size (0x7f1001aa) by the prefix rule. over_speak,
     * assigned 0x7f1001ab below, comes next because v follows r at the second character.
     */
    public static final int origin = 0x7f1001a9;
    public static final int origin_size = 0x7f1001aa;
    public static final int over_speak;
    public static final int password_toggle_content_description = 0x7f1001ac;
    public static final int path_password_eye = 0x7f1001ad;
    public static final int path_password_eye_mask_strike_through = 0x7f1001ae;
    public static final int path_password_eye_mask_visible = 0x7f1001af;
    public static final int path_password_strike_through = 0x7f1001b0;
    /**
     * Blank final assigned 0x7f1001b3 in the static block. The next inline field,
     * person_vip_window_renew, is 0x7f100216, so neighbouring names differ by 0x63, or 99, at this
     * point.
     */
    public static final int permission_denied_cannot_next_step;
    public static final int person_vip_window_renew = 0x7f100216;
    public static final int person_vip_window_tip1 = 0x7f100217;
    public static final int person_vip_window_tip2 = 0x7f100218;
    public static final int person_vip_window_tip3 = 0x7f100219;
    public static final int photo = 0x7f10021d;
    public static final int photo_crop = 0x7f10021e;
    public static final int pic = 0x7f10021f;
    public static final int pickerview_cancel = 0x7f100220;
    public static final int pickerview_day = 0x7f100221;
    public static final int pickerview_hours = 0x7f100222;
    public static final int pickerview_minutes = 0x7f100223;
    public static final int pickerview_month = 0x7f100224;
    public static final int pickerview_seconds = 0x7f100225;
    public static final int pickerview_submit = 0x7f100226;
    public static final int pickerview_year = 0x7f100227;
    /**
     * The picture_ fields form one unbroken run of 61 declarations, from picture_all_audio at
     * 0x7f100228 to picture_warning at 0x7f100264, since 0x264 minus 0x228 is 0x3c, or 60 steps of
     * one. The run ends where the blank finals please_input through please_input_room_num take the
     * next four values.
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
    /**
     * These four blank finals receive 0x7f100265 to 0x7f100268 in the static block, one apart and
     * in the same order as declared here. please_optional at 0x7f100269 therefore continues the
     * sequence without a break.
     */
    public static final int please_input;
    public static final int please_input_completely;
    public static final int please_input_room_name;
    public static final int please_input_room_num;
    public static final int please_optional = 0x7f100269;
    public static final int please_select = 0x7f10026a;
    /**
     * Assigned 0x7f10026b below, filling the value between please_select at 0x7f10026a and
     * preview_count at 0x7f10026c.
     */
    public static final int press_speak;
    public static final int preview_count = 0x7f10026c;
    public static final int preview_image_count = 0x7f10026d;
    /**
     * privacy_policy and privacy_policy_ differ only by a trailing underscore and map to separate
     * IDs, 0x7f10026e and 0x7f10026f. The same pairing appears for user_agreement and
     * user_agreement_ near the end.
     */
    public static final int privacy_policy = 0x7f10026e;
    public static final int privacy_policy_ = 0x7f10026f;
    public static final int private_chat = 0x7f100270;
    public static final int profile_add_wording = 0x7f100271;
    public static final int profile_black = 0x7f100272;
    public static final int profile_chat = 0x7f100273;
    public static final int profile_del = 0x7f100274;
    public static final int profile_detail = 0x7f100275;
    public static final int profile_id = 0x7f100276;
    public static final int profile_remark = 0x7f100277;
    public static final int profile_remark_edit = 0x7f100278;
    public static final int refuse = 0x7f10027b;
    public static final int refused = 0x7f10027c;
    public static final int remove_group_member = 0x7f10027d;
    public static final int reply = 0x7f10027e;
    public static final int report = 0x7f10027f;
    /**
     * report_success is assigned 0x7f100280 below, between report at 0x7f10027f and report_type at
     * 0x7f100281. These are three adjacent IDs even though they are split between inline and block
     * assignment.
     */
    public static final int report_success;
    public static final int report_type = 0x7f100281;
    public static final int retry_loading = 0x7f100282;
    /**
     * s_after gets 0x7f100285 in the static block. It sorts before scroll_cancel because the
     * second characters compare as underscore 0x5f against c 0x63.
     */
    public static final int s_after;
    public static final int scroll_cancel = 0x7f100286;
    public static final int search_menu_title = 0x7f100287;
    public static final int select_complete = 0x7f100288;
    public static final int select_limit = 0x7f100289;
    public static final int send = 0x7f10028a;
    public static final int sended = 0x7f10028b;
    public static final int sending = 0x7f10028c;
    public static final int small_problem = 0x7f10028d;
    public static final int status_bar_notification_info_overflow = 0x7f10028e;
    /**
     * Mixed-case names still follow raw character codes. strNetworkTipsCancelBtn comes after
     * status_bar_notification_info_overflow because r follows a at the third character. The strN,
     * strT and strU names come before string_count because uppercase letters sort below lowercase
     * i.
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
     * string_count holds 0x7f1002a7, one above strUpgradeDialogVersionLabel at 0x7f1002a6. This
     * confirms that the lowercase i placed it after the strU names.
     */
    public static final int string_count = 0x7f1002a7;
    public static final int submit = 0x7f1002a8;
    public static final int sure = 0x7f1002a9;
    public static final int system_judgement = 0x7f1002ab;
    public static final int system_notice = 0x7f1002ac;
    /**
     * Blank final assigned 0x7f1002ad by the last statement of the static block, between
     * system_notice at 0x7f1002ac and tt_00_00 at 0x7f1002ae.
     */
    public static final int tip;
    /**
     * The tt_ run is the longest here: 98 consecutive IDs from tt_00_00 at 0x7f1002ae to
     * tt_will_play at 0x7f10030f, since 0x30f minus 0x2ae is 0x61, or 97 steps. Digits sort ahead
     * of letters, so tt_00_00 opens it. Names with capitals such as tt_video_bytesize_M and
     * tt_video_bytesize_MB follow the prefix rule and sit one apart.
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
    public static final int typing = 0x7f100310;
    public static final int uapp_content_1 = 0x7f100311;
    public static final int uapp_content_2 = 0x7f100312;
    public static final int ucrop_crop = 0x7f100313;
    public static final int ucrop_error_input_data_is_absent = 0x7f100314;
    public static final int ucrop_gif_tag = 0x7f100315;
    public static final int ucrop_label_edit_photo = 0x7f100316;
    public static final int ucrop_label_original = 0x7f100317;
    public static final int ucrop_menu_crop = 0x7f100318;
    public static final int ucrop_mutate_exception_hint = 0x7f100319;
    public static final int ucrop_rotate = 0x7f10031a;
    public static final int ucrop_scale = 0x7f10031b;
    public static final int ui_no_follow = 0x7f10031c;
    public static final int ui_no_one_comment = 0x7f10031d;
    public static final int un_download = 0x7f10031e;
    public static final int unknown_error = 0x7f10031f;
    public static final int unread = 0x7f100320;
    /**
     * user_agreement (0x7f10033a) and user_agreement_ (0x7f10033b) are the second prefix pair.
     * Choosing the wrong one compiles and returns the other resource.
     */
    public static final int user_agreement = 0x7f10033a;
    public static final int user_agreement_ = 0x7f10033b;
    public static final int video = 0x7f10033c;
    public static final int view_original_image = 0x7f10033d;
    /**
     * Last declaration and highest value in the class, 0x7f100340. The block-assigned fields all
     * lie below it, the largest being tip at 0x7f1002ad.
     */
    public static final int yes = 0x7f100340;

    static {
        // Runs once when the class is initialized, which is triggered, among other ways, by the
        // first read of a field that is not a compile-time constant. It assigns each blank final
        // declared above exactly once, in the same name order as the declarations. Because these
        // values come from an initializer block rather than the declaration, other classes read
        // them at run time instead of having the number copied into their own code.
        can_not_send_null = 0x7f100034;
        game_adopt = 0x7f10006a;
        game_adopted = 0x7f10006b;
        game_apply_join_game = 0x7f10006d;
        game_bracket = 0x7f100072;
        game_close_mic = 0x7f100077;
        game_comment_punishment = 0x7f100078;
        game_confirm_quiz_room = 0x7f10007d;
        game_create_a_room = 0x7f10007f;
        game_distance_from_last = 0x7f100081;
        game_distance_list = 0x7f100082;
        game_explain_match = 0x7f100084;
        game_launch_delete_player = 0x7f100093;
        game_no_signature = 0x7f100096;
        game_offline_play = 0x7f100097;
        game_on_line_play = 0x7f100098;
        game_open_mic = 0x7f10009a;
        // Gets 0x7f10009f, one above game_owner_can_kick_player at 0x7f10009e and one below
        // game_owner_kick_you at 0x7f1000a0, which is declared inline.
        game_owner_exit_room_so_game_is_over = 0x7f10009f;
        game_picture_error = 0x7f1000a3;
        game_picture_evidence = 0x7f1000a4;
        game_player_apply = 0x7f1000a6;
        game_playing_exit_need_punishment = 0x7f1000a7;
        game_please_listen_subject = 0x7f1000a8;
        game_please_upload_picture_evidence = 0x7f1000a9;
        game_please_vote_in_rule_time = 0x7f1000aa;
        game_report_choose_error = 0x7f1000b2;
        game_room_illegal = 0x7f1000b7;
        game_room_info = 0x7f1000b8;
        game_room_people_max_6 = 0x7f1000bd;
        game_room_people_min_2 = 0x7f1000be;
        game_room_type_no_null = 0x7f1000c1;
        game_search_result_num = 0x7f1000c3;
        game_system_kick_you_quiz_room = 0x7f1000ca;
        game_today_surplus_times = 0x7f1000cc;
        game_top_list = 0x7f1000ce;
        game_you_has_chose = 0x7f1000d5;
        game_you_not_receive_punishment = 0x7f1000d7;
        // The block moves from the game_ names to neterror_retry here. The values jump accordingly
        // from 0x7f1000d7 to 0x7f10019d, still ascending statement by statement.
        neterror_retry = 0x7f10019d;
        over_speak = 0x7f1001ab;
        permission_denied_cannot_next_step = 0x7f1001b3;
        please_input = 0x7f100265;
        please_input_completely = 0x7f100266;
        please_input_room_name = 0x7f100267;
        please_input_room_num = 0x7f100268;
        press_speak = 0x7f10026b;
        report_success = 0x7f100280;
        s_after = 0x7f100285;
        // Last assignment, after which every blank final declared above has a value. Java rejects
        // the class if any of them is left unassigned or assigned twice.
        tip = 0x7f1002ad;
    }

    /**
     * Private and empty, so no instance can be created from outside. Everything in the class is
     * static and reached through the class name.
     */
    private R$string() {
    }
}
