/*
 * Checks the list of likes the logged-in user received. It seeds a post, comments and likes
 * through the app's own request routes, switching the session user to decide who acts. It then
 * opens the list by its ARouter path and checks the order, a like added from the list and opening
 * the liked post. Screens opened during the test are closed after it.
 */
package com.garlelio.zxpa.like;

import static com.garlelio.zxpa.module_dynamic.Screens.follow;
import static com.garlelio.zxpa.module_dynamic.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_server.bean.LikeListBean;
import com.garlelio.zxpa.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.garlelio.zxpa.like.list.LikeListActivity;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_dynamic.Screens;
import com.garlelio.zxpa.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.garlelio.zxpa.module_message.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LikeListTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void theLikesIReceivedListWhoLikedWhatAndOpenIt() {
        Application app = TestServer.routeFromThisApp();
        Store.User me = server.store().createUser();
        Store.User fan = server.store().createUser();
        fan.name = "小红";
        Store.Post post = server.store().createPost(me.id, "第一次做蛋糕");
        UserSession.saveUserId(fan.id);
        Screens.send("dynamic/comment", "dynamic_id", post.id, "content", "看起来好好吃", "img_url", "");
        UserSession.saveUserId(me.id);
        Screens.send("dynamic/comment", "dynamic_id", post.id, "content", "谢谢", "img_url", "");
        // Index 1 is my reply, the second comment on the post.
        String myComment = server.store().comments(post.id).get(1).id;
        UserSession.saveUserId(fan.id);
        Screens.send("dynamic/like", "id", post.id, "type", "dynamic");
        Screens.send("dynamic/like", "id", myComment, "type", "comment");
        UserSession.saveUserId(me.id);

        // The list is opened through its route, and follow picks up the activity this navigation
        // starts.
        ARouter.getInstance().build("/message/like/list").navigation(app);
        LikeListActivity likes = follow(app, LikeListActivity.class);
        RefreshRecyclerView<LikeListBean.DataBean.ListBean, ?> list = likes.findViewById(R.id.refresh_recycler_view);
        TestServer.await(() -> list.getList().size() == 2);
        // The latest first: the comment, then the post.
        assertEquals("小红", list.getList().get(0).getLike_user().getName());
        assertEquals("谢谢", list.getList().get(0).getComment().getContent());
        assertEquals("第一次做蛋糕", list.getList().get(1).getDynamic_content());

        // I like the liked comment too.
        TextView commentLikes = row(list.getRecyclerView(), 0).findViewById(R.id.tv_comment_like);
        // The fan's like gives 1, and my tap must raise it to 2; the wait also requires the view
        // to be enabled again after the request.
        assertEquals("1", commentLikes.getText().toString());
        commentLikes.performClick();
        TestServer.await(() -> "2".contentEquals(commentLikes.getText()) && commentLikes.isEnabled());

        // The post's like opens the post.
        row(list.getRecyclerView(), 1).performClick();
        DynamicDetailActivity detail = follow(app, DynamicDetailActivity.class);
        TestServer.await(() -> "第一次做蛋糕".contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()));
    }
}
