// Stand-in for BasePopup 2.x (razerdp.basepopup, com.github.razerdp:BasePopup, JitPack only; the 3.x
// on Maven Central has another API). Only the members the project calls, under their real names.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * A popup that covers the activity's window with a dimmed background and shows its content view
 * on it: by itself at the popup gravity (centre by default), or next to an anchor view (below it
 * by default; the gravity's horizontal part aligns it to the anchor, TOP puts it above). A tap on
 * the background dismisses it (unless turned off); the back key dismisses it. The content view is
 * made in the constructor by {@link #onCreateContentView()}, so subclasses can find their views
 * right after {@code super(context)}. Show and dismiss play the animations that the subclass
 * gives.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {

    private static final int DEFAULT_BACKGROUND = Color.parseColor("#8f000000");

    private static final int DEFAULT_ANIMATION_DURATION = 300;

    private final Context context;
    private final PopupRoot root;
    private final View contentView;
    private PopupWindow window;
    private View anchor;
    private int popupGravity = Gravity.NO_GRAVITY;
    private int offsetX;
    private int offsetY;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        root = new PopupRoot(context);
        root.setBackgroundColor(DEFAULT_BACKGROUND);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideDismiss) {
                    dismiss();
                }
            }
        });
        contentView = onCreateContentView();
        if (contentView != null) {
            // Taps on the content itself must not reach the background.
            contentView.setClickable(true);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            FrameLayout.LayoutParams params;
            if (lp instanceof FrameLayout.LayoutParams) {
                params = (FrameLayout.LayoutParams) lp;
            } else if (lp != null) {
                params = new FrameLayout.LayoutParams(lp);
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            root.addView(contentView, params);
        }
    }

    /**
     * The popup's content, usually {@code createPopupById(R.layout.x)}.
     */
    public abstract View onCreateContentView();

    /**
     * Inflates a layout for the content, keeping its root's layout size.
     */
    public View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Played on the content when the popup shows; null plays none.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Played on the content before the popup closes; null closes at once.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Grows the content from its centre (in) or shrinks it to its centre (out).
     */
    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DEFAULT_ANIMATION_DURATION);
        return animation;
    }

    /**
     * Moves the content vertically, in units of its own height (e.g. 1 to 0 slides it up into
     * place from just below).
     */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        root.requestLayout();
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        root.requestLayout();
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        root.requestLayout();
        return this;
    }

    /**
     * The content's height in pixels.
     */
    public BasePopupWindow setHeight(int height) {
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            lp.height = height;
            contentView.setLayoutParams(lp);
        }
        return this;
    }

    /**
     * Whether a tap outside the content dismisses the popup (true by default).
     */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /**
     * Whether the back key dismisses the popup (true by default).
     */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    /**
     * Shows the popup on the activity that the context belongs to.
     */
    public void showPopupWindow() {
        anchor = null;
        show();
    }

    /**
     * Shows the popup next to this view.
     */
    public void showPopupWindow(View anchorView) {
        anchor = anchorView;
        show();
    }

    private void show() {
        if (isShowing() && dismissing) {
            // Shown again during the dismiss animation: closed now, then shown afresh.
            window.dismiss();
        }
        if (isShowing() || contentView == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // The activity's window is not attached yet: show once it is.
            decor.post(new Runnable() {
                @Override
                public void run() {
                    if (decor.getWindowToken() != null) {
                        show();
                    }
                }
            });
            return;
        }
        dismissing = false;
        contentView.clearAnimation();
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setClippingEnabled(false);
        window.setOnDismissListener(this);
        window.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    /**
     * Plays the dismiss animation, then closes the popup.
     */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            window.dismiss();
            return;
        }
        animation.setFillAfter(true);
        final PopupWindow closing = window;
        // Closed after the animation's time rather than on its end callback, which never comes
        // while the content is not drawn; a popup shown again meanwhile is another window.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissing && window == closing && window.isShowing()) {
                    window.dismiss();
                }
            }
        }, animation.computeDurationHint());
        contentView.startAnimation(animation);
    }

    /**
     * Called once the popup has closed, however it was closed.
     */
    @Override
    public void onDismiss() {
        dismissing = false;
        if (contentView != null) {
            contentView.clearAnimation();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The full-window background that places the content.
     */
    private class PopupRoot extends FrameLayout {

        PopupRoot(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(android.view.KeyEvent event) {
            if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == android.view.KeyEvent.ACTION_UP && backPressEnable) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (contentView == null || contentView.getVisibility() == GONE) {
                super.onLayout(changed, left, top, right, bottom);
                return;
            }
            int width = right - left;
            int height = bottom - top;
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x;
            int y;
            if (anchor != null && anchor.isAttachedToWindow()) {
                int[] a = new int[2];
                int[] self = new int[2];
                anchor.getLocationOnScreen(a);
                getLocationOnScreen(self);
                int aLeft = a[0] - self[0];
                int aTop = a[1] - self[1];
                int aRight = aLeft + anchor.getWidth();
                int aBottom = aTop + anchor.getHeight();
                if (horizontal == Gravity.CENTER_HORIZONTAL) {
                    x = (aLeft + aRight - w) / 2;
                } else if (horizontal == Gravity.LEFT) {
                    x = aLeft - w;
                } else if (horizontal == Gravity.RIGHT) {
                    x = aRight;
                } else {
                    x = aLeft;
                }
                if (vertical == Gravity.TOP) {
                    y = aTop - h;
                } else if (vertical == Gravity.CENTER_VERTICAL) {
                    y = (aTop + aBottom - h) / 2;
                } else {
                    y = aBottom;
                }
            } else {
                if (horizontal == Gravity.LEFT) {
                    x = 0;
                } else if (horizontal == Gravity.RIGHT) {
                    x = width - w;
                } else {
                    x = (width - w) / 2;
                }
                if (vertical == Gravity.TOP) {
                    y = 0;
                } else if (vertical == Gravity.BOTTOM) {
                    y = height - h;
                } else {
                    y = (height - h) / 2;
                }
            }
            x = Math.max(0, Math.min(x + offsetX, width - w));
            y = Math.max(0, Math.min(y + offsetY, height - h));
            contentView.layout(x, y, x + w, y + h);
        }
    }
}
