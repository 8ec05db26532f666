package com.garlelio.zxpa.module_dynamic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpManager;
import com.garlelio.zxpa.TestServer;
import com.garlelio.zxpa.lib_common.util.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the dynamics area's tests do on the screens: open the screen another one started, find
 * its fragments, dialogs and rows, tap and type.
 */
public final class Screens {

    /** The screens opened since the last closeAll. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    /** Opens the screen as the system does, shown. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Opens the screen as open does, and gives its controller (to recreate it, as a rotation does). */
    public static <A extends Activity> ActivityController<A> controller(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup().visible();
        OPEN.add(controller);
        return controller;
    }

    /**
     * Closes the screens a test opened, so that they neither load nor take bus events in the
     * tests after it.
     */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = OPEN.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The screen this one started (from itself or a fragment of it), shown. */
    public static <A extends Activity> A follow(Activity from, Class<A> type) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return open(type, intent);
    }

    /** The screen the app started from its context (ARouter without an activity), shown. */
    public static <A extends Activity> A follow(Application from, Class<A> type) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return open(type, intent);
    }

    /** The added fragment of this class, searched through the child fragments too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), all);
        for (Fragment f : all) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void collect(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded()) {
                out.add(f);
                collect(f.getChildFragmentManager(), out);
            }
        }
    }

    /** The view of row position (headers counted) of the list, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestServer.await(() -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of this id in row position of the list. */
    public static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The first shown view of this type under root, or null. */
    public static <T extends View> T shown(View root, Class<T> type) {
        if (!root.isShown()) {
            return null;
        }
        if (type.isInstance(root) && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A picture file as the system gallery hands it out: a MediaStore uri whose data column is the
     * file's path, as the app's UriUtils reads it back.
     */
    public static String galleryPicture(File file) {
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Gallery.path = file.getPath();
        return "content://" + MediaStore.AUTHORITY + "/external/images/media/1";
    }

    /** The gallery's provider: every picture is the last file given to galleryPicture. */
    public static final class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Sends what a screen of the logged-in user would send to the server, and awaits the answer. */
    public static void send(String url, String... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSession.getUserId());
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        List<Object> answers = new ArrayList<>();
        HttpManager.getInstance().post(url, map, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                answers.add(bean);
            }

            @Override
            public void onFailure(String error) {
                answers.add(new AssertionError(error));
            }
        });
        TestServer.await(() -> !answers.isEmpty());
        if (answers.get(0) instanceof AssertionError) {
            throw (AssertionError) answers.get(0);
        }
    }
}
