/*
 * Shows a popup announcing a bean reward: a coloured amount line, a hint, and either a VIP bonus
 * line or a prompt to open VIP, depending on vipStatus and on whether VIP is enabled. All text and
 * visibility are fixed in the constructor from its arguments. After that the popup reacts to two
 * controls: the VIP prompt, which routes to the VIP page and closes, and the close button.
 * Dismissal also disposes any live subscription held in the field.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.utils.SpanUtils;
import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.lib_common.util.AccountGate;

import io.reactivex.disposables.Disposable;
import razerdp.basepopup.BasePopupWindow;

public class VipGiftPopup extends BasePopupWindow {

    private Disposable disposable;

    /**
     * Views are looked up right after super(context), which relies on the layout from
     * onCreateContentView being in place by then.
     */
    public VipGiftPopup(Context context, int previous, int gift, String hint, int vipStatus) {
        super(context);
        TextView tv_num = (TextView) findViewById(R.id.tv_num);
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);

        // Each setForegroundColor follows the segment it colours: the fixed label is white and the
        // amount is yellow, so previous = 5 shows the label followed by "+5".
        SpanUtils.Builder builder = SpanUtils.getBuilder("真香豆");
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.white));
        builder.append("+" + previous);
        builder.setForegroundColor(Color.parseColor("#ffff00"));
        tv_num.setText(builder.create());

        tv_desc.setText(hint);

        TextView tv_vip_add_bean = (TextView) findViewById(R.id.tv_vip_add_bean);
        // The VIP bonus amount, so gift = 10 shows the fixed prefix followed by "+10"; it is
        // visible only when VIP is enabled and vipStatus is 1.
        tv_vip_add_bean.setText("会员+" + gift);

        updateVipViews(vipStatus);

        // 跳转到VIP页面
        findViewById(R.id.tv_member_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts before dismissal, while the popup is still showing.
                ARouter.getInstance().build("/person/open_vip").navigation();
                dismiss();
            }
        });

        // 点击关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * With VIP enabled, vipStatus 1 shows the bonus icon and text and hides the prompt, and any
     * other value does the reverse; with VIP disabled, all three are hidden whatever vipStatus is.
     */
    private void updateVipViews(int vipStatus) {
        if (AccountGate.isVipEnabled()) {
            findViewById(R.id.tv_member_tip).setVisibility(vipStatus != 1 ? View.VISIBLE : View.GONE);
            findViewById(R.id.iv_vip_add_bean).setVisibility(vipStatus == 1 ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_vip_add_bean).setVisibility(vipStatus == 1 ? View.VISIBLE : View.GONE);
        } else {
            findViewById(R.id.tv_member_tip).setVisibility(View.GONE);
            findViewById(R.id.iv_vip_add_bean).setVisibility(View.GONE);
            findViewById(R.id.tv_vip_add_bean).setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.window_gitf);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Disposes only a subscription that is still live and then clears the field, so a repeated
        // dismissal does nothing more.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
