/*
 * Exercises the posts module under Robolectric: the sign-in dialog, the newest list with its ad
 * row and likes, login gating, banner links, deleting one's own posts, post detail with comments
 * and follows, the publishing ban, publishing with a picture, a category and a new topic, and the
 * topic square. Before each test a new user is created and logged in. Each test then seeds the
 * shared server's store, opens screens through Screens, and checks what the views show and what
 * the store holds afterwards. Screens.closeAll after every test closes what was opened.
 */
package com.garlelio.zxpa.module_dynamic;

import static com.garlelio.zxpa.module_dynamic.Screens.follow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.zxpa.module_dynamic.publish.PictureAdapter;
import com.garlelio.zxpa.module_dynamic.topic.SearchTopicFragment;
import com.garlelio.zxpa.module_dynamic.topic.TopicActivity;
import com.garlelio.zxpa.module_dynamic.topic.detail.TopicDetailActivity;
import com.garlelio.zxpa.module_dynamic.topic.index.TopicIndexFragment;
import com.luck.picture.lib.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;
import android.app.Application;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_server.provider.DynamicListProvider;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipDialog;
import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.garlelio.zxpa.module_dynamic.js2android.WebViewActivity;
import com.garlelio.zxpa.module_dynamic.publish.PublishDynamicActivity;
import com.garlelio.zxpa.module_login.login.LoginActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import org.robolectric.RuntimeEnvironment;
import static com.garlelio.zxpa.module_dynamic.Screens.fragment;
import static com.garlelio.zxpa.module_dynamic.Screens.idle;
import static com.garlelio.zxpa.module_dynamic.Screens.row;
import static com.garlelio.zxpa.module_dynamic.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.MainActivity;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_server.bean.TopicListBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.sign_in.SignInInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    private static BackendServer server;
    /**
     * Created again before every test, so each test acts as a new user with no posts, follows or
     * beans of its own.
     */
    private Store.User me;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void login() {
        TestServer.routeFromThisApp();
        me = server.store().createUser();
        me.name = "小明";
        UserSession.saveUserId(me.id);
    }

    /** The row of the post with these words, or -1. */
    private static int indexOf(RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> list, String content) {
        for (int i = 0; i < list.getList().size(); i++) {
            if (content.equals(list.getList().get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static MainActivity mainScreen() {
        // Opened through Screens so that closeAll after the test closes it.
        return Screens.open(MainActivity.class, null);
    }

    /** The post list shown (the newest tab's first category when the app opens). */
    @SuppressWarnings("unchecked")
    private static RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> shownList(MainActivity main) {
        // Waits until some RefreshRecyclerView is shown under the window, then returns the one
        // Screens.shown finds.
        TestServer.await(() -> Screens.shown(main.getWindow().getDecorView(), RefreshRecyclerView.class) != null);
        return Screens.shown(main.getWindow().getDecorView(), RefreshRecyclerView.class);
    }

    @Test
    public void theTabSignsInOnceADayForTheDaysReward() {
        MainActivity main = mainScreen();
        View reminder = main.findViewById(R.id.iv_cat_sign);
        // The sign-in reminder on the tab shows while today's reward is untaken.
        TestServer.await(() -> reminder.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_sign_in).performClick();
        TestServer.await(() -> fragment(main, SignInInfoDialog.class) != null);
        SignInInfoDialog dialog = fragment(main, SignInInfoDialog.class);
        RecyclerView days = dialog.getView().findViewById(R.id.recycler_view);
        idle();
        // The dialog lists seven days.
        assertEquals(7, days.getAdapter().getItemCount());
        // The second day can't be taken first; the first can.
        row(days, 1).performClick();
        row(days, 0).performClick();
        // A new user ends with exactly 10 beans, so only the first-day tap counted; the reminder
        // hides once it is taken.
        TestServer.await(() -> me.beans == 10 && reminder.getVisibility() == View.GONE);
        // The dismiss may still be running, so either removing or already detached counts as
        // closed.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theNewestTabListsPostsWithAnAdRowAndALikeCountsBothWays() {
        Store.User other = server.store().createUser();
        // Four older posts plus the newest make five, so the sixth entry, index 5, is the ad row
        // of item type 3.
        for (int i = 0; i < 4; i++) {
            server.store().createPost(other.id, "早上好");
        }
        Store.Post post = server.store().createPost(other.id, "今天天气不错");

        MainActivity main = mainScreen();
        RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> list = shownList(main);
        TestServer.await(() -> !list.getList().isEmpty());
        // The newest post comes first.
        assertEquals(post.content, list.getList().get(0).getContent());
        // An ad row follows five posts.
        assertEquals(3, list.getList().get(5).getItemType());
        TextView like = row(list.getRecyclerView(), 0).findViewById(R.id.tv_like);
        assertEquals("0", like.getText().toString());

        like.performClick();
        // Each tap waits for the store change and for the view to be enabled again before the next
        // tap.
        TestServer.await(() -> post.likes.contains(me.id) && like.isEnabled());
        assertEquals("1", like.getText().toString());
        like.performClick();
        TestServer.await(() -> post.likes.isEmpty() && like.isEnabled());
        assertEquals("0", like.getText().toString());
    }

    @Test
    public void withoutLoginPublishingAndSigningInOpenTheLogin() {
        // Without a session both entry points start LoginActivity, queued on the application in
        // tap order, and nothing is started through the main activity itself.
        UserSession.clearLogin();
        MainActivity main = mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.iv_publish).performClick();
        main.findViewById(R.id.iv_sign_in).performClick();
        for (int i = 0; i < 2; i++) {
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aBannerLinkOpensItsPageInTheWebView() {
        MainActivity main = mainScreen();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        TestServer.await(() -> banner.getRealCount() > 0);
        // Idled after the banner has items so its pages are laid out before an image is tapped.
        idle();
        Screens.shown(banner, RoundedImageView.class).performClick();
        WebViewActivity page = follow(main, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The banner's link is the server URL followed by app/autonomy.
        assertEquals(server.url() + "app/autonomy", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theUserPageByItsRouteDeletesTheUsersOwnPosts() {
        // The post belongs to the logged-in user, whose own list is shown below.
        Store.Post post = server.store().createPost(me.id, "要删掉的动态");
        // The list fragment comes from the provider route and is hosted in a bare
        // AppCompatActivity for the given user id.
        DynamicListProvider provider = (DynamicListProvider) ARouter.getInstance().build("/dynamic/list").navigation();
        AppCompatActivity host = Screens.open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, provider.getDynamicListFragment(me.id)).commitNow();
        TestServer.await(() -> Screens.shown(host.getWindow().getDecorView(), RefreshRecyclerView.class) != null);
        RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> list = Screens.shown(host.getWindow().getDecorView(), RefreshRecyclerView.class);
        TestServer.await(() -> !list.getList().isEmpty());

        // Delete asks first; confirming on the TipDialog must remove the post from the store and
        // the list.
        tap(list.getRecyclerView(), 0, R.id.iv_delete);
        TipDialog confirm = fragment(host, TipDialog.class);
        confirm.getDialog().findViewById(com.example.fansonlib.R.id.tv_confirm).performClick();
        TestServer.await(() -> server.store().post(post.id) == null && list.getList().isEmpty());
    }

    @Test
    public void aPostOpensItsDetailWhereOneCommentsAndFollowsTheWriter() {
        Store.User writer = server.store().createUser();
        writer.name = "小红";
        Store.Post post = server.store().createPost(writer.id, "周末有人一起吗");
        server.store().createPost(me.id, "我的动态");
        MainActivity main = mainScreen();
        RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> list = shownList(main);
        // Both posts must be loaded before their rows are looked up by words, since their order
        // isn't assumed.
        TestServer.await(() -> indexOf(list, "周末有人一起吗") >= 0 && indexOf(list, "我的动态") >= 0);

        // My own post offers no follow button.
        row(list.getRecyclerView(), indexOf(list, "我的动态")).performClick();
        DynamicDetailActivity mine = follow(main, DynamicDetailActivity.class);
        TextView myFollow = mine.findViewById(R.id.tv_follow);
        TestServer.await(() -> "我的动态".contentEquals(((TextView) mine.findViewById(R.id.tv_content)).getText()));
        assertEquals(View.GONE, myFollow.getVisibility());

        // Another writer's post shows a follow button in its detail.
        row(list.getRecyclerView(), indexOf(list, post.content)).performClick();
        DynamicDetailActivity detail = follow(main, DynamicDetailActivity.class);
        TextView follow = detail.findViewById(R.id.tv_follow);
        TestServer.await(() -> post.content.contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()));
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // Following the writer flips the button to cancel-follow.
        TestServer.await(() -> detail.getString(R.string.cancel_follow).contentEquals(follow.getText()));

        MyRecyclerView<CommentListBean.DataBean.CommentBean, ?> comments = detail.findViewById(R.id.recycler_view);
        // The empty view marks the empty comment list as loaded, so the sent comment is the only
        // one.
        TestServer.await(() -> comments.getRvAdapter().getEmptyView() != null);
        CommentView comment = detail.findViewById(R.id.comment_view);
        comment.getContentEt().setText("我来");
        comment.send();
        TestServer.await(() -> comments.getList().size() == 1);
        assertEquals("我来", server.store().comments(post.id).get(0).content);
        // The detail's comment count follows the sent comment.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void aMutedUsersPostIsRefusedWithTheBanNotice() {
        // Bans the user on the server; publishing is then refused, the app stores prohibition 1,
        // shows the tip and keeps the publish screen open.
        server.store().prohibit(me.id, 1, "发布广告");
        MainActivity main = mainScreen();
        main.findViewById(R.id.iv_publish).performClick();
        PublishDynamicActivity publish = follow(main, PublishDynamicActivity.class);
        Screens.type(publish.getWindow().getDecorView(), R.id.et_content, "加我领红包");
        publish.findViewById(R.id.tv_publish).performClick();
        TestServer.await(() -> fragment(publish, ProhibitionTipDialog.class) != null);
        assertEquals(1, KvStoreManager.getInstance().getInt("prohibition"));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aPostWithPicturesACategoryAndANewTopicReachesItsTabAndTheTopicsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted ahead so the picture picker can open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mainScreen();
        // The last category's tab is open, and empty.
        TestServer.await(() -> fragment(main, DynamicNewestFragment.class) != null);
        ViewPager categories = fragment(main, DynamicNewestFragment.class).getView().findViewById(R.id.view_pager);
        // The pager has four category pages; the post goes to page index 3.
        TestServer.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        categories.setCurrentItem(3);
        idle();
        RefreshRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> friends =
                ((FragmentStatePagerAdapter) categories.getAdapter()).getItem(3).getView().findViewById(R.id.refresh_recycler_view);
        // The empty view marks the tab as loaded before publishing, so a later size of 1 means the
        // new post.
        TestServer.await(() -> friends.getAdapter().getEmptyView() != null);

        main.findViewById(R.id.iv_publish).performClick();
        // Publishing is started for a result; the intent is kept so the result can be handed back
        // to main at the end.
        Intent publishing = shadowOf(main).getNextStartedActivityForResult().intent;
        PublishDynamicActivity publish = Screens.open(PublishDynamicActivity.class, publishing);
        RecyclerView pictures = publish.findViewById(R.id.recycler_view);
        RecyclerView kinds = publish.findViewById(R.id.rv_category);
        TestServer.await(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 3);
        assertTrue(pictures.getAdapter() instanceof PictureAdapter);
        // Row 2 of the three categories is picked; the stored post must carry category id 3.
        row(kinds, 2).performClick();

        File picture = new File(app.getCacheDir(), "post.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Offered before the picture cell is tapped so the picker returns this 40×30 PNG; the
        // adapter then holds 2 items, while the stored post has 1 image.
        PictureSelector.offerPictures(Screens.galleryPicture(picture));
        tap(pictures, 0, R.id.img);
        TestServer.await(() -> pictures.getAdapter().getItemCount() == 2);

        // A topic nobody has used yet.
        publish.findViewById(R.id.rl_topic).performClick();
        // Topic picking also runs for a result; Robolectric does not pass results between built
        // activities, so the picker's code and intent are handed back to publish by hand.
        Intent picking = shadowOf(publish).getNextStartedActivityForResult().intent;
        TopicActivity picker = Screens.open(TopicActivity.class, picking);
        Screens.type(picker.getWindow().getDecorView(), R.id.et_search, "周末开黑");
        // Typing an unused name offers it as a new topic in the search fragment; tapping it
        // finishes the picker.
        TextView newTopic = fragment(picker, SearchTopicFragment.class).getView().findViewById(R.id.tv_topic);
        TestServer.await(() -> newTopic.isShown());
        newTopic.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Screens.type(publish.getWindow().getDecorView(), R.id.et_content, "周末一起玩");
        publish.findViewById(R.id.tv_publish).performClick();
        TestServer.await(publish::isFinishing);
        // Main receives the publish result, and the category tab must then list the new post.
        shadowOf(main).receiveResult(publishing, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        TestServer.await(() -> friends.getList().size() == 1);
        Store.Post post = server.store().post(friends.getList().get(0).getId());
        assertEquals("周末一起玩", post.content);
        assertEquals(1, post.images.size());
        assertEquals(3, post.categoryId);

        // Its topic chip opens the topic's page, which lists it; the topic can be followed.
        ViewGroup chips = row(friends.getRecyclerView(), 0).findViewById(R.id.fl_topic);
        // The chip shows the topic name prefixed with #.
        assertEquals("#周末开黑", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        TopicDetailActivity topic = follow(main, TopicDetailActivity.class);
        TextView count = topic.findViewById(R.id.tv_dynamic_num);
        TestServer.await(() -> count.getText().length() > 0);
        // The topic page counts its one post.
        assertEquals("1条动态", count.getText().toString());
        assertEquals("#周末开黑", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        MyRecyclerView<DynamicListBean.DataBean.DynamicBean, ?> posts = topic.findViewById(R.id.recycler_view);
        TestServer.await(() -> posts.getList().size() == 1);
        TextView followTopic = topic.findViewById(R.id.tv_follow);
        followTopic.performClick();
        TestServer.await(() -> topic.getString(R.string.dynamic_cancel_follow_topic).contentEquals(followTopic.getText()));
    }

    @Test
    public void theTopicSquaresLabelsOpenTheirOwnPages() {
        Store.Topic topic = server.store().createTopic("猫咪日常");
        // The topic is tied to the post by adding its id straight to the store post.
        server.store().createPost(me.id, "我家猫").topicIds.add(topic.id);
        MainActivity main = mainScreen();
        ((com.flyco.tablayout.SlidingTabLayout) main.findViewById(R.id.tabLayout)).getTitleView(1).performClick();
        idle();
        View square = fragment(main, TopicIndexFragment.class).getView();
        ViewPager pages = square.findViewById(R.id.view_pager);
        // Labels and their marks share indexes 0 hot, 1 newest and 2 follow; the loop ends on hot,
        // whose list is read afterwards.
        int[] labels = {R.id.tv_hot, R.id.tv_newest, R.id.tv_follow};
        int[] marks = {R.id.v_hot, R.id.v_newest, R.id.v_follow};
        for (int page : new int[]{1, 2, 0}) {
            square.findViewById(labels[page]).performClick();
            idle();
            assertEquals(page, pages.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == page ? View.VISIBLE : View.GONE, square.findViewById(marks[i]).getVisibility());
            }
        }
        // The hot page lists the topic with its post's words.
        RefreshRecyclerView<TopicListBean.DataBean.ListBean, ?> hot = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> !hot.getList().isEmpty());
        int at = -1;
        // The last row whose name matches wins.
        for (int i = 0; i < hot.getList().size(); i++) {
            if (hot.getList().get(i).getName().equals("猫咪日常")) {
                at = i;
            }
        }
        assertEquals("我家猫", ((TextView) row(hot.getRecyclerView(), at).findViewById(R.id.tv_content)).getText().toString());
    }
}
