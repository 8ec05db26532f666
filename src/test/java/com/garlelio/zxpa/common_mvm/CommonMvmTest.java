/*
 * Drives the common view models through their real models against the test server. Each test seeds
 * users, posts, follows or bans straight into the server's Store, signs one user in through
 * UserSession, calls a view model, and then polls its LiveData until a value or the wanted status
 * arrives before asserting. The server is started once for the class and shared by every test, so
 * each test makes fresh users and posts instead of clearing state. Results are read back through
 * other view models, such as the follow, comment and dynamic lists, so the checks go through the
 * same request path the app uses.
 */
package com.garlelio.zxpa.common_mvm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.lifecycle.LiveData;

import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.common_mvm.comment.add.CommentViewModel;
import com.garlelio.zxpa.common_mvm.comment.delete.DeleteCommentViewModel;
import com.garlelio.zxpa.common_mvm.comment.select.CommentListViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.garlelio.zxpa.common_mvm.dynamic_list.DynamicListViewModel;
import com.garlelio.zxpa.common_mvm.follow.add.FollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.cancel.CancelFollowViewModel;
import com.garlelio.zxpa.common_mvm.follow.list.MyFollowViewModel;
import com.garlelio.zxpa.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.garlelio.zxpa.common_mvm.upload_picture.UploadPictureViewModel;
import com.garlelio.zxpa.common_mvm.verify_code.VerifyCodeViewModel;
import com.garlelio.zxpa.common_server.bean.CommentListBean;
import com.garlelio.zxpa.common_server.bean.DynamicListBean;
import com.garlelio.zxpa.common_server.bean.MyFollowBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.lib_common.util.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * The view models of common_mvm through their real models, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonMvmTest {

    /**
     * Shared by every test in the class; set once in startServer and never reset, so data stored
     * by one test stays in the store for the next.
     */
    private static BackendServer server;

    /**
     * Runs once before any test, so the server is already listening when the first view model is
     * built and sends its first request.
     */
    @BeforeClass
    public static void startServer() {
        // Before the App is made, so that everything it sends reaches the stand-in.
        server = TestServer.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new account in the server's store, signed in on the app. */
    private static Store.User login(String name) {
        // Unlike otherUser, this also saves the id in UserSession, so view models that read the
        // session act as this user; each call replaces whoever was signed in before.
        Store.User user = server.store().createUser();
        user.name = name;
        UserSession.saveUserId(user.id);
        return user;
    }

    /**
     * Exists only on the server side as a target of follows, posts or comments; the signed-in user
     * is left as it was.
     */
    private static Store.User otherUser(String name) {
        Store.User user = server.store().createUser();
        user.name = name;
        return user;
    }

    /**
     * Polls until the LiveData holds any non-null value. A view model that only ever sets its
     * status and never its data keeps this waiting for as long as TestServer.await allows.
     */
    private static <T> T awaitValue(LiveData<T> data) {
        TestServer.await(() -> data.getValue() != null);
        return data.getValue();
    }

    /**
     * Matches one state string rather than any status, so a status the view model set earlier with
     * another state does not end the wait.
     */
    private static StatusResult awaitState(LiveData<StatusResult> status, String state) {
        TestServer.await(() -> status.getValue() != null
                && state.equals(status.getValue().getState()));
        return status.getValue();
    }

    /**
     * Reads page 1 of the "attention" list for userId through a new MyFollowViewModel and keeps
     * the ids in the order the server returned them.
     */
    private static List<String> followedIds(String userId) {
        MyFollowViewModel list = new MyFollowViewModel(app());
        list.loadMyFollows(userId, "attention", 1);
        List<String> ids = new ArrayList<>();
        for (MyFollowBean.DataBean.ListBean item : awaitValue(list.getLiveData()).getList()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void followingShowsInTheFollowListUntilCancelled() {
        Store.User me = login("me");
        Store.User first = otherUser("first");
        Store.User second = otherUser("second");
        // The second user already follows me, so my later follow of second is mutual and its
        // result is "each_follow", while following first gives plain "follow".
        server.store().follow(second.id, me.id);

        FollowViewModel follow = new FollowViewModel(app());
        follow.follow(first.id, "");
        assertEquals("follow", awaitValue(follow.getLiveData()).getState());
        FollowViewModel followBack = new FollowViewModel(app());
        followBack.hasPermission(second.id);
        assertEquals("each_follow", awaitValue(followBack.getLiveData()).getState());
        // The most recent follow comes first: second was followed after first, so the expected
        // order is second, then first.
        assertEquals(Arrays.asList(second.id, first.id), followedIds(me.id));

        CancelFollowViewModel cancel = new CancelFollowViewModel(app());
        cancel.hasPermission(first.id);
        // Cancelling the follow of first, who never followed back, must leave only second in my
        // list.
        assertEquals("no_each_follow", awaitValue(cancel.getLiveData()).getState());
        assertEquals(Collections.singletonList(second.id), followedIds(me.id));
    }

    @Test
    public void anAddedCommentIsListedUntilDeleted() {
        Store.User author = otherUser("author");
        Store.Post post = server.store().createPost(author.id, "a post");
        // Signs in after the author's post exists, so the comment is made by me on someone else's
        // post and the returned user_id must be my id.
        Store.User me = login("me");

        CommentViewModel add = new CommentViewModel(app());
        add.submitComment(post.id, "nice one", "");
        CommentListBean.DataBean.CommentBean added = awaitValue(add.getLiveData());
        assertEquals("nice one", added.getContent());
        assertEquals(me.id, added.getUser_id());

        CommentListViewModel select = new CommentListViewModel(app());
        select.loadComments(post.id, 1);
        List<CommentListBean.DataBean.CommentBean> listed =
                awaitValue(select.getLiveData()).getList();
        assertEquals(1, listed.size());
        assertEquals(added.getId(), listed.get(0).getId());

        DeleteCommentViewModel delete = new DeleteCommentViewModel(app());
        // hasPermission is the call that sends the delete; its data is awaited only as a signal
        // that the request finished.
        delete.hasPermission(added.getId());
        awaitValue(delete.getLiveData());
        // A fresh view model, so its LiveData starts empty and awaitValue cannot return the list
        // loaded before the delete.
        CommentListViewModel again = new CommentListViewModel(app());
        again.loadComments(post.id, 1);
        assertTrue(awaitValue(again.getLiveData()).getList().isEmpty());
    }

    /**
     * Loads page 1 of the "user" list of authorId as the signed-in user sees it; each test makes
     * one post per author, so the first entry is that post.
     */
    private static DynamicListBean.DataBean.DynamicBean postAsListed(String authorId) {
        DynamicListViewModel list = new DynamicListViewModel(app());
        list.loadList(UserSession.getUserId(), authorId, "user", 1, 0);
        return awaitValue(list.getLiveData()).getList().get(0);
    }

    @Test
    public void likingAndUnlikingAPostChangesItsLikeCount() {
        Store.User author = otherUser("author");
        Store.Post post = server.store().createPost(author.id, "a post");
        login("me");

        DynamicLikeViewModel like = new DynamicLikeViewModel(app());
        // Position 3 has no row behind it here; the test only checks that it is handed back
        // unchanged in the result.
        like.likeDynamic(post.id, "dynamic", 3);
        assertEquals(3, awaitValue(like.getLiveData()).getPosition());
        DynamicListBean.DataBean.DynamicBean liked = postAsListed(author.id);
        // like_num and is_like come back from a new list request, which shows the like was stored
        // on the server and not only echoed.
        assertEquals(1, liked.getLike_num());
        assertEquals(1, liked.getIs_like());

        DynamicCancelLikeViewModel cancel = new DynamicCancelLikeViewModel(app());
        cancel.cancelLike(post.id, "dynamic", 3);
        assertEquals(3, awaitValue(cancel.getLiveData()).getPosition());
        DynamicListBean.DataBean.DynamicBean unliked = postAsListed(author.id);
        assertEquals(0, unliked.getLike_num());
        assertEquals(0, unliked.getIs_like());
    }

    /**
     * Reads the whole body into memory; read returns -1 at end of stream, and that ends the loop.
     */
    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * NATIVE graphics mode makes Bitmap create, compress and decode do real pixel work, so the PNG
     * file and the decoded bounds checked below are real.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUploadReturnsAUrlTheServerServes() throws IOException {
        login("me");
        // A 2:1 image whose long side of 2000 is above 1280, so the picture upload has to scale it
        // down.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(51, 204, 204));
        File picture = new File(app().getCacheDir(), "picture.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The avatar goes up as it is.
        UploadAvatarViewModel avatar = new UploadAvatarViewModel(app());
        avatar.uploadAvatar(picture.getPath());
        String avatarUrl = awaitValue(avatar.getLiveData()).getImg_url();
        assertTrue(avatarUrl.startsWith(server.url()));
        // Byte-for-byte equality shows the avatar is stored and served without being re-encoded.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(avatarUrl));

        // Pictures are compressed first: a JPEG whose long side is at most 1280 pixels.
        UploadPictureViewModel pictures = new UploadPictureViewModel(app());
        pictures.uploadPictures(Collections.singletonList(picture.getPath()));
        UploadPictureBean.DataBean uploaded = awaitValue(pictures.getLiveData());
        // Index 0 is the position of the only path in the list passed to uploadPictures.
        assertEquals(0, uploaded.getIndex());
        byte[] served = fetch(uploaded.getImg_url());
        // The bytes 0xFF then 0xD8 are the JPEG start-of-image marker, so the served file is a
        // JPEG even though a PNG was sent.
        assertEquals(0xff, served[0] & 0xff);
        assertEquals(0xd8, served[1] & 0xff);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(served, 0, served.length, bounds);
        // With the ratio kept, the 2000-pixel side becomes 1280 and the other side becomes 1000 *
        // 1280 / 2000 = 640.
        assertEquals(1280, bounds.outWidth);
        assertEquals(640, bounds.outHeight);

        // A picture that can't be read ends the upload with the view model's own status.
        UploadPictureViewModel missing = new UploadPictureViewModel(app());
        // gone.png is never written, so reading the picture fails before anything is sent.
        missing.uploadPictures(Collections.singletonList(new File(app().getCacheDir(), "gone.png").getPath()));
        // The expected state is the view model's class name as a string, not "error".
        awaitState(missing.statusLiveData, "UploadPictureViewModel");
    }

    @Test
    public void aVerifyCodeIsSentToAPhoneButNotToNoPhone() {
        VerifyCodeViewModel valid = new VerifyCodeViewModel(app());
        valid.hasPermission("13900139000");
        assertNotNull(awaitValue(valid.getLiveData()));
        // The server records the last code for each phone number, which shows the request reached
        // it.
        assertNotNull(server.lastCodeSentTo("13900139000"));

        VerifyCodeViewModel empty = new VerifyCodeViewModel(app());
        empty.hasPermission("");
        // An empty number ends with state "error" and a non-empty message, and the data LiveData
        // stays null.
        assertTrue(awaitState(empty.statusLiveData, "error").getContent().length() > 0);
        assertNull(empty.getLiveData().getValue());
    }

    @Test
    public void aMutedUsersCommentGetsTheBanAndTheAppKeepsIt() {
        Store.User author = otherUser("author");
        Store.Post post = server.store().createPost(author.id, "a post");
        Store.User me = login("me");
        // The ban is written straight into the store for the signed-in user, so the comment
        // request that follows is refused.
        server.store().prohibit(me.id, 2, "发布违规内容");

        CommentViewModel add = new CommentViewModel(app());
        add.submitComment(post.id, "hello", "");
        assertEquals("发布违规内容", awaitState(add.statusLiveData, "prohibition").getContent());
        // The app stores the ban flag and reason in KvStoreManager, so they outlast the single
        // response.
        assertEquals(1, KvStoreManager.getInstance().getInt("prohibition"));
        assertEquals("发布违规内容", KvStoreManager.getInstance().getString("prohibition_reason"));
        // The refused comment must not be stored on the post.
        assertTrue(server.store().comments(post.id).isEmpty());
    }
}
