/*
 * A second fate-password screen that draws on a FatePasswordView and confirms through the
 * description text instead of a toolbar button. That text is visible only while a non-empty
 * password is drawn. The same "do_request" extra decides whether the password is submitted through
 * PerfectInfoViewModel or returned at once as MyRxbus2 event 20002. A submitted result arrives
 * through the LiveData observer, is broadcast only as event 1019 and then closes the screen.
 * Unlike FatePassword2Activity, this class has no static start method of its own.
 */
package com.garlelio.zxpa.module_matching.fate_password;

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
import com.garlelio.zxpa.module_matching.databinding.FatePasswordBaseBinding;
import com.garlelio.zxpa.module_matching.perfect_info.PerfectInfoViewModel;
import com.garlelio.zxpa.module_matching.view.draw_password.FatePasswordView;

public class FatePasswordActivity extends MyBaseVmActivity<PerfectInfoViewModel, FatePasswordBaseBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_fate_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            doRequest = getIntent().getBooleanExtra("do_request", false);
            // A missing "fate_password" extra leaves password null, which the isEmpty check below
            // treats like an empty string.
            password = getIntent().getStringExtra("fate_password");
        }
        if (!TextUtils.isEmpty(password)) {
            binding.fatePasswordView.setPassword(password);
        }
    }

    @Override
    protected void initListener() {
        binding.fatePasswordView.setOnDrawListener(new FatePasswordView.OnPasswordDrawListener() {
            @Override
            public void onPasswordDrawn(String password) {
                // The description text acts as the confirm button, so it is hidden whenever the
                // drawing is cleared.
                binding.descText.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
                // Qualified because the callback parameter shadows the field.
                FatePasswordActivity.this.password = password;
            }
        });
        binding.descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only if the text was visible with an empty password, for example from a
                // preset that was later cleared.
                if (TextUtils.isEmpty(password)) {
                    ToastManager.getInstance().showShort("请绘制密码");
                    return;
                }
                if (doRequest) {
                    // Only the password is filled; the result comes back through the observer in
                    // initObserver.
                    getViewModelInstance().submitFateInfo("", "",password);
                } else {
                    // Event 20002 carries the raw password to its subscriber, and nothing is
                    // requested here.
                    MyRxbus2.getInstance().send(20002, password);
                    finish();
                }
            }
        });
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private boolean doRequest = false;
    private String password;


    @Override
    protected void initObserver() {

        // Lifecycle-bound, and each result emission forwards the bean as event 1019 and closes
        // this screen.
        getViewModelInstance().getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean dataBean) {
                MyRxbus2.getInstance().send(1019, dataBean);
                FatePasswordActivity.this.finish();
            }
        });
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }
}
