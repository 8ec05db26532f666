/*
 * A room menu popup with share, report, pack-up and settings text buttons, each forwarding to a
 * FuncPopupListener. The settings button and the second divider are only made visible for the
 * homeowner. The popup slides in vertically and slides back out the same way.
 */
package com.garlelio.zxpa.module_game.online.room;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlelio.zxpa.lib_common.base.MyBasePopupWindow;
import com.garlelio.zxpa.module_game.R;

/**
 * Room function menu. Each button calls its listener method when a listener is set, then always
 * calls dismiss().
 */
public class OnlineRoomFuncPopup extends MyBasePopupWindow {






    /**
     * Assigned in the constructor and may be null; each click handler checks it at click time.
     */
    private OnlineRoomFuncPopup.FuncPopupListener listener;

    /**
     * Only turns visibility on. When isHomeowner is false, the settings button and divider keep
     * the visibility the layout gives them.
     */
    private void bindButtons(boolean isHomeowner) {
        TextView share = (TextView) findViewById(R.id.tv_share_room);
        TextView report = (TextView) findViewById(R.id.tv_report);
        TextView packUp = (TextView) findViewById(R.id.tv_pack_up_room);
        TextView settting = (TextView) findViewById(R.id.tv_room_setting);
        View line2 = findViewById(R.id.v_line_2);
        if (isHomeowner) {
            settting.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare();
                }
                dismiss();
            }
        });
        packUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPackUp();
                }
                dismiss();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport();
                }
                dismiss();
            }
        });

        // Attached whatever isHomeowner is; only the button's visibility depends on that flag.
        settting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetting();
                }
                dismiss();
            }
        });
    }




    public OnlineRoomFuncPopup(Context context, OnlineRoomFuncPopup.FuncPopupListener listener, boolean isHomeowner) {
        super(context, null);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // The handlers read this field when clicked, not when bound, so they see the listener
        // assigned here.
        this.listener = listener;
        bindButtons(isHomeowner);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.game_window_online_room_func);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // onCreateShowAnimation() and onCreateDismissAnimation() share the 200 ms duration and mirror each other's start and end values.
        return getTranslateVerticalAnimation(-1f, 0f, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the popup back up over 200 ms.
        return getTranslateVerticalAnimation(0f, -1f, 200);
    }

    /**
     * Callbacks for the four menu buttons. Each one is followed by dismiss().
     */
    public interface FuncPopupListener {


        void onShare();

        void onReport();

        void onPackUp();

        void onSetting();
    }

}
