/*
 * Shows a centred dialog with a close control and a score button. Both controls dismiss it. The
 * score button then calls MarketUtils.openMarket with this app's own package name.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.view.View;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.lib_common.util.MarketUtils;

public class ScoreDialog extends BaseDialogFragment {

    public ScoreDialog() {
        setShowBottom(false);
        setMargin(40);
        setAnimStyle(R.style.DialogScaleAnim);
    }

    @Override
    public void convertView(ViewHolder viewHandler, BaseDialogFragment dialog) {
        viewHandler.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before MarketUtils.openMarket runs; the package name
                // comes from the application-wide AppContext, and the second argument is passed as
                // an empty string.
                dismiss();
                MarketUtils.openMarket(AppContext.getContext().getPackageName(), "");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_score;
    }
}
