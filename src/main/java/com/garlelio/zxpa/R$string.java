/*
 * Declares 833 named int constants whose values climb by exactly one per declaration, from
 * 0x7f100000 up to 0x7f100340, so other code can name an entry instead of writing its number.
 * Nothing here runs: there are no methods, no mutable state and no order of calls to respect, and
 * callers only read the fields. Each field is public static final int with a constant initializer,
 * so Java treats it as a compile-time constant. Java copies that value into every class that reads
 * it, so a caller compiled earlier keeps the old number until it is rebuilt.
 */
package com.garlelio.zxpa;

/**
 * The class is final, so it cannot be extended. No constructor is written, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. The
 * dollar sign is a legal identifier character, so code refers to the class exactly as spelled.
 */
public final class R$string {
  /**
   * This is the lowest value in the set: 0x7f100000 is 127 × 2^24 + 16 × 2^16 = 2130706432 +
   * 1048576 = 2131755008 in decimal. Its top byte 0x7f is below 0x80, so it and every later value
   * stay positive ints. It sits first because its uppercase P (code point 0x50) precedes the
   * lowercase first letter of every other name here.
   */
  public static final int Playback_failed = 0x7f100000;
  
  /**
   * Opens a run of 27 abc_-prefixed names at offsets 1 through 27 (0x7f100001 to 0x7f10001b).
   * Because the values have no gaps, each value minus 0x7f100000 equals the number of fields
   * declared before it.
   */
  public static final int abc_action_bar_home_description = 0x7f100001;
  
  public static final int abc_action_bar_up_description = 0x7f100002;
  
  public static final int abc_action_menu_overflow_description = 0x7f100003;
  
  /**
   * Offset 4 gives 0x7f100004. The name abc_action_mode_done follows
   * abc_action_menu_overflow_description because, after the shared abc_action_m, the letter 'o'
   * (0x6F) is higher than 'e' (0x65).
   */
  public static final int abc_action_mode_done = 0x7f100004;
  
  /**
   * abc_activity_chooser_view_see_all (0x7f100005) precedes
   * abc_activitychooserview_choose_application (0x7f100006) because, at the first character where
   * the names differ, '_' (0x5F) is lower than 'c' (0x63). The two look alike but are separate
   * values one apart.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7f100005;
  
  public static final int abc_activitychooserview_choose_application = 0x7f100006;
  
  /**
   * abc_capital_off precedes abc_capital_on because the names first differ at 'f' versus 'n'.
   * Offset 7 from the base gives 0x7f100007, and its neighbour takes 0x7f100008.
   */
  public static final int abc_capital_off = 0x7f100007;
  
  public static final int abc_capital_on = 0x7f100008;
  
  /**
   * Begins nine abc_menu_..._shortcut_label names, offsets 9 to 17 (0x7f100009 to 0x7f100011).
   * They are ordered by the middle word: alt, ctrl, delete, enter, function, meta, shift, space,
   * sym.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f100009;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f10000b;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f10000c;
  
  public static final int abc_menu_function_shortcut_label = 0x7f10000d;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f10000e;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f10000f;
  
  public static final int abc_menu_space_shortcut_label = 0x7f100010;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f100011;
  
  /**
   * This name comes after the nine abc_menu_ entries because 'p' follows 'm'. Its offset is 18, so
   * the value is 0x7f100000 + 0x12 = 0x7f100012.
   */
  public static final int abc_prepend_shortcut_label = 0x7f100012;
  
  /**
   * abc_search_hint at offset 19 (0x7f100013) precedes the five abc_searchview_description_ names
   * at offsets 20 to 24 because '_' (0x5F) is below 'v' (0x76). Those five then run clear, query,
   * search, submit, voice.
   */
  public static final int abc_search_hint = 0x7f100013;
  
  public static final int abc_searchview_description_clear = 0x7f100014;
  
  public static final int abc_searchview_description_query = 0x7f100015;
  
  public static final int abc_searchview_description_search = 0x7f100016;
  
  public static final int abc_searchview_description_submit = 0x7f100017;
  
  public static final int abc_searchview_description_voice = 0x7f100018;
  
  /**
   * abc_shareactionprovider_share_with is a prefix of the next name, so it takes the lower value:
   * offset 25 (0x7f100019) against 26 (0x7f10001a) for the _application form.
   */
  public static final int abc_shareactionprovider_share_with = 0x7f100019;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
  
  public static final int abc_toolbar_collapse_description = 0x7f10001b;
  
  /**
   * This is the first name after the abc_ run, at offset 28, so its value is 0x7f100000 + 0x1c. It
   * follows the abc_ names because its second letter 'c' (0x63) is above 'b' (0x62).
   */
  public static final int accept = 0x7f10001c;
  
  /**
   * accept is a prefix of this name, and the shorter of two names sharing a prefix comes first. So
   * accepted holds accept's value plus one, 0x7f10001d.
   */
  public static final int accepted = 0x7f10001d;
  
  public static final int account_prohibition = 0x7f10001e;
  
  public static final int action = 0x7f10001f;
  
  public static final int add_group_member = 0x7f100020;
  
  public static final int agree = 0x7f100021;
  
  public static final int alipay = 0x7f100022;
  
  public static final int all_images = 0x7f100023;
  
  public static final int and = 0x7f100024;
  
  /**
   * and is the exact prefix of androidx_camera_default_config_provider, so it sits just before.
   * This entry takes offset 37, or 0x7f100025.
   */
  public static final int androidx_camera_default_config_provider = 0x7f100025;
  
  /**
   * Offset 38 gives 0x7f100026. Because the field is a constant variable, Java also accepts it
   * where a constant expression is required, such as a switch case label or an annotation
   * argument.
   */
  public static final int app_name = 0x7f100026;
  
  /**
   * Comes after app_name because the names first differ at the fourth character, where '_' (0x5F)
   * is lower than 'b' (0x62). The value is therefore 0x7f100027, one above app_name.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f100027;
  
  /**
   * banner_adapter_null_error (0x7f100028) and banner_adapter_use_error (0x7f100029) differ only
   * at 'n' versus 'u'. They are separate ints one apart.
   */
  public static final int banner_adapter_null_error = 0x7f100028;
  
  public static final int banner_adapter_use_error = 0x7f100029;
  
  public static final int bean = 0x7f10002a;
  
  /**
   * Differs from bean only by a trailing underscore. As the longer of two names with the same
   * prefix it comes second and holds 0x7f10002b, one above bean's 0x7f10002a.
   */
  public static final int bean_ = 0x7f10002b;
  
  public static final int birthday = 0x7f10002c;
  
  public static final int blacklist = 0x7f10002d;
  
  public static final int bottom_sheet_behavior = 0x7f10002e;
  
  /**
   * Opens four brvah_ names at offsets 47 to 50. brvah_load_end and brvah_load_failed precede
   * brvah_loading because, after brvah_load, '_' (0x5F) is below 'i' (0x69).
   */
  public static final int brvah_app_name = 0x7f10002f;
  
  public static final int brvah_load_end = 0x7f100030;
  
  public static final int brvah_load_failed = 0x7f100031;
  
  public static final int brvah_loading = 0x7f100032;
  
  public static final int can_not_play = 0x7f100033;
  
  public static final int can_not_send_null = 0x7f100034;
  
  /**
   * cancel sits after both can_not_ names because at the fourth character its 'c' (0x63) is higher
   * than '_' (0x5F). Offset 53 gives 0x7f100035.
   */
  public static final int cancel = 0x7f100035;
  
  public static final int cancel_follow = 0x7f100036;
  
  public static final int character_counter_content_description = 0x7f100037;
  
  /**
   * character_counter_content_description (0x7f100037) precedes character_counter_pattern
   * (0x7f100038) because 'c' is below 'p'.
   */
  public static final int character_counter_pattern = 0x7f100038;
  
  public static final int chat_to_top = 0x7f100039;
  
  public static final int check_now = 0x7f10003a;
  
  public static final int comment = 0x7f10003b;
  
  public static final int complete = 0x7f10003c;
  
  public static final int confirm = 0x7f10003d;
  
  public static final int confirm_logout = 0x7f10003e;
  
  public static final int contact_count = 0x7f10003f;
  
  public static final int contact_title = 0x7f100040;
  
  public static final int conversation_title = 0x7f100041;
  
  public static final int data_error = 0x7f100042;
  
  /**
   * data_error (offset 66) precedes data_load_complete (offset 67, 0x7f100043) because their names
   * first differ at 'e' versus 'l'.
   */
  public static final int data_load_complete = 0x7f100043;
  
  public static final int define_roundedimageview = 0x7f100044;
  
  public static final int detail = 0x7f100045;
  
  /**
   * determine comes after detail because, at the fourth letter, 'e' is above 'a'. Offset 70 gives
   * 0x7f100046.
   */
  public static final int determine = 0x7f100046;
  
  public static final int dialog_title = 0x7f100047;
  
  public static final int diamond = 0x7f100048;
  
  public static final int dissolve = 0x7f100049;
  
  public static final int download_complete = 0x7f10004a;
  
  /**
   * downloaded and downloading both follow download_complete because 'e' and 'i' each exceed '_'.
   * Then 'e' before 'i' puts downloaded first, at offset 75 (0x7f10004b).
   */
  public static final int downloaded = 0x7f10004b;
  
  public static final int downloading = 0x7f10004c;
  
  /**
   * Starts a run of 20 dynamic_ names at offsets 77 to 96 (0x7f10004d to 0x7f100060). Because the
   * run is contiguous, adding a name in the middle would shift every later value in this set.
   */
  public static final int dynamic_all_comment = 0x7f10004d;
  
  public static final int dynamic_author_ = 0x7f10004e;
  
  public static final int dynamic_cancel_follow_topic = 0x7f10004f;
  
  public static final int dynamic_comment_hint = 0x7f100050;
  
  public static final int dynamic_cumulative_sign_ = 0x7f100051;
  
  public static final int dynamic_delete_tip = 0x7f100052;
  
  public static final int dynamic_follow = 0x7f100053;
  
  /**
   * dynamic_follow is a prefix of this name, so dynamic_follow_topic takes the next value,
   * 0x7f100054 (offset 84), right after dynamic_follow's 0x7f100053.
   */
  public static final int dynamic_follow_topic = 0x7f100054;
  
  public static final int dynamic_hot_topic = 0x7f100055;
  
  public static final int dynamic_newest = 0x7f100056;
  
  public static final int dynamic_newest_topic = 0x7f100057;
  
  public static final int dynamic_please_input_content = 0x7f100058;
  
  public static final int dynamic_publish = 0x7f100059;
  
  public static final int dynamic_publish_dynamic = 0x7f10005a;
  
  public static final int dynamic_publish_success = 0x7f10005b;
  
  public static final int dynamic_search_topic = 0x7f10005c;
  
  public static final int dynamic_select_topic = 0x7f10005d;
  
  public static final int dynamic_top = 0x7f10005e;
  
  public static final int dynamic_topic = 0x7f10005f;
  
  public static final int dynamic_view_i_reply = 0x7f100060;
  
  public static final int error = 0x7f100061;
  
  public static final int exit = 0x7f100062;
  
  public static final int exit_group = 0x7f100063;
  
  public static final int fab_transformation_scrim_behavior = 0x7f100064;
  
  /**
   * fab_transformation_scrim_behavior (offset 100) precedes fab_transformation_sheet_behavior
   * (offset 101, 0x7f100065) because 'c' is below 'h' at the second letter of the final word.
   */
  public static final int fab_transformation_sheet_behavior = 0x7f100065;
  
  public static final int female = 0x7f100066;
  
  public static final int file = 0x7f100067;
  
  public static final int folder_image_count = 0x7f100068;
  
  public static final int follow = 0x7f100069;
  
  /**
   * Opens the largest run of one prefix: 110 game_ names at offsets 106 through 215 (0x7f10006a to
   * 0x7f1000d7). game_adopt is a prefix of game_adopted, so it takes the lower value.
   */
  public static final int game_adopt = 0x7f10006a;
  
  public static final int game_adopted = 0x7f10006b;
  
  public static final int game_apply_join = 0x7f10006c;
  
  public static final int game_apply_join_game = 0x7f10006d;
  
  public static final int game_apply_mike = 0x7f10006e;
  
  public static final int game_apply_mike_desc = 0x7f10006f;
  
  public static final int game_audio_time_least_one_minute = 0x7f100070;
  
  public static final int game_big_adventure = 0x7f100071;
  
  public static final int game_bracket = 0x7f100072;
  
  public static final int game_button_game_over = 0x7f100073;
  
  public static final int game_cancel_matching = 0x7f100074;
  
  public static final int game_change_topics = 0x7f100075;
  
  public static final int game_choose_kick_player = 0x7f100076;
  
  public static final int game_close_mic = 0x7f100077;
  
  public static final int game_comment_punishment = 0x7f100078;
  
  public static final int game_complete_game = 0x7f100079;
  
  public static final int game_complete_punishment_n = 0x7f10007a;
  
  /**
   * Follows game_complete_punishment_n because, after the shared game_complete_, 's' is above 'p'.
   * Offset 123 gives 0x7f10007b.
   */
  public static final int game_complete_subject_click = 0x7f10007b;
  
  public static final int game_confirm_kick = 0x7f10007c;
  
  public static final int game_confirm_quiz_room = 0x7f10007d;
  
  public static final int game_contempt = 0x7f10007e;
  
  public static final int game_create_a_room = 0x7f10007f;
  
  public static final int game_detail_desc = 0x7f100080;
  
  public static final int game_distance_from_last = 0x7f100081;
  
  public static final int game_distance_list = 0x7f100082;
  
  public static final int game_explain_create = 0x7f100083;
  
  public static final int game_explain_match = 0x7f100084;
  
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
  
  public static final int game_launch_delete_player = 0x7f100093;
  
  public static final int game_like = 0x7f100094;
  
  public static final int game_no_apply_mike_desc = 0x7f100095;
  
  public static final int game_no_signature = 0x7f100096;
  
  public static final int game_offline_play = 0x7f100097;
  
  /**
   * Sits between game_offline_play (0x7f100097) and game_online_play (0x7f100099). After game_o,
   * 'f' sorts below 'n'. Then, after game_on, '_' (0x5F) sorts below 'l' (0x6C). The two
   * near-identical names hold different values, 0x7f100098 and 0x7f100099.
   */
  public static final int game_on_line_play = 0x7f100098;
  
  public static final int game_online_play = 0x7f100099;
  
  public static final int game_open_mic = 0x7f10009a;
  
  public static final int game_oppose = 0x7f10009b;
  
  public static final int game_optional = 0x7f10009c;
  
  public static final int game_or = 0x7f10009d;
  
  public static final int game_owner_can_kick_player = 0x7f10009e;
  
  public static final int game_owner_exit_room_so_game_is_over = 0x7f10009f;
  
  public static final int game_owner_kick_you = 0x7f1000a0;
  
  public static final int game_pack_up_room = 0x7f1000a1;
  
  public static final int game_personal_homepage = 0x7f1000a2;
  
  public static final int game_picture_error = 0x7f1000a3;
  
  public static final int game_picture_evidence = 0x7f1000a4;
  
  public static final int game_play_explain = 0x7f1000a5;
  
  public static final int game_player_apply = 0x7f1000a6;
  
  /**
   * Follows game_player_apply because, after the shared game_play, 'i' is above 'e'. Offset 167
   * gives 0x7f1000a7.
   */
  public static final int game_playing_exit_need_punishment = 0x7f1000a7;
  
  public static final int game_please_listen_subject = 0x7f1000a8;
  
  public static final int game_please_upload_picture_evidence = 0x7f1000a9;
  
  public static final int game_please_vote_in_rule_time = 0x7f1000aa;
  
  public static final int game_qq_friend = 0x7f1000ab;
  
  public static final int game_quit_game = 0x7f1000ac;
  
  public static final int game_quit_help_tip = 0x7f1000ad;
  
  public static final int game_real_reply = 0x7f1000ae;
  
  public static final int game_receive_diamond = 0x7f1000af;
  
  public static final int game_receive_punishment = 0x7f1000b0;
  
  public static final int game_report = 0x7f1000b1;
  
  public static final int game_report_choose_error = 0x7f1000b2;
  
  public static final int game_reward = 0x7f1000b3;
  
  public static final int game_reward_ranking = 0x7f1000b4;
  
  public static final int game_room_full = 0x7f1000b5;
  
  public static final int game_room_id = 0x7f1000b6;
  
  public static final int game_room_illegal = 0x7f1000b7;
  
  public static final int game_room_info = 0x7f1000b8;
  
  public static final int game_room_join = 0x7f1000b9;
  
  public static final int game_room_name = 0x7f1000ba;
  
  public static final int game_room_notice = 0x7f1000bb;
  
  public static final int game_room_people = 0x7f1000bc;
  
  /**
   * The 6 is a character of the name, not of the value: the constant is 0x7f1000bd, offset 189. It
   * precedes game_room_people_min_2 (0x7f1000be) because 'a' is below 'i'.
   */
  public static final int game_room_people_max_6 = 0x7f1000bd;
  
  public static final int game_room_people_min_2 = 0x7f1000be;
  
  public static final int game_room_playing = 0x7f1000bf;
  
  public static final int game_room_setting = 0x7f1000c0;
  
  public static final int game_room_type_no_null = 0x7f1000c1;
  
  public static final int game_search_hint = 0x7f1000c2;
  
  public static final int game_search_result_num = 0x7f1000c3;
  
  public static final int game_search_room = 0x7f1000c4;
  
  public static final int game_select_report_name = 0x7f1000c5;
  
  public static final int game_share_room = 0x7f1000c6;
  
  public static final int game_skip_the_round_n = 0x7f1000c7;
  
  public static final int game_start_game_n = 0x7f1000c8;
  
  public static final int game_support = 0x7f1000c9;
  
  public static final int game_system_kick_you_quiz_room = 0x7f1000ca;
  
  public static final int game_title = 0x7f1000cb;
  
  public static final int game_today_surplus_times = 0x7f1000cc;
  
  /**
   * The 10 in the name has no arithmetic link to the value. The constant is offset 205, or
   * 0x7f1000cd, and it follows game_top_list-style names only by character order, since '1' (0x31)
   * is below 'l'.
   */
  public static final int game_top_10 = 0x7f1000cd;
  
  public static final int game_top_list = 0x7f1000ce;
  
  public static final int game_transfer_ho = 0x7f1000cf;
  
  public static final int game_update_room_title = 0x7f1000d0;
  
  public static final int game_vote_kick_you = 0x7f1000d1;
  
  public static final int game_wait_long_can_retry = 0x7f1000d2;
  
  public static final int game_wechat_friend = 0x7f1000d3;
  
  /**
   * game_wechat_friend (0x7f1000d3) precedes game_wechat_zone (0x7f1000d4) because 'f' is below
   * 'z'.
   */
  public static final int game_wechat_zone = 0x7f1000d4;
  
  public static final int game_you_has_chose = 0x7f1000d5;
  
  public static final int game_you_have_not_choose = 0x7f1000d6;
  
  public static final int game_you_not_receive_punishment = 0x7f1000d7;
  
  public static final int giraffe_player_url_empty = 0x7f1000d8;
  
  public static final int go_open_net = 0x7f1000d9;
  
  /**
   * Opens 33 goods_ names at offsets 218 to 250 (0x7f1000da to 0x7f1000fa). It directly follows
   * go_open_net because "goo" sorts after "go_", since 'o' is above '_'.
   */
  public static final int goods_address = 0x7f1000da;
  
  public static final int goods_bug_diamond = 0x7f1000db;
  
  public static final int goods_bug_diamond_success_tip = 0x7f1000dc;
  
  public static final int goods_bug_success = 0x7f1000dd;
  
  /**
   * goods_buy follows the three goods_bug_ names because 'y' is above 'g' at the third letter of
   * the word. Offset 222 gives 0x7f1000de.
   */
  public static final int goods_buy = 0x7f1000de;
  
  public static final int goods_category = 0x7f1000df;
  
  public static final int goods_confirm_exchange = 0x7f1000e0;
  
  public static final int goods_contacts = 0x7f1000e1;
  
  public static final int goods_current_balance = 0x7f1000e2;
  
  public static final int goods_exchange_details = 0x7f1000e3;
  
  public static final int goods_exchange_term_ = 0x7f1000e4;
  
  /**
   * goods_exchange_term_ (0x7f1000e4) and goods_exchange_time_ (0x7f1000e5) first differ at 'e'
   * versus 'i'. Each trailing underscore is simply part of its name.
   */
  public static final int goods_exchange_time_ = 0x7f1000e5;
  
  public static final int goods_exchange_tip = 0x7f1000e6;
  
  public static final int goods_exchanged = 0x7f1000e7;
  
  public static final int goods_head_hanger = 0x7f1000e8;
  
  public static final int goods_immediate_payment = 0x7f1000e9;
  
  public static final int goods_immediately_exchange = 0x7f1000ea;
  
  public static final int goods_mall = 0x7f1000eb;
  
  public static final int goods_name = 0x7f1000ec;
  
  public static final int goods_num = 0x7f1000ed;
  
  /**
   * goods_num is a prefix of goods_number_, so the shorter name holds 0x7f1000ed and this one
   * holds 0x7f1000ee.
   */
  public static final int goods_number_ = 0x7f1000ee;
  
  public static final int goods_on_trial = 0x7f1000ef;
  
  public static final int goods_order_details = 0x7f1000f0;
  
  public static final int goods_order_num_ = 0x7f1000f1;
  
  public static final int goods_phone = 0x7f1000f2;
  
  public static final int goods_product_info = 0x7f1000f3;
  
  public static final int goods_recharge_account = 0x7f1000f4;
  
  public static final int goods_total_ = 0x7f1000f5;
  
  public static final int goods_transaction_records = 0x7f1000f6;
  
  public static final int goods_unit_price = 0x7f1000f7;
  
  public static final int goods_wear_immediately = 0x7f1000f8;
  
  public static final int goods_weared = 0x7f1000f9;
  
  public static final int goods_you_success_bug_diamond = 0x7f1000fa;
  
  /**
   * group is a prefix of all nine group_ names after it, so it takes the lowest value among them,
   * offset 251 (0x7f1000fb).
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
   * Opens 29 hms_ names at offsets 266 to 294 (0x7f10010a to 0x7f100126). hms_abort is a prefix of
   * hms_abort_message, so it comes first.
   */
  public static final int hms_abort = 0x7f10010a;
  
  public static final int hms_abort_message = 0x7f10010b;
  
  public static final int hms_base_vmall = 0x7f10010c;
  
  public static final int hms_bindfaildlg_message = 0x7f10010d;
  
  public static final int hms_bindfaildlg_title = 0x7f10010e;
  
  public static final int hms_cancel = 0x7f10010f;
  
  public static final int hms_check_failure = 0x7f100110;
  
  public static final int hms_check_no_update = 0x7f100111;
  
  public static final int hms_checking = 0x7f100112;
  
  public static final int hms_confirm = 0x7f100113;
  
  public static final int hms_download_failure = 0x7f100114;
  
  public static final int hms_download_no_space = 0x7f100115;
  
  public static final int hms_download_retry = 0x7f100116;
  
  public static final int hms_downloading = 0x7f100117;
  
  /**
   * hms_downloading is the prefix of this name and of hms_downloading_new, so it takes 0x7f100117.
   * Then _loading (0x7f100118) precedes _new (0x7f100119) because 'l' is below 'n'.
   */
  public static final int hms_downloading_loading = 0x7f100118;
  
  public static final int hms_downloading_new = 0x7f100119;
  
  public static final int hms_gamebox_name = 0x7f10011a;
  
  public static final int hms_install = 0x7f10011b;
  
  public static final int hms_install_message = 0x7f10011c;
  
  public static final int hms_push_channel = 0x7f10011d;
  
  public static final int hms_push_google = 0x7f10011e;
  
  public static final int hms_push_vmall = 0x7f10011f;
  
  public static final int hms_retry = 0x7f100120;
  
  public static final int hms_update = 0x7f100121;
  
  public static final int hms_update_continue = 0x7f100122;
  
  public static final int hms_update_message = 0x7f100123;
  
  public static final int hms_update_message_new = 0x7f100124;
  
  public static final int hms_update_nettype = 0x7f100125;
  
  public static final int hms_update_title = 0x7f100126;
  
  /**
   * This name follows every hms_ name because 'i' is above 'h'. It precedes ijkplayer_dummy
   * because '_' is below 'j'. Offset 295 gives 0x7f100127.
   */
  public static final int i_floor = 0x7f100127;
  
  public static final int ijkplayer_dummy = 0x7f100128;
  
  public static final int in_group_nick_name = 0x7f100129;
  
  public static final int indicator_color_error = 0x7f10012a;
  
  /**
   * indicator_color_error (0x7f10012a) precedes indicator_null_error (0x7f10012b) because 'c' is
   * below 'n'.
   */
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
   * The lib_ names come before this library_ group because '_' (0x5F) is below 'r' (0x72). This
   * entry opens nine library_roundedimageview_ names at offsets 310 to 318 (0x7f100136 to
   * 0x7f10013e).
   */
  public static final int library_roundedimageview_author = 0x7f100136;
  
  /**
   * author is a prefix of authorWebsite, so this entry takes 0x7f100137, one above author's
   * 0x7f100136. The uppercase W has no effect on order here because the shorter name ends first.
   */
  public static final int library_roundedimageview_authorWebsite = 0x7f100137;
  
  public static final int library_roundedimageview_isOpenSource = 0x7f100138;
  
  public static final int library_roundedimageview_libraryDescription = 0x7f100139;
  
  public static final int library_roundedimageview_libraryName = 0x7f10013a;
  
  public static final int library_roundedimageview_libraryVersion = 0x7f10013b;
  
  public static final int library_roundedimageview_libraryWebsite = 0x7f10013c;
  
  /**
   * Follows the four libraryX names (Description, Name, Version, Website) because "lic" sorts
   * after "lib", since 'c' is above 'b'. Offset 317 gives 0x7f10013d.
   */
  public static final int library_roundedimageview_licenseId = 0x7f10013d;
  
  public static final int library_roundedimageview_repositoryLink = 0x7f10013e;
  
  public static final int like = 0x7f10013f;
  
  public static final int loading = 0x7f100140;
  
  public static final int loading_error_retry = 0x7f100141;
  
  /**
   * login is a prefix of the 27 login_ names after it, offsets 323 to 349, so it holds offset 322
   * (0x7f100142).
   */
  public static final int login = 0x7f100142;
  
  public static final int login_birthday = 0x7f100143;
  
  public static final int login_finish = 0x7f100144;
  
  public static final int login_gender = 0x7f100145;
  
  public static final int login_hi_please_perfect_info = 0x7f100146;
  
  public static final int login_input_correct_phone_verify = 0x7f100147;
  
  public static final int login_input_nickname = 0x7f100148;
  
  public static final int login_input_phone_num = 0x7f100149;
  
  public static final int login_input_signature = 0x7f10014a;
  
  public static final int login_input_verify_code = 0x7f10014b;
  
  public static final int login_nickname = 0x7f10014c;
  
  /**
   * login_nickname is a prefix of this name, so it takes the next value, 0x7f10014d. The 8 in the
   * name does not feed into the value.
   */
  public static final int login_nickname_limit_8 = 0x7f10014d;
  
  public static final int login_perfect_info = 0x7f10014e;
  
  public static final int login_please_agree_agreement = 0x7f10014f;
  
  public static final int login_please_input = 0x7f100150;
  
  public static final int login_please_optional = 0x7f100151;
  
  public static final int login_please_select = 0x7f100152;
  
  public static final int login_privacy_policy = 0x7f100153;
  
  /**
   * Differs from login_privacy_policy only by the trailing underscore. As the longer name it comes
   * second, with offset 340 (0x7f100154).
   */
  public static final int login_privacy_policy_ = 0x7f100154;
  
  public static final int login_read_agree = 0x7f100155;
  
  public static final int login_select_avatar = 0x7f100156;
  
  public static final int login_select_gender = 0x7f100157;
  
  public static final int login_send_verify_code = 0x7f100158;
  
  public static final int login_signature = 0x7f100159;
  
  /**
   * The 15 in the name has no link to the value, which is offset 346 (0x7f10015a). It follows
   * login_signature because that name is its prefix.
   */
  public static final int login_signature_limit_15 = 0x7f10015a;
  
  public static final int login_third_party_login = 0x7f10015b;
  
  public static final int login_user_agreement = 0x7f10015c;
  
  public static final int login_user_agreement_ = 0x7f10015d;
  
  public static final int main_again_back_exit_app = 0x7f10015e;
  
  public static final int main_dynamic = 0x7f10015f;
  
  public static final int main_game = 0x7f100160;
  
  public static final int main_matching = 0x7f100161;
  
  public static final int main_message = 0x7f100162;
  
  public static final int main_person = 0x7f100163;
  
  /**
   * male follows the six main_ names because, after "ma", 'l' is above 'i'. It precedes matching
   * because 'l' is below 't'. Offset 356 gives 0x7f100164.
   */
  public static final int male = 0x7f100164;
  
  /**
   * matching is a prefix of the 26 matching_ names that follow, offsets 358 to 383, so it takes
   * offset 357 (0x7f100165).
   */
  public static final int matching = 0x7f100165;
  
  public static final int matching_age = 0x7f100166;
  
  public static final int matching_ai_cover_score = 0x7f100167;
  
  /**
   * matching_ai_cover_score (0x7f100167) precedes matching_ai_score (0x7f100168) because 'c' is
   * below 's'. matching_al then follows at 0x7f100169 because 'l' is above 'i'.
   */
  public static final int matching_ai_score = 0x7f100168;
  
  public static final int matching_al = 0x7f100169;
  
  public static final int matching_all_gender = 0x7f10016a;
  
  public static final int matching_birthday = 0x7f10016b;
  
  public static final int matching_complete = 0x7f10016c;
  
  public static final int matching_confirm_age_gender = 0x7f10016d;
  
  public static final int matching_curr_select_age = 0x7f10016e;
  
  public static final int matching_curr_select_gender = 0x7f10016f;
  
  public static final int matching_degree = 0x7f100170;
  
  public static final int matching_draw_fate_password = 0x7f100171;
  
  public static final int matching_fate = 0x7f100172;
  
  public static final int matching_female = 0x7f100173;
  
  public static final int matching_male = 0x7f100174;
  
  public static final int matching_me = 0x7f100175;
  
  public static final int matching_message = 0x7f100176;
  
  public static final int matching_next_step = 0x7f100177;
  
  public static final int matching_setting = 0x7f100178;
  
  public static final int matching_sincerely = 0x7f100179;
  
  public static final int matching_sincerely_fate_cover = 0x7f10017a;
  
  public static final int matching_subject_last = 0x7f10017b;
  
  public static final int matching_subject_next = 0x7f10017c;
  
  public static final int matching_subject_title = 0x7f10017d;
  
  public static final int matching_ta = 0x7f10017e;
  
  public static final int matching_want_find_how_player = 0x7f10017f;
  
  /**
   * Opens 21 message_ names at offsets 384 to 404 (0x7f100180 to 0x7f100194). It follows
   * matching_want_find_how_player because 'e' is above 'a' at the second letter.
   */
  public static final int message_appeal_content_tip = 0x7f100180;
  
  public static final int message_appeal_problem = 0x7f100181;
  
  public static final int message_appeal_problem_is = 0x7f100182;
  
  public static final int message_appeal_reason = 0x7f100183;
  
  public static final int message_appeal_reason_limit = 0x7f100184;
  
  public static final int message_author = 0x7f100185;
  
  public static final int message_cancel_follow = 0x7f100186;
  
  public static final int message_chat_info = 0x7f100187;
  
  public static final int message_define_delete_comments = 0x7f100188;
  
  public static final int message_follow = 0x7f100189;
  
  public static final int message_input_appeal_reason = 0x7f10018a;
  
  public static final int message_my_appeal = 0x7f10018b;
  
  public static final int message_no_friends = 0x7f10018c;
  
  public static final int message_no_like = 0x7f10018d;
  
  public static final int message_no_my_comment = 0x7f10018e;
  
  public static final int message_no_notice = 0x7f10018f;
  
  public static final int message_no_receive_comment = 0x7f100190;
  
  public static final int message_no_signature = 0x7f100191;
  
  public static final int message_select_appeal = 0x7f100192;
  
  public static final int message_self_discipline = 0x7f100193;
  
  public static final int message_submit_success = 0x7f100194;
  
  public static final int modify_group_name = 0x7f100195;
  
  public static final int modify_group_name_success = 0x7f100196;
  
  public static final int modify_group_notice = 0x7f100197;
  
  public static final int modify_group_notice_success = 0x7f100198;
  
  /**
   * modify_nick_name_in_goup (0x7f100199) precedes modify_nickname_success (0x7f10019a) because,
   * after modify_nick, '_' is below 'n'. The spelling goup is the field's actual name and must be
   * used as written.
   */
  public static final int modify_nick_name_in_goup = 0x7f100199;
  
  public static final int modify_nickname_success = 0x7f10019a;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f10019b;
  
  public static final int mvm_upload_failure = 0x7f10019c;
  
  public static final int neterror_retry = 0x7f10019d;
  
  public static final int new_friend = 0x7f10019e;
  
  public static final int no = 0x7f10019f;
  
  /**
   * no_content, no_data, no_dynamic_data, no_dynamic_data_4_topic and no_net run at offsets 416 to
   * 420 in character order after the shared no_ stem. no_content takes 0x7f1001a0.
   */
  public static final int no_content = 0x7f1001a0;
  
  public static final int no_data = 0x7f1001a1;
  
  public static final int no_dynamic_data = 0x7f1001a2;
  
  /**
   * The 4 is a name character only; the value is offset 419, 0x7f1001a3. It follows
   * no_dynamic_data because that name is its prefix.
   */
  public static final int no_dynamic_data_4_topic = 0x7f1001a3;
  
  public static final int no_net = 0x7f1001a4;
  
  public static final int not_support = 0x7f1001a5;
  
  public static final int open_or_renew_vip = 0x7f1001a6;
  
  public static final int open_vip_describe = 0x7f1001a7;
  
  public static final int order_id_ = 0x7f1001a8;
  
  /**
   * origin (0x7f1001a9) precedes origin_size (0x7f1001aa) as its prefix. Both follow order_id_
   * because 'i' is above 'd' at the third letter.
   */
  public static final int origin = 0x7f1001a9;
  
  public static final int origin_size = 0x7f1001aa;
  
  public static final int over_speak = 0x7f1001ab;
  
  public static final int password_toggle_content_description = 0x7f1001ac;
  
  /**
   * The four path_password_ names follow password_toggle_content_description because "pat" sorts
   * after "pas", since 't' is above 's'. This first one takes offset 429 (0x7f1001ad).
   */
  public static final int path_password_eye = 0x7f1001ad;
  
  public static final int path_password_eye_mask_strike_through = 0x7f1001ae;
  
  public static final int path_password_eye_mask_visible = 0x7f1001af;
  
  public static final int path_password_strike_through = 0x7f1001b0;
  
  public static final int pay = 0x7f1001b1;
  
  /**
   * pay is a prefix of pay_way, so pay takes 0x7f1001b1 and pay_way 0x7f1001b2.
   */
  public static final int pay_way = 0x7f1001b2;
  
  /**
   * Precedes the person_ run because "perm" sorts before "pers", since 'm' is below 's'. Offset
   * 435 gives 0x7f1001b3.
   */
  public static final int permission_denied_cannot_next_step = 0x7f1001b3;
  
  /**
   * The double underscore puts this first among 105 person_ names (offsets 436 to 540), because
   * its second '_' (0x5F) is lower than any lowercase letter that starts another suffix.
   */
  public static final int person__expire = 0x7f1001b4;
  
  public static final int person_about_us = 0x7f1001b5;
  
  public static final int person_account_bind = 0x7f1001b6;
  
  public static final int person_ali_pay = 0x7f1001b7;
  
  public static final int person_app_desc = 0x7f1001b8;
  
  public static final int person_app_name = 0x7f1001b9;
  
  public static final int person_avatar = 0x7f1001ba;
  
  public static final int person_basic_info = 0x7f1001bb;
  
  public static final int person_bean = 0x7f1001bc;
  
  public static final int person_bean_list = 0x7f1001bd;
  
  public static final int person_bind = 0x7f1001be;
  
  public static final int person_bind_phone = 0x7f1001bf;
  
  public static final int person_bind_phone_num = 0x7f1001c0;
  
  public static final int person_bind_phone_num_success = 0x7f1001c1;
  
  public static final int person_bind_phone_num_tip = 0x7f1001c2;
  
  public static final int person_birthday = 0x7f1001c3;
  
  public static final int person_both_follow_can_chat = 0x7f1001c4;
  
  public static final int person_business_negotiation = 0x7f1001c5;
  
  public static final int person_cancel_follow = 0x7f1001c6;
  
  public static final int person_cancellation_tip_1 = 0x7f1001c7;
  
  /**
   * person_cancellation_tip_1 (0x7f1001c7) and person_cancellation_tip_2 (0x7f1001c8) are ordered
   * by '1' before '2'. The digits do not set the values; position does.
   */
  public static final int person_cancellation_tip_2 = 0x7f1001c8;
  
  public static final int person_change_phone_num = 0x7f1001c9;
  
  public static final int person_change_phone_num_success = 0x7f1001ca;
  
  public static final int person_channel = 0x7f1001cb;
  
  public static final int person_check_update = 0x7f1001cc;
  
  public static final int person_clear_memory = 0x7f1001cd;
  
  public static final int person_complaints_report = 0x7f1001ce;
  
  public static final int person_confirm_clear_memory = 0x7f1001cf;
  
  public static final int person_curr_next_experience = 0x7f1001d0;
  
  public static final int person_curr_num = 0x7f1001d1;
  
  public static final int person_customer_service_phone = 0x7f1001d2;
  
  public static final int person_date = 0x7f1001d3;
  
  public static final int person_determine_give = 0x7f1001d4;
  
  public static final int person_determine_payment = 0x7f1001d5;
  
  public static final int person_determine_unbind_qq = 0x7f1001d6;
  
  public static final int person_determine_unbind_wx = 0x7f1001d7;
  
  public static final int person_edit_info = 0x7f1001d8;
  
  public static final int person_exchange_time_ = 0x7f1001d9;
  
  public static final int person_exclusive_members_ = 0x7f1001da;
  
  public static final int person_fans = 0x7f1001db;
  
  public static final int person_feedback = 0x7f1001dc;
  
  public static final int person_feedback_bug = 0x7f1001dd;
  
  public static final int person_feedback_fun_proposal = 0x7f1001de;
  
  public static final int person_feedback_input_content = 0x7f1001df;
  
  public static final int person_feedback_other = 0x7f1001e0;
  
  public static final int person_feedback_select_type = 0x7f1001e1;
  
  public static final int person_feedback_tip = 0x7f1001e2;
  
  public static final int person_follow = 0x7f1001e3;
  
  public static final int person_friend = 0x7f1001e4;
  
  public static final int person_gender = 0x7f1001e5;
  
  public static final int person_get_like = 0x7f1001e6;
  
  public static final int person_get_verify_code = 0x7f1001e7;
  
  public static final int person_give_like = 0x7f1001e8;
  
  public static final int person_grade = 0x7f1001e9;
  
  public static final int person_grade_privilege = 0x7f1001ea;
  
  public static final int person_grade_privilege_tip = 0x7f1001eb;
  
  public static final int person_grade_req = 0x7f1001ec;
  
  public static final int person_grade_rule = 0x7f1001ed;
  
  public static final int person_growth_value = 0x7f1001ee;
  
  public static final int person_growth_value_get = 0x7f1001ef;
  
  public static final int person_have_new_version = 0x7f1001f0;
  
  public static final int person_i_receive_gift = 0x7f1001f1;
  
  public static final int person_i_send_gift = 0x7f1001f2;
  
  public static final int person_immediately_update = 0x7f1001f3;
  
  public static final int person_join_game_room = 0x7f1001f4;
  
  public static final int person_logout = 0x7f1001f5;
  
  public static final int person_my_exchange = 0x7f1001f6;
  
  public static final int person_need_force_update = 0x7f1001f7;
  
  public static final int person_nickname = 0x7f1001f8;
  
  public static final int person_no_fans = 0x7f1001f9;
  
  public static final int person_no_friends = 0x7f1001fa;
  
  public static final int person_no_signature = 0x7f1001fb;
  
  public static final int person_obtained = 0x7f1001fc;
  
  public static final int person_open_renew_vip = 0x7f1001fd;
  
  public static final int person_open_vip_notice = 0x7f1001fe;
  
  public static final int person_order_num_ = 0x7f1001ff;
  
  public static final int person_pay_way = 0x7f100200;
  
  public static final int person_perfect_information = 0x7f100201;
  
  public static final int person_permission = 0x7f100202;
  
  public static final int person_phone = 0x7f100203;
  
  public static final int person_phone_num = 0x7f100204;
  
  public static final int person_please_input_phone_num_verify_code = 0x7f100205;
  
  public static final int person_privacy_policy = 0x7f100206;
  
  public static final int person_qq = 0x7f100207;
  
  public static final int person_setting = 0x7f100208;
  
  public static final int person_shopping_mall = 0x7f100209;
  
  public static final int person_signature = 0x7f10020a;
  
  public static final int person_small_window_play = 0x7f10020b;
  
  public static final int person_small_window_tip = 0x7f10020c;
  
  public static final int person_title = 0x7f10020d;
  
  public static final int person_transaction_record = 0x7f10020e;
  
  public static final int person_update_people = 0x7f10020f;
  
  public static final int person_update_tip = 0x7f100210;
  
  public static final int person_user_agreement = 0x7f100211;
  
  public static final int person_user_grade = 0x7f100212;
  
  public static final int person_verify_code = 0x7f100213;
  
  public static final int person_vip_term = 0x7f100214;
  
  public static final int person_vip_type = 0x7f100215;
  
  public static final int person_vip_window_renew = 0x7f100216;
  
  public static final int person_vip_window_tip1 = 0x7f100217;
  
  public static final int person_vip_window_tip2 = 0x7f100218;
  
  /**
   * person_vip_window_tip1 to tip3 take consecutive offsets 535 to 537. So tip3 is 0x7f100219, two
   * above tip1's 0x7f100217.
   */
  public static final int person_vip_window_tip3 = 0x7f100219;
  
  public static final int person_wx = 0x7f10021a;
  
  public static final int person_wx_pay = 0x7f10021b;
  
  /**
   * Last of the person_ run at offset 540 (0x7f10021c). It follows person_wx and person_wx_pay
   * because 'y' is above 'w'.
   */
  public static final int person_yuan_month = 0x7f10021c;
  
  public static final int photo = 0x7f10021d;
  
  public static final int photo_crop = 0x7f10021e;
  
  /**
   * pic follows photo and photo_crop because "pi" sorts after "ph", since 'i' is above 'h'. Offset
   * 543 gives 0x7f10021f.
   */
  public static final int pic = 0x7f10021f;
  
  /**
   * Opens eight pickerview_ names at offsets 544 to 551 (0x7f100220 to 0x7f100227). They run
   * cancel, day, hours, minutes, month, seconds, submit, year.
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
   * Opens 61 picture_ names at offsets 552 to 612 (0x7f100228 to 0x7f100264). It follows
   * pickerview_year because, at the fourth letter, 't' is above 'k'.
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
  
  /**
   * picture_message_audio_max_num (0x7f100242), picture_message_max_num (0x7f100243) and
   * picture_message_video_max_num (0x7f100244) are ordered by 'a', 'm', 'v' after
   * picture_message_.
   */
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
  
  public static final int please_input_completely = 0x7f100266;
  
  public static final int please_input_room_name = 0x7f100267;
  
  public static final int please_input_room_num = 0x7f100268;
  
  public static final int please_optional = 0x7f100269;
  
  public static final int please_select = 0x7f10026a;
  
  public static final int press_speak = 0x7f10026b;
  
  public static final int preview_count = 0x7f10026c;
  
  public static final int preview_image_count = 0x7f10026d;
  
  public static final int privacy_policy = 0x7f10026e;
  
  /**
   * Differs from privacy_policy only by the trailing underscore. It comes second, with offset 623
   * (0x7f10026f).
   */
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
  
  public static final int push_cat_body = 0x7f100279;
  
  public static final int push_cat_head = 0x7f10027a;
  
  public static final int refuse = 0x7f10027b;
  
  /**
   * refuse is the prefix of refused, so refused takes 0x7f10027c, one above refuse's 0x7f10027b.
   */
  public static final int refused = 0x7f10027c;
  
  public static final int remove_group_member = 0x7f10027d;
  
  public static final int reply = 0x7f10027e;
  
  public static final int report = 0x7f10027f;
  
  public static final int report_success = 0x7f100280;
  
  public static final int report_type = 0x7f100281;
  
  public static final int retry_loading = 0x7f100282;
  
  public static final int rmb = 0x7f100283;
  
  /**
   * rmb (0x7f100283) is the prefix of rmb_ (0x7f100284). These are two distinct constants one
   * apart.
   */
  public static final int rmb_ = 0x7f100284;
  
  /**
   * s_after follows rmb_ because 's' is above 'r'. It precedes scroll_cancel because '_' is below
   * 'c'. Offset 645 gives 0x7f100285.
   */
  public static final int s_after = 0x7f100285;
  
  public static final int scroll_cancel = 0x7f100286;
  
  public static final int search_menu_title = 0x7f100287;
  
  public static final int select_complete = 0x7f100288;
  
  public static final int select_limit = 0x7f100289;
  
  public static final int send = 0x7f10028a;
  
  /**
   * send, sended and sending take offsets 650 to 652. send is the shared prefix, and "sende"
   * precedes "sendi" because 'e' is below 'i'.
   */
  public static final int sended = 0x7f10028b;
  
  public static final int sending = 0x7f10028c;
  
  public static final int small_problem = 0x7f10028d;
  
  public static final int status_bar_notification_info_overflow = 0x7f10028e;
  
  /**
   * Opens 24 camelCase names, strNetworkTipsCancelBtn through strUpgradeDialogVersionLabel, at
   * offsets 655 to 678. They follow status_bar_notification_info_overflow because "str" sorts
   * after "sta".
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
  
  /**
   * strToastCheckUpgradeError (0x7f10029b) precedes strToastCheckingUpgrade (0x7f10029c). After
   * strToastCheck, uppercase 'U' (0x55) is below lowercase 'i' (0x69).
   */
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
   * string_count follows all 24 str-plus-uppercase names because its fourth character 'i' (0x69)
   * is above every uppercase letter. Offset 679 gives 0x7f1002a7.
   */
  public static final int string_count = 0x7f1002a7;
  
  public static final int submit = 0x7f1002a8;
  
  public static final int sure = 0x7f1002a9;
  
  public static final int system_default_channel = 0x7f1002aa;
  
  public static final int system_judgement = 0x7f1002ab;
  
  public static final int system_notice = 0x7f1002ac;
  
  /**
   * tip precedes the tt_ run because "ti" sorts before "tt". Offset 685 gives 0x7f1002ad.
   */
  public static final int tip = 0x7f1002ad;
  
  /**
   * Opens 98 tt_ names at offsets 686 to 783 (0x7f1002ae to 0x7f10030f). It comes first among them
   * because '0' (0x30) is below every letter.
   */
  public static final int tt_00_00 = 0x7f1002ae;
  
  public static final int tt_ad = 0x7f1002af;
  
  /**
   * tt_ad is a prefix of tt_ad_logo_txt, so this name takes offset 688 (0x7f1002b0), one above
   * tt_ad.
   */
  public static final int tt_ad_logo_txt = 0x7f1002b0;
  
  public static final int tt_app_name = 0x7f1002b1;
  
  public static final int tt_app_privacy_dialog_title = 0x7f1002b2;
  
  /**
   * tt_app_name and tt_app_privacy_dialog_title precede this one because, after tt_app, '_' is
   * below 'd'. It opens 49 tt_appdownloader_ names at offsets 691 to 739.
   */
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
  
  /**
   * Opens 29 tt_appdownloader_notification_ names at offsets 705 to 733. It is the prefix of the
   * download_complete_ names and the other longer download_ names that follow.
   */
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
  
  /**
   * tt_comment_num (0x7f1002e6) is the prefix of this name, so _backup takes 0x7f1002e7.
   * tt_comment_score follows at 0x7f1002e8 because 's' is above 'n'.
   */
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
  
  /**
   * tt_video_bytesize, tt_video_bytesize_M and this name each extend the one before, so they take
   * offsets 772, 773 and 774. This one is 0x7f100306.
   */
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
   * typing follows the whole tt_ run because "ty" sorts after "tt". Offset 784 gives 0x7f100310.
   */
  public static final int typing = 0x7f100310;
  
  public static final int uapp_content_1 = 0x7f100311;
  
  public static final int uapp_content_2 = 0x7f100312;
  
  /**
   * Opens nine ucrop_ names at offsets 787 to 795 (0x7f100313 to 0x7f10031b). It follows
   * uapp_content_2 because 'c' is above 'a'.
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
  
  public static final int ui_no_follow = 0x7f10031c;
  
  public static final int ui_no_one_comment = 0x7f10031d;
  
  /**
   * un_download (0x7f10031e) precedes unknown_error (0x7f10031f) because '_' is below 'k'. unread
   * then follows because 'r' is above 'k'.
   */
  public static final int un_download = 0x7f10031e;
  
  public static final int unknown_error = 0x7f10031f;
  
  public static final int unread = 0x7f100320;
  
  /**
   * Opens 25 upsdk_ names at offsets 801 to 825 (0x7f100321 to 0x7f100339). It follows unread
   * because 'p' is above 'n'.
   */
  public static final int upsdk_app_dl_installing = 0x7f100321;
  
  public static final int upsdk_app_download_info_new = 0x7f100322;
  
  public static final int upsdk_app_download_installing = 0x7f100323;
  
  public static final int upsdk_app_size = 0x7f100324;
  
  public static final int upsdk_app_version = 0x7f100325;
  
  public static final int upsdk_appstore_install = 0x7f100326;
  
  public static final int upsdk_apptouch_store_url = 0x7f100327;
  
  public static final int upsdk_cancel = 0x7f100328;
  
  public static final int upsdk_checking_update_prompt = 0x7f100329;
  
  public static final int upsdk_choice_update = 0x7f10032a;
  
  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f10032b;
  
  public static final int upsdk_detail = 0x7f10032c;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f10032d;
  
  public static final int upsdk_no_available_network_prompt_toast = 0x7f10032e;
  
  public static final int upsdk_ota_app_name = 0x7f10032f;
  
  public static final int upsdk_ota_cancel = 0x7f100330;
  
  public static final int upsdk_ota_force_cancel_new = 0x7f100331;
  
  public static final int upsdk_ota_notify_updatebtn = 0x7f100332;
  
  public static final int upsdk_ota_title = 0x7f100333;
  
  public static final int upsdk_storage_utils = 0x7f100334;
  
  public static final int upsdk_store_url = 0x7f100335;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f100336;
  
  public static final int upsdk_third_app_dl_install_failed = 0x7f100337;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f100338;
  
  public static final int upsdk_update_check_no_new_version = 0x7f100339;
  
  public static final int user_agreement = 0x7f10033a;
  
  /**
   * Differs from user_agreement only by the trailing underscore. It comes second, at offset 827
   * (0x7f10033b).
   */
  public static final int user_agreement_ = 0x7f10033b;
  
  public static final int video = 0x7f10033c;
  
  public static final int view_original_image = 0x7f10033d;
  
  /**
   * vip_deadline follows video and view_original_image because "vip" sorts after "vie" and "vid".
   * Offset 830 gives 0x7f10033e.
   */
  public static final int vip_deadline = 0x7f10033e;
  
  public static final int vip_privilege = 0x7f10033f;
  
  /**
   * Highest value, at offset 832 = 0x340. So 0x7f100000 + 0x340 = 0x7f100340, which is 2131755840
   * in decimal. Counting Playback_failed at offset 0, that makes 833 constants.
   */
  public static final int yes = 0x7f100340;
}
