/*
 * Maps each listed name to one fixed int through public static final fields of a class that has no
 * methods, no changing state and no required call order. Other code reads these fields statically.
 * Because each one is a static final int set from a literal, the Java compiler treats it as a
 * constant and copies the number into every class that uses it. The first field holds 2131296257
 * and the last holds 2131298011. In between, the numbers mostly rise down the listing, but some
 * values are skipped and in a few places listing order and numeric order differ. Many names are
 * close in spelling yet hold unrelated numbers, so the exact spelling and case of a name decide
 * which value a caller gets.
 */
package com.garlelio.zxpa.module_person;

/**
 * Marked final and given only a private constructor (the last member), so the type acts purely as
 * a namespace for its static fields. Nothing can extend it or create an instance, and every value
 * is reached as R$id followed by the field name.
 */
public final class R$id {
  /**
   * A static final int set from a literal is a constant variable in Java, so javac copies
   * 2131296257 into each class that reads BLOCK. Changing the number here affects only classes
   * compiled afterwards; callers compiled earlier keep the old number until they are rebuilt.
   */
  public static final int BLOCK = 2131296257;
  
  /**
   * Reading a constant variable such as BOTH does not make the JVM initialise this class, because
   * the value is already baked into the reader. The class may therefore never load at run time
   * even while its numbers are in use.
   */
  public static final int BOTH = 2131296258;
  
  /**
   * Java names are case-sensitive, so BOTTOM and the lowercase bottom further down are two
   * separate fields. BOTTOM is 2131296259 and bottom is 2131296389, and writing one in place of
   * the other compiles without complaint but yields a different number.
   */
  public static final int BOTTOM = 2131296259;
  
  public static final int BOTTOM_LEFT = 2131296260;
  
  public static final int BOTTOM_RIGHT = 2131296261;
  
  /**
   * Listed after BOTTOM_RIGHT (2131296261) instead of next to BLOCK because names are compared by
   * character code, and 'O' (79) comes before 'a' (97). Backward therefore gets 2131296262.
   */
  public static final int Backward = 2131296262;
  
  public static final int BalloonLoadingRenderer = 2131296263;
  
  /**
   * BaseQuickAdapter_databinding_support (2131296264) and the lowercase dataBinding further down
   * (2131296535) are unrelated fields, despite their similar wording.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296264;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296265;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296266;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296267;
  
  /**
   * The numbering skips here. BaseQuickAdapter_viewholder_support is 2131296267 and this field is
   * 2131296269, so no name in this class holds 2131296268, and searching the fields for that value
   * finds nothing.
   */
  public static final int CircleBroodLoadingRenderer = 2131296269;
  
  public static final int CollisionLoadingRenderer = 2131296270;
  
  public static final int CoolWaitLoadingRenderer = 2131296271;
  
  public static final int DanceLoadingRenderer = 2131296272;
  
  public static final int DayNightLoadingRenderer = 2131296273;
  
  public static final int ElectricFanLoadingRenderer = 2131296274;
  
  /**
   * Another skip. ElectricFanLoadingRenderer is 2131296274 and this field is 2131296276, so
   * 2131296275 belongs to no field here. Arithmetic across neighbouring fields cannot assume a
   * step of one.
   */
  public static final int FishLoadingRenderer = 2131296276;
  
  public static final int Forward = 2131296277;
  
  public static final int GearLoadingRenderer = 2131296278;
  
  public static final int GhostsEyeLoadingRenderer = 2131296279;
  
  public static final int GuardLoadingRenderer = 2131296280;
  
  /**
   * LEFT (2131296281) and left (2131296886) are different fields that differ only in case. The
   * same split applies to NONE and none (2131296285 vs 2131296986), NORMAL and normal (2131296286
   * vs 2131296987), and RIGHT and right (2131296287 vs 2131297094).
   */
  public static final int LEFT = 2131296281;
  
  public static final int LevelLoadingRenderer = 2131296282;
  
  public static final int MaterialLoadingRenderer = 2131296284;
  
  public static final int NONE = 2131296285;
  
  public static final int NORMAL = 2131296286;
  
  public static final int RIGHT = 2131296287;
  
  /**
   * SELECT is 2131296288 and the next field, SwapLoadingRenderer, is 2131296291, so 2131296289 and
   * 2131296290 are absent from this table.
   */
  public static final int SELECT = 2131296288;
  
  public static final int SwapLoadingRenderer = 2131296291;
  
  /**
   * TOP is 2131296292 and the lowercase top is 2131297287, more than a thousand apart. A case slip
   * in a caller therefore does not land on a nearby or related value.
   */
  public static final int TOP = 2131296292;
  
  public static final int TOP_LEFT = 2131296293;
  
  public static final int TOP_RIGHT = 2131296294;
  
  public static final int TRIANGLE = 2131296295;
  
  public static final int WaterBottleLoadingRenderer = 2131296296;
  
  public static final int WhorlLoadingRenderer = 2131296297;
  
  /**
   * Like every field here, this one is a constant expression, so it can serve as a case label in a
   * switch. A switch that listed two fields holding the same number would fail to compile with a
   * duplicate label.
   */
  public static final int accessibility_action_clickable_span = 2131296298;
  
  /**
   * The 32 fields accessibility_custom_action_0 to _31 hold the consecutive values 2131296299 to
   * 2131296330, but in text order of their names, not numeric order of the suffix: _0, _1, _10 to
   * _19, _2, _20 and so on. Adding a suffix to _0's value picks the wrong field: 2131296299 + 2 =
   * 2131296301, which is _10, whereas _2 is 2131296311.
   */
  public static final int accessibility_custom_action_0 = 2131296299;
  
  public static final int accessibility_custom_action_1 = 2131296300;
  
  public static final int accessibility_custom_action_10 = 2131296301;
  
  public static final int accessibility_custom_action_11 = 2131296302;
  
  public static final int accessibility_custom_action_12 = 2131296303;
  
  public static final int accessibility_custom_action_13 = 2131296304;
  
  public static final int accessibility_custom_action_14 = 2131296305;
  
  public static final int accessibility_custom_action_15 = 2131296306;
  
  public static final int accessibility_custom_action_16 = 2131296307;
  
  public static final int accessibility_custom_action_17 = 2131296308;
  
  public static final int accessibility_custom_action_18 = 2131296309;
  
  public static final int accessibility_custom_action_19 = 2131296310;
  
  /**
   * Follows _19 (2131296310) because the character '2' sorts after '1'. Its value is eleven above
   * _1 (2131296300), not one.
   */
  public static final int accessibility_custom_action_2 = 2131296311;
  
  public static final int accessibility_custom_action_20 = 2131296312;
  
  public static final int accessibility_custom_action_21 = 2131296313;
  
  public static final int accessibility_custom_action_22 = 2131296314;
  
  public static final int accessibility_custom_action_23 = 2131296315;
  
  public static final int accessibility_custom_action_24 = 2131296316;
  
  public static final int accessibility_custom_action_25 = 2131296317;
  
  public static final int accessibility_custom_action_26 = 2131296318;
  
  public static final int accessibility_custom_action_27 = 2131296319;
  
  public static final int accessibility_custom_action_28 = 2131296320;
  
  public static final int accessibility_custom_action_29 = 2131296321;
  
  /**
   * _3 comes after _29 (2131296321) and holds 2131296322. The suffix 3 alone does not predict the
   * number.
   */
  public static final int accessibility_custom_action_3 = 2131296322;
  
  public static final int accessibility_custom_action_30 = 2131296323;
  
  public static final int accessibility_custom_action_31 = 2131296324;
  
  public static final int accessibility_custom_action_4 = 2131296325;
  
  public static final int accessibility_custom_action_5 = 2131296326;
  
  public static final int accessibility_custom_action_6 = 2131296327;
  
  public static final int accessibility_custom_action_7 = 2131296328;
  
  public static final int accessibility_custom_action_8 = 2131296329;
  
  /**
   * Last of the 32-field block at 2131296330. The next field, action0, is 2131296332, so
   * 2131296331 is unused here.
   */
  public static final int accessibility_custom_action_9 = 2131296330;
  
  public static final int action0 = 2131296332;
  
  public static final int action_bar = 2131296333;
  
  public static final int action_bar_activity_content = 2131296334;
  
  public static final int action_bar_container = 2131296335;
  
  public static final int action_bar_root = 2131296336;
  
  public static final int action_bar_spinner = 2131296337;
  
  public static final int action_bar_subtitle = 2131296338;
  
  public static final int action_bar_title = 2131296339;
  
  public static final int action_container = 2131296340;
  
  public static final int action_context_bar = 2131296341;
  
  public static final int action_divider = 2131296342;
  
  public static final int action_image = 2131296343;
  
  public static final int action_menu_divider = 2131296344;
  
  public static final int action_menu_presenter = 2131296345;
  
  public static final int action_mode_bar = 2131296346;
  
  public static final int action_mode_bar_stub = 2131296347;
  
  public static final int action_mode_close_button = 2131296348;
  
  public static final int action_text = 2131296349;
  
  public static final int actions = 2131296350;
  
  public static final int activity_chooser_view_content = 2131296351;
  
  public static final int activity_union_pay_assist = 2131296352;
  
  /**
   * add (2131296353) and add_group_member (2131296354) are neighbours in value only because their
   * names sort together. Nothing here ties their numbers to each other.
   */
  public static final int add = 2131296353;
  
  public static final int add_group_member = 2131296354;
  
  public static final int add_wording = 2131296355;
  
  /**
   * add_wording is 2131296355 and this field is 2131296359, so the three values in between have no
   * name in this class.
   */
  public static final int alertTitle = 2131296359;
  
  public static final int align = 2131296360;
  
  public static final int always = 2131296363;
  
  public static final int app_bar_layout = 2131296367;
  
  public static final int async = 2131296369;
  
  public static final int audio_content_ll = 2131296370;
  
  public static final int audio_play_iv = 2131296371;
  
  public static final int audio_time_tv = 2131296372;
  
  public static final int audio_unread = 2131296373;
  
  public static final int auto = 2131296374;
  
  public static final int avatar = 2131296375;
  
  public static final int back = 2131296376;
  
  public static final int backId = 2131296377;
  
  public static final int banner = 2131296378;
  
  public static final int base_popup_content_root = 2131296381;
  
  public static final int baseline = 2131296382;
  
  public static final int beginning = 2131296383;
  
  public static final int bezierBannerView = 2131296384;
  
  public static final int bg_grade_rule = 2131296385;
  
  public static final int blackList = 2131296387;
  
  public static final int blocking = 2131296388;
  
  /**
   * bottom here is 2131296389, while bottomLine is 2131296390 and bottom_line is 2131296393. These
   * are three separate fields, so underscore versus camel case in a caller selects a different
   * number.
   */
  public static final int bottom = 2131296389;
  
  public static final int bottomLine = 2131296390;
  
  public static final int bottom_bar = 2131296391;
  
  public static final int bottom_center = 2131296392;
  
  public static final int bottom_line = 2131296393;
  
  /**
   * btnCancel (2131296394) and btn_cancel (2131296409) are distinct fields. Other similar names in
   * this class (cancel, cancel_tv, tv_cancel, dialog_cancel_btn) each hold their own number.
   */
  public static final int btnCancel = 2131296394;
  
  public static final int btnChat = 2131296395;
  
  public static final int btnCheck = 2131296396;
  
  /**
   * btnDel is 2131296397 and btn_del is 2131296412, and ib_delete and iv_delete are separate
   * fields again.
   */
  public static final int btnDel = 2131296397;
  
  /**
   * btnOk (2131296398), btn_ok (2131296416), ok (2131297002) and tv_ok (2131297711) are four
   * fields with four different numbers. The exact spelling decides which one a caller reads.
   */
  public static final int btnOk = 2131296398;
  
  public static final int btnSubmit = 2131296399;
  
  public static final int btnSwitch = 2131296400;
  
  public static final int btnVideo = 2131296401;
  
  public static final int btn_action = 2131296404;
  
  public static final int btn_back = 2131296407;
  
  public static final int btn_cancel = 2131296409;
  
  public static final int btn_commit = 2131296410;
  
  public static final int btn_del = 2131296412;
  
  public static final int btn_dir = 2131296413;
  
  public static final int btn_neg = 2131296415;
  
  public static final int btn_ok = 2131296416;
  
  public static final int btn_open = 2131296417;
  
  public static final int btn_open_vip = 2131296418;
  
  public static final int btn_pos = 2131296420;
  
  public static final int btn_preview = 2131296421;
  
  public static final int btn_update = 2131296425;
  
  public static final int bubble_layout = 2131296426;
  
  public static final int buttonPanel = 2131296428;
  
  public static final int camera = 2131296429;
  
  public static final int cameraView = 2131296430;
  
  public static final int canClear = 2131296431;
  
  public static final int canWatchPwd = 2131296432;
  
  /**
   * cancel holds 2131296433. The very similar cancel_action (2131296434) and cancel_tv
   * (2131296437) are separate fields, and values 2131296435 and 2131296436 are not listed.
   */
  public static final int cancel = 2131296433;
  
  public static final int cancel_action = 2131296434;
  
  public static final int cancel_tv = 2131296437;
  
  public static final int capture_layout = 2131296438;
  
  /**
   * cb_check is 2131296440. check (2131296461), checkbox (2131296462), checked (2131296463),
   * btnCheck (2131296396) and tvCheck (2131297511) are all distinct fields.
   */
  public static final int cb_check = 2131296440;
  
  public static final int cb_origin = 2131296441;
  
  public static final int cb_original = 2131296442;
  
  public static final int center = 2131296443;
  
  public static final int centerCrop = 2131296444;
  
  public static final int centerInside = 2131296445;
  
  public static final int chart_face_gv = 2131296449;
  
  public static final int chat_group_apply_layout = 2131296450;
  
  public static final int chat_input_layout = 2131296451;
  
  public static final int chat_message_input = 2131296452;
  
  public static final int chat_message_layout = 2131296453;
  
  public static final int chat_notice_layout = 2131296454;
  
  public static final int chat_time_tv = 2131296455;
  
  public static final int chat_tips_tv = 2131296456;
  
  public static final int chat_title_bar = 2131296457;
  
  public static final int chat_to_top = 2131296458;
  
  public static final int chat_to_top_switch = 2131296459;
  
  public static final int chat_voice_input = 2131296460;
  
  public static final int check = 2131296461;
  
  /**
   * checkbox sits between check and checked both in listing and in value: 2131296461, 2131296462,
   * 2131296463. Its number is one step from each, but the names remain unrelated as fields.
   */
  public static final int checkbox = 2131296462;
  
  public static final int checked = 2131296463;
  
  public static final int chronometer = 2131296464;
  
  public static final int circle = 2131296465;
  
  public static final int cl1 = 2131296467;
  
  public static final int cl_about_us = 2131296468;
  
  public static final int cl_avatar = 2131296469;
  
  public static final int cl_band_user_id = 2131296470;
  
  public static final int cl_birthday = 2131296471;
  
  public static final int cl_clear = 2131296472;
  
  public static final int cl_content = 2131296474;
  
  public static final int cl_edit = 2131296476;
  
  public static final int cl_feedback = 2131296477;
  
  public static final int cl_gender = 2131296479;
  
  public static final int cl_give_like = 2131296480;
  
  public static final int cl_logout = 2131296482;
  
  public static final int cl_main = 2131296483;
  
  public static final int cl_nickname = 2131296484;
  
  public static final int cl_phone = 2131296485;
  
  public static final int cl_privacy_policy = 2131296487;
  
  public static final int cl_signature = 2131296489;
  
  public static final int cl_small_window = 2131296490;
  
  public static final int cl_top = 2131296491;
  
  public static final int cl_update = 2131296492;
  
  public static final int cl_user_agreement = 2131296493;
  
  public static final int clamp = 2131296494;
  
  public static final int collapseActionView = 2131296497;
  
  public static final int collapsing = 2131296498;
  
  public static final int column = 2131296499;
  
  public static final int column_reverse = 2131296500;
  
  public static final int comment_view = 2131296502;
  
  public static final int confirm_tv = 2131296503;
  
  public static final int contact_check_box = 2131296504;
  
  public static final int contact_indexBar = 2131296505;
  
  public static final int contact_listview = 2131296506;
  
  public static final int contact_loading_bar = 2131296507;
  
  public static final int contact_member_list = 2131296508;
  
  public static final int contact_titlebar = 2131296509;
  
  public static final int contact_tvSideBarHint = 2131296510;
  
  /**
   * container (2131296511), content (2131296512), contentText (2131296514), content_container
   * (2131296515) and fl_container (2131296614) are distinct fields despite the shared wording.
   */
  public static final int container = 2131296511;
  
  /**
   * content is 2131296512 and contentPanel is 2131296513. The lowercase content and tv_content
   * (2131297574) are different fields.
   */
  public static final int content = 2131296512;
  
  public static final int contentPanel = 2131296513;
  
  public static final int contentText = 2131296514;
  
  public static final int content_container = 2131296515;
  
  public static final int content_image_iv = 2131296516;
  
  public static final int content_list_rg = 2131296518;
  
  public static final int controls_shadow = 2131296520;
  
  public static final int controls_wrapper = 2131296521;
  
  public static final int conversation_icon = 2131296522;
  
  public static final int conversation_last_msg = 2131296523;
  
  public static final int conversation_list = 2131296524;
  
  public static final int conversation_time = 2131296525;
  
  public static final int conversation_title = 2131296526;
  
  public static final int conversation_unread = 2131296527;
  
  public static final int cookie = 2131296528;
  
  public static final int coordinator = 2131296529;
  
  public static final int custom = 2131296530;
  
  public static final int customPanel = 2131296531;
  
  public static final int custom_edit_iv = 2131296532;
  
  public static final int cv_crop_image = 2131296533;
  
  public static final int dash_line = 2131296534;
  
  /**
   * dataBinding is 2131296535, well apart from the BaseQuickAdapter_databinding_support field near
   * the top.
   */
  public static final int dataBinding = 2131296535;
  
  public static final int day = 2131296536;
  
  public static final int decor_content_parent = 2131296537;
  
  public static final int default_activity_button = 2131296538;
  
  public static final int design_bottom_sheet = 2131296540;
  
  public static final int design_menu_item_action_area = 2131296541;
  
  public static final int design_menu_item_action_area_stub = 2131296542;
  
  public static final int design_menu_item_text = 2131296543;
  
  public static final int design_navigation_view = 2131296544;
  
  public static final int dialog_button = 2131296545;
  
  public static final int dialog_cancel_btn = 2131296546;
  
  public static final int dialog_content = 2131296547;
  
  public static final int dialog_editor = 2131296548;
  
  public static final int dialog_sure_btn = 2131296549;
  
  public static final int dialog_title = 2131296550;
  
  public static final int disableHome = 2131296553;
  
  public static final int drawer_layout = 2131296558;
  
  public static final int edit_content_et = 2131296559;
  
  public static final int edit_query = 2131296560;
  
  public static final int edit_title_bar = 2131296561;
  
  public static final int empty_content = 2131296562;
  
  public static final int end = 2131296565;
  
  public static final int end_padder = 2131296566;
  
  public static final int error_content = 2131296569;
  
  public static final int et_account = 2131296570;
  
  public static final int et_content = 2131296572;
  
  public static final int et_nickname = 2131296576;
  
  public static final int et_phone_num = 2131296580;
  
  public static final int et_search = 2131296582;
  
  public static final int et_signature = 2131296583;
  
  public static final int et_user_id = 2131296584;
  
  public static final int et_verify_code = 2131296585;
  
  public static final int expand_activities_button = 2131296587;
  
  public static final int expanded_menu = 2131296588;
  
  public static final int face_btn = 2131296589;
  
  public static final int face_first_set = 2131296590;
  
  public static final int face_group_tab_icon = 2131296591;
  
  public static final int face_image = 2131296592;
  
  public static final int face_indicator = 2131296593;
  
  /**
   * face_viewPager (2131296594) is another field whose name contains viewPager. It is not the same
   * as viewPager, view_pager or viewpager listed near the end.
   */
  public static final int face_viewPager = 2131296594;
  
  public static final int face_view_group = 2131296595;
  
  public static final int file_icon_iv = 2131296601;
  
  public static final int file_name_tv = 2131296602;
  
  public static final int file_size_tv = 2131296603;
  
  public static final int file_status_tv = 2131296604;
  
  public static final int fill = 2131296605;
  
  public static final int filled = 2131296608;
  
  public static final int first_image = 2131296609;
  
  public static final int fixed = 2131296610;
  
  public static final int fl_container = 2131296614;
  
  public static final int fl_empty = 2131296615;
  
  public static final int fl_main = 2131296616;
  
  public static final int fl_main_module = 2131296617;
  
  public static final int fl_topic = 2131296618;
  
  public static final int flex_end = 2131296619;
  
  public static final int flex_start = 2131296620;
  
  public static final int folder_list = 2131296621;
  
  public static final int footer_bar = 2131296622;
  
  public static final int forever = 2131296623;
  
  public static final int fouce_view = 2131296624;
  
  public static final int friend_profile = 2131296626;
  
  public static final int friend_titlebar = 2131296627;
  
  public static final int front = 2131296628;
  
  public static final int gender_age_view = 2131296629;
  
  public static final int ghost_view = 2131296630;
  
  public static final int ghost_view_holder = 2131296631;
  
  public static final int glide_custom_view_target_tag = 2131296632;
  
  public static final int gone = 2131296633;
  
  public static final int gpVideo = 2131296634;
  
  /**
   * gridview is 2131296636 and the following group_account is 2131296637. The value 2131296635
   * before gridview is not listed, since gpVideo is 2131296634.
   */
  public static final int gridview = 2131296636;
  
  public static final int group_account = 2131296637;
  
  public static final int group_all_members = 2131296638;
  
  public static final int group_apply_accept = 2131296639;
  
  public static final int group_apply_manager_layout = 2131296640;
  
  public static final int group_apply_member_icon = 2131296641;
  
  public static final int group_apply_member_name = 2131296642;
  
  public static final int group_apply_members = 2131296643;
  
  public static final int group_apply_reason = 2131296644;
  
  public static final int group_apply_refuse = 2131296645;
  
  public static final int group_apply_title_bar = 2131296646;
  
  public static final int group_del_members = 2131296647;
  
  public static final int group_dissolve_button = 2131296648;
  
  public static final int group_divider = 2131296649;
  
  public static final int group_icon = 2131296650;
  
  public static final int group_info_layout = 2131296651;
  
  public static final int group_info_title_bar = 2131296652;
  
  public static final int group_invite_member_list = 2131296653;
  
  public static final int group_invite_title_bar = 2131296654;
  
  public static final int group_manager_base = 2131296655;
  
  public static final int group_member_bar = 2131296656;
  
  public static final int group_member_del_check = 2131296657;
  
  public static final int group_member_del_layout = 2131296658;
  
  public static final int group_member_grid_layout = 2131296659;
  
  public static final int group_member_icon = 2131296660;
  
  public static final int group_member_invite_layout = 2131296661;
  
  public static final int group_member_name = 2131296662;
  
  public static final int group_member_title_bar = 2131296663;
  
  public static final int group_members = 2131296664;
  
  public static final int group_name = 2131296665;
  
  public static final int group_notice = 2131296666;
  
  public static final int group_type_bar = 2131296667;
  
  public static final int head_hanger_view = 2131296673;
  
  public static final int home = 2131296677;
  
  public static final int homeAsUp = 2131296678;
  
  public static final int horizon = 2131296679;
  
  public static final int horizontal = 2131296680;
  
  public static final int hour = 2131296681;
  
  public static final int ib_delete = 2131296682;
  
  public static final int icon = 2131296683;
  
  public static final int icon_group = 2131296684;
  
  public static final int id = 2131296685;
  
  public static final int id_empty_btn_view = 2131296686;
  
  public static final int id_empty_tv_view = 2131296687;
  
  /**
   * id_recycler (2131296688) is separate from recyclerView (2131297086) and recycler_view
   * (2131297087). All three contain the same word but hold unrelated numbers.
   */
  public static final int id_recycler = 2131296688;
  
  public static final int ifRoom = 2131296689;
  
  /**
   * image (2131296690), imageView (2131296691), img (2131296702) and iv_img (2131296785) are four
   * separate fields.
   */
  public static final int image = 2131296690;
  
  public static final int imageView = 2131296691;
  
  public static final int image_close = 2131296692;
  
  public static final int image_flash = 2131296693;
  
  public static final int image_photo = 2131296694;
  
  public static final int image_preview = 2131296695;
  
  public static final int image_switch = 2131296696;
  
  public static final int image_view_crop = 2131296697;
  
  public static final int image_view_logo = 2131296698;
  
  public static final int image_view_state_aspect_ratio = 2131296699;
  
  public static final int image_view_state_rotate = 2131296700;
  
  public static final int image_view_state_scale = 2131296701;
  
  public static final int img = 2131296702;
  
  public static final int img_line = 2131296703;
  
  public static final int img_next_clear_cache = 2131296704;
  
  public static final int img_receiver = 2131296705;
  
  public static final int img_sender = 2131296706;
  
  public static final int img_top = 2131296707;
  
  public static final int info = 2131296709;
  
  public static final int input_extra_area = 2131296710;
  
  public static final int invisible = 2131296711;
  
  public static final int is_read_tv = 2131296712;
  
  public static final int italic = 2131296713;
  
  public static final int item_image_key = 2131296714;
  
  public static final int item_left = 2131296715;
  
  public static final int item_list = 2131296716;
  
  public static final int item_touch_helper_previous_elevation = 2131296717;
  
  public static final int iv = 2131296718;
  
  public static final int iv1 = 2131296719;
  
  public static final int ivArrow = 2131296720;
  
  /**
   * ivAvatar is 2131296721 and iv_avatar is 2131296730, and avatar (2131296375) and cl_avatar
   * (2131296469) are separate again. A caller that drops or adds the underscore gets one of the
   * others.
   */
  public static final int ivAvatar = 2131296721;
  
  public static final int ivImage = 2131296722;
  
  /**
   * ivPicture (2131296723) and iv_picture (2131296821) differ only by underscore and case, yet are
   * about a hundred apart in value.
   */
  public static final int ivPicture = 2131296723;
  
  /**
   * ivPlay is 2131296724. iv_play (2131296822) and tv_play (2131297736) are different fields.
   */
  public static final int ivPlay = 2131296724;
  
  public static final int iv_ali = 2131296726;
  
  public static final int iv_app_icon = 2131296728;
  
  public static final int iv_audio = 2131296729;
  
  public static final int iv_avatar = 2131296730;
  
  public static final int iv_back = 2131296736;
  
  public static final int iv_back_bg = 2131296737;
  
  public static final int iv_bean = 2131296738;
  
  public static final int iv_bg = 2131296739;
  
  public static final int iv_bug = 2131296741;
  
  public static final int iv_camera = 2131296742;
  
  public static final int iv_card = 2131296743;
  
  public static final int iv_cat_sign = 2131296744;
  
  public static final int iv_choose_ali = 2131296745;
  
  public static final int iv_choose_wechat = 2131296746;
  
  public static final int iv_close = 2131296747;
  
  public static final int iv_cover = 2131296749;
  
  public static final int iv_customer_service = 2131296752;
  
  public static final int iv_default_bg = 2131296754;
  
  public static final int iv_delete = 2131296756;
  
  public static final int iv_detail_back = 2131296757;
  
  public static final int iv_dot = 2131296761;
  
  public static final int iv_error = 2131296762;
  
  public static final int iv_folder_check = 2131296769;
  
  public static final int iv_friend = 2131296771;
  
  public static final int iv_fun_proposal = 2131296773;
  
  public static final int iv_gender = 2131296774;
  
  public static final int iv_gift = 2131296776;
  
  public static final int iv_gift_bean = 2131296777;
  
  public static final int iv_gift_img = 2131296778;
  
  public static final int iv_hot = 2131296783;
  
  public static final int iv_icon = 2131296784;
  
  public static final int iv_img = 2131296785;
  
  public static final int iv_light = 2131296786;
  
  public static final int iv_lv = 2131296789;
  
  public static final int iv_newest = 2131296801;
  
  public static final int iv_next = 2131296802;
  
  public static final int iv_no_data = 2131296803;
  
  public static final int iv_notice = 2131296804;
  
  public static final int iv_other = 2131296806;
  
  public static final int iv_photo = 2131296810;
  
  public static final int iv_pic = 2131296811;
  
  /**
   * iv_pic_1 to iv_pic_9 hold 2131296812 to 2131296820, rising with their single-digit suffixes.
   * For example, iv_pic_1 + 4 = 2131296816, which is iv_pic_5. This step-by-one pattern holds only
   * because no suffix has two digits: a name ending in _10 would sort between _1 and _2, as
   * v_line_10 does below.
   */
  public static final int iv_pic_1 = 2131296812;
  
  public static final int iv_pic_2 = 2131296813;
  
  public static final int iv_pic_3 = 2131296814;
  
  public static final int iv_pic_4 = 2131296815;
  
  public static final int iv_pic_5 = 2131296816;
  
  public static final int iv_pic_6 = 2131296817;
  
  public static final int iv_pic_7 = 2131296818;
  
  public static final int iv_pic_8 = 2131296819;
  
  public static final int iv_pic_9 = 2131296820;
  
  public static final int iv_picture = 2131296821;
  
  public static final int iv_play = 2131296822;
  
  public static final int iv_privacy_back = 2131296827;
  
  public static final int iv_privilege_pic = 2131296828;
  
  public static final int iv_progress_container = 2131296829;
  
  public static final int iv_publish = 2131296830;
  
  public static final int iv_qr_code = 2131296832;
  
  public static final int iv_read = 2131296835;
  
  public static final int iv_refresh = 2131296836;
  
  public static final int iv_scan = 2131296838;
  
  public static final int iv_select = 2131296842;
  
  public static final int iv_select_ali = 2131296848;
  
  public static final int iv_select_wx = 2131296849;
  
  public static final int iv_self = 2131296850;
  
  public static final int iv_setting = 2131296851;
  
  public static final int iv_sign_in = 2131296853;
  
  public static final int iv_sign_in_logo = 2131296854;
  
  public static final int iv_tab_icon = 2131296859;
  
  public static final int iv_thumb = 2131296860;
  
  public static final int iv_toast = 2131296863;
  
  public static final int iv_toolbar_back = 2131296864;
  
  public static final int iv_top = 2131296865;
  
  public static final int iv_topic = 2131296866;
  
  public static final int iv_topic_icon = 2131296867;
  
  public static final int iv_video = 2131296871;
  
  public static final int iv_vip = 2131296872;
  
  public static final int iv_vip_add_bean = 2131296873;
  
  public static final int iv_vip_type = 2131296874;
  
  public static final int iv_wx = 2131296875;
  
  public static final int jcameraview = 2131296876;
  
  public static final int join_type_bar = 2131296877;
  
  public static final int l_birthday = 2131296878;
  
  public static final int l_signature = 2131296879;
  
  public static final int labeled = 2131296880;
  
  public static final int largeLabel = 2131296881;
  
  public static final int layout_aspect_ratio = 2131296882;
  
  public static final int layout_chat = 2131296883;
  
  public static final int layout_rotate_wheel = 2131296884;
  
  public static final int layout_scale_wheel = 2131296885;
  
  public static final int left = 2131296886;
  
  public static final int left_back = 2131296887;
  
  public static final int left_center = 2131296888;
  
  public static final int left_user_icon_view = 2131296889;
  
  public static final int line = 2131296890;
  
  /**
   * line0 to line4 take the consecutive values 2131296891 to 2131296895. linear follows at
   * 2131296898, so 2131296896 and 2131296897 are not listed.
   */
  public static final int line0 = 2131296891;
  
  public static final int line1 = 2131296892;
  
  public static final int line2 = 2131296893;
  
  public static final int line3 = 2131296894;
  
  public static final int line4 = 2131296895;
  
  public static final int linear = 2131296898;
  
  public static final int listMode = 2131296899;
  
  public static final int listView = 2131296900;
  
  public static final int list_item = 2131296901;
  
  public static final int ll = 2131296902;
  
  public static final int ll_alert = 2131296903;
  
  public static final int ll_audio = 2131296905;
  
  public static final int ll_background = 2131296906;
  
  public static final int ll_chat = 2131296907;
  
  public static final int ll_close = 2131296908;
  
  public static final int ll_download = 2131296911;
  
  public static final int ll_follow = 2131296913;
  
  public static final int ll_matching_degree = 2131296916;
  
  public static final int ll_pic = 2131296920;
  
  public static final int ll_progress = 2131296922;
  
  public static final int ll_tap = 2131296925;
  
  public static final int ll_top = 2131296927;
  
  public static final int ll_week = 2131296929;
  
  public static final int load_complete_view = 2131296930;
  
  public static final int load_end_view = 2131296931;
  
  public static final int load_fail_view = 2131296932;
  
  public static final int load_more_end_view = 2131296933;
  
  public static final int load_more_fail_view = 2131296934;
  
  public static final int load_more_load_end_view = 2131296935;
  
  public static final int load_more_load_fail_view = 2131296936;
  
  public static final int load_more_loading_view = 2131296937;
  
  public static final int loading = 2131296938;
  
  /**
   * loadingStateView (2131296939), loadingView (2131296940) and loading_view (2131296943) are
   * three separate fields. The camel-case and underscore spellings are not interchangeable, and
   * loading itself is 2131296938.
   */
  public static final int loadingStateView = 2131296939;
  
  public static final int loadingView = 2131296940;
  
  public static final int loading_progress = 2131296941;
  
  public static final int loading_text = 2131296942;
  
  public static final int loading_view = 2131296943;
  
  public static final int longImg = 2131296944;
  
  public static final int ltAddDot = 2131296945;
  
  public static final int margin = 2131296946;
  
  public static final int mask = 2131296947;
  
  public static final int masked = 2131296948;
  
  public static final int masker = 2131296949;
  
  public static final int match_parent = 2131296950;
  
  public static final int media_actions = 2131296951;
  
  public static final int menu_crop = 2131296952;
  
  public static final int menu_loader = 2131296953;
  
  public static final int message = 2131296954;
  
  public static final int message_sending_pb = 2131296955;
  
  public static final int message_status_iv = 2131296956;
  
  public static final int message_tv = 2131296957;
  
  public static final int middle = 2131296958;
  
  public static final int min = 2131296959;
  
  public static final int mini = 2131296960;
  
  public static final int mirror = 2131296961;
  
  public static final int mixed = 2131296962;
  
  public static final int month = 2131296963;
  
  public static final int more_btn = 2131296964;
  
  public static final int more_groups = 2131296965;
  
  public static final int msg_body_tv = 2131296966;
  
  public static final int msg_content_fl = 2131296967;
  
  public static final int msg_content_ll = 2131296968;
  
  public static final int mtrl_child_content_container = 2131296969;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296970;
  
  public static final int multiply = 2131296971;
  
  public static final int musicSeekBar = 2131296972;
  
  public static final int name = 2131296973;
  
  public static final int navigation_header_container = 2131296982;
  
  public static final int nestedScrollView = 2131296983;
  
  public static final int never = 2131296984;
  
  public static final int noId = 2131296985;
  
  public static final int none = 2131296986;
  
  public static final int normal = 2131296987;
  
  public static final int notice_content = 2131296988;
  
  public static final int notice_content_extra = 2131296989;
  
  public static final int notification_background = 2131296990;
  
  public static final int notification_main_column = 2131296994;
  
  public static final int notification_main_column_container = 2131296995;
  
  public static final int nowrap = 2131296998;
  
  public static final int npb = 2131296999;
  
  public static final int off = 2131297001;
  
  public static final int ok = 2131297002;
  
  public static final int on = 2131297003;
  
  public static final int onAttachStateChangeListener = 2131297004;
  
  public static final int onDateChanged = 2131297005;
  
  /**
   * options1, options2 and options3 hold 2131297006, 2131297007 and 2131297008. Each is a separate
   * constant; nothing here computes one from another.
   */
  public static final int options1 = 2131297006;
  
  public static final int options2 = 2131297007;
  
  public static final int options3 = 2131297008;
  
  public static final int optionspicker = 2131297009;
  
  public static final int outline = 2131297011;
  
  public static final int outmost_container = 2131297012;
  
  public static final int oval = 2131297013;
  
  public static final int packed = 2131297014;
  
  public static final int page_title = 2131297015;
  
  public static final int page_title_layout = 2131297016;
  
  public static final int page_title_left_group = 2131297017;
  
  public static final int page_title_left_icon = 2131297018;
  
  public static final int page_title_left_text = 2131297019;
  
  public static final int page_title_right_group = 2131297020;
  
  public static final int page_title_right_icon = 2131297021;
  
  public static final int page_title_right_text = 2131297022;
  
  public static final int parallax = 2131297023;
  
  public static final int parent = 2131297024;
  
  public static final int parentPanel = 2131297025;
  
  public static final int parent_matrix = 2131297026;
  
  public static final int pathId = 2131297027;
  
  public static final int pb_growth_value = 2131297028;
  
  public static final int percent = 2131297029;
  
  public static final int permission_list = 2131297030;
  
  /**
   * photoView is 2131297031 and photo_view is 2131297032. The two spellings differ by one in value
   * and are separate fields.
   */
  public static final int photoView = 2131297031;
  
  public static final int photo_view = 2131297032;
  
  public static final int photo_view_back = 2131297033;
  
  public static final int pictureLeftBack = 2131297034;
  
  public static final int picture_id_preview = 2131297035;
  
  public static final int picture_recycler = 2131297036;
  
  public static final int picture_right = 2131297037;
  
  public static final int picture_send = 2131297038;
  
  public static final int picture_title = 2131297039;
  
  /**
   * picture_tvMediaNum (2131297040) is not the same field as tvMediaNum (2131297513).
   */
  public static final int picture_tvMediaNum = 2131297040;
  
  public static final int picture_tv_cancel = 2131297041;
  
  public static final int picture_tv_ok = 2131297042;
  
  public static final int picture_tv_photo = 2131297043;
  
  public static final int picture_tv_video = 2131297044;
  
  public static final int pin = 2131297045;
  
  public static final int pop_dialog_text = 2131297046;
  
  public static final int pop_menu_icon = 2131297047;
  
  public static final int pop_menu_label = 2131297048;
  
  public static final int pop_menu_list = 2131297049;
  
  public static final int preview_image = 2131297050;
  
  public static final int preview_pager = 2131297051;
  
  public static final int privacy_webview = 2131297052;
  
  public static final int profile_icon = 2131297053;
  
  public static final int profile_icon_group = 2131297054;
  
  public static final int progress = 2131297055;
  
  public static final int progressWheel = 2131297056;
  
  public static final int progress_circular = 2131297057;
  
  public static final int progress_content = 2131297058;
  
  public static final int progress_horizontal = 2131297059;
  
  public static final int radial = 2131297075;
  
  public static final int radio = 2131297076;
  
  public static final int recording_icon = 2131297083;
  
  public static final int recording_tips = 2131297084;
  
  public static final int rectangle = 2131297085;
  
  /**
   * recyclerView (2131297086), recycler_view (2131297087) and refresh_recycler_view (2131297088)
   * are consecutive in value. Mixing up the first two would silently hand a caller the
   * neighbouring number.
   */
  public static final int recyclerView = 2131297086;
  
  public static final int recycler_view = 2131297087;
  
  public static final int refresh_recycler_view = 2131297088;
  
  public static final int remark = 2131297089;
  
  public static final int remove_group_member = 2131297090;
  
  public static final int repeat = 2131297091;
  
  public static final int right = 2131297094;
  
  public static final int rightArrow = 2131297095;
  
  public static final int right_center = 2131297096;
  
  public static final int right_icon = 2131297097;
  
  public static final int right_side = 2131297098;
  
  public static final int right_user_icon_view = 2131297099;
  
  public static final int ring = 2131297100;
  
  public static final int rlAlbum = 2131297102;
  
  public static final int rlSeekBar = 2131297103;
  
  public static final int rl_bottom = 2131297108;
  
  public static final int rl_confirm_pay = 2131297110;
  
  public static final int rl_text_container = 2131297119;
  
  public static final int rl_title = 2131297120;
  
  public static final int rl_topic = 2131297121;
  
  public static final int rootView = 2131297122;
  
  public static final int rootViewBg = 2131297123;
  
  public static final int rotate_scroll_wheel = 2131297124;
  
  public static final int row = 2131297126;
  
  public static final int row_reverse = 2131297127;
  
  public static final int rtv_msg_tip = 2131297128;
  
  public static final int rv_category = 2131297129;
  
  public static final int rv_gallery = 2131297130;
  
  public static final int rv_game = 2131297131;
  
  public static final int rv_goods = 2131297132;
  
  public static final int rv_grade_privilege = 2131297133;
  
  public static final int rv_grade_rule = 2131297134;
  
  public static final int rv_growth_value = 2131297135;
  
  public static final int rv_hot_topic = 2131297136;
  
  public static final int rv_matching_info = 2131297137;
  
  public static final int rv_newest_topic = 2131297139;
  
  public static final int rv_picture = 2131297142;
  
  public static final int rv_played_game = 2131297143;
  
  public static final int rv_search = 2131297146;
  
  public static final int rv_topbar = 2131297148;
  
  public static final int rv_vip_term = 2131297150;
  
  public static final int rv_vip_time = 2131297151;
  
  public static final int save_non_transition_alpha = 2131297152;
  
  public static final int save_overlay_view = 2131297153;
  
  public static final int scale_scroll_wheel = 2131297154;
  
  public static final int screen = 2131297155;
  
  public static final int scrollIndicatorDown = 2131297157;
  
  public static final int scrollIndicatorUp = 2131297158;
  
  /**
   * scrollView (2131297159) and scrollview (2131297162) differ only in the case of one letter.
   * Java keeps them apart, so a case slip compiles and reads the other value.
   */
  public static final int scrollView = 2131297159;
  
  public static final int scrollable = 2131297161;
  
  public static final int scrollview = 2131297162;
  
  public static final int search_badge = 2131297163;
  
  public static final int search_bar = 2131297164;
  
  public static final int search_button = 2131297165;
  
  public static final int search_close_btn = 2131297166;
  
  public static final int search_edit_frame = 2131297167;
  
  public static final int search_go_btn = 2131297168;
  
  public static final int search_mag_icon = 2131297169;
  
  public static final int search_plate = 2131297170;
  
  public static final int search_src_text = 2131297171;
  
  public static final int search_voice_btn = 2131297172;
  
  /**
   * second (2131297173) sits among unrelated names. The similarly sized names hour (2131296681),
   * min (2131296959), month (2131296963), day (2131296536) and year (2131298009) hold numbers that
   * follow only from where each name sorts.
   */
  public static final int second = 2131297173;
  
  public static final int selectLayout = 2131297174;
  
  public static final int selectView = 2131297175;
  
  public static final int select_bar_layout = 2131297176;
  
  public static final int select_dialog_listview = 2131297177;
  
  public static final int selectable_contact_item = 2131297179;
  
  public static final int selected = 2131297180;
  
  public static final int self_nickname_bar = 2131297181;
  
  public static final int send_btn = 2131297182;
  
  public static final int shortcut = 2131297183;
  
  public static final int showCustom = 2131297184;
  
  public static final int showHome = 2131297185;
  
  public static final int showTitle = 2131297186;
  
  public static final int smallLabel = 2131297191;
  
  public static final int snackbar_action = 2131297192;
  
  public static final int snackbar_text = 2131297193;
  
  public static final int space_around = 2131297196;
  
  public static final int space_between = 2131297197;
  
  public static final int space_evenly = 2131297198;
  
  public static final int spacer = 2131297199;
  
  public static final int split_action_bar = 2131297201;
  
  public static final int spread = 2131297202;
  
  public static final int spread_inside = 2131297203;
  
  public static final int src_atop = 2131297204;
  
  public static final int src_in = 2131297205;
  
  public static final int src_over = 2131297206;
  
  public static final int standard = 2131297207;
  
  public static final int start = 2131297209;
  
  public static final int state_aspect_ratio = 2131297210;
  
  public static final int state_rotate = 2131297211;
  
  public static final int state_scale = 2131297212;
  
  public static final int status_bar_latest_event_content = 2131297213;
  
  public static final int statusbarutil_fake_status_bar_view = 2131297214;
  
  public static final int statusbarutil_translucent_view = 2131297215;
  
  public static final int steps_indicator = 2131297216;
  
  public static final int stretch = 2131297217;
  
  public static final int stroke = 2131297218;
  
  public static final int submenuarrow = 2131297219;
  
  public static final int submit_area = 2131297220;
  
  public static final int surfaceView = 2131297221;
  
  public static final int sweep = 2131297223;
  
  public static final int swipeRefresh = 2131297224;
  
  public static final int switch_open_window = 2131297225;
  
  public static final int switch_qq = 2131297226;
  
  public static final int switch_wx = 2131297227;
  
  /**
   * tabLayout is 2131297228, tabMode is 2131297229 and tab_layout is 2131297230. tabMode lands
   * between the two layout spellings because 'L' and 'M' sort before '_'.
   */
  public static final int tabLayout = 2131297228;
  
  public static final int tabMode = 2131297229;
  
  public static final int tab_layout = 2131297230;
  
  public static final int tag_accessibility_actions = 2131297231;
  
  public static final int tag_accessibility_clickable_spans = 2131297232;
  
  public static final int tag_accessibility_heading = 2131297233;
  
  public static final int tag_accessibility_pane_title = 2131297234;
  
  public static final int tag_ignore = 2131297235;
  
  public static final int tag_screen_reader_focusable = 2131297236;
  
  public static final int tag_transition_group = 2131297237;
  
  public static final int tag_unhandled_key_event_manager = 2131297238;
  
  public static final int tag_unhandled_key_listeners = 2131297239;
  
  public static final int tag_view_name = 2131297240;
  
  public static final int td_ali_pay = 2131297241;
  
  public static final int td_chat = 2131297242;
  
  public static final int td_follow = 2131297244;
  
  public static final int td_pay_describe = 2131297249;
  
  public static final int td_retry = 2131297250;
  
  public static final int td_wechat_pay = 2131297256;
  
  /**
   * text is 2131297257, text2 is 2131297258, and the lowercase textView is 2131297262. tv_text
   * (2131297811) is yet another field.
   */
  public static final int text = 2131297257;
  
  public static final int text2 = 2131297258;
  
  public static final int textSpacerNoButtons = 2131297259;
  
  public static final int textSpacerNoTitle = 2131297260;
  
  public static final int textView = 2131297262;
  
  public static final int textWatcher = 2131297263;
  
  public static final int text_input_password_toggle = 2131297264;
  
  public static final int text_view_crop = 2131297265;
  
  public static final int text_view_rotate = 2131297266;
  
  public static final int text_view_scale = 2131297267;
  
  public static final int textinput_counter = 2131297268;
  
  public static final int textinput_error = 2131297269;
  
  public static final int textinput_helper_text = 2131297270;
  
  public static final int textureView = 2131297271;
  
  public static final int time = 2131297275;
  
  public static final int timepicker = 2131297276;
  
  /**
   * title (2131297277), tvTitle (2131297514), tv_title (2131297818), toolbar_title (2131297286)
   * and tv_toolbar_title (2131297822) are five distinct fields.
   */
  public static final int title = 2131297277;
  
  public static final int titleDividerNoCustom = 2131297278;
  
  public static final int titleId = 2131297279;
  
  public static final int titleLayoutId = 2131297280;
  
  public static final int titleViewBg = 2131297281;
  
  public static final int title_bar = 2131297282;
  
  public static final int title_template = 2131297283;
  
  public static final int toast_root = 2131297284;
  
  public static final int toolbar = 2131297285;
  
  public static final int toolbar_title = 2131297286;
  
  public static final int top = 2131297287;
  
  public static final int topPanel = 2131297288;
  
  public static final int top_bar = 2131297289;
  
  public static final int top_center = 2131297290;
  
  public static final int top_line = 2131297291;
  
  public static final int touch_outside = 2131297292;
  
  public static final int transition_current_scene = 2131297293;
  
  public static final int transition_layout_save = 2131297294;
  
  public static final int transition_position = 2131297295;
  
  public static final int transition_scene_layoutid_cache = 2131297296;
  
  public static final int transition_transform = 2131297297;
  
  /**
   * From tt_ad_container (2131297298) down to tt_video_traffic_tip_tv (2131297503), the 206 fields
   * take the 206 consecutive numbers in listing order with no gap. A field's value is therefore
   * 2131297298 plus its position in that run.
   */
  public static final int tt_ad_container = 2131297298;
  
  public static final int tt_ad_content_layout = 2131297299;
  
  public static final int tt_ad_logo = 2131297300;
  
  public static final int tt_app_detail_back_tv = 2131297301;
  
  public static final int tt_app_developer_tv = 2131297302;
  
  public static final int tt_app_name_tv = 2131297303;
  
  public static final int tt_app_privacy_back_tv = 2131297304;
  
  public static final int tt_app_privacy_title = 2131297305;
  
  public static final int tt_app_privacy_tv = 2131297306;
  
  public static final int tt_app_privacy_url_tv = 2131297307;
  
  public static final int tt_app_version_tv = 2131297308;
  
  public static final int tt_appdownloader_action = 2131297309;
  
  public static final int tt_appdownloader_desc = 2131297310;
  
  public static final int tt_appdownloader_download_progress = 2131297311;
  
  public static final int tt_appdownloader_download_progress_new = 2131297312;
  
  public static final int tt_appdownloader_download_size = 2131297313;
  
  public static final int tt_appdownloader_download_status = 2131297314;
  
  public static final int tt_appdownloader_download_success = 2131297315;
  
  public static final int tt_appdownloader_download_success_size = 2131297316;
  
  public static final int tt_appdownloader_download_success_status = 2131297317;
  
  public static final int tt_appdownloader_download_text = 2131297318;
  
  public static final int tt_appdownloader_icon = 2131297319;
  
  public static final int tt_appdownloader_root = 2131297320;
  
  public static final int tt_backup_draw_bg = 2131297321;
  
  public static final int tt_battery_time_layout = 2131297322;
  
  public static final int tt_browser_download_btn = 2131297323;
  
  public static final int tt_browser_download_btn_stub = 2131297324;
  
  public static final int tt_browser_progress = 2131297325;
  
  public static final int tt_browser_titlebar_dark_view_stub = 2131297326;
  
  public static final int tt_browser_titlebar_view_stub = 2131297327;
  
  public static final int tt_browser_webview = 2131297328;
  
  public static final int tt_browser_webview_loading = 2131297329;
  
  /**
   * Within the unbroken run, tt_bu_close is the 33rd field, so its value is 2131297298 + 32 =
   * 2131297330.
   */
  public static final int tt_bu_close = 2131297330;
  
  public static final int tt_bu_desc = 2131297331;
  
  public static final int tt_bu_dislike = 2131297332;
  
  public static final int tt_bu_download = 2131297333;
  
  public static final int tt_bu_icon = 2131297334;
  
  public static final int tt_bu_img = 2131297335;
  
  /**
   * tt_bu_img_1, tt_bu_img_2 and tt_bu_img_3 hold 2131297336, 2131297337 and 2131297338. tt_bu_img
   * itself is one lower at 2131297335.
   */
  public static final int tt_bu_img_1 = 2131297336;
  
  public static final int tt_bu_img_2 = 2131297337;
  
  public static final int tt_bu_img_3 = 2131297338;
  
  public static final int tt_bu_img_container = 2131297339;
  
  public static final int tt_bu_img_content = 2131297340;
  
  public static final int tt_bu_name = 2131297341;
  
  public static final int tt_bu_score = 2131297342;
  
  public static final int tt_bu_score_bar = 2131297343;
  
  public static final int tt_bu_title = 2131297344;
  
  public static final int tt_bu_video_container = 2131297345;
  
  public static final int tt_bu_video_container_inner = 2131297346;
  
  public static final int tt_bu_video_icon = 2131297347;
  
  public static final int tt_bu_video_name1 = 2131297348;
  
  public static final int tt_bu_video_name2 = 2131297349;
  
  public static final int tt_bu_video_score = 2131297350;
  
  public static final int tt_bu_video_score_bar = 2131297351;
  
  public static final int tt_click_lower_non_content_layout = 2131297352;
  
  public static final int tt_click_upper_non_content_layout = 2131297353;
  
  public static final int tt_column_line = 2131297354;
  
  public static final int tt_comment_backup = 2131297355;
  
  public static final int tt_comment_close = 2131297356;
  
  public static final int tt_comment_commit = 2131297357;
  
  public static final int tt_comment_content = 2131297358;
  
  public static final int tt_comment_number = 2131297359;
  
  public static final int tt_comment_vertical = 2131297360;
  
  public static final int tt_dislike_dialog_linearlayout = 2131297361;
  
  public static final int tt_dislike_header_back = 2131297362;
  
  public static final int tt_dislike_header_tv = 2131297363;
  
  public static final int tt_dislike_line1 = 2131297364;
  
  public static final int tt_dislike_title_content = 2131297365;
  
  public static final int tt_download_app_btn = 2131297366;
  
  public static final int tt_download_app_detail = 2131297367;
  
  public static final int tt_download_app_developer = 2131297368;
  
  public static final int tt_download_app_privacy = 2131297369;
  
  public static final int tt_download_app_version = 2131297370;
  
  public static final int tt_download_btn = 2131297371;
  
  public static final int tt_download_cancel = 2131297372;
  
  public static final int tt_download_icon = 2131297373;
  
  public static final int tt_download_layout = 2131297374;
  
  public static final int tt_download_title = 2131297375;
  
  public static final int tt_edit_suggestion = 2131297376;
  
  public static final int tt_filer_words_lv = 2131297377;
  
  public static final int tt_filer_words_lv_second = 2131297378;
  
  public static final int tt_image = 2131297379;
  
  public static final int tt_insert_ad_img = 2131297380;
  
  public static final int tt_insert_ad_logo = 2131297381;
  
  public static final int tt_insert_ad_text = 2131297382;
  
  public static final int tt_insert_dislike_icon_img = 2131297383;
  
  public static final int tt_insert_express_ad_fl = 2131297384;
  
  public static final int tt_install_btn_no = 2131297385;
  
  public static final int tt_install_btn_yes = 2131297386;
  
  public static final int tt_install_content = 2131297387;
  
  public static final int tt_install_title = 2131297388;
  
  public static final int tt_item_desc_tv = 2131297389;
  
  public static final int tt_item_select_img = 2131297390;
  
  public static final int tt_item_title_tv = 2131297391;
  
  public static final int tt_item_tv = 2131297392;
  
  public static final int tt_item_tv_son = 2131297393;
  
  public static final int tt_lite_web_back = 2131297394;
  
  public static final int tt_lite_web_title = 2131297395;
  
  public static final int tt_lite_web_view = 2131297396;
  
  public static final int tt_message = 2131297397;
  
  public static final int tt_middle_page_layout = 2131297398;
  
  public static final int tt_native_video_container = 2131297399;
  
  public static final int tt_native_video_frame = 2131297400;
  
  public static final int tt_native_video_img_cover = 2131297401;
  
  public static final int tt_native_video_img_cover_viewStub = 2131297402;
  
  public static final int tt_native_video_img_id = 2131297403;
  
  public static final int tt_native_video_layout = 2131297404;
  
  public static final int tt_native_video_play = 2131297405;
  
  public static final int tt_native_video_titlebar = 2131297406;
  
  public static final int tt_negtive = 2131297407;
  
  public static final int tt_open_app_detail_layout = 2131297408;
  
  public static final int tt_personalization_layout = 2131297409;
  
  public static final int tt_personalization_name = 2131297410;
  
  public static final int tt_playable_ad_close = 2131297411;
  
  public static final int tt_playable_ad_close_layout = 2131297412;
  
  public static final int tt_playable_ad_dislike = 2131297413;
  
  public static final int tt_playable_loading = 2131297414;
  
  public static final int tt_playable_pb_view = 2131297415;
  
  public static final int tt_playable_play = 2131297416;
  
  public static final int tt_playable_progress_tip = 2131297417;
  
  public static final int tt_positive = 2131297418;
  
  /**
   * tt_privacy_layout is 2131297419, the 122nd field of the unbroken run (2131297298 + 121).
   * tt_privacy_webview (2131297421) is separate from privacy_webview (2131297052).
   */
  public static final int tt_privacy_layout = 2131297419;
  
  public static final int tt_privacy_list = 2131297420;
  
  public static final int tt_privacy_webview = 2131297421;
  
  public static final int tt_rb_score = 2131297422;
  
  public static final int tt_rb_score_backup = 2131297423;
  
  public static final int tt_reward_ad_appname = 2131297424;
  
  public static final int tt_reward_ad_appname_backup = 2131297425;
  
  public static final int tt_reward_ad_download = 2131297426;
  
  public static final int tt_reward_ad_download_backup = 2131297427;
  
  public static final int tt_reward_ad_download_layout = 2131297428;
  
  public static final int tt_reward_ad_icon = 2131297429;
  
  public static final int tt_reward_ad_icon_backup = 2131297430;
  
  public static final int tt_reward_browser_webview = 2131297431;
  
  public static final int tt_reward_full_endcard_backup = 2131297432;
  
  public static final int tt_reward_playable_loading = 2131297433;
  
  public static final int tt_reward_root = 2131297434;
  
  public static final int tt_rl_download = 2131297435;
  
  public static final int tt_root_view = 2131297436;
  
  public static final int tt_scroll_view = 2131297437;
  
  public static final int tt_splash_ad_gif = 2131297438;
  
  public static final int tt_splash_express_container = 2131297439;
  
  public static final int tt_splash_skip_btn = 2131297440;
  
  public static final int tt_splash_video_ad_mute = 2131297441;
  
  public static final int tt_splash_video_container = 2131297442;
  
  public static final int tt_title = 2131297443;
  
  public static final int tt_titlebar_app_detail = 2131297444;
  
  public static final int tt_titlebar_app_name = 2131297445;
  
  public static final int tt_titlebar_app_privacy = 2131297446;
  
  public static final int tt_titlebar_back = 2131297447;
  
  public static final int tt_titlebar_close = 2131297448;
  
  public static final int tt_titlebar_detail_layout = 2131297449;
  
  public static final int tt_titlebar_developer = 2131297450;
  
  public static final int tt_titlebar_dislike = 2131297451;
  
  public static final int tt_titlebar_title = 2131297452;
  
  public static final int tt_top_countdown = 2131297453;
  
  public static final int tt_top_dislike = 2131297454;
  
  public static final int tt_top_layout_proxy = 2131297455;
  
  public static final int tt_top_mute = 2131297456;
  
  public static final int tt_top_skip = 2131297457;
  
  public static final int tt_video_ad_bottom_layout = 2131297458;
  
  public static final int tt_video_ad_button = 2131297459;
  
  public static final int tt_video_ad_button_draw = 2131297460;
  
  public static final int tt_video_ad_close = 2131297461;
  
  public static final int tt_video_ad_close_layout = 2131297462;
  
  public static final int tt_video_ad_cover = 2131297463;
  
  public static final int tt_video_ad_cover_center_layout = 2131297464;
  
  public static final int tt_video_ad_cover_center_layout_draw = 2131297465;
  
  public static final int tt_video_ad_covers = 2131297466;
  
  public static final int tt_video_ad_finish_cover_image = 2131297467;
  
  public static final int tt_video_ad_full_screen = 2131297468;
  
  public static final int tt_video_ad_logo_image = 2131297469;
  
  public static final int tt_video_ad_name = 2131297470;
  
  public static final int tt_video_ad_replay = 2131297471;
  
  public static final int tt_video_app_detail = 2131297472;
  
  public static final int tt_video_app_detail_layout = 2131297473;
  
  public static final int tt_video_app_name = 2131297474;
  
  public static final int tt_video_app_privacy = 2131297475;
  
  public static final int tt_video_back = 2131297476;
  
  public static final int tt_video_btn_ad_image_tv = 2131297477;
  
  public static final int tt_video_close = 2131297478;
  
  public static final int tt_video_current_time = 2131297479;
  
  public static final int tt_video_developer = 2131297480;
  
  public static final int tt_video_draw_layout_viewStub = 2131297481;
  
  public static final int tt_video_fullscreen_back = 2131297482;
  
  public static final int tt_video_loading_cover_image = 2131297483;
  
  public static final int tt_video_loading_progress = 2131297484;
  
  public static final int tt_video_loading_retry = 2131297485;
  
  public static final int tt_video_loading_retry_layout = 2131297486;
  
  /**
   * tt_video_play is 2131297487. It is distinct from video_play_btn, video_play_view and
   * video_play_preview, which hold 2131297961 to 2131297963.
   */
  public static final int tt_video_play = 2131297487;
  
  public static final int tt_video_progress = 2131297488;
  
  public static final int tt_video_retry = 2131297489;
  
  public static final int tt_video_retry_des = 2131297490;
  
  public static final int tt_video_reward_bar = 2131297491;
  
  public static final int tt_video_reward_container = 2131297492;
  
  public static final int tt_video_seekbar = 2131297493;
  
  public static final int tt_video_time_left_time = 2131297494;
  
  public static final int tt_video_time_play = 2131297495;
  
  public static final int tt_video_title = 2131297496;
  
  public static final int tt_video_top_layout = 2131297497;
  
  public static final int tt_video_top_title = 2131297498;
  
  public static final int tt_video_traffic_continue_play_btn = 2131297499;
  
  public static final int tt_video_traffic_continue_play_tv = 2131297500;
  
  public static final int tt_video_traffic_tip_layout = 2131297501;
  
  public static final int tt_video_traffic_tip_layout_viewStub = 2131297502;
  
  /**
   * Last of the unbroken run at 2131297503. The run continues only into tv and its two followers
   * before the numbering skips.
   */
  public static final int tt_video_traffic_tip_tv = 2131297503;
  
  public static final int tv = 2131297504;
  
  public static final int tv1 = 2131297505;
  
  public static final int tv2 = 2131297506;
  
  /**
   * Listing order and numeric order disagree here. tv_86 holds 2131297516 yet is listed before
   * tvCamera (2131297510), and its value falls between tvTitle (2131297514) and tv_PlayPause
   * (2131297517). Code that assumes the value grows down the listing would go wrong at this point.
   */
  public static final int tv_86 = 2131297516;
  
  /**
   * tv2 is 2131297506 and tvCamera is 2131297510, so 2131297507 to 2131297509 have no name.
   * 2131297515 is also missing between tvTitle and tv_86.
   */
  public static final int tvCamera = 2131297510;
  
  public static final int tvCheck = 2131297511;
  
  public static final int tvCity = 2131297512;
  
  /**
   * tvMediaNum (2131297513) and picture_tvMediaNum (2131297040) are separate fields with unrelated
   * numbers.
   */
  public static final int tvMediaNum = 2131297513;
  
  public static final int tvTitle = 2131297514;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop (2131297517 to 2131297519) come before tv_account_label
   * because uppercase letters sort below lowercase ones. tv_account_label is then 2131297521,
   * leaving 2131297520 unused.
   */
  public static final int tv_PlayPause = 2131297517;
  
  public static final int tv_Quit = 2131297518;
  
  public static final int tv_Stop = 2131297519;
  
  public static final int tv_account_label = 2131297521;
  
  public static final int tv_age = 2131297526;
  
  public static final int tv_agree = 2131297528;
  
  public static final int tv_all = 2131297531;
  
  public static final int tv_all_comment = 2131297532;
  
  public static final int tv_app_desc = 2131297534;
  
  public static final int tv_app_detail = 2131297535;
  
  public static final int tv_app_developer = 2131297536;
  
  public static final int tv_app_name = 2131297537;
  
  public static final int tv_app_privacy = 2131297538;
  
  public static final int tv_app_version = 2131297539;
  
  public static final int tv_appeal = 2131297540;
  
  public static final int tv_author = 2131297543;
  
  public static final int tv_basic_info = 2131297545;
  
  public static final int tv_bean = 2131297546;
  
  public static final int tv_bean_num = 2131297548;
  
  public static final int tv_big_v = 2131297549;
  
  public static final int tv_bind = 2131297550;
  
  public static final int tv_birthday = 2131297551;
  
  public static final int tv_bug = 2131297552;
  
  public static final int tv_cache = 2131297556;
  
  /**
   * tv_cancel is 2131297557 and tv_cancellation is 2131297558. Sharing a prefix places them side
   * by side in value only.
   */
  public static final int tv_cancel = 2131297557;
  
  public static final int tv_cancellation = 2131297558;
  
  public static final int tv_channel = 2131297560;
  
  public static final int tv_comment = 2131297563;
  
  public static final int tv_confirm = 2131297570;
  
  public static final int tv_confirm_pay = 2131297573;
  
  public static final int tv_content = 2131297574;
  
  public static final int tv_coupon = 2131297575;
  
  public static final int tv_coupon_l = 2131297576;
  
  public static final int tv_coupon_label = 2131297577;
  
  public static final int tv_create_topic = 2131297579;
  
  public static final int tv_cumulative_sign_in = 2131297580;
  
  public static final int tv_curr_experience = 2131297581;
  
  public static final int tv_curr_lv = 2131297582;
  
  public static final int tv_curr_lv_experience = 2131297583;
  
  public static final int tv_curr_next_experience = 2131297584;
  
  public static final int tv_curr_num = 2131297585;
  
  public static final int tv_date = 2131297591;
  
  public static final int tv_des = 2131297593;
  
  public static final int tv_desc = 2131297594;
  
  public static final int tv_describe = 2131297595;
  
  public static final int tv_determine = 2131297597;
  
  public static final int tv_determine_give = 2131297598;
  
  public static final int tv_determine_payment = 2131297599;
  
  public static final int tv_diamond_num = 2131297601;
  
  public static final int tv_discount = 2131297603;
  
  public static final int tv_discount_price = 2131297604;
  
  public static final int tv_discount_price_label = 2131297605;
  
  public static final int tv_doc = 2131297607;
  
  public static final int tv_duration = 2131297608;
  
  public static final int tv_dynamic_num = 2131297610;
  
  public static final int tv_empty = 2131297611;
  
  public static final int tv_error = 2131297612;
  
  public static final int tv_exclusive_members = 2131297616;
  
  public static final int tv_expire = 2131297617;
  
  public static final int tv_fans = 2131297618;
  
  public static final int tv_fans_num = 2131297619;
  
  public static final int tv_female = 2131297622;
  
  public static final int tv_floor = 2131297624;
  
  public static final int tv_folder_name = 2131297625;
  
  public static final int tv_follow = 2131297626;
  
  public static final int tv_follow_num = 2131297627;
  
  public static final int tv_friend = 2131297629;
  
  public static final int tv_friend_num = 2131297630;
  
  public static final int tv_fun_proposal = 2131297632;
  
  public static final int tv_gender = 2131297633;
  
  public static final int tv_get_like = 2131297634;
  
  public static final int tv_get_like_num = 2131297635;
  
  public static final int tv_gif = 2131297636;
  
  public static final int tv_gift_amount = 2131297637;
  
  public static final int tv_gift_name = 2131297638;
  
  public static final int tv_gift_num = 2131297639;
  
  public static final int tv_give_up = 2131297640;
  
  public static final int tv_goods_name = 2131297642;
  
  public static final int tv_grade = 2131297645;
  
  public static final int tv_grade_privilege = 2131297646;
  
  public static final int tv_grade_privilege_tip = 2131297647;
  
  public static final int tv_grade_rule = 2131297648;
  
  public static final int tv_growth_value = 2131297649;
  
  public static final int tv_growth_value_get = 2131297650;
  
  public static final int tv_home = 2131297651;
  
  public static final int tv_hot = 2131297652;
  
  public static final int tv_id = 2131297653;
  
  public static final int tv_image_count = 2131297654;
  
  public static final int tv_isGif = 2131297657;
  
  public static final int tv_join_game_room = 2131297659;
  
  public static final int tv_l_price = 2131297662;
  
  public static final int tv_l_vip_type = 2131297663;
  
  public static final int tv_left = 2131297665;
  
  public static final int tv_level = 2131297666;
  
  public static final int tv_like = 2131297667;
  
  public static final int tv_location = 2131297669;
  
  public static final int tv_long_chart = 2131297671;
  
  public static final int tv_male = 2131297673;
  
  public static final int tv_matching_degree = 2131297675;
  
  public static final int tv_member_tip = 2131297680;
  
  public static final int tv_message = 2131297681;
  
  public static final int tv_money = 2131297682;
  
  public static final int tv_month = 2131297683;
  
  public static final int tv_month_day = 2131297684;
  
  public static final int tv_musicStatus = 2131297685;
  
  public static final int tv_musicTime = 2131297686;
  
  public static final int tv_musicTotal = 2131297687;
  
  public static final int tv_name = 2131297688;
  
  public static final int tv_name_num = 2131297689;
  
  public static final int tv_newest = 2131297692;
  
  public static final int tv_next_lv = 2131297694;
  
  public static final int tv_next_lv_experience = 2131297695;
  
  public static final int tv_nickname = 2131297697;
  
  public static final int tv_num = 2131297699;
  
  /**
   * tv_num_0 to tv_num_9 hold 2131297700 to 2131297709, so within this set a suffix n matches
   * 2131297700 + n. For example, tv_num_7 is 2131297707.
   */
  public static final int tv_num_0 = 2131297700;
  
  public static final int tv_num_1 = 2131297701;
  
  public static final int tv_num_2 = 2131297702;
  
  public static final int tv_num_3 = 2131297703;
  
  public static final int tv_num_4 = 2131297704;
  
  public static final int tv_num_5 = 2131297705;
  
  public static final int tv_num_6 = 2131297706;
  
  public static final int tv_num_7 = 2131297707;
  
  public static final int tv_num_8 = 2131297708;
  
  public static final int tv_num_9 = 2131297709;
  
  public static final int tv_o_price = 2131297710;
  
  public static final int tv_ok = 2131297711;
  
  public static final int tv_old_app_name = 2131297712;
  
  public static final int tv_order_num = 2131297717;
  
  public static final int tv_order_num_l = 2131297718;
  
  public static final int tv_order_time = 2131297720;
  
  public static final int tv_order_time_l = 2131297721;
  
  public static final int tv_original_price = 2131297722;
  
  public static final int tv_other = 2131297723;
  
  public static final int tv_pay_way = 2131297729;
  
  public static final int tv_permission_description = 2131297730;
  
  public static final int tv_permission_title = 2131297731;
  
  public static final int tv_phone = 2131297733;
  
  public static final int tv_play = 2131297736;
  
  public static final int tv_player_num = 2131297738;
  
  public static final int tv_price = 2131297740;
  
  public static final int tv_price_label = 2131297742;
  
  public static final int tv_privilege_name = 2131297744;
  
  public static final int tv_progress = 2131297746;
  
  public static final int tv_prompt = 2131297747;
  
  public static final int tv_publish = 2131297748;
  
  public static final int tv_receiver = 2131297756;
  
  public static final int tv_recharge_money = 2131297758;
  
  public static final int tv_recharge_money_l = 2131297759;
  
  public static final int tv_recharge_num = 2131297760;
  
  public static final int tv_recharge_num_l = 2131297761;
  
  public static final int tv_refuse = 2131297763;
  
  public static final int tv_reload = 2131297764;
  
  public static final int tv_reply = 2131297765;
  
  public static final int tv_report = 2131297766;
  
  public static final int tv_reward = 2131297768;
  
  public static final int tv_reward_l = 2131297770;
  
  public static final int tv_reward_label = 2131297771;
  
  public static final int tv_reward_type = 2131297773;
  
  public static final int tv_right = 2131297774;
  
  public static final int tv_room_name = 2131297776;
  
  public static final int tv_room_num = 2131297777;
  
  public static final int tv_score = 2131297782;
  
  public static final int tv_select_category = 2131297783;
  
  public static final int tv_selected = 2131297786;
  
  public static final int tv_send = 2131297787;
  
  public static final int tv_shopping_mall = 2131297790;
  
  public static final int tv_sign = 2131297791;
  
  public static final int tv_signature = 2131297792;
  
  public static final int tv_small_window_desc = 2131297798;
  
  public static final int tv_small_window_play = 2131297799;
  
  public static final int tv_small_window_tip = 2131297800;
  
  public static final int tv_state = 2131297802;
  
  public static final int tv_submit = 2131297804;
  
  public static final int tv_system = 2131297806;
  
  public static final int tv_tab_title = 2131297810;
  
  public static final int tv_text = 2131297811;
  
  public static final int tv_time = 2131297813;
  
  /**
   * tv_time_ ends in an underscore and is its own field, 2131297814, one above tv_time
   * (2131297813). Dropping the trailing underscore in a caller selects the other value.
   */
  public static final int tv_time_ = 2131297814;
  
  public static final int tv_tip = 2131297816;
  
  /**
   * tv_title is 2131297818, far from tvTitle (2131297514) and title (2131297277).
   */
  public static final int tv_title = 2131297818;
  
  public static final int tv_toast = 2131297821;
  
  public static final int tv_toolbar_title = 2131297822;
  
  public static final int tv_top = 2131297823;
  
  public static final int tv_topic = 2131297824;
  
  public static final int tv_total = 2131297825;
  
  public static final int tv_update_info = 2131297830;
  
  public static final int tv_update_num = 2131297831;
  
  public static final int tv_update_tip = 2131297832;
  
  public static final int tv_user_name = 2131297836;
  
  public static final int tv_verify_code = 2131297838;
  
  public static final int tv_version = 2131297839;
  
  public static final int tv_vip = 2131297840;
  
  public static final int tv_vip_add_bean = 2131297841;
  
  public static final int tv_vip_privilege = 2131297842;
  
  public static final int tv_vip_term = 2131297843;
  
  public static final int tv_vip_time = 2131297844;
  
  public static final int tv_vip_type = 2131297845;
  
  public static final int tv_year = 2131297848;
  
  public static final int tv_yuan = 2131297849;
  
  public static final int ucrop = 2131297850;
  
  public static final int ucrop_frame = 2131297851;
  
  public static final int ucrop_photobox = 2131297852;
  
  public static final int unchecked = 2131297853;
  
  public static final int uniform = 2131297854;
  
  public static final int unlabeled = 2131297855;
  
  public static final int up = 2131297856;
  
  public static final int useLogo = 2131297859;
  
  public static final int user_name_tv = 2131297860;
  
  public static final int v = 2131297861;
  
  public static final int v_account_line = 2131297862;
  
  public static final int v_ali_pay = 2131297863;
  
  public static final int v_ali_pay_line = 2131297864;
  
  public static final int v_bg = 2131297865;
  
  public static final int v_bg_grade_privilege = 2131297868;
  
  /**
   * v_bottom is 2131297873. Names like bottom, BOTTOM, bottom_bar and rl_bottom each hold other
   * numbers.
   */
  public static final int v_bottom = 2131297873;
  
  public static final int v_bug = 2131297875;
  
  public static final int v_business_negotiation = 2131297876;
  
  public static final int v_buy = 2131297877;
  
  public static final int v_complaints_report = 2131297878;
  
  public static final int v_confirm_cancel_line = 2131297879;
  
  public static final int v_content_line = 2131297880;
  
  public static final int v_explain_line = 2131297882;
  
  public static final int v_fans = 2131297883;
  
  public static final int v_follow = 2131297884;
  
  public static final int v_friend = 2131297885;
  
  public static final int v_fun_proposal = 2131297886;
  
  public static final int v_gender_age_bg = 2131297888;
  
  public static final int v_get_like = 2131297889;
  
  public static final int v_handle = 2131297891;
  
  public static final int v_header_line = 2131297892;
  
  public static final int v_home = 2131297893;
  
  /**
   * v_horizontal_1 to v_horizontal_4 take the consecutive values 2131297894 to 2131297897 in
   * suffix order, since each suffix is a single digit.
   */
  public static final int v_horizontal_1 = 2131297894;
  
  public static final int v_horizontal_2 = 2131297895;
  
  public static final int v_horizontal_3 = 2131297896;
  
  public static final int v_horizontal_4 = 2131297897;
  
  public static final int v_hot = 2131297898;
  
  public static final int v_line = 2131297900;
  
  /**
   * v_line_1 is 2131297901 and v_line_10 is 2131297902, ahead of v_line_2 (2131297903) because '1'
   * then '0' sorts before '2'. So v_line_1 + 1 is v_line_10, and v_line_1 + 4 = 2131297905 is
   * v_line_4, not v_line_5 (2131297906).
   */
  public static final int v_line_1 = 2131297901;
  
  public static final int v_line_10 = 2131297902;
  
  public static final int v_line_2 = 2131297903;
  
  public static final int v_line_3 = 2131297904;
  
  public static final int v_line_4 = 2131297905;
  
  public static final int v_line_5 = 2131297906;
  
  public static final int v_line_bottom = 2131297907;
  
  public static final int v_line_content = 2131297908;
  
  public static final int v_line_coupon = 2131297909;
  
  public static final int v_line_grade_privilege_h = 2131297910;
  
  public static final int v_line_grade_privilege_v = 2131297911;
  
  public static final int v_line_grade_rule = 2131297912;
  
  public static final int v_line_grade_rule_1 = 2131297913;
  
  public static final int v_line_grade_rule_2 = 2131297914;
  
  public static final int v_line_h = 2131297915;
  
  public static final int v_line_left = 2131297916;
  
  public static final int v_line_original_price = 2131297917;
  
  public static final int v_line_right = 2131297918;
  
  public static final int v_line_title = 2131297919;
  
  public static final int v_line_v = 2131297920;
  
  public static final int v_list_bg = 2131297921;
  
  public static final int v_newest = 2131297924;
  
  public static final int v_num_bg = 2131297926;
  
  public static final int v_other = 2131297928;
  
  public static final int v_pay_way_line = 2131297929;
  
  public static final int v_recommend = 2131297931;
  
  public static final int v_report = 2131297932;
  
  public static final int v_rv_bg = 2131297934;
  
  public static final int v_rv_line = 2131297935;
  
  public static final int v_state = 2131297939;
  
  public static final int v_status_bar = 2131297940;
  
  public static final int v_title_bg = 2131297942;
  
  public static final int v_title_line = 2131297943;
  
  public static final int v_toolbar_line = 2131297945;
  
  public static final int v_top = 2131297946;
  
  /**
   * v_vertical_1 and v_vertical_2 are 2131297950 and 2131297951. top (v_top, 2131297946) and these
   * are not in one unbroken run, since 2131297947 to 2131297949 are absent.
   */
  public static final int v_vertical_1 = 2131297950;
  
  public static final int v_vertical_2 = 2131297951;
  
  public static final int v_vip = 2131297952;
  
  public static final int v_wx_pay = 2131297953;
  
  public static final int v_wx_pay_line = 2131297954;
  
  public static final int vertical = 2131297957;
  
  public static final int video = 2131297958;
  
  public static final int video_duration_tv = 2131297959;
  
  public static final int video_line = 2131297960;
  
  public static final int video_play_btn = 2131297961;
  
  public static final int video_play_preview = 2131297962;
  
  public static final int video_play_view = 2131297963;
  
  public static final int video_preview = 2131297964;
  
  public static final int video_view = 2131297965;
  
  public static final int video_view_back = 2131297966;
  
  public static final int view = 2131297967;
  
  /**
   * view1 (2131297968), view10 (2131297969), view2 (2131297970), view2_ (2131297971) and view3
   * (2131297972) follow text order. view10 sits right after view1, and view2_ with its trailing
   * underscore is a separate name between view2 and view3.
   */
  public static final int view1 = 2131297968;
  
  public static final int view10 = 2131297969;
  
  public static final int view2 = 2131297970;
  
  public static final int view2_ = 2131297971;
  
  public static final int view3 = 2131297972;
  
  public static final int view4 = 2131297973;
  
  public static final int view5 = 2131297974;
  
  public static final int view6 = 2131297975;
  
  public static final int view7 = 2131297976;
  
  public static final int view8 = 2131297977;
  
  public static final int view9 = 2131297978;
  
  public static final int viewBorder = 2131297979;
  
  /**
   * viewPager (2131297980), view_pager (2131297987) and viewpager (2131297989) are three fields
   * that differ only in case and underscore, each with its own number.
   */
  public static final int viewPager = 2131297980;
  
  public static final int view_count_tag = 2131297981;
  
  public static final int view_index_tag = 2131297982;
  
  public static final int view_line = 2131297983;
  
  public static final int view_offset_helper = 2131297984;
  
  public static final int view_original_btn = 2131297985;
  
  public static final int view_overlay = 2131297986;
  
  /**
   * view_pager is 2131297987, and the following view_tag is 2131297988. preview_pager (2131297051)
   * and face_viewPager (2131296594) are distinct again.
   */
  public static final int view_pager = 2131297987;
  
  public static final int view_tag = 2131297988;
  
  public static final int viewpager = 2131297989;
  
  public static final int visible = 2131297990;
  
  public static final int voice_input_switch = 2131297992;
  
  public static final int voice_play_icon = 2131297993;
  
  public static final int voice_recording_view = 2131297994;
  
  /**
   * vp_calendar is 2131297995 and web_frame is 2131297999, so 2131297996 to 2131297998 have no
   * name here.
   */
  public static final int vp_calendar = 2131297995;
  
  public static final int web_frame = 2131297999;
  
  public static final int web_view = 2131298000;
  
  public static final int withText = 2131298001;
  
  public static final int wrap = 2131298002;
  
  public static final int wrap_content = 2131298003;
  
  public static final int wrap_reverse = 2131298004;
  
  public static final int wrapper_controls = 2131298005;
  
  public static final int wrapper_reset_rotate = 2131298006;
  
  public static final int wrapper_rotate_by_angle = 2131298007;
  
  public static final int wrapper_states = 2131298008;
  
  /**
   * year holds 2131298009, next to the end of the listing. At 2131298011, the last field is
   * 16185636 below Integer.MAX_VALUE (2147483647), so adding an offset larger than that to one of
   * these ints would wrap to a negative number.
   */
  public static final int year = 2131298009;
  
  /**
   * yesId (2131298010) and noId (2131296985) are separate constants despite their paired names.
   * Each holds only the number shown.
   */
  public static final int yesId = 2131298010;
  
  public static final int zhou_default_image_tag_id = 2131298011;
  
  /**
   * Private and empty, so no code outside this class can create an instance. Every field is static
   * and needs no object, so nothing is lost by this.
   */
  private R$id() {}
}
