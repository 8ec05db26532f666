/*
 * Choice dialog with two option buttons and a close button. Each option tap notifies its listener
 * method and then dismisses. dismiss reports onDismiss and then drops the listener.
 */
package com.garlelio.zxpa.module_game.view;

import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.module_game.R;

public class SincereWordsDialog extends BaseDialogFragment {

    private OnSincereWordsListener listener;

    public SincereWordsDialog() {
        setMargin(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
        // Clearing here means a repeated dismiss call no longer reaches the listener, so onDismiss
        // fires at most once per listener set.
        listener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_sincere_words_adventure;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        holder.setOnClickListener(R.id.tv_sincere_words, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSincereWordsClick();
                }
                dismiss();
            }
        });

        holder.setOnClickListener(R.id.tv_adventure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdventureClick();
                }
                dismiss();
            }
        });
    }

    /**
     * After any dismiss the listener is gone and must be set again if this instance is shown
     * again.
     */
    public void setListener(OnSincereWordsListener listener) {
        this.listener = listener;
    }

    public interface OnSincereWordsListener {
        void onSincereWordsClick();

        void onAdventureClick();

        void onDismiss();
    }
}
