/*
 * Screen for binding or changing the user's phone number; the boolean "isBind" extra picks the
 * title, whether the tip shows, and the success text. Tapping the code link checks the phone and
 * calls VerifyCodeViewModel.hasPermission. Each emission of that model's live data disables the
 * link and runs a 60-second countdown. Tapping bind checks both fields, shows loading and calls
 * BindPhoneNumViewModel.bindPhone. That model's live data emission hides loading and shows a
 * success dialog, and closing the dialog returns the typed number to the caller with result code
 * 1002 and finishes the screen.
 */
package com.garlelio.zxpa.bind.phone_num;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.utils.ActivityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_mvm.verify_code.VerifyCodeViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.SuccessFailureTipDialog;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.Validator;
import com.garlelio.zxpa.lib_common.util.filter.InputCharFilter;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.BindPhoneBaseBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends MyBaseVmActivity<BindPhoneNumViewModel, BindPhoneBaseBinding> {

    /**
     * Kept so onDestroy can stop the countdown; without it, ticks would keep writing to the views
     * of a destroyed activity.
     */
    private Disposable countdownDisposable;
    /**
     * Created on the first code request, so its observer is registered only once.
     */
    private VerifyCodeViewModel verifyCodeViewModel;
    /**
     * Created once and reused for later results.
     */
    private SuccessFailureTipDialog resultDialog;
    /**
     * Defaults to bind mode; initView overwrites it from the "isBind" extra.
     */
    private boolean isBind = true;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_bind_phone_num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only a countdown that is still running, then drops the reference.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = binding.etPhoneNum.getText().toString();
                String verifyCode = binding.etVerifyCode.getText().toString();
                // Both fields must pass Validator before any request is sent; otherwise only a
                // toast is shown.
                if (Validator.isPhoneValid(phoneNum) && Validator.isVerifyCodeValid(verifyCode)) {
                    // The success observer in initData calls hideLoading.
                    showLoading();
                    viewModel.bindPhone(phoneNum, verifyCode);
                } else {
                    ToastManager.getInstance().showShort(getString(R.string.person_please_input_phone_num_verify_code));
                }
            }
        });

        binding.tvVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });

        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text is 11 characters long, focus moves to the code field; this runs on
                // every change that leaves the length at 11.
                if (s.toString().length() == 11) {
                    binding.etPhoneNum.clearFocus();
                    binding.etVerifyCode.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A 6-character code hides the keyboard.
                if (s.toString().length() == 6) {
                    ActivityUtils.hideKeyboard(binding.etVerifyCode);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // In the shown BindPhoneNumViewModel, liveData is set only from onSuccess, so this
        // observer handles the success path.
        viewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DataNullBean.DataBean data) {
                hideLoading();
                // The dialog is always shown as a success here; the text depends on the mode.
                showResultDialog(true, getString(isBind ? R.string.person_bind_phone_num_success : R.string.person_change_phone_num_success));
            }
        });
    }

    @Override
    protected BindPhoneNumViewModel createViewModel() {
        return ViewModelProviders.of(this).get(BindPhoneNumViewModel.class);
    }

    /**
     * Starts with request code 1001. After success, the caller gets result 1002 and a "phone_num"
     * extra.
     */
    public static void start(Activity activity, boolean isBind) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("isBind", isBind);
        activity.startActivityForResult(intent, 1001);
    }

    private void showResultDialog(boolean isSuccess, String tipText) {
        // The dismiss listener below is set again each time, but the dialog instance is reused.
        if (resultDialog == null) {
            resultDialog = new SuccessFailureTipDialog(this);
        }
        resultDialog.setDismissListener(new SuccessFailureTipDialog.DismissListener() {
            @Override
            public void onDismiss() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Reads the phone field when the dialog closes, not when the request was sent.
                bundle.putString("phone_num", binding.etPhoneNum.getText().toString());
                intent.putExtras(bundle);
                setResult(1002, intent);
                finish();
            }
        });
        resultDialog.setSuccess(isSuccess);
        resultDialog.setTipText(tipText);
        resultDialog.showPopupWindow();
    }

    private void requestVerifyCode() {
        final String phoneNum = binding.etPhoneNum.getText().toString();
        // An invalid number returns silently, with no toast and no request.
        if (!Validator.isPhoneValid(phoneNum)) {
            return;
        }

        // The null check keeps later taps from adding another observer; they only call
        // hasPermission again.
        if (verifyCodeViewModel == null) {
            verifyCodeViewModel = getViewModel(VerifyCodeViewModel.class);
            verifyCodeViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean data) {
                    // Disabled so no new code can be requested while the countdown runs.
                    binding.tvVerifyCode.setEnabled(false);
                    // 60秒倒计时，结束后恢复获取验证码按钮
                    countdownDisposable = Flowable.intervalRange(1L, 61L, 0L, 1L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    // intervalRange(1, 61, 0, 1s) emits 1 through 61 with no
                                    // initial delay, so the first tick shows 59s and the tenth
                                    // shows 50s.
                                    String text = 60L - aLong + "s";
                                    binding.tvVerifyCode.setText(text);
                                }
                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() {
                                    // When the range completes, the link is enabled again and its
                                    // label is restored.
                                    binding.tvVerifyCode.setEnabled(true);
                                    binding.tvVerifyCode.setText(getString(R.string.person_get_verify_code));
                                }
                            }).subscribe();
                }
            });
        }

        // Triggers the code request; the observer above reacts when its live data emits.
        verifyCodeViewModel.hasPermission(phoneNum);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Keeps the field's first existing filter and appends InputCharFilter. getFilters()[0]
        // needs at least one filter to exist already, and any other existing filters are dropped.
        binding.etPhoneNum.setFilters(new InputFilter[]{binding.etPhoneNum.getFilters()[0], new InputCharFilter()});
        binding.etVerifyCode.setFilters(new InputFilter[]{binding.etVerifyCode.getFilters()[0], new InputCharFilter()});

        if (getIntent() != null) {
            // A missing extra means bind mode.
            isBind = getIntent().getBooleanExtra("isBind", true);
            binding.toolbar.setTitle(getString(isBind ? R.string.person_bind_phone_num : R.string.person_change_phone_num));
            // The tip shows only in bind mode.
            binding.tvTip.setVisibility(isBind ? View.VISIBLE : View.GONE);
        }
    }
}
