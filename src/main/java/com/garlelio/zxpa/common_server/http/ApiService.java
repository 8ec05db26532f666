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

import g.a.f_2;

import j.c0;
import j.e0;
import j.x;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<CheckVersionBean> checkVersion(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DiamondTaskDetailBean> fetchDiamondTaskDetail(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MyCommentBean> fetchMyComment(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RoomTypeListBean> fetchRoomTypeList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<VipIndexBean> fetchVipIndex(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MyExchangeBean> fetchMyExchange(@Url String url, @Body c0 requestBody);

    /**
     * Like every submitActionN method, the response is parsed into DataNullBean, so any payload
     * beyond what that bean declares is not read.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction1(@Url String url, @Body c0 requestBody);

    /**
     * Same signature and result type as login and login2; only the URL passed in tells the three
     * apart.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<LoginBean> login3(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction3(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<GiftInfoBean> fetchGiftInfo(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DiamondListBean> fetchDiamondList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction4(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<JoinGameApplyBean> fetchJoinGameApply(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction5(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction6(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction7(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<NewestHotTopicBean> fetchNewestHotTopic(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DiamondOrderBean> fetchDiamondOrder(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<TopicListBean> fetchTopicList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction8(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction9(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction10(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction11(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction12(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<BannerBean> fetchBanner(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<GoodsListBean> fetchGoodsList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PageSlideBean> fetchPageSlide(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<OrderDetailsBean> fetchOrderDetails(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<UnreadBean> fetchUnread(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RewardRankingBean> fetchRewardRanking(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RoomListBean> fetchRoomList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<LikeListBean> fetchLikeList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MatchingDetailBean> fetchMatchingDetail(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<ReportTypeBean> fetchReportType(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PositionBean> fetchPosition(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MatchingResultBean> fetchMatchingResult(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction13(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<JoinRoomBean> joinRoom(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction14(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PhotoFrameBean> fetchPhotoFrame(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RoomInfoBean> fetchRoomInfo(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction15(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction16(@Url String url, @Body c0 requestBody);

    /**
     * Same signature and result type as fetchRoomList; the caller's URL alone decides which list
     * is fetched.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RoomListBean> fetchRoomList2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction17(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction18(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<CommentBean> fetchComment(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction19(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction20(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<UserInfoBean> fetchUserInfo(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction21(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction22(@Url String url, @Body c0 requestBody);

    @Multipart
    @POST
    Call<e0> uploadFile(@Url String url, @Part x.b_2 file, @Part("json") c0 body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SignInBean> fetchSignIn(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<VipDetailBean> fetchVipDetail(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<IsSignInBean> fetchIsSignIn(@Url String url, @Body c0 requestBody);

    /**
     * Same shape and return type as uploadFile: one self-named part plus a "json" part, and a Call
     * that runs only once. Only the URL the caller passes separates the two.
     */
    @Multipart
    @POST
    Call<e0> uploadFile2(@Url String url, @Part x.b_2 file, @Part("json") c0 body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DynamicType> fetchDynamicType(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction23(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<GameRoomNameBean> fetchGameRoomName(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MatchingInfoBean> fetchMatchingInfo(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<FollowBean> fetchFollow(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction24(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PayBean> fetchPay(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<FollowPlayerGameBean> fetchFollowPlayerGame(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SearchUserBean> searchUser(@Url String url, @Body c0 requestBody);

    /**
     * Same signature and result type as fetchFollow; the two differ only by the URL supplied.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<FollowBean> fetchFollow2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DynamicListBean> fetchDynamicList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<TransactionRecordBean> fetchTransactionRecord(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction25(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction26(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<BeanDetailsBean> fetchBeanDetails(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RecommendFriendBean> fetchRecommendFriend(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction27(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<AppearanceLevelScoreBean> fetchAppearanceLevelScore(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<CheckChannelVersionBean> checkChannelVersion(@Url String url, @Body c0 requestBody);

    /**
     * Same signature and result type as fetchPosition; the endpoint comes only from the caller's
     * URL.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PositionBean> fetchPosition2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<LoginBean> login(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<HeadHangerBean> fetchHeadHanger(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<EditInfoBean> fetchEditInfo(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction28(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DynamicDetailBean> fetchDynamicDetail(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<AppealTypeBean> fetchAppealType(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MatchingSubjectBean> fetchMatchingSubject(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction29(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction30(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SignInInfoBean> fetchSignInInfo(@Url String url, @Body c0 requestBody);

    /**
     * joinRoom, joinRoom2 and joinRoom3 all parse into JoinRoomBean with identical parameters, so
     * the URL argument is the only thing that differs between them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<JoinRoomBean> joinRoom2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<BindQqWxBean> bindQqWx(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction31(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<ChildCommentListBean> fetchChildCommentList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PersonInfoBean> fetchPersonInfo(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<CompleteAdTaskBean> completeAdTask(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction32(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction33(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RichTextBean> fetchRichText(@Url String url, @Body c0 requestBody);

    /**
     * Same signature and result type as bindQqWx; the caller's URL decides which endpoint is hit.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<BindQqWxBean> bindQqWx2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<ChildCommentBean> fetchChildComment(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<CommentDetailBean> fetchCommentDetail(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<CommentListBean> fetchCommentList(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<PhotoFrameDetailsBean> fetchPhotoFrameDetails(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SearchTopicBean> searchTopic(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction34(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction35(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SubjectBean> fetchSubject(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<IsFollowBean> fetchIsFollow(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MatchingMessageBean> fetchMatchingMessage(@Url String url, @Body c0 requestBody);

    /**
     * Third LoginBean method with this signature, alongside login and login3; the URL is all that
     * separates them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<LoginBean> login2(@Url String url, @Body c0 requestBody);

    /**
     * Same signature and result type as fetchMatchingInfo; only the supplied URL differs.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MatchingInfoBean> fetchMatchingInfo2(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SystemNoticeBean> fetchSystemNotice(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction36(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<JoinRoomBean> joinRoom3(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction37(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction38(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<MyFollowBean> fetchMyFollow(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction39(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction40(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<VipRecordBean> fetchVipRecord(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<SkuBean> fetchSku(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<RewardGiftBean> fetchRewardGift(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<DataNullBean> submitAction41(@Url String url, @Body c0 requestBody);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    f_2<TopicDetailBean> fetchTopicDetail(@Url String url, @Body c0 requestBody);
}
