/*
 * Turns an endpoint path and its parameter map into an RxJava Flowable by choosing the ApiService
 * method that serves that path. createRequest first logs the path and a quoted text form of the
 * parameters through LogManager, then switches on the exact path string. The matching case
 * serializes the same map to a JSON body with Gson and calls the service method with the path and
 * that body. The chosen Flowable is stored in the request field and returned, and a path with no
 * case returns null. The log buffer and the request field are instance state reused by every call
 * on the same object.
 */
package com.garlelio.zxpa.common_server.http;

import com.example.fansonlib.http.retrofit.RequestStrategy;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.example.fansonlib.utils.log.LogManager;
import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * createRequest is the only public method; the private helpers and fields exist only to serve it.
 */
public class ApiRouter implements RequestStrategy {



   /**
    * The log buffer is made on the first logRequest call and cleared, not replaced, on later
    * calls, so one ApiRouter allocates it once.
    */
   private StringBuilder paramsBuilder;

   /**
    * A single default-configured Gson turns every parameter map into a request body.
    */
   private Gson gson=new Gson();

   /**
    * Holds the last Flowable chosen by createRequest. It is a raw type, so callers receive it
    * unchecked, whatever element type the service method declares.
    */
   private Flowable request;

   /**
    * The body is the Gson JSON of the whole map, sent with a UTF-8 JSON media type. Values keep
    * their JSON types here, unlike in the log text: an Integer 123 under phone_num becomes
    * {"phone_num":123} in the body but "123" in quotes in the log.
    */
   private RequestBody buildBody(Map params){
       return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),gson.toJson(params));
   }

   /**
    * Builds a JSON-looking string for the log only; nothing built here is sent to the server.
    */
   private void logRequest(String url, Map params) {
       // Creating the buffer once and clearing it with setLength(0) keeps one buffer, and its
       // capacity, across calls instead of allocating a new one per request.
       if (paramsBuilder == null) {
           paramsBuilder = new StringBuilder();
       } else {
           paramsBuilder.setLength(0);
       }
       paramsBuilder.append("{");
       // params is a raw Map, so its entries come out as Object and must be cast. A null map
       // throws NullPointerException here, before any request is chosen. Each value is appended
       // through its toString inside quotes, and every entry is followed by a comma, the last one
       // included: {user_id=7, page=1} logs as {"user_id":"7","page":"1",} in the map's iteration
       // order, and a null value logs as "null".
       for (Object o : params.entrySet()) {
           Map.Entry e = (Map.Entry) o;
           paramsBuilder.append("\"")
                   .append(e.getKey())
                   .append("\"")
                   .append(":")
                   .append("\"")
                   .append(e.getValue())
                   .append("\"")
                   .append(",");
       }
       paramsBuilder.append("}");
       // The logged address joins a fixed base string to the path for reading only; only the bare
       // path is passed to the service below.
       LogManager.getInstance().log("请求的链接：【" +"http://server.example/" + url + "】");
       LogManager.getInstance().log("发送的参数：【" + paramsBuilder.toString() + "】");
   }

    @Override
    public Flowable createRequest(String url, Map params) {
        logRequest(url, params);
        // An unknown url gives null (HttpManager reports it as a failure), not the previous request.
        request = null;
        // A String switch matches with equals, so paths are exact and case-sensitive:
        // user/get_info matches, while /user/get_info or a path with a trailing space falls to
        // default. A null url throws NullPointerException at this switch, after logRequest has
        // logged it as null. Java rejects duplicate case labels, so each path reaches exactly one
        // method, and neither the order of the cases nor the grouping comments changes which
        // branch runs.
        switch (url) {
            case "account/get_verify_code":  //获取验证码
                // VerifyCodeModel posts to this path; its body carries phone_num plus the common
                // params.
                request=RetrofitClient.createService(ApiService.class).getVerifyCode(url, buildBody(params));
                break;
            case "account/verify_login":  //手机号登录
                // Every case repeats the RetrofitClient.createService(ApiService.class) call and
                // differs only in the service method it invokes.
                request = RetrofitClient.createService(ApiService.class).login(url, buildBody(params));
                break;
            case "account/cancellation":  //注销账号
                request = RetrofitClient.createService(ApiService.class).cancelAccount(url, buildBody(params));
                break;
            case "account/wx_login"://微信登录
                request = RetrofitClient.createService(ApiService.class).wxLogin(url, buildBody(params));
                break;
            case "account/qq_login"://QQ登录
                request = RetrofitClient.createService(ApiService.class).qqLogin(url, buildBody(params));
                break;

            //个人信息
            case "user/get_basic_info":     //获取基本信息
                // user/get_basic_info calls fetchPersonInfo. It is a separate path from
                // user/get_info just below, which calls fetchUserInfo.
                request = RetrofitClient.createService(ApiService.class).fetchPersonInfo(url, buildBody(params));
                break;
            case "user/get_info":     //获取某个用户个人信息
                // UserInfoModel posts here with user_id, with other_user_id when it differs from
                // user_id, and with the common params.
                request = RetrofitClient.createService(ApiService.class).fetchUserInfo(url, buildBody(params));
                break;
            case "user/edit_info":// 修改个人信息
                // user/edit_info and user/perfect_info are served by fetchEditInfo and
                // perfectInfo. matching/perfect_info further down is a different path with its own
                // method.
                request = RetrofitClient.createService(ApiService.class).fetchEditInfo(url, buildBody(params));
                break;
            case "user/perfect_info":// 完善个人信息
                request = RetrofitClient.createService(ApiService.class).perfectInfo(url, buildBody(params));
                break;
            case "user/replace_cover":// 更换封面
                request = RetrofitClient.createService(ApiService.class).replaceCover(url, buildBody(params));
                break;
            case "user/follow":// 关注用户
                // user/follow and user/cancel_follow work on users. dynamic/follow_topic and
                // dynamic/cancel_follow_topic below use different methods.
                request = RetrofitClient.createService(ApiService.class).fetchFollow(url, buildBody(params));
                break;
            case "user/cancel_follow":// 取消关注用户
                request = RetrofitClient.createService(ApiService.class).cancelFollow(url, buildBody(params));
                break;
            case "user/my_follow":// 获取我的关注列表
                request = RetrofitClient.createService(ApiService.class).fetchMyFollow(url, buildBody(params));
                break;
            case "user/bind_phone_num":// 绑定手机号
                request = RetrofitClient.createService(ApiService.class).bindPhoneNum(url, buildBody(params));
                break;
            case "user/bind_qq_wx":// 绑定qq/wx
                request = RetrofitClient.createService(ApiService.class).bindQqWx(url, buildBody(params));
                break;
            case "user/unbind_qq_wx":// 解绑qq/wx
                request = RetrofitClient.createService(ApiService.class).unbindQqWx(url, buildBody(params));
                break;
            case "user/feedback":// 意见反馈
                request = RetrofitClient.createService(ApiService.class).feedback(url, buildBody(params));
                break;
            case "user/my_photo_frame":// 我的相框列表
                request = RetrofitClient.createService(ApiService.class).fetchPhotoFrame(url, buildBody(params));
                break;
            case "user/my_exchange":// 我的兑换列表
                // user/my_exchange calls fetchMyExchange, while user/exchange_details, placed
                // among the goods cases, calls fetchOrderDetails.
                request = RetrofitClient.createService(ApiService.class).fetchMyExchange(url, buildBody(params));
                break;
            case "user/bean_detailed":// 金豆明细
                request = RetrofitClient.createService(ApiService.class).fetchBeanDetails(url, buildBody(params));
                break;

            //钻石购买
            case "goods/diamond_list":      //获取钻石商品列表
                request = RetrofitClient.createService(ApiService.class).fetchDiamondList(url, buildBody(params));
                break;
            case "goods/transaction_record":    //获取交易记录列表
                // goods/transaction_record (fetchTransactionRecord) and user/transaction_records
                // (fetchVipRecord) differ only in their prefix and a trailing s, and they reach
                // different methods.
                request = RetrofitClient.createService(ApiService.class).fetchTransactionRecord(url, buildBody(params));
                break;
            case "goods/diamond_order":    //获取钻石购买订单信息
                request = RetrofitClient.createService(ApiService.class).fetchDiamondOrder(url, buildBody(params));
                break;
            // The braces on this case and the next five only open a block scope. No variable is
            // declared inside them, so they behave exactly like the unbraced cases.
            case "goods/list":{      //商品列表
                request = RetrofitClient.createService(ApiService.class).fetchGoodsList(url, buildBody(params));
                break;
            }
            case "goods/sku":{      //兑换商品sku选择
                request = RetrofitClient.createService(ApiService.class).fetchSku(url, buildBody(params));
                break;
            }
            case "goods/buy_goods":{      //购买商品
                request = RetrofitClient.createService(ApiService.class).buyGoods(url, buildBody(params));
                break;
            }
            case "goods/details":{      //商品详情
                // goods/details is served by fetchPhotoFrameDetails; the method name does not
                // follow the path.
                request = RetrofitClient.createService(ApiService.class).fetchPhotoFrameDetails(url, buildBody(params));
                break;
            }
            case "goods/exchange":{      //兑换商品
                request = RetrofitClient.createService(ApiService.class).exchangeGoods(url, buildBody(params));
                break;
            }
            case "user/exchange_details":{      //兑换记录详情
                // This user/ path sits among the goods cases; where a case sits has no effect on
                // matching.
                request = RetrofitClient.createService(ApiService.class).fetchOrderDetails(url, buildBody(params));
                break;
            }
            //兑换商城
            case "goods/head_hanger":   //获取头挂列表
                request = RetrofitClient.createService(ApiService.class).fetchHeadHanger(url, buildBody(params));
                break;
            case "user/use_photo_frame":   //使用、取消使用相框
                request = RetrofitClient.createService(ApiService.class).usePhotoFrame(url, buildBody(params));
                break;
            case "activity/sign_in":        //每日签到
                // The three activity/ paths sign_in, sign_in_info and is_sign_in are distinct
                // strings, each with its own method. A typo between them selects another endpoint
                // or none, with no error here.
                request = RetrofitClient.createService(ApiService.class).fetchSignIn(url, buildBody(params));
                break;
            case "activity/sign_in_info":        //签到相关信息
                request = RetrofitClient.createService(ApiService.class).fetchSignInInfo(url, buildBody(params));
                break;
            case "activity/is_sign_in":        //查询当前是否签到
                request = RetrofitClient.createService(ApiService.class).fetchIsSignIn(url, buildBody(params));
                break;
            case "dynamic/banner":        //banner
                request = RetrofitClient.createService(ApiService.class).fetchBanner(url, buildBody(params));
                break;
            case "dynamic/list":        //动态列表
                request = RetrofitClient.createService(ApiService.class).fetchDynamicList(url, buildBody(params));
                break;
            case "dynamic/category":        //动态分类
                // dynamic/category is served by fetchDynamicType.
                request = RetrofitClient.createService(ApiService.class).fetchDynamicType(url, buildBody(params));
                break;
            case "dynamic/detail":        //动态详情
                request = RetrofitClient.createService(ApiService.class).fetchDynamicDetail(url, buildBody(params));
                break;
            case "dynamic/like":        //点赞
                request = RetrofitClient.createService(ApiService.class).likeDynamic(url, buildBody(params));
                break;
            case "dynamic/cancel_like":        //取消点赞
                request = RetrofitClient.createService(ApiService.class).cancelLikeDynamic(url, buildBody(params));
                break;
            case "dynamic/publish":        //发布动态
                request = RetrofitClient.createService(ApiService.class).publishDynamic(url, buildBody(params));
                break;
            case "dynamic/newest_hot_topic":        //最新热门话题
                request = RetrofitClient.createService(ApiService.class).fetchNewestHotTopic(url, buildBody(params));
                break;
            case "dynamic/topic_list":        //话题广场
                request = RetrofitClient.createService(ApiService.class).fetchTopicList(url, buildBody(params));
                break;
            case "dynamic/topic_detail":        //话题详情
                request = RetrofitClient.createService(ApiService.class).fetchTopicDetail(url, buildBody(params));
                break;
            case "dynamic/follow_topic":        //关注话题
                request = RetrofitClient.createService(ApiService.class).followTopic(url, buildBody(params));
                break;
            case "dynamic/cancel_follow_topic":        //取消关注话题
                request = RetrofitClient.createService(ApiService.class).cancelFollowTopic(url, buildBody(params));
                break;
            case "dynamic/search_topic":        //搜索话题
                request = RetrofitClient.createService(ApiService.class).searchTopic(url, buildBody(params));
                break;
            case "dynamic/comment":        //评论
                // dynamic/comment and dynamic/child_comment call fetchComment and
                // fetchChildComment. The get_ forms of these paths below call fetchCommentList and
                // fetchChildCommentList instead.
                request = RetrofitClient.createService(ApiService.class).fetchComment(url, buildBody(params));
                break;
            case "dynamic/child_comment":        //子评论
                request = RetrofitClient.createService(ApiService.class).fetchChildComment(url, buildBody(params));
                break;
            case "dynamic/get_comment":        //评论列表
                request = RetrofitClient.createService(ApiService.class).fetchCommentList(url, buildBody(params));
                break;
            case "dynamic/comment_detail":        //评论详情
                request = RetrofitClient.createService(ApiService.class).fetchCommentDetail(url, buildBody(params));
                break;
            case "dynamic/get_child_comment":        //子评论列表
                request = RetrofitClient.createService(ApiService.class).fetchChildCommentList(url, buildBody(params));
                break;
            case "dynamic/delete_comment":        //删除评论
                request = RetrofitClient.createService(ApiService.class).deleteComment(url, buildBody(params));
                break;
            case "dynamic/delete":        //删除动态
                request = RetrofitClient.createService(ApiService.class).deleteDynamic(url, buildBody(params));
                break;

            //广告任务
            case "task/ad_list":    //广告列表
                // task/ad_list is served by fetchDiamondTaskDetail, so searching ApiService for a
                // name built from the path will not find it.
                request = RetrofitClient.createService(ApiService.class).fetchDiamondTaskDetail(url, buildBody(params));
                break;
            case "task/complete":    //广告任务完成
                request = RetrofitClient.createService(ApiService.class).completeAdTask(url, buildBody(params));
                break;

            case "message/like_list":        //点赞列表
                request = RetrofitClient.createService(ApiService.class).fetchLikeList(url, buildBody(params));
                break;
            case "message/system_notice":        //系统通知列表
                request = RetrofitClient.createService(ApiService.class).fetchSystemNotice(url, buildBody(params));
                break;
            case "message/appeal_type":        //申诉类型
                request = RetrofitClient.createService(ApiService.class).fetchAppealType(url, buildBody(params));
                break;
            case "message/appeal":        //提交申诉
                request = RetrofitClient.createService(ApiService.class).appeal(url, buildBody(params));
                break;
            case "message/search_user":        //搜索用户
                request = RetrofitClient.createService(ApiService.class).searchUser(url, buildBody(params));
                break;
            case "report/type":        //举报类型
                // report/type and report/post sit among the message/ cases but match only their
                // own report/ strings; they call fetchReportType and report.
                request = RetrofitClient.createService(ApiService.class).fetchReportType(url, buildBody(params));
                break;
            case "report/post":        //举报
                request = RetrofitClient.createService(ApiService.class).report(url, buildBody(params));
                break;
            case "message/my_comment_replay":        //我的评论回复
                request = RetrofitClient.createService(ApiService.class).fetchMyComment(url, buildBody(params));
                break;

            //游戏房间
            case "game/create_room":       //创建房间
                // game/ cases continue in several places further down, and each is matched the
                // same way wherever it sits.
                request = RetrofitClient.createService(ApiService.class).createRoom(url, buildBody(params));
                break;
            case "game/room_info":         //房间信息
                request = RetrofitClient.createService(ApiService.class).fetchRoomInfo(url, buildBody(params));
                break;
            case "game/set_room_info":         //修改房间信息
                request = RetrofitClient.createService(ApiService.class).setRoomInfo(url, buildBody(params));
                break;
            case "game/join_room":         //加入房间
                request = RetrofitClient.createService(ApiService.class).joinRoom(url, buildBody(params));
                break;
            case "game/room_player":         //房间玩家
                request = RetrofitClient.createService(ApiService.class).fetchRoomPlayer(url, buildBody(params));
                break;
            case "game/quit_room":         //退出房间
                request = RetrofitClient.createService(ApiService.class).quitRoom(url, buildBody(params));
                break;
            case "game/matching":          //开始匹配
                // game/matching calls startMatching. The matching/ paths further down are separate
                // endpoints with their own methods.
                request = RetrofitClient.createService(ApiService.class).startMatching(url, buildBody(params));
                break;
            case "game/cancel_matching":   //取消匹配
                request = RetrofitClient.createService(ApiService.class).cancelMatching(url, buildBody(params));
                break;
            case "game/start":   //开始游戏
                request = RetrofitClient.createService(ApiService.class).startGame(url, buildBody(params));
                break;
            case "game/transfer_room":     //转移房主
                request = RetrofitClient.createService(ApiService.class).transferRoom(url, buildBody(params));
                break;
            case "game/prepare":      //准备游戏
                request = RetrofitClient.createService(ApiService.class).prepareGame(url, buildBody(params));
                break;
            case "game/cancel_prepare":   //取消准备游戏
                request = RetrofitClient.createService(ApiService.class).cancelPrepareGame(url, buildBody(params));
                break;
            case "game/subject":           //主题包分类
                request = RetrofitClient.createService(ApiService.class).fetchSubject(url, buildBody(params));
                break;
            case "game/room_list":         //房间列表
                request = RetrofitClient.createService(ApiService.class).fetchRoomList(url, buildBody(params));
                break;
            case "game/room_type_list":    //房间类型列表
                request = RetrofitClient.createService(ApiService.class).fetchRoomTypeList(url, buildBody(params));
                break;
            case "game/search_room":       //搜索房间
                request = RetrofitClient.createService(ApiService.class).searchRoom(url, buildBody(params));
                break;
            case "game/kick_player":          //踢出玩家
                request = RetrofitClient.createService(ApiService.class).kickPlayer(url, buildBody(params));
                break;
            case "game/kick_result":         //踢人结果
                request = RetrofitClient.createService(ApiService.class).kickResult(url, buildBody(params));
                break;
            case "game/kick_vote":     //发起踢人投票
                request = RetrofitClient.createService(ApiService.class).kickVote(url, buildBody(params));
                break;
            case "common/rich_text":     //富文本消息
                // This case uses the common/ prefix, while comment/check_channel_version and
                // comment/band_old_user_id below use comment/, a different string that must be
                // sent exactly as written.
                request = RetrofitClient.createService(ApiService.class).fetchRichText(url, buildBody(params));
                break;
            case "config/check_version":     //版本更新
                request = RetrofitClient.createService(ApiService.class).checkVersion(url, buildBody(params));
                break;

            case "game/complete_punishment":    //完成惩罚
                request = RetrofitClient.createService(ApiService.class).completePunishment(url, buildBody(params));
                break;
            case "game/complete_game":    //完成游戏
                request = RetrofitClient.createService(ApiService.class).completeGame(url, buildBody(params));
                break;
            case "game/sm_vote":    //游戏投票
                request = RetrofitClient.createService(ApiService.class).smVote(url, buildBody(params));
                break;
            case "game/gift_info":    //游戏中礼物信息
                request = RetrofitClient.createService(ApiService.class).fetchGiftInfo(url, buildBody(params));
                break;
            case "game/give_gift":    //赠送礼物
                // game/give_gift is served by fetchRewardGift, and goods/reward_list later calls
                // fetchRewardRanking.
                request = RetrofitClient.createService(ApiService.class).fetchRewardGift(url, buildBody(params));
                break;
            case "game/send_barrage":    //房间弹幕
                request = RetrofitClient.createService(ApiService.class).sendBarrage(url, buildBody(params));
                break;
            case "game/follow_player_game":    //关注的人正在游戏
                request = RetrofitClient.createService(ApiService.class).fetchFollowPlayerGame(url, buildBody(params));
                break;
            case "game/join_game_apply":    //加入游戏申请
                // game/join_game_apply (fetchJoinGameApply) and game/apply_join_game
                // (applyJoinGame) are two different paths made of the same words in another order.
                request = RetrofitClient.createService(ApiService.class).fetchJoinGameApply(url, buildBody(params));
                break;
            case "game/adopt_apply":    //通过申请加入游戏
                request = RetrofitClient.createService(ApiService.class).adoptApply(url, buildBody(params));
                break;
            case "statistics/start":    //启动统计
                request = RetrofitClient.createService(ApiService.class).statisticsStart(url, buildBody(params));
                break;

            case "comment/check_channel_version":    //渠道版本检查
                request = RetrofitClient.createService(ApiService.class).checkChannelVersion(url, buildBody(params));
                break;
            case "comment/band_old_user_id":    //绑定老用户id
                // The method name bandOldUserId follows the path's spelling.
                request = RetrofitClient.createService(ApiService.class).bandOldUserId(url, buildBody(params));
                break;
            case "message/unread_count":    //未读消息数
                request = RetrofitClient.createService(ApiService.class).fetchUnread(url, buildBody(params));

                break;
            case "game/get_room_name":    //获取游戏房间的名称
                request = RetrofitClient.createService(ApiService.class).fetchGameRoomName(url, buildBody(params));
                break;
            case "game/apply_join_game":    //申请加入游戏
                request = RetrofitClient.createService(ApiService.class).applyJoinGame(url, buildBody(params));
                break;
            case "goods/reward_list":    //打赏排行榜
                request = RetrofitClient.createService(ApiService.class).fetchRewardRanking(url, buildBody(params));
                break;
            case "user/is_follow":    //是否关注
                // user/is_follow calls fetchIsFollow, separate from user/follow near the top.
                request = RetrofitClient.createService(ApiService.class).fetchIsFollow(url, buildBody(params));
                break;
            case "game/quit_game":    //退出游戏
                // game/quit_game (quitGame) is a separate path from game/quit_room (quitRoom)
                // above.
                request = RetrofitClient.createService(ApiService.class).quitGame(url, buildBody(params));
                break;
            case "game/room_seat_lock":    //锁定位置
                request = RetrofitClient.createService(ApiService.class).lockSeat(url, buildBody(params));
                break;
            case "game/room_seat_unlock":    //解锁位置
                request = RetrofitClient.createService(ApiService.class).unlockSeat(url, buildBody(params));
                break;
            case "game/skip_the_round":    //跳过本轮
                request = RetrofitClient.createService(ApiService.class).skipTheRound(url, buildBody(params));
                break;

            //我的会员
            case "user/transaction_records":    //交易记录
                request = RetrofitClient.createService(ApiService.class).fetchVipRecord(url, buildBody(params));
                break;
            case "user/my_vip":    //我的会员
                request = RetrofitClient.createService(ApiService.class).fetchVipIndex(url, buildBody(params));
                break;
            case "user/vip_detail":    //vip介绍
                request = RetrofitClient.createService(ApiService.class).fetchVipDetail(url, buildBody(params));
                break;
            case "vip/pay":    //vip支付
                // vip/pay is the only vip/ path; the other cases in this group use user/.
                request = RetrofitClient.createService(ApiService.class).fetchPay(url, buildBody(params));
                break;

            //匹配
            case "matching/list":    //匹配列表
                // matching/list is served by fetchMatchingResult.
                request = RetrofitClient.createService(ApiService.class).fetchMatchingResult(url, buildBody(params));
                break;
            case "matching/recommend_friend":    //推荐好友
                request = RetrofitClient.createService(ApiService.class).fetchRecommendFriend(url, buildBody(params));
                break;
            case "matching/subject":    //匹配主题列表
                request = RetrofitClient.createService(ApiService.class).fetchMatchingSubject(url, buildBody(params));
                break;
            case "matching/perfect_info":    //完善个人匹配资料
                // matching/perfect_info calls perfectMatchingInfo, distinct from
                // user/perfect_info, which calls perfectInfo.
                request = RetrofitClient.createService(ApiService.class).perfectMatchingInfo(url, buildBody(params));
                break;
            case "matching/info":    //获取个人匹配资料
                request = RetrofitClient.createService(ApiService.class).fetchMatchingInfo(url, buildBody(params));
                break;
            case "matching/detail":    //匹配详情
                request = RetrofitClient.createService(ApiService.class).fetchMatchingDetail(url, buildBody(params));
                break;
            case "matching/message_list":    //匹配留言列表
                request = RetrofitClient.createService(ApiService.class).fetchMatchingMessage(url, buildBody(params));
                break;
            case "matching/fate_password":    //缘分密码
                request = RetrofitClient.createService(ApiService.class).fatePassword(url, buildBody(params));
                break;
            case "matching/appearance_level_score":    //颜值级别和评分
                request = RetrofitClient.createService(ApiService.class).fetchAppearanceLevelScore(url, buildBody(params));
                break;
            case "matching/slide":    //匹配幻灯片
                // matching/slide is served by fetchPageSlide.
                request = RetrofitClient.createService(ApiService.class).fetchPageSlide(url, buildBody(params));
                break;
            case "common/ad_statistics":    //广告统计
                // common/ad_statistics calls adStatistics; task/complete earlier is a different
                // path and calls completeAdTask.
                request = RetrofitClient.createService(ApiService.class).adStatistics(url, buildBody(params));
                break;
              // This also covers paths that have an ApiService method but no case here; logRequest
              // has still logged such a call.
              default: break;
        }
        return request; // 返回请求
    }

}
