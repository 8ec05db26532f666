/*
 * Declares the client's HTTP calls as Retrofit service methods. Each one is a POST whose full or
 * relative address comes from the caller through the @Url argument rather than from an annotation,
 * so the endpoint is chosen entirely at the call site. All but two methods send a caller-built
 * RequestBody labelled as UTF-8 JSON. They return an RxJava Flowable that, once subscribed, yields
 * the response converted into the named bean type. The two upload methods instead send a multipart
 * form and hand back a raw Call<ResponseBody>. The methods share no state, and many have identical
 * signatures, so passing one method's URL to another compiles and runs; only the chosen bean type
 * decides how the reply is read.
 */
package com.garlelio.zxpa.common_server.http;

import com.garlelio.zxpa.common_server.bean.AppealTypeBean;
import com.garlelio.zxpa.common_server.bean.AppearanceLevelScoreBean;
import com.garlelio.zxpa.common_server.bean.BannerBean;
import com.garlelio.zxpa.common_server.bean.BeanDetailsBean;
import com.garlelio.zxpa.common_server.bean.BindQqWxBean;
import com.garlelio.zxpa.common_server.bean.CheckChannelVersionBean;
import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.common_server.bean.ChildCommentBean;
import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;
import com.garlelio.zxpa.common_server.bean.CommentBean;
import com.garlelio.zxpa.common_server.bean.CommentDetailBean;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_server.bean.CompleteAdTaskBean;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.DiamondListBean;
import com.garlelio.zxpa.common_server.bean.DiamondOrderBean;
import com.garlelio.zxpa.common_server.bean.DiamondTaskDetailBean;
import com.garlelio.zxpa.common_server.bean.DynamicDetailBean;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_server.bean.DynamicType;
import com.garlelio.zxpa.common_server.bean.EditInfoBean;
import com.garlelio.zxpa.common_server.bean.FollowBean;
import com.garlelio.zxpa.common_server.bean.FollowPlayerGameBean;
import com.garlelio.zxpa.common_server.bean.GameRoomNameBean;
import com.garlelio.zxpa.common_server.bean.GiftInfoBean;
import com.garlelio.zxpa.common_server.bean.GoodsListBean;
import com.garlelio.zxpa.common_server.bean.HeadHangerBean;
import com.garlelio.zxpa.common_server.bean.IsFollowBean;
import com.garlelio.zxpa.common_server.bean.IsSignInBean;
import com.garlelio.zxpa.common_server.bean.JoinGameApplyBean;
import com.garlelio.zxpa.common_server.bean.JoinRoomBean;
import com.garlelio.zxpa.common_server.bean.LikeListBean;
import com.garlelio.zxpa.common_server.bean.LoginBean;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.common_server.bean.MatchingMessageBean;
import com.garlelio.zxpa.common_server.bean.MatchingResultBean;
import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;
import com.garlelio.zxpa.common_server.bean.MyCommentBean;
import com.garlelio.zxpa.common_server.bean.MyExchangeBean;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.common_server.bean.NewestHotTopicBean;
import com.garlelio.zxpa.common_server.bean.OrderDetailsBean;
import com.garlelio.zxpa.common_server.bean.PageSlideBean;
import com.garlelio.zxpa.common_server.bean.PayBean;
import com.garlelio.zxpa.common_server.bean.PersonInfoBean;
import com.garlelio.zxpa.common_server.bean.PhotoFrameBean;
import com.garlelio.zxpa.common_server.bean.PhotoFrameDetailsBean;
import com.garlelio.zxpa.common_server.bean.PositionBean;
import com.garlelio.zxpa.common_server.bean.RecommendFriendBean;
import com.garlelio.zxpa.common_server.bean.ReportTypeBean;
import com.garlelio.zxpa.common_server.bean.RewardGiftBean;
import com.garlelio.zxpa.common_server.bean.RewardRankingBean;
import com.garlelio.zxpa.common_server.bean.RichTextBean;
import com.garlelio.zxpa.common_server.bean.RoomInfoBean;
import com.garlelio.zxpa.common_server.bean.RoomListBean;
import com.garlelio.zxpa.common_server.bean.RoomTypeListBean;
import com.garlelio.zxpa.common_server.bean.SearchTopicBean;
import com.garlelio.zxpa.common_server.bean.SearchUserBean;
import com.garlelio.zxpa.common_server.bean.SignInBean;
import com.garlelio.zxpa.common_server.bean.SignInInfoBean;
import com.garlelio.zxpa.common_server.bean.SkuBean;
import com.garlelio.zxpa.common_server.bean.SubjectBean;
import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;
import com.garlelio.zxpa.common_server.bean.TopicDetailBean;
import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.common_server.bean.TransactionRecordBean;
import com.garlelio.zxpa.common_server.bean.UnreadBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_server.bean.VipDetailBean;
import com.garlelio.zxpa.common_server.bean.VipIndexBean;
import com.garlelio.zxpa.common_server.bean.VipRecordBean;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The static header overrides whatever media type the caller gave its RequestBody, so the
     * server always sees application/json;charset=UTF-8. The body bytes are sent unchanged, so
     * they must already be UTF-8 encoded JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<CheckVersionBean> checkVersion(@Url String url, @Body RequestBody requestBody);

    /**
     * The Flowable is cold: creating it sends nothing, and each subscription starts its own HTTP
     * request. Subscribing twice therefore posts the same body twice.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DiamondTaskDetailBean> fetchDiamondTaskDetail(@Url String url, @Body RequestBody requestBody);

    /**
     * The Flowable emits at most one item, the converted MyCommentBean, then completes. With the
     * RxJava2 call adapter, a non-2xx status arrives through onError as an HttpException, and a
     * transport failure arrives as an IOException.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MyCommentBean> fetchMyComment(@Url String url, @Body RequestBody requestBody);

    /**
     * Unless the call adapter was created as async or with a scheduler, the blocking request runs
     * on whichever thread subscribes. Callers then need subscribeOn to keep network work off the
     * thread that must stay responsive.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RoomTypeListBean> fetchRoomTypeList(@Url String url, @Body RequestBody requestBody);

    /**
     * Disposing the subscription before the reply arrives cancels the underlying OkHttp call, and
     * no item is emitted.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<VipIndexBean> fetchVipIndex(@Url String url, @Body RequestBody requestBody);

    /**
     * The exchangeGoods action returns only DataNullBean, so exchange data of the MyExchangeBean
     * shape comes back from this fetch and not from the exchange call itself.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MyExchangeBean> fetchMyExchange(@Url String url, @Body RequestBody requestBody);

    /**
     * Like every action method that answers DataNullBean, any payload beyond what that bean declares
     * is not read.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> getVerifyCode(@Url String url, @Body RequestBody requestBody);

    /**
     * Same signature and result type as login and wxLogin; only the URL passed in tells the three
     * apart.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<LoginBean> qqLogin(@Url String url, @Body RequestBody requestBody);

    /**
     * The reply is only a DataNullBean, and this call changes nothing on the client. Any local
     * session or cached user data stays as it was until other code clears it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> cancelAccount(@Url String url, @Body RequestBody requestBody);

    /**
     * The interface adds no fields of its own to any JSON request, so every key the server expects
     * must already be serialised into requestBody by the caller.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> perfectInfo(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<GiftInfoBean> fetchGiftInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * fetchDiamondList, fetchDiamondOrder and fetchDiamondTaskDetail take identical parameters but
     * convert into three different beans, so their URLs cannot be swapped without breaking the
     * parse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DiamondListBean> fetchDiamondList(@Url String url, @Body RequestBody requestBody);

    /**
     * This method, like every Flowable method here, can carry only the JSON body. Binary content
     * can be sent only through uploadFile or uploadFile2, the two multipart methods.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> replaceCover(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<JoinGameApplyBean> fetchJoinGameApply(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> bindPhoneNum(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> feedback(@Url String url, @Body RequestBody requestBody);

    /**
     * buyGoods and exchangeGoods both answer DataNullBean, so neither returns updated goods or
     * order data. A refreshed view has to be read separately, for example through fetchGoodsList
     * or fetchOrderDetails.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> buyGoods(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<NewestHotTopicBean> fetchNewestHotTopic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DiamondOrderBean> fetchDiamondOrder(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<TopicListBean> fetchTopicList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> exchangeGoods(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> usePhotoFrame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> publishDynamic(@Url String url, @Body RequestBody requestBody);

    /**
     * followTopic and cancelFollowTopic convert into DataNullBean, while fetchFollow and
     * cancelFollow convert into FollowBean. Handling code for one pair cannot be reused for the
     * other.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> followTopic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> cancelFollowTopic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<BannerBean> fetchBanner(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<GoodsListBean> fetchGoodsList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PageSlideBean> fetchPageSlide(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<OrderDetailsBean> fetchOrderDetails(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<UnreadBean> fetchUnread(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RewardRankingBean> fetchRewardRanking(@Url String url, @Body RequestBody requestBody);

    /**
     * Shares RoomListBean with searchRoom, so one handler can consume either result; only the URL
     * and the request body differ.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RoomListBean> fetchRoomList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<LikeListBean> fetchLikeList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MatchingDetailBean> fetchMatchingDetail(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<ReportTypeBean> fetchReportType(@Url String url, @Body RequestBody requestBody);

    /**
     * Converted into PositionBean rather than DataNullBean, so the reply carries whatever fields
     * that bean declares instead of a bare acknowledgement.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PositionBean> likeDynamic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MatchingResultBean> fetchMatchingResult(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> deleteComment(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<JoinRoomBean> joinRoom(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> deleteDynamic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PhotoFrameBean> fetchPhotoFrame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RoomInfoBean> fetchRoomInfo(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> appeal(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> report(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RoomListBean> searchRoom(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> setRoomInfo(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> quitRoom(@Url String url, @Body RequestBody requestBody);

    /**
     * fetchComment, fetchCommentList, fetchCommentDetail and fetchMyComment each convert into a
     * different bean. A converter or handler written for one of them does not cover the others.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<CommentBean> fetchComment(@Url String url, @Body RequestBody requestBody);

    /**
     * startMatching and cancelMatching return only DataNullBean. In this interface, matching data
     * comes back solely from the fetchMatching methods and perfectMatchingInfo.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> startMatching(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> cancelMatching(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<UserInfoBean> fetchUserInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * startGame, prepareGame, cancelPrepareGame, completeGame, quitGame and skipTheRound all share
     * this signature and return DataNullBean. Nothing in these signatures enforces an order
     * between them, so the caller sequences them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> startGame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> transferRoom(@Url String url, @Body RequestBody requestBody);

    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part file, @Part("json") RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SignInBean> fetchSignIn(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<VipDetailBean> fetchVipDetail(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<IsSignInBean> fetchIsSignIn(@Url String url, @Body RequestBody requestBody);

    /**
     * Identical in signature and encoding to uploadFile; only the URL decides where the form goes.
     * The returned Call sends nothing until execute or enqueue, and it can run only once, so clone
     * it to retry. No converter is applied, so the caller reads and must close the ResponseBody.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile2(@Url String url, @Part MultipartBody.Part file, @Part("json") RequestBody body);

    /**
     * The result type lacks the Bean suffix used elsewhere, but it is converted exactly like the
     * other response beans.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DynamicType> fetchDynamicType(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> prepareGame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<GameRoomNameBean> fetchGameRoomName(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MatchingInfoBean> fetchMatchingInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * fetchFollow and cancelFollow both convert into FollowBean, so the same handler can read the
     * reply to either call.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<FollowBean> fetchFollow(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> cancelPrepareGame(@Url String url, @Body RequestBody requestBody);

    /**
     * Only requests payment data. The PayBean is handed to the caller as converted, and nothing in
     * this interface completes a payment with it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PayBean> fetchPay(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<FollowPlayerGameBean> fetchFollowPlayerGame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SearchUserBean> searchUser(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<FollowBean> cancelFollow(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DynamicListBean> fetchDynamicList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<TransactionRecordBean> fetchTransactionRecord(@Url String url, @Body RequestBody requestBody);

    /**
     * kickPlayer, kickVote and kickResult are three separate DataNullBean posts. Each needs its
     * own subscription, and subscribing to one never triggers the others.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> kickPlayer(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> kickResult(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<BeanDetailsBean> fetchBeanDetails(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RecommendFriendBean> fetchRecommendFriend(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> kickVote(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<AppearanceLevelScoreBean> fetchAppearanceLevelScore(@Url String url, @Body RequestBody requestBody);

    /**
     * Distinct from checkVersion: it converts into CheckChannelVersionBean, so the two version
     * replies are not interchangeable even though the requests look alike.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<CheckChannelVersionBean> checkChannelVersion(@Url String url, @Body RequestBody requestBody);

    /**
     * Same signature and result type as likeDynamic; the endpoint comes only from the caller's
     * URL.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PositionBean> cancelLikeDynamic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<LoginBean> login(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<HeadHangerBean> fetchHeadHanger(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<EditInfoBean> fetchEditInfo(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> completePunishment(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DynamicDetailBean> fetchDynamicDetail(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<AppealTypeBean> fetchAppealType(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MatchingSubjectBean> fetchMatchingSubject(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> completeGame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> smVote(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SignInInfoBean> fetchSignInInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * joinRoom, createRoom and fetchRoomPlayer all parse into JoinRoomBean with identical parameters, so
     * the URL argument is the only thing that differs between them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<JoinRoomBean> createRoom(@Url String url, @Body RequestBody requestBody);

    /**
     * bindQqWx and unbindQqWx both convert into BindQqWxBean, so one handler can read the reply to
     * either call.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<BindQqWxBean> bindQqWx(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> sendBarrage(@Url String url, @Body RequestBody requestBody);

    /**
     * Pairs with fetchChildComment. The list and the single item convert into distinct beans,
     * ChildCommentListBean and ChildCommentBean.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<ChildCommentListBean> fetchChildCommentList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PersonInfoBean> fetchPersonInfo(@Url String url, @Body RequestBody requestBody);

    /**
     * Unlike adStatistics and statisticsStart, which return DataNullBean, this post converts its
     * reply into its own bean, CompleteAdTaskBean.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<CompleteAdTaskBean> completeAdTask(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> adoptApply(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> statisticsStart(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RichTextBean> fetchRichText(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<BindQqWxBean> unbindQqWx(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<ChildCommentBean> fetchChildComment(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<CommentDetailBean> fetchCommentDetail(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<CommentListBean> fetchCommentList(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<PhotoFrameDetailsBean> fetchPhotoFrameDetails(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SearchTopicBean> searchTopic(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> bandOldUserId(@Url String url, @Body RequestBody requestBody);

    /**
     * applyJoinGame and adoptApply return DataNullBean, while fetchJoinGameApply returns
     * JoinGameApplyBean. After either post, that list has to be fetched again to be seen.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> applyJoinGame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SubjectBean> fetchSubject(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<IsFollowBean> fetchIsFollow(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MatchingMessageBean> fetchMatchingMessage(@Url String url, @Body RequestBody requestBody);

    /**
     * Third LoginBean method with this signature, alongside login and qqLogin; the URL is all that
     * separates them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<LoginBean> wxLogin(@Url String url, @Body RequestBody requestBody);

    /**
     * Returns the same MatchingInfoBean as fetchMatchingInfo, so the reply to this post can be
     * handled by the code that reads fetchMatchingInfo.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MatchingInfoBean> perfectMatchingInfo(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SystemNoticeBean> fetchSystemNotice(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> quitGame(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<JoinRoomBean> fetchRoomPlayer(@Url String url, @Body RequestBody requestBody);

    /**
     * lockSeat and unlockSeat have the same signature and return type. Only the URL argument
     * separates them, and the compiler cannot catch a swapped URL.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> lockSeat(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> unlockSeat(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<MyFollowBean> fetchMyFollow(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> skipTheRound(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> fatePassword(@Url String url, @Body RequestBody requestBody);

    /**
     * fetchVipIndex, fetchVipDetail and fetchVipRecord each convert into a separate bean; none
     * shares its result type with any other method here.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<VipRecordBean> fetchVipRecord(@Url String url, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<SkuBean> fetchSku(@Url String url, @Body RequestBody requestBody);

    /**
     * fetchRewardGift and fetchRewardRanking use different beans, RewardGiftBean and
     * RewardRankingBean, so their replies are handled separately.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<RewardGiftBean> fetchRewardGift(@Url String url, @Body RequestBody requestBody);

    /**
     * Like statisticsStart, the reply is only a DataNullBean. Because the Flowable is cold, a
     * caller that never subscribes sends nothing at all.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<DataNullBean> adStatistics(@Url String url, @Body RequestBody requestBody);

    /**
     * fetchTopicList, fetchNewestHotTopic, searchTopic and fetchTopicDetail each convert into
     * their own bean type. A handler written for one topic reply does not fit the others.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Flowable<TopicDetailBean> fetchTopicDetail(@Url String url, @Body RequestBody requestBody);
}
