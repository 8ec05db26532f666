/*
 * Stand-in for one Pangle express ad, feed, banner or interstitial (see TTAdSdk): render() makes
 * its view, shown once on screen; a tap is a click, "不感兴趣" the dislike choice; an interstitial
 * shows over the activity until closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final Context context;
    private final String label;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored here, while Pangle uses it to show its own dislike dialog; in
        // this stub only the "不感兴趣" text reaches the callback.
        dislike = callback;
    }

    public void render() {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                final LinearLayout view = new LinearLayout(context);
                view.setOrientation(LinearLayout.VERTICAL);
                TextView body = TTAdSdk.adView(context, label);
                view.addView(body, new LinearLayout.LayoutParams(-1, -2));
                body.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(view, 1);
                    }
                });
                TextView notInterested = new TextView(context);
                notInterested.setText("不感兴趣");
                notInterested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dislike != null) {
                            dislike.onSelected(0, "不感兴趣");
                        }
                    }
                });
                view.addView(notInterested);
                TTAdSdk.onShown(view, new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdShow(view, 1);
                    }
                });
                // Rendering always succeeds in this stub and reports a width and height of 0,
                // while Pangle calls onRenderFail when rendering fails and otherwise passes the
                // rendered size.
                listener.onRenderSuccess(view, 0, 0);
            }
        }, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        final TextView body = TTAdSdk.overlay(activity, label, 0, null, new Runnable() {
            @Override
            public void run() {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(body, 1);
            }
        });
        listener.onAdShow(body, 1);
    }

    /**
     * This does nothing in this stub, while Pangle releases the ad's resources here.
     */
    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
