/*
 * Tests comments on posts and the user's comment pages against the BackendServer store, using the
 * Screens helpers to follow started activities, find rows and tap views inside them. Before each
 * test, two new named users are made and the first becomes the session user. The other user's
 * actions go through send(), which switches the session user for that one call. Screens.closeAll()
 * takes down what each test opened. One test goes from a post's detail to a comment thread,
 * replies and likes, and comes back. The other lists the replies to me and deletes my own comment.
 */
package com.garlelio.zxpa.comment;

import static com.garlelio.zxpa.module_dynamic.Screens.follow;
import static com.garlelio.zxpa.module_dynamic.Screens.fragment;
import static com.garlelio.zxpa.module_dynamic.Screens.row;
import static com.garlelio.zxpa.module_dynamic.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.comment.detail.CommentDetailActivity;
import com.garlelio.zxpa.comment.my_comment_reply.MyCommentReplyActivity;
import com.garlelio.zxpa.comment.my_comment_reply.MyCommentReplyFragment;
import com.garlelio.zxpa.common_server.bean.ChildCommentListBean;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_server.bean.MyCommentBean;
import com.garlelio.zxpa.common_ui.comment_view.CommentView;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.Screens;
import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.garlelio.zxpa.module_message.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    private static BackendServer server;
    private Application app;
    private Store.User me;
    private Store.User other;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void login() {
        app = TestServer.routeFromThisApp();
        me = server.store().createUser();
        me.name = "小明";
        other = server.store().createUser();
        other.name = "小红";
        UserSession.saveUserId(me.id);
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** What the user's device sends (as that user). */
    private static void send(String url, String userId, String... params) {
        // Saves and restores the session user, so the request goes out as userId and the test's
        // own user is logged in again afterwards.
        String current = UserSession.getUserId();
        UserSession.saveUserId(userId);
        Screens.send(url, params);
        UserSession.saveUserId(current);
    }

    private DynamicDetailActivity postDetail(Store.Post post) {
        // The detail screen is opened by its route with the post id as dynamic_id.
        ARouter.getInstance().build("/dynamic/detail").withString("dynamic_id", post.id).navigation(app);
        return follow(app, DynamicDetailActivity.class);
    }

    @Test
    public void aReplyShowsUnderItsCommentAndAnswersAReply() {
        Store.Post post = server.store().createPost(other.id, "周末去爬山");
        send("dynamic/comment", other.id, "dynamic_id", post.id, "content", "有人一起吗", "img_url", "");
        DynamicDetailActivity detail = postDetail(post);
        MyRecyclerView<CommentListBean.DataBean.CommentBean, ?> comments = detail.findViewById(R.id.recycler_view);
        // Waits until the other user's comment has loaded as the only entry.
        TestServer.await(() -> comments.getList().size() == 1);

        // The comment's row opens its thread, which the post's writer wrote.
        row(comments, 1).performClick();
        CommentDetailActivity thread = follow(detail, CommentDetailActivity.class);
        TextView author = thread.findViewById(R.id.tv_author);
        TestServer.await(() -> "有人一起吗".contentEquals(((TextView) thread.findViewById(R.id.tv_content)).getText()));
        assertEquals(android.view.View.VISIBLE, author.getVisibility());

        CommentView input = thread.findViewById(R.id.comment_view);
        MyRecyclerView<ChildCommentListBean.DataBean.ListBean, ?> replies = thread.findViewById(R.id.recycler_view);
        // The replies have loaded (none yet).
        TestServer.await(() -> replies.getRvAdapter().getEmptyView() != null);
        input.getContentEt().setText("我去");
        input.send();
        // The reply sent through the CommentView must show up as the list's only entry.
        TestServer.await(() -> replies.getList().size() == 1);
        // Load more has run (its end row shows): the new reply is listed once.
        TestServer.await(() -> row(replies, 2).findViewById(R.id.load_more_load_end_view).isShown());
        // Still one entry after load more has run, so the next page did not add the new reply a
        // second time.
        assertEquals(1, replies.getList().size());
        assertEquals("comment", replies.getList().get(0).getType());

        // The writer answers my reply; reopened, the thread shows who answered whom.
        send("dynamic/child_comment", other.id, "dynamic_id", post.id,
                "comment_id", replies.getList().get(0).getId(), "content", "好的", "type", "reply");
        // Likes my reply in row 1, then waits for its like count to read "1".
        tap(replies, 1, R.id.tv_like);
        TestServer.await(() -> "1".contentEquals(((TextView) row(replies, 1).findViewById(R.id.tv_like)).getText()));
        // Going back returns a result whose add_dynamic_num counts the one reply added in this
        // thread.
        thread.onBackPressed();
        Intent back = shadowOf(thread).getResultIntent();
        assertEquals(1, back.getIntExtra("add_dynamic_num", 0));

        row(comments, 1).performClick();
        CommentDetailActivity again = follow(detail, CommentDetailActivity.class);
        MyRecyclerView<ChildCommentListBean.DataBean.ListBean, ?> both = again.findViewById(R.id.recycler_view);
        // Reopened, the thread lists my comment-type reply first and the writer's reply-type
        // answer second. The answer names 小明 as the user answered, and my like is kept.
        TestServer.await(() -> both.getList().size() == 2);
        assertEquals("reply", both.getList().get(1).getType());
        assertEquals("小明", both.getList().get(1).getReplyer());
        assertTrue(((TextView) row(both, 2).findViewById(R.id.tv_content)).getText().toString().contains("小明"));
        assertEquals(1, both.getList().get(0).getIs_like());
    }

    @Test
    public void myCommentsListTheRepliesToMeAndDeleteMine() {
        Store.Post mine = server.store().createPost(me.id, "新买的相机");
        Store.Post theirs = server.store().createPost(other.id, "晚饭吃什么");
        send("dynamic/comment", other.id, "dynamic_id", mine.id, "content", "好看", "img_url", "");
        send("dynamic/comment", me.id, "dynamic_id", theirs.id, "content", "火锅", "img_url", "");

        // Opened with no intent. Page 0 lists comments on my posts, and page 1 lists my own
        // comments.
        MyCommentReplyActivity screen = Screens.open(MyCommentReplyActivity.class, null);
        ViewPager pages = screen.findViewById(R.id.view_pager);
        RefreshRecyclerView<MyCommentBean.DataBean.ListBean, ?> toMe =
                pageList(pages, 0);
        TestServer.await(() -> toMe.getList().size() == 1);
        assertEquals("好看", toMe.getList().get(0).getContent());
        // Each entry carries the post's text next to the comment.
        assertEquals("新买的相机", toMe.getList().get(0).getDynamic_content());

        // Selecting page 1 lets the pager build that page's view, which pageList then waits for.
        pages.setCurrentItem(1);
        RefreshRecyclerView<MyCommentBean.DataBean.ListBean, ?> byMe = pageList(pages, 1);
        TestServer.await(() -> byMe.getList().size() == 1);
        tap(byMe.getRecyclerView(), 0, R.id.iv_delete);
        // Deleting asks for confirmation in a TipDialog. Confirming must empty both the list and
        // the store's comments on that post.
        fragment(screen, TipDialog.class).getDialog().findViewById(com.example.fansonlib.R.id.tv_confirm).performClick();
        TestServer.await(() -> byMe.getList().isEmpty() && server.store().comments(theirs.id).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static <T> RefreshRecyclerView<T, ?> pageList(ViewPager pages, int page) {
        TestServer.await(() -> {
            Screens.idle();
            MyCommentReplyFragment fragment = (MyCommentReplyFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(page);
            return fragment.getView() != null;
        });
        MyCommentReplyFragment fragment = (MyCommentReplyFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(page);
        return fragment.getView().findViewById(R.id.refresh_recycler_view);
    }
}
