/*
 * Builds the membership prompt popup, whose title, subtitle and button text depend on vipType, and
 * whose open button routes to the membership page. All setup runs in the constructor, so the
 * content is fixed once the popup is created. The date argument is only used for type 3, as the
 * renewal line. Both the open button and the close icon dismiss the popup, which uses the default
 * scale animation for showing and closing.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.AppContext;
import com.garlelio.zxpa.common_ui.R;

import razerdp.basepopup.BasePopupWindow;

public class VipWindowPopup extends BasePopupWindow {

    private TextView titleView;
    private TextView subtitleView;
    private Button openButton;

    /**
     * vipType 对应按钮文字:
     * 1   1元开通
     * 2   立即开通
     * 3   1元续费
     * 4   立即开通
     */
    public VipWindowPopup(Context context,int vipType,String date) {
        super(context);
        setupContent(vipType,date);
    }

    private void setupContent(int vipType,String date){
        titleView = (TextView) findViewById(R.id.tv1);
        subtitleView = (TextView) findViewById(R.id.tv2);
        openButton = (Button) findViewById(R.id.btn_open);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to the VIP page happens before dismiss() is called.
                ARouter.getInstance().build("/person/open_vip").navigation();
                dismiss();
            }
        });
        // Values other than 1 to 4 match no case, so the layout's own texts and subtitle
        // visibility stay unchanged. Case 1 also leaves the subtitle as the layout defines it.
        switch (vipType){
            case 1:
                titleView.setText(AppContext.getString(R.string.person_vip_window_tip1));
                openButton.setText("1元开通");
                break;
            case 2:
                titleView.setText(AppContext.getString(R.string.person_vip_window_tip2));
                openButton.setText("立即开通");
                subtitleView.setVisibility(View.GONE);
                break;
            case 3:
                titleView.setText(AppContext.getString(R.string.person_vip_window_tip3));
                subtitleView.setVisibility(View.VISIBLE);
                // The renewal string is used as a format pattern and date fills its placeholder,
                // so the subtitle carries the date passed to the constructor.
                subtitleView.setText(String.format(AppContext.getString(R.string.person_vip_window_renew),date));
                openButton.setText("1元续费");
                break;
            case 4:
                // Unlike the other cases, this title is a literal rather than a string resource.
                titleView.setText("开通会员即可兑换商品");
                openButton.setText("立即开通");
                subtitleView.setVisibility(View.GONE);
                break;
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.person_window_vip);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

}
