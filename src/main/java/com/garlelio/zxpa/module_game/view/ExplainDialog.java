/*
 * Dialog that shows the explanation for one of three game modes, chosen by the integer type in its
 * arguments. convertView fills the title and body from that type. The acknowledge button dismisses
 * the dialog and records a per-type flag in KvStoreManager. Types other than 1, 2 and 3 leave the
 * layout as inflated and store nothing.
 */
package com.garlelio.zxpa.module_game.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.noober.background.BackgroundLibrary;
import com.garlelio.zxpa.module_game.R;

public class ExplainDialog extends BaseDialogFragment {

    /**
     * Copied from the arguments in bindContent. It stays 0 if the arguments lack a type, and
     * markExplainShown then stores nothing.
     */
    private int type;

    public ExplainDialog() {
        setMargin(34);
        setAnimStyle(R.style.DialogBottomAnim);
    }

    /**
     * Passes an empty content, so a type 3 dialog built this way shows the fallback notice text.
     */
    public static ExplainDialog createInstance(int type) {
        return newInstance(type, "");
    }

    /**
     * Depends on type having been set by bindContent, which convertView calls before wiring the
     * button.
     */
    private void markExplainShown() {
        dismiss();
        switch (type) {
            case 1:
                KvStoreManager.getInstance().putBoolean("is_show_game_explain_offline", true);
                break;
            case 2:
                KvStoreManager.getInstance().putBoolean("is_show_game_explain_match", true);
                break;
            case 3:
                KvStoreManager.getInstance().putBoolean("is_show_game_explain_create", true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_explain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so it is in place before the dialog's views are inflated
        // later in the fragment lifecycle.
        BackgroundLibrary.inject(getContext());
        super.onCreate(savedInstanceState);
    }

    public static ExplainDialog newInstance(int type, String content) {
        ExplainDialog dialog = new ExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void bindContent(ViewHolder holder) {
        // A Bundle without a "type" key returns null here, and the views are then left as
        // inflated.
        if (getArguments() == null || getArguments().get("type") == null) {
            return;
        }
        type = getArguments().getInt("type");
        String content = getArguments().getString("content");
        switch (type) {
            case 1:
                TextView title = (TextView) holder.getView(R.id.tv2);
                title.setText(getString(R.string.game_offline_play));
                // applyStyle is called after the first sentence is added and before the numbered
                // lines are appended to the same builder.
                SpanUtils.Builder builder = SpanUtils.getBuilder("手指（2人以上）放在屏幕不要移动，点击开始游戏。\n");
                builder.applyStyle();
                builder.append("1.指尖转盘选中惩罚者\n2.右上角可选是否开启题库");
                SpannableStringBuilder stringBuilder = builder.create();
                TextView hintTv = (TextView) holder.getView(R.id.tv_content);
                hintTv.setText(stringBuilder);
                break;
            case 2:
                title = (TextView) holder.getView(R.id.tv2);
                title.setText(getString(R.string.game_on_line_play));
                hintTv = (TextView) holder.getView(R.id.tv_content);
                hintTv.setText(AppContext.getString(R.string.game_explain_match));
                break;
            case 3:
                title = (TextView) holder.getView(R.id.tv2);
                title.setText(getString(R.string.game_on_line_play));
                hintTv = (TextView) holder.getView(R.id.tv_content);
                // Only type 3 reads content; null or empty content falls back to a fixed notice.
                hintTv.setText(TextUtils.isEmpty(content) ? "没有填写公告" : content);
                break;
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        bindContent(holder);
        holder.setOnClickListener(R.id.tv_know, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markExplainShown();
            }
        });
    }
}
