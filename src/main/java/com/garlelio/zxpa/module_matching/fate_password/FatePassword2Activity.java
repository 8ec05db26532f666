/*
 * Lets the user draw a fate password on a DrawPasswordView, optionally pre-filled from the
 * "fate_password" extra, and confirm it from the toolbar's right text. Each drawing updates the
 * password field and shows "完成" only while the result is non-empty. On confirm, the "do_request"
 * flag chooses the path. When it is true, the password goes to
 * PerfectInfoViewModel.submitFateInfo, and the LiveData result is later broadcast on MyRxbus2 as
 * events 1019, 1023 and 1017 before the screen closes. When it is false, the password is sent
 * straight back as event 20002 and the screen closes at once.
 */
package com.garlelio.zxpa.module_matching.fate_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.DrawPasswordBaseBinding;
import com.garlelio.zxpa.module_matching.perfect_info.PerfectInfoViewModel;
import com.garlelio.zxpa.module_matching.view.draw_password.DrawPasswordView;

public class FatePassword2Activity extends MyBaseVmActivity<PerfectInfoViewModel, DrawPasswordBaseBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_fate_password_2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing flag defaults to false, so the password is handed back by event instead of
            // being submitted.
            doRequest = getIntent().getBooleanExtra("do_request", false);
            password = getIntent().getStringExtra("fate_password");
        }
        // The one-argument start passes "", so nothing is preset in that case.
        if (!TextUtils.isEmpty(password)) {
            binding.drawPasswordView.setPassword(password);
        }
    }

    @Override
    protected void initListener() {
        binding.drawPasswordView.setOnDrawListener(new DrawPasswordView.OnPasswordDrawListener() {
            @Override
            public void onPasswordDrawn(String password) {
                // An empty string clears the right text, so "完成" appears only while there is a
                // drawn password to confirm.
                binding.toolbar.setRightTextView(TextUtils.isEmpty(password) ? "" : "完成");
                // Qualified because the callback parameter shadows the field of the same name.
                FatePassword2Activity.this.password = password;
            }
        });
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View view) {
                // Also covers a preset-less screen where nothing has been drawn yet.
                if (TextUtils.isEmpty(password)) {
                    ToastManager.getInstance().showShort("请绘制密码");
                    return;
                }
                if (doRequest) {
                    // Only the password is sent, the first two arguments are left empty, and the
                    // screen stays open until the observer in initObserver receives the result.
                    getViewModelInstance().submitFateInfo("","", password);
                } else {
                    // Hands the password back to whichever subscriber listens for event 20002,
                    // then closes without any request.
                    MyRxbus2.getInstance().send(20002, password);
                    finish();
                }
            }
        });
    }

    private boolean doRequest = false;
    private String password;


    @Override
    protected void initObserver() {

        // The observer is bound to this activity's lifecycle, and every emitted result triggers
        // the broadcasts and closes the screen.
        getViewModelInstance().getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean dataBean) {
                // The result bean travels with 1019, while 1023 and 1017 are sent without a
                // payload.
                MyRxbus2.getInstance().send(1019, dataBean);
                MyRxbus2.getInstance().send(1023);
                MyRxbus2.getInstance().send(1017);

                FatePassword2Activity.this.finish();
            }
        });
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same view model survives
        // configuration changes.
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    public static void start(Activity context, boolean sub) {
        // An empty option means no password is preset; see initData.
        start(context, sub, "");
    }

    public static void start(Activity context, boolean sub, String option) {
        Intent starter = new Intent(context, FatePassword2Activity.class);
        starter.putExtra("do_request", sub);
        starter.putExtra("fate_password", option);
        context.startActivity(starter);
    }
}
