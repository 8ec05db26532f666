/*
 * Shows a non-cancelable reward dialog after an ad task completes, filling a currency icon and
 * description from the CompleteAdTaskBean data given to the second constructor; iv_get_diamond is
 * wired to dismiss it.
 */
package com.garlelio.zxpa.module_game.ad_task;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_server.bean.CompleteAdTaskBean;
import com.garlelio.zxpa.module_game.R;

public class CompleteTaskDialog extends BaseDialogFragment {

    private CompleteAdTaskBean.DataBean taskData;

    /**
     * With setCancelable(false), the back key and outside taps do not close the dialog. The
     * no-argument constructor leaves taskData null.
     */
    public CompleteTaskDialog() {
        setMargin(30);
        setCancelable(false);
    }

    public CompleteTaskDialog(CompleteAdTaskBean.DataBean dataBean) {
        this();
        this.taskData = dataBean;
    }

    @Override
    public void convertView(ViewHolder helper, BaseDialogFragment dialog) {
        helper.setOnClickListener(R.id.iv_get_diamond, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The close listener is attached before this check, so the dialog can still be dismissed
        // when no data was passed.
        if (taskData == null) {
            return;
        }
        ImageView view = (ImageView) helper.getView(R.id.iv_currency_type);
        // Only the "diamond" and "bean" currency types set the icon and description; any other
        // value leaves the layout's defaults.
        if (TextUtils.equals(taskData.getCurrency_type(), "diamond")) {
            view.setImageResource(R.mipmap.game_ic_diamond_task);
            helper.setText(R.id.tv_desc, "完成任务获得" + taskData.getNum() + "钻石");
        } else if (TextUtils.equals(taskData.getCurrency_type(), "bean")) {
            view.setImageResource(R.mipmap.dynamic_ic_bean_task);
            helper.setText(R.id.tv_desc, "完成任务获得" + taskData.getNum() + "真香豆");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_complete_diamond_task;
    }
}
