/*
 * Owns one app-wide floating room window through a lazily created singleton. showFloatWindow
 * checks the overlay permission, stores the room, an application context and an intent back to the
 * calling activity, then replaces any old window with one built in addWindow. The window's touch
 * listener either drags it or turns the touch into a click, which runs returnToRoom. The stored
 * room drives isIdle and getRoomInfo and lasts until clear, even after the window closes or fails
 * to be added.
 */
package com.garlelio.zxpa.common_ui.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_ui.R;

/**
 * The room's small window: when the user leaves a game room page without quitting the room, the
 * room stays theirs and a small floating window (their avatar and the room name) stays over every
 * app, given the "draw over other apps" permission. A tap on it reopens the room page; it can be
 * dragged. The manager is idle when no room is kept.
 */
public final class PermissionManager {

    /**
     * The request code of the permission screen, which the room page checks in onActivityResult.
     */
    public static final int REQUEST_CODE = 257;

    private static PermissionManager instance;

    private RoomInfo room;
    private Intent returnIntent;
    /**
     * The application context, so the window and its Glide load do not reference the activity that
     * left.
     */
    private Context appContext;
    private WindowManager windowManager;
    private View floatView;
    /**
     * The window's live layout params; the drag listener changes x and y here and pushes them with
     * updateViewLayout.
     */
    private WindowManager.LayoutParams floatParams;

    private PermissionManager() {
    }

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Whether the app may draw over other apps.
     */
    public boolean hasPermission(Context context) {
        // Below API level M the overlay permission is granted at install, so the check passes
        // without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user grants the permission; the answer comes back to the
     * activity's onActivityResult with {@link #REQUEST_CODE}.
     */
    public void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No such settings screen on this device: nothing to open.
        }
    }

    /**
     * Keeps the room and shows its small window, which reopens the given room page (the same
     * activity with the same extras, not as a first entry). Without the permission it asks for it
     * instead, and keeps nothing.
     */
    public void showFloatWindow(Activity activity, FloatWindowInfo info) {
        if (activity == null || info == null) {
            return;
        }
        // Without the permission nothing is stored, so the manager stays idle until a later call
        // succeeds.
        if (!hasPermission(activity)) {
            requestPermission(activity);
            return;
        }
        room = info;
        appContext = activity.getApplicationContext();
        // Targets the calling activity's own class with its extras, so the reopened page gets the
        // same room arguments.
        returnIntent = new Intent(appContext, activity.getClass());
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            returnIntent.putExtras(activity.getIntent().getExtras());
        }
        returnIntent.putExtra("is_first_enter", false);
        // Needed because the intent is later started from the application context, not from an
        // activity.
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Removes any earlier window first, so a second call replaces it instead of stacking two.
        hideWindow();
        addWindow(info);
    }

    /**
     * True when no room is kept.
     */
    public boolean isIdle() {
        return room == null;
    }

    /**
     * The kept room, or null when idle.
     */
    public RoomInfo getRoomInfo() {
        return room;
    }

    /**
     * Forgets the room and closes its small window.
     */
    public void clear() {
        hideWindow();
        room = null;
        returnIntent = null;
        appContext = null;
        // Nulled after hideWindow, which still needs it to remove the view.
        windowManager = null;
    }

    private void addWindow(FloatWindowInfo info) {
        Context context = appContext;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        // One dp in pixels, the unit for every size below; at density 3 it is 3, making the avatar
        // 120 px square.
        int dp = DensityUtils.dp2px(context, 1);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(4 * dp, 4 * dp, 12 * dp, 4 * dp);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        // The 40 dp avatar plus 4 dp padding above and below makes the window at least 48 dp high,
        // so a 24 dp radius rounds its ends into half circles.
        background.setCornerRadius(24 * dp);
        layout.setBackground(background);

        ImageView avatar = new ImageView(context);
        layout.addView(avatar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        Glide.with(context).load(info.getAvatarUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_default_avatar))
                .into(avatar);

        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(12f);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setMaxWidth(90 * dp);
        name.setText(info.getRoomName());
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = 6 * dp;
        layout.addView(name, nameParams);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API level O overlay windows must use TYPE_APPLICATION_OVERLAY; older levels use
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable so key input stays with the app underneath; no limits so the window can be
        // dragged partly off screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.TRANSLUCENT;
        // With top-start gravity x and y are offsets from the top left; at 1920 px screen height
        // the window starts 12 dp in and 960 px down.
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 12 * dp;
        params.y = metrics.heightPixels / 2;

        layout.setOnTouchListener(new DragListener(ViewConfiguration.get(context).getScaledTouchSlop()));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToRoom();
            }
        });
        // Stored before addView so the touch listener has them from the first event; a refused add
        // clears them so hideWindow has nothing to remove.
        floatView = layout;
        floatParams = params;
        try {
            windowManager.addView(layout, params);
        } catch (RuntimeException e) {
            // The window was refused (e.g. the permission was withdrawn meanwhile).
            floatView = null;
            floatParams = null;
        }
    }

    /**
     * Reopens the room page; the room stays kept and the small window closes.
     */
    private void returnToRoom() {
        Intent intent = returnIntent;
        Context context = appContext;
        hideWindow();
        if (intent != null && context != null) {
            context.startActivity(intent);
        }
    }

    private void hideWindow() {
        // Fields are reset whether or not the removal succeeded, so later calls see no window.
        if (floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
            } catch (RuntimeException e) {
                // Already removed.
            }
        }
        floatView = null;
        floatParams = null;
    }

    /**
     * Moves the small window with the finger; a touch that does not move is a click.
     */
    private class DragListener implements View.OnTouchListener {
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        DragListener(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Once the window is hidden the params are null and touches go unhandled.
            if (floatParams == null || windowManager == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = floatParams.x;
                    startY = floatParams.y;
                    dragging = false;
                    // Consuming the down event is what makes the move and up events arrive here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Example: with a 16 px slop, a move of 10 px right and 10 px down (about 14
                    // px) is still a tap; dragging starts once the distance passes 16.
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Offsets are measured from the down point, so the window keeps its offset
                        // from the finger throughout the drag.
                        floatParams.x = startX + (int) dx;
                        floatParams.y = startY + (int) dy;
                        windowManager.updateViewLayout(v, floatParams);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        // This listener consumes every touch, so the view's own click handling
                        // never runs; performClick calls the click listener, which reopens the
                        // room.
                        v.performClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
