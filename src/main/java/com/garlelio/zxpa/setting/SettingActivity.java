/*
 * Settings screen that wires each row to navigation, a stored preference or an account action.
 * Checking for updates registers UpdateReceiver once and starts CheckVersionService; a newer
 * version opens VersionDialog. Accepting it stores downloadUrl, requests storage permissions, then
 * downloads the APK and installs it only if its signatures match the installed app. Logout and
 * account cancellation both clear local session data, send bus event 1003 and open the login
 * route. Cancellation passes through two confirm dialogs before the ViewModel call, and its
 * success arrives through the LiveData observed in initData.
 */
package com.garlelio.zxpa.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.callback.SafeClickListener;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.http.download.file.DownloadCallback;
import com.example.fansonlib.http.download.file.DownloadUtils;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.ApkUtils;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.storage.KvStoreManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.garlelio.zxpa.about_us.AboutUsActivity;
import com.garlelio.zxpa.common_server.bean.CheckVersionBean;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.SwitchButton;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.permission.PermissionManager;
import com.garlelio.zxpa.edit_info.EditInfoActivity;
import com.garlelio.zxpa.feedback.FeedbackActivity;
import com.garlelio.zxpa.im.ImLogoutHelper;
import com.garlelio.zxpa.im.LogoutCallback;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.cache.DataCacheManager;
import com.garlelio.zxpa.lib_common.util.CacheUtils;
import com.garlelio.zxpa.lib_common.util.MarketUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.SettingsBindingBase;
import com.garlelio.zxpa.service.CheckVersionService;
import com.garlelio.zxpa.update.VersionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * @Describe 设置页面
 */
public class SettingActivity extends MyBaseVmActivity<CancellationViewModel, SettingsBindingBase> {

    /**
     * Written in the update dialog's listener just before the permission request. downloadApk
     * reads it later, so it must be set before downloadApk runs.
     */
    private String downloadUrl;
    /**
     * Null until the first update check. The null test in registerUpdateReceiver keeps
     * registration to once per activity, and unregisterReceiver uses the same test to decide
     * whether there is anything to remove.
     */
    private UpdateReceiver updateReceiver;
    /**
     * Kept so that onDestroy can dispose the permission subscription. Each new request overwrites
     * this field.
     */
    private Disposable storagePermissionDisposable;
    /**
     * Held in a field so that the first dialog's own confirm callback can dismiss it before the
     * second one is shown.
     */
    private ConfirmDialog tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_setting;
    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);

        // Builds the small-window hint from two string resources, with the builder also given the
        // app_theme foreground colour.
        SpanUtils.Builder hintText = SpanUtils.getBuilder(getString(R.string.person_small_window_tip));
        hintText.append(getString(R.string.person_permission));
        hintText.setForegroundColor(getResources().getColor(R.color.app_theme));
        SpannableStringBuilder spannableStringBuilder = hintText.create();
        binding.tvSmallWindowDesc.setText(spannableStringBuilder);

        // The notice icon and hint are hidden only by this check in initView3; the click handler
        // below requests the permission only when it is still missing.
        if (PermissionManager.getInstance().hasPermission(this)) {
            binding.ivNotice.setVisibility(View.GONE);
            binding.tvSmallWindowDesc.setVisibility(View.GONE);
        }

        // Fills the cache label when the screen opens; showClearMemoryDialog refreshes it again
        // after clearing.
        refreshCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed and the permission subscription disposed, so neither a late
        // broadcast nor a late grant can reach this destroyed activity.
        unregisterReceiver();
        if (storagePermissionDisposable != null && !storagePermissionDisposable.isDisposed()) {
            storagePermissionDisposable.dispose();
            storagePermissionDisposable = null;
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.clEdit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openActivity(EditInfoActivity.class);
            }
        });
        binding.tvSmallWindowDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionManager.getInstance().hasPermission(SettingActivity.this)) {
                    PermissionManager.getInstance().requestPermission(SettingActivity.this);
                }
            }
        });
        binding.clAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AboutUsActivity.class);
            }
        });
        binding.clFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedbackActivity.class);
            }
        });

        // 小窗显示和隐藏
        binding.switchOpenWindow.setChecked(KvStoreManager.getInstance().getBoolean("is_open_small_window", true));
        // The initial state is read just above and defaults to true when the key was never
        // written. Each toggle writes the new state back under the same key.
        binding.switchOpenWindow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                KvStoreManager.getInstance().putBoolean("is_open_small_window", isChecked);
            }
        });

        // 检测更新
        binding.clUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The receiver is registered before the service starts so the result broadcast has
                // a listener. Repeated clicks reuse the existing receiver but start the service
                // again.
                registerUpdateReceiver();
                startService(new Intent(SettingActivity.this, CheckVersionService.class));
            }
        });

        // 清理缓存
        binding.clClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearMemoryDialog();
            }
        });

        binding.clGiveLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes has_score as true before opening the app-market page for this package.
                KvStoreManager.getInstance().putBoolean("has_score", true);
                MarketUtils.openMarket(AppContext.getContext().getPackageName(), "");
            }
        });

        binding.clUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared web-view route, passing the title and a link built from the
                // Retrofit base URL plus a fixed path. The privacy-policy row below does the same
                // with its own title and path.
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.person_user_agreement))
                        .withString("link", RetrofitClient.getBaseUrl() + "user/privacy")
                        .navigation();
            }
        });
        binding.clPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("title", getString(R.string.person_privacy_policy))
                        .withString("link", RetrofitClient.getBaseUrl() + "member/agreement")
                        .navigation();
            }
        });
        binding.clLogout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                showLogoutDialog();
            }
        });

        // showBandOldIdDialog opens nothing when no user ID is stored, so the click then has no
        // effect.
        binding.clBandUserId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBandOldIdDialog();
            }
        });
        binding.tvCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancellationDialog();
            }
        });
    }

    /**
     * Registers the cancellation-success observer once, at setup. The cancellation itself is
     * started from the second dialog in showCancellationDialog, and the teardown steps below
     * repeat those in showLogoutDialog.
     */
    @Override
    protected void initData() {
        ((CancellationViewModel) getViewModelInstance())
                .getLiveData()
                .observe(this, new Observer<DataNullBean.DataBean>() {
                    // Runs once cancellation succeeds. It clears local state with
                    // UserSession.clearLogin() rather than clearLogin(), sends event 1003, and
                    // opens the login screen without waiting for the IM logout.
                    @Override
                    public void onChanged(DataNullBean.DataBean useTimesBeans) {
                        // 登出
                        PermissionManager.getInstance().clear();
                        // Local caches and the session are cleared before event 1003 is sent, so
                        // anything reacting to the event already sees the logged-out state.
                        DataCacheManager.getInstance().clear();
                        UserSession.clearLogin();
                        MyRxbus2.getInstance().send(1003);

                        // The IM logout result is only logged; neither outcome changes what
                        // happens next.
                        ImLogoutHelper.logout(new LogoutCallback() {
                            @Override
                            public void onSuccess() {
                                LogManager.getInstance().log("腾讯云登出成功");
                            }

                            @Override
                            public void onFailure(String error) {
                                LogManager.getInstance().error("腾讯云登出失败");
                            }
                        });
                        // 跳转到登录页面
                        ARouter.getInstance().build("/login/index").navigation();
                        // Finishing removes settings from the back stack, so backing out of the
                        // login screen does not return here.
                        finish();
                    }
                });
    }

    /**
     * An inner class, so it can call showUpdateDialog and read this activity's version code. It
     * handles the "com.garlelio.zxpa.update" action registered in registerUpdateReceiver.
     */
    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogManager.getInstance().log("BaseUpdateActivity - 接收到版本更新的广播");
            // A null intent, or one without the "param_check_update" extra, is ignored without
            // telling the user.
            if (intent == null) {
                return;
            }
            CheckVersionBean.DataBean bean = intent.getParcelableExtra("param_check_update");
            if (bean == null) {
                return;
            }
            // Only a strictly higher server code opens the dialog. With installed code 12, a
            // server value of 13 shows the update dialog, while 12 or 11 shows the already-latest
            // toast.
            if (AppContext.getVersionCode(SettingActivity.this) < bean.getVersion_code()) {
                showUpdateDialog(bean);
            } else {
                ToastManager.getInstance().showShort(getString(R.string.lib_is_latest_version));
            }
        }
    }

    protected void showUpdateDialog(CheckVersionBean.DataBean bean) {
        VersionDialog dialog = new VersionDialog(this, bean);
        dialog.setOnUpdateListener(new VersionDialog.UpdateListener() {
            @Override
            public void onUpdate() {
                LogManager.getInstance().log("BaseUpdateActivity - 点击下载新版本");
                // The URL is captured into the field before the permission request because
                // downloadApk reads the field, not the bean. The dialog closes right away,
                // whatever the permission result turns out to be.
                downloadUrl = bean.getDownload_url();
                requestStoragePermission();
                dialog.dismissWindow();
            }
        });
        dialog.showWindow();
        LogManager.getInstance().log("BaseUpdateActivity - 弹出新版本Window");
    }

    private void registerUpdateReceiver() {
        if (updateReceiver == null) {
            updateReceiver = new UpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garlelio.zxpa.update");
            registerReceiver(updateReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        if (updateReceiver != null) {
            try {
                // Inside this no-argument helper, passing the receiver selects Context's
                // unregisterReceiver(BroadcastReceiver) overload rather than calling this method
                // again.
                unregisterReceiver(updateReceiver);
            } catch (IllegalArgumentException ex) {
                // receiver was already unregistered
                String message = ex.getMessage();
                // Only the "Receiver not registered" case is swallowed; any other
                // IllegalArgumentException is rethrown to the caller.
                if (message.contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                } else {
                    // unexpected, re-throw
                    throw ex;
                }
            }
        }
    }

    /**
     * Downloads downloadUrl into the root of external storage under a fixed file name. Progress
     * updates are ignored, and a failure is only logged.
     */
    public void downloadApk() {
        ToastManager.getInstance().showShort(getString(R.string.lib_downloading));
        DownloadUtils.download(downloadUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "QiPaZhenXinHua", new DownloadCallback<File>() {
            @Override
            public void onSuccess(File file) {
                LogManager.getInstance().log("SettingActivity - onDownLoadSuccess : " + file.getName());
                // On a signature or package mismatch the file is left uninstalled and only an
                // error is logged; the user sees no message.
                if (!isSignedLikeInstalledApp(file)) {
                    LogManager.getInstance().error("SettingActivity - apk signature mismatch : " + file.getName());
                    return;
                }
                // Installs through the FileProvider whose authority is the package name plus
                // ".fileprovider".
                ApkUtils.installApk(SettingActivity.this, file, AppContext.getContext().getPackageName() + ".fileprovider");
            }

            @Override
            public void onProgress(int progress, long fileSizeDownloaded) {

            }

            @Override
            public void onFail(Throwable throwable) {
                LogManager.getInstance().error("SettingActivity - onDownLoadFail : " + throwable.getMessage());
            }
        });
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature set equals the installed app's.
     */
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing as sets ignores order and duplicates. Installed [A, B] against archive [B,
            // A] matches, but [A] against [A, B] does not.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the file is treated as not matching.
            return false;
        }
    }

    /**
     * 请求读取本地存储权限
     */
    private void requestStoragePermission() {

        // Both storage permissions are requested together, and a grant is what triggers
        // downloadApk.
        storagePermissionDisposable = new RxPermissions(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            // All requested permissions are granted
                            downloadApk();
                        } else {
                            // At least one permission is denied
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    @Override
    protected CancellationViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CancellationViewModel.class);
    }

    private void showClearMemoryDialog() {
        BaseDialog dialog = TipDialog.
                newInstance(AppContext.getString(R.string.person_confirm_clear_memory));
        dialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                // The cache is cleared first and the label is recomputed afterwards, so it shows
                // the size left after clearing.
                CacheUtils.clearCache(SettingActivity.this);
                refreshCacheSize();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void refreshCacheSize() {
        binding.tvCache.setText(CacheUtils.getCacheSize(this));
    }

    /**
     * Asks for confirmation, then runs the same teardown as the cancellation observer in initData:
     * permissions, data cache and session are cleared, event 1003 is sent, IM logout is started,
     * then the login route opens and this screen finishes.
     */
    private void showLogoutDialog() {
        BaseDialog dialog = ConfirmDialog.newInstance(getString(R.string.confirm_logout));
        dialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                PermissionManager.getInstance().clear();
                DataCacheManager.getInstance().clear();
                UserSession.clearLogin();
                MyRxbus2.getInstance().send(1003);

                ImLogoutHelper.logout(new LogoutCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.getInstance().log("腾讯云登出成功");
                    }

                    @Override
                    public void onFailure(String error) {
                        LogManager.getInstance().error("腾讯云登出失败");
                    }
                });
                // 跳转到登录页面
                ARouter.getInstance().build("/login/index").navigation();
                finish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showBandOldIdDialog() {
        // The bind dialog is shown only when a user ID is stored.
        if (!TextUtils.isEmpty(UserSession.getUserId())) {
            BandOldUserIdDialog dialog = new BandOldUserIdDialog();
            dialog.showForBinding(getSupportFragmentManager());

        }


    }

    /**
     * Account cancellation needs two confirmations in a row. Only the second confirm calls
     * showLoading and asks the ViewModel to proceed; the result is handled by the observer set up
     * in initData.
     */
    private void showCancellationDialog() {

        tipDialog = ConfirmDialog.newInstance(getString(R.string.person_cancellation_tip_1));
        tipDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                // The first dialog is dismissed before the second is created, so only one
                // confirmation is on screen at a time.
                tipDialog.dismiss();
                ConfirmDialog newTipDialog = ConfirmDialog.newInstance(getString(R.string.person_cancellation_tip_2));
                newTipDialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        ((CancellationViewModel) getViewModelInstance()).getSimOperator();
                    }
                });

                newTipDialog.show(getSupportFragmentManager());
            }
        });
        tipDialog.show(getSupportFragmentManager());


    }
}
