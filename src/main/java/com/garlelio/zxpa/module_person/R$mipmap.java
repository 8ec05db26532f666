/*
 * Holds int resource identifiers for the module's mipmap images, one public static final field per
 * image name, which callers pass to Android APIs that take a resource ID rather than loading
 * images by path. The class has no behavior and no mutable state. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it, and a changed value reaches
 * those callers only after they are recompiled. The values rise in name order but skip numbers, so
 * one identifier can never be worked out from another by arithmetic.
 */
package com.garlelio.zxpa.module_person;

/**
 * Final, with only static members, so it serves purely as a namespace for the constants below.
 */
public final class R$mipmap {
    /**
     * The first two entries show the gaps: bg_score is 2131623937 and bg_update_top is 2131623940,
     * so adding one to an ID does not give the next image.
     */
    public static final int bg_score = 2131623937;
    public static final int bg_update_top = 2131623940;
    /**
     * Two-state pair: code that swaps a checkbox image must name each constant directly, since the
     * two values sit next to each other only by their position in name order.
     */
    public static final int checkbox_checked = 2131623942;
    public static final int checkbox_normal = 2131623943;
    public static final int close = 2131623944;
    public static final int default_image = 2131623945;
    /**
     * The dynamic_ entries run from 2131623946 to 2131623964 with one skip, from 2131623949
     * straight to 2131623951.
     */
    public static final int dynamic_add_picture = 2131623946;
    public static final int dynamic_bg_topic_top = 2131623947;
    public static final int dynamic_comment = 2131623948;
    public static final int dynamic_comment_picture = 2131623949;
    public static final int dynamic_ic_get_task_diamond = 2131623951;
    public static final int dynamic_ic_photo = 2131623952;
    public static final int dynamic_ic_search = 2131623953;
    public static final int dynamic_ic_sign = 2131623954;
    public static final int dynamic_ic_sign_in_tip = 2131623955;
    public static final int dynamic_ic_sign_logo = 2131623956;
    /**
     * The name ends in an underscore and must be written exactly so wherever it is referenced.
     */
    public static final int dynamic_ic_topic_ = 2131623957;
    public static final int dynamic_ic_topic_close = 2131623958;
    public static final int dynamic_ic_topic_small = 2131623959;
    public static final int dynamic_like = 2131623960;
    public static final int dynamic_liked = 2131623961;
    public static final int dynamic_picture_close = 2131623962;
    public static final int dynamic_sign_in_bean = 2131623963;
    public static final int dynamic_sign_in_bean_ed = 2131623964;
    /**
     * The value jumps from 2131623964 to 2131623980 here, another gap in the sequence.
     */
    public static final int game_default_photo = 2131623980;
    public static final int grid_camera = 2131624029;
    public static final int ic_add_follow = 2131624030;
    public static final int ic_back = 2131624033;
    public static final int ic_bean = 2131624034;
    public static final int ic_bug_success = 2131624035;
    public static final int ic_cancel_follow = 2131624036;
    public static final int ic_cat_sign = 2131624037;
    public static final int ic_circle_select = 2131624038;
    public static final int ic_clear = 2131624039;
    public static final int ic_close = 2131624040;
    public static final int ic_close_circle = 2131624041;
    public static final int ic_complaints_report = 2131624042;
    public static final int ic_complted = 2131624043;
    public static final int ic_default_avatar = 2131624046;
    public static final int ic_del = 2131624047;
    public static final int ic_delete = 2131624048;
    public static final int ic_dialog_close = 2131624049;
    public static final int ic_diamond = 2131624050;
    public static final int ic_each_follow = 2131624051;
    public static final int ic_fail = 2131624053;
    public static final int ic_female = 2131624054;
    public static final int ic_game_float_window_close = 2131624055;
    public static final int ic_gift_bean = 2131624058;
    public static final int ic_gift_clover = 2131624059;
    public static final int ic_gift_poop = 2131624060;
    public static final int ic_hide_password = 2131624063;
    public static final int ic_ing = 2131624065;
    public static final int ic_join = 2131624066;
    public static final int ic_keyboard_delete = 2131624067;
    public static final int ic_launcher_round = 2131624068;
    public static final int ic_light = 2131624069;
    public static final int ic_loading_error = 2131624070;
    public static final int ic_logo = 2131624071;
    public static final int ic_male = 2131624072;
    public static final int ic_message = 2131624073;
    public static final int ic_my_back = 2131624076;
    public static final int ic_next = 2131624077;
    public static final int ic_no_data = 2131624078;
    public static final int ic_not_complete = 2131624079;
    public static final int ic_pay_ali = 2131624080;
    public static final int ic_pay_wechat = 2131624081;
    public static final int ic_person = 2131624083;
    public static final int ic_photo = 2131624084;
    public static final int ic_qq_talk = 2131624086;
    public static final int ic_retry = 2131624087;
    public static final int ic_search = 2131624092;
    public static final int ic_select = 2131624093;
    public static final int ic_share_by_qq = 2131624094;
    public static final int ic_share_by_wechat = 2131624095;
    public static final int ic_share_by_wechat_zone = 2131624096;
    public static final int ic_show_password = 2131624097;
    public static final int ic_subtract = 2131624100;
    public static final int ic_success = 2131624101;
    public static final int ic_tip = 2131624102;
    /**
     * The three ranked images happen to have adjacent values, 2131624103 to 2131624105, but code
     * that picks one by rank should still map each rank to its own constant rather than add an
     * offset.
     */
    public static final int ic_top_1 = 2131624103;
    public static final int ic_top_2 = 2131624104;
    public static final int ic_top_3 = 2131624105;
    public static final int ic_up = 2131624106;
    public static final int ic_vip = 2131624107;
    public static final int ic_vip_add_bean = 2131624108;
    public static final int ic_vip_pay_select = 2131624109;
    public static final int ic_vip_pay_unselect = 2131624110;
    public static final int ic_vip_symbol = 2131624111;
    public static final int ic_vip_yes = 2131624112;
    public static final int ic_warm = 2131624113;
    public static final int ic_white_warn = 2131624114;
    /**
     * The le_ entries form an unbroken run from 2131624121 to 2131624129, ending with the two
     * list-state images.
     */
    public static final int le_ic_ali_pay = 2131624121;
    public static final int le_ic_wx_pay = 2131624122;
    public static final int le_mall_ic_back = 2131624123;
    public static final int le_mall_ic_customer_service = 2131624124;
    public static final int le_mall_ic_next = 2131624125;
    public static final int le_mall_ic_select = 2131624126;
    public static final int lib_update_app_top_bg = 2131624127;
    public static final int list_selected = 2131624128;
    public static final int list_unselected = 2131624129;
    public static final int matching_ic_degree = 2131624164;
    public static final int matching_ic_follow = 2131624176;
    public static final int matching_ic_no_follow = 2131624183;
    public static final int matching_ic_score = 2131624188;
    /**
     * The person_ entries are contiguous from 2131624217 to 2131624237, twenty-one images with no
     * gaps, the longest unbroken run in the class.
     */
    public static final int person_bg_cover = 2131624217;
    public static final int person_bg_update = 2131624218;
    public static final int person_ic_add = 2131624219;
    public static final int person_ic_both = 2131624220;
    public static final int person_ic_chat = 2131624221;
    public static final int person_ic_contact = 2131624222;
    public static final int person_ic_del = 2131624223;
    public static final int person_ic_gift = 2131624224;
    public static final int person_ic_lv = 2131624225;
    public static final int person_ic_notice = 2131624226;
    public static final int person_ic_qr_code = 2131624227;
    public static final int person_ic_scan = 2131624228;
    public static final int person_ic_setting = 2131624229;
    public static final int person_ic_shopping_mall = 2131624230;
    public static final int person_ic_user_grade_card = 2131624231;
    public static final int person_ic_vip = 2131624232;
    public static final int person_ic_vip_tag = 2131624233;
    public static final int person_info_bg = 2131624234;
    public static final int person_select = 2131624235;
    public static final int person_select_no = 2131624236;
    public static final int person_vip_bg = 2131624237;
    public static final int text_indicator = 2131624238;

    /**
     * The private constructor blocks instantiation, so every access goes through the static
     * fields.
     */
    private R$mipmap() {
    }
}
