/*
 * Shows the consent dialog for the user agreement and privacy policy and records the user's
 * choice. Agree and refuse both close the dialog and write true or false under the same
 * "agree_agreement" key, so a later read sees whichever choice was made last. The body text is
 * built from five string pieces. Two of them are links that call back through
 * AgreementClickListener, and they do nothing until the host has set that listener.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;

public class UserAgreementDialog extends BaseDialogFragment {

    public interface AgreementClickListener {
        void onPrivacyPolicyClick();
        void onUserAgreementClick();
    }

    private AgreementClickListener agreementListener;

    public UserAgreementDialog(){
        setMargin(40);
        setAnimStyle(R.style.DialogScaleAnim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_uapp;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {
        //同意
        holder.setOnClickListener(R.id.tv_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                KvStoreManager.getInstance().putBoolean("agree_agreement", true);
            }
        });
        //不同意
        holder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                KvStoreManager.getInstance().putBoolean("agree_agreement", false);
            }
        });
        TextView tv = (TextView) holder.getView(R.id.tv_content);

        // Grey is used for the plain pieces and a bluish tone for the two link pieces.
        int hintColor = Color.parseColor("#666666");
        int clickColor = Color.parseColor("#6666cc");

        // 开头内容
        SpanUtils.Builder sb = SpanUtils.getBuilder(getString(R.string.uapp_content_1));
        // Each color or click-span call follows the piece just appended, so the order append,
        // color, click span must be kept for every segment.
        sb.setForegroundColor(hintColor);
        // 用户协议
        sb.append(getString(R.string.user_agreement_));
        sb.setForegroundColor(clickColor);
        sb.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps made before setAgreementListener() has been called are ignored rather than
                // failing.
                if (agreementListener != null) {
                    agreementListener.onUserAgreementClick();
                }
            }
        });

        //连接符
        sb.append(getString(R.string.and));
        sb.setForegroundColor(hintColor);
        // 隐私政策
        sb.append(getString(R.string.privacy_policy_));
        sb.setForegroundColor(clickColor);
        sb.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (agreementListener != null) {
                    agreementListener.onPrivacyPolicyClick();
                }
            }
        });
        // This is the closing text after the privacy-policy link, in the same grey as the opening
        // text.
        sb.append(getString(R.string.uapp_content_2));
        sb.setForegroundColor(hintColor);

        tv.setText(sb.create());
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // neither link would respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setAgreementListener(AgreementClickListener listener) {
        this.agreementListener = listener;
    }
}
