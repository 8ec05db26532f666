/*
 * Shows the signed-in user's profile and lets them edit it: avatar, nickname, gender, birthday and
 * signature. It also binds or unbinds QQ and WeChat, binds a phone number and cancels the account.
 * loadData asks the main UserInfoViewModel for the profile, and its LiveData fills the views
 * through bindUserInfo. Each field edit stores the new value in a field of this class and then
 * calls updateField, which sends one key/value pair through EditInfoViewModel. When the server
 * echoes the key back, refreshFieldView updates the matching view and posts the change on the bus.
 * The avatar flow runs permission request, source dialog, gallery, UCrop, onActivityResult,
 * upload, then updateField. The other view models are created lazily and observed once, on first
 * use.
 */
package com.garlelio.zxpa.edit_info;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.fansonlib.dialog.tip.TipDialog;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialog;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.bind.phone_num.BindPhoneActivity;
import com.garlelio.zxpa.bind.qq_wx.BindQqWxViewModel;
import com.garlelio.zxpa.bind.unbind_qq_wx.UnbindQqWxViewModel;
import com.garlelio.zxpa.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.garlelio.zxpa.common_mvm.user_info.UserInfoViewModel;
import com.garlelio.zxpa.common_server.bean.BindQqWxBean;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.EditInfoBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_server.bean.UserInfoBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.AvatarSelectDialog;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.EditNicknameDialog;
import com.garlelio.zxpa.common_ui.dialog.EditSignatureDialog;
import com.garlelio.zxpa.common_ui.dialog.GenderSelectDialog;
import com.garlelio.zxpa.common_ui.permission.PermissionManager;
import com.garlelio.zxpa.im.ImLogoutHelper;
import com.garlelio.zxpa.im.LogoutCallback;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.EditInfo;
import com.garlelio.zxpa.lib_common.cache.DataCacheManager;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.PersonalInfoBaseBinding;
import com.garlelio.zxpa.setting.CancellationViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xcy.wxapi.wechatLogin.WeChatLoginCallback;
import com.xcy.wxapi.wechatLogin.WeChatLoginManager;
import com.yalantis.ucrop.UCrop;

import lib.qq.login.QqLoginCallback;
import lib.qq.login.QqLoginManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The base class holds the UserInfoViewModel returned by createViewModel and the layout binding
 * that every handler below writes to.
 */
public class EditInfoActivity extends MyBaseVmActivity<UserInfoViewModel, PersonalInfoBaseBinding> {

    private EditNicknameDialog nicknameDialog;
    private EditSignatureDialog signatureDialog;
    /**
     * Kept so onDestroy can dispose it; a second avatar tap replaces the reference to the earlier
     * subscription.
     */
    private Disposable permissionDisposable;//权限请求的订阅


    /**
     * Values of the edit in progress. refreshFieldView reads them only after the server confirms,
     * so each one must be set before updateField is called for its key.
     */
    private String avatarUrl;
    private String nickname;
    private String signature;
    private String birthdayText;
    private String age;
    private String gender;


    private ConfirmDialog cancellationDialog;
    private TimePickerView birthdayPicker;
    private AvatarSelectDialog avatarSourceDialog;
    private GenderSelectDialog genderDialog;

    /**
     * Created in updateField on first use, together with its single observer.
     */
    private EditInfoViewModel editInfoViewModel;//更新个人信息
    private UploadAvatarViewModel uploadAvatarViewModel;//上传头像
    private TipDialog unbindQqDialog;
    private TipDialog unbindWxDialog;
    private BindQqWxViewModel bindQqWxViewModel;

    private UnbindQqWxViewModel unbindQqWxViewModel;

    private CancellationViewModel cancellationViewModel;






    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_edit_info;
    }


    @Override
    protected void loadData() {
        showLoading();
        // The loading shown here is hidden by the LiveData observer registered in initData.
        getViewModelInstance().hasPermission(UserSession.getUserId());
    }

    @Override
    protected void initListener() {
        // With toggling off, the click handlers treat isChecked as the bound state. Checked means
        // bound, so a tap asks to unbind; unchecked starts a bind. The switches are changed only
        // by setChecked in the bind and unbind observers or in bindUserInfo.
        binding.switchWx.setCanToggle(false);
        binding.switchQq.setCanToggle(false);

        binding. toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.finish();
            }
        });
        //头像
        binding.clAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
        //昵称
        binding.clNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNicknameDialog();
            }
        });
        //性别
        binding.clGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderDialog();
            }
        });
        //生日
        binding.clBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
        //签名
        binding.clSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignatureDialog();
            }
        });

        //第三方账号，绑定和解绑，qq微信
        binding.switchWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchWx.isChecked()) {
                    showUnbindWxDialog();
                } else {
                    bindWechat();
                }

            }
        });

        binding.switchQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.switchQq.isChecked()) {
                    showUnbindQqDialog();
                } else {
                    bindQq();
                }

            }
        });

        //绑定手机
        binding.clPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true when the phone text is empty, meaning no number is bound yet. The
                // new number comes back through onActivityResult with request code 1001 and result
                // code 1002.
                BindPhoneActivity.start(EditInfoActivity.this, TextUtils.isEmpty(binding.tvPhone.getText().toString()));
            }
        });

        binding.tvCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancellationDialog();
            }
        });
    }

    @Override
    protected void initData() {

        // Every profile result lands here; bindUserInfo returns early on null, so a failed load
        // only hides the loading view.
        getViewModelInstance().getLiveData().observe(this, new Observer<UserInfoBean.DataBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean.DataBean data) {
                hideLoading();

                bindUserInfo(data);
            }
        });
    }



    /**
     * Lets the user pick exactly one image. Its path is turned into a file Uri and handed to
     * startCrop; cancelling does nothing.
     */
    public void openGallery() {
        PictureSelector.create(EditInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty or null pick ends the flow without cropping.
                        if (result == null || result.isEmpty()) {
                            return;
                        }

                        Uri targetUri = UriUtils.getFileUri(EditInfoActivity.this, result.get(0).getPath());
                        startCrop(targetUri);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * The dialog instance is reused, but its listener is set again on each show; choosing a source
     * closes the dialog before the gallery opens.
     */
    public void showAvatarSourceDialog() {
        if (avatarSourceDialog == null) {
            avatarSourceDialog = new AvatarSelectDialog();
        }
        avatarSourceDialog.setListener(new AvatarSelectDialog.AvatarListener() {
            @Override
            public void onSelect() {
                avatarSourceDialog.dismiss();
                openGallery();
            }
        });

        avatarSourceDialog.show(getSupportFragmentManager());
    }


    //申请文件读写权限
    private void requestStoragePermission() {
        // RxPermissions emits a single Boolean that is true only if both storage read and camera
        // are granted. Either refusal shows the toast instead of the source dialog.
        permissionDisposable = new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {//申请成功

                    showAvatarSourceDialog();
                } else {//申请失败
                    ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the bind-phone screen: an empty number shows the "bind phone" prompt;
        // otherwise the new number is displayed.
        if ((requestCode == 1001 && resultCode == 1002) && data != null) {
            String phoneNum = data.getStringExtra("phone_num");
            binding.tvPhone.setText(TextUtils.isEmpty(phoneNum) ? getString(R.string.person_bind_phone) : phoneNum);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            // UCrop puts the cropped file's Uri in the result intent; a missing Uri or empty path
            // shows an error instead of uploading.
            Uri resultUri = UCrop.getOutput(data);

            if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
                ToastManager.getInstance().showShort(getString(R.string.unknown_error));

                return;
            }

            uploadAvatar(resultUri.getPath());

        } else {
            // Every other result goes to the QQ login manager, which is how the QQ login started
            // in bindQq gets its answer.
            QqLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }

    }

    //上传头像
    private void uploadAvatar(String path) {
        // The view model and its observer are set up once, so repeated uploads share one observer.
        // Saving an avatar takes two server calls: the upload returns an image URL, and
        // updateField then stores that URL under "avatar_url".
        if (uploadAvatarViewModel == null) {
            uploadAvatarViewModel = (UploadAvatarViewModel) getViewModel(UploadAvatarViewModel.class);
            uploadAvatarViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {

                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean data) {
                    hideLoading();
                    if (data != null) {
                        avatarUrl = data.getImg_url();
                        updateField("avatar_url", avatarUrl);
                    }
                }
            });
        }
        showLoading();
        uploadAvatarViewModel.uploadAvatar(path);
    }


    //刷新个人信息的相关字段视图
    private void refreshFieldView(String field) {

        EditInfo data = new EditInfo();
        switch (field) {
            case "avatar_url":
                // Besides the view, the new avatar URL and nickname are stored locally in
                // UserSession.
                UserSession.saveAvatarUrl(avatarUrl);
                ImageLoader3.getInstance().load(this, binding.ivAvatar, avatarUrl);
                data.setValue(avatarUrl);
                break;
            case "nickname":
                UserSession.saveNickname(nickname);//保存在本地
                binding.tvNickname.setText(nickname);
                data.setValue(nickname);
                break;
            case "gender":
                if (TextUtils.equals(gender, "male")) {
                    binding.tvGender.setText(getString(R.string.male));
                } else if (TextUtils.equals(gender, "female")) {
                    binding.tvGender.setText(getString(R.string.female));
                }
                data.setValue(gender);

                // The gender selection callback does not dismiss this dialog, so it is closed here
                // once the server confirms the change.
                genderDialog.dismiss();
                break;
            case "birthday":

                binding.tvBirthday.setText(birthdayText);
                // For birthday the bus value is the computed age, not the date text shown on
                // screen.
                data.setValue(age);

                birthdayPicker.dismiss();
                break;
            case "signature":

                binding.tvSignature.setText(signature);
                data.setValue(signature);
                break;
        }

        data.setKey(field);
        // Subscribers to bus code 1001 receive the changed key and value.
        MyRxbus2.getInstance().send(1001, data);//通知刷新资料
    }

    //显示昵称编辑框
    private void showNicknameDialog() {
        // The placeholder text is mapped to an empty string so the dialog opens blank. The dialog
        // is built only once, so its prefilled text comes from the first time it is opened.
        String oldNickname = binding.tvNickname.getText().toString();
        if (nicknameDialog == null) {
            nicknameDialog = EditNicknameDialog.newInstance(TextUtils.equals(oldNickname, getString(R.string.please_input)) ? "" : oldNickname);
        }

        nicknameDialog.setListener(new EditNicknameDialog.NicknameCallback() {
            @Override
            public void onSubmit(String txt) {
                nicknameDialog.dismiss();
                nickname = txt;
                updateField("nickname", nickname);
            }

            @Override
            public void dismiss() {

            }
        });

        nicknameDialog.show(getSupportFragmentManager());
    }

    //编辑签名弹窗
    private void showSignatureDialog() {
        String oldSignature = binding.tvSignature.getText().toString();
        // Unlike the nickname dialog, this one is rebuilt on every open, so it always starts from
        // the signature currently shown; the placeholder opens as empty.
        signatureDialog = EditSignatureDialog.newInstance(TextUtils.equals(oldSignature, getString(R.string.person_no_signature)) ? "" : oldSignature);
        signatureDialog.setListener(new EditSignatureDialog.SignatureCallback() {

            @Override
            public void onSubmit(String txt) {
                signature = txt;
                signatureDialog.dismiss();
                updateField("signature", signature);
            }
        });
        signatureDialog.show(getSupportFragmentManager());
    }

    //显示生日picker
    private void showBirthdayPicker() {
        // The picker is built once, with a range from 1 January 1900 to today; month 0 is January
        // in Calendar.
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(TimeUtils.getYear(), endDate.get(Calendar.MONTH), TimeUtils.getDayOfMonth());
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(EditInfoActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    LogManager.getInstance().log("PerfectInfoActivity - 确认修改生日 ：" + date.toString());
                    birthdayPicker.dismiss();
                    // The formatted text is what gets sent to the server and displayed. The age
                    // goes on the bus in refreshFieldView, and the timestamp in milliseconds is
                    // saved locally before the request is sent.
                    birthdayText = AgeUtils.formatBirthday(date);//设置生日文本
                    age = String.valueOf(AgeUtils.getAge(date));
                    UserSession.saveBirthday(String.valueOf(date.getTime()));
                    updateField("birthday", birthdayText);
                }
            });

            timePickerBuilder.setSubmitColor(getResources().getColor(R.color.app_theme));
            timePickerBuilder.setCancelColor(getResources().getColor(R.color.font_2));
            timePickerBuilder.setTitleText(getString(R.string.birthday));
            timePickerBuilder.setTitleColor(getResources().getColor(R.color.font_4));
            timePickerBuilder.setRangDate(startDate, endDate);//设置时间选择开始时间，和结束时间
            timePickerBuilder.setDate(endDate);//设置当前时间
            birthdayPicker = timePickerBuilder.build();
        }

        //设置选中日期为服务器日期
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(binding.tvBirthday.getText().toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            birthdayPicker.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        birthdayPicker.show();
    }

    //显示男女选择弹窗
    private void showGenderDialog() {
        // The dialog is reused. The chosen value is saved locally in UserSession before the server
        // update, and it stays saved even if that update fails.
        if (genderDialog == null) {
            genderDialog = new GenderSelectDialog();
        }

        genderDialog.setListener(new GenderSelectDialog.GenderListener() {

            @Override
            public void onGenderSelected(String gender) {
                EditInfoActivity.this.gender = gender;
                UserSession.saveGender(gender);
                updateField("gender", EditInfoActivity.this.gender);
            }
        });

        genderDialog.show(getSupportFragmentManager());
    }

    private void showUnbindQqDialog() {
        // Each unbind dialog is built once. Confirming passes "qq" or "wechat", the same strings
        // the bind and unbind observers compare against the server's way.
        if (unbindQqDialog == null) {
            unbindQqDialog = TipDialog.newInstance(getString(R.string.tip), getString(R.string.person_determine_unbind_qq));
            unbindQqDialog.setOutCancel(true);
            unbindQqDialog.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    unbindAccount("qq");
                }
            });
        }
        unbindQqDialog.show(getSupportFragmentManager());
    }

    private void showUnbindWxDialog() {
        if (unbindWxDialog == null) {
            unbindWxDialog = TipDialog.newInstance(getString(R.string.tip), getString(R.string.person_determine_unbind_wx));
            unbindWxDialog.setOutCancel(true);
            unbindWxDialog.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    unbindAccount("wechat");
                }
            });
        }
        unbindWxDialog.show(getSupportFragmentManager());
    }

    //解绑qq/微信
    private void unbindAccount(String way) {
        // The single observer unchecks whichever switch matches the way the server returns; any
        // other way or a null result only hides loading.
        if (unbindQqWxViewModel == null) {
            unbindQqWxViewModel = (UnbindQqWxViewModel) getViewModel(UnbindQqWxViewModel.class);
            unbindQqWxViewModel.getLiveData().observe(this, new Observer<BindQqWxBean.DataBean>() {

                @Override
                public void onChanged(@Nullable BindQqWxBean.DataBean bindQqWxBean) {
                    hideLoading();
                    if (bindQqWxBean != null) {

                        if (TextUtils.equals(bindQqWxBean.getWay(), "qq")) {
                            binding.switchQq.setChecked(false);
                        } else if (TextUtils.equals(bindQqWxBean.getWay(), "wechat")) {
                            binding.switchWx.setChecked(false);
                        }
                    }
                }
            });
        }
        showLoading();
        unbindQqWxViewModel.hasPermission(way);
    }

    //绑定微信
    private void bindWechat() {
        // A successful WeChat login goes straight to bindThirdParty with way "wechat"; errors are
        // shown as a toast and cancelling does nothing.
        WeChatLoginManager.getInstance(getBaseContext()).login(new WeChatLoginCallback() {
            @Override
            public void onWeChatLoginSuccess(String openId, String token, String uid, String name) {
                bindThirdParty(openId, uid, name, "wechat");
            }

            @Override
            public void onWeChatLoginError(String msg) {
                ToastManager.getInstance().showShort(msg);
            }

            @Override
            public void onWeChatLoginCancel() {

            }
        });
    }

    //绑定qq
    private void bindQq() {

        // The QQ login needs this activity, and its result is delivered through the last branch of
        // onActivityResult.
        QqLoginManager.getInstance().login(this, new QqLoginCallback() {
            @Override
            public void onQqLoginSuccess(String openId, String uid, String name, String avatar) {
                bindThirdParty(openId, name, avatar, "qq");
            }

            @Override
            public void onQqLoginError(String msg) {

                ToastManager.getInstance().showShort(msg);
            }

            @Override
            public void onQqLoginCancel() {

            }
        });
    }

    //绑定qq/微信
    private void bindThirdParty(String openId, String userName, String avatarUrl, String way) {
        // This mirrors unbindAccount: one observer, created once, checks the switch that matches
        // the way the server returns.
        if (bindQqWxViewModel == null) {
            bindQqWxViewModel = (BindQqWxViewModel) getViewModel(BindQqWxViewModel.class);
            bindQqWxViewModel.getLiveData().observe(this, new Observer<BindQqWxBean.DataBean>() {

                @Override
                public void onChanged(@Nullable BindQqWxBean.DataBean bindQqWxBean) {
                    hideLoading();
                    if (bindQqWxBean != null) {

                        if (TextUtils.equals(bindQqWxBean.getWay(), "qq")) {
                            binding.switchQq.setChecked(true);
                        } else if (TextUtils.equals(bindQqWxBean.getWay(), "wechat")) {
                            binding.switchWx.setChecked(true);
                        }
                    }
                }
            });
        }
        showLoading();
        bindQqWxViewModel.bindQqWx(openId, userName, avatarUrl, way);
    }

    /**
     * Runs the account cancellation. Whatever value the observer receives, it clears permissions,
     * the cache and the login session, sends bus event 1003 with no payload, and starts the IM
     * logout. It then opens the login route and closes this screen. The request is started by
     * getSimOperator.
     */
    private void logout() {
        if (cancellationViewModel == null) {
            cancellationViewModel = (CancellationViewModel) getViewModel(CancellationViewModel.class);
            cancellationViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {

                @Override
                public void onChanged(DataNullBean.DataBean data) {

                    PermissionManager.getInstance().clear();
                    DataCacheManager.getInstance().clear();
                    UserSession.clearLogin();
                    MyRxbus2.getInstance().send(1003);

                    // The IM logout result is only logged; navigation to the login screen does not
                    // wait for it.
                    ImLogoutHelper.logout(new LogoutCallback() {

                        @Override
                        public void onSuccess() {
                            LogManager.getInstance().log("腾讯云登出成功");
                        }

                        @Override
                        public void onFailure(String message) {
                            LogManager.getInstance().error("腾讯云登出失败");
                        }
                    });

                    ARouter.getInstance().build("/login/index").navigation();
                    finish();
                }
            });
        }
        showLoading();

        cancellationViewModel.getSimOperator();
    }

    /**
     * Two confirmations are needed: the first dialog closes and opens the second, and only the
     * second one's confirm calls logout. Both dialogs are created anew on every tap.
     */
    private void showCancellationDialog() {

        cancellationDialog = ConfirmDialog.newInstance(getString(R.string.person_cancellation_tip_1));
        cancellationDialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                cancellationDialog.dismiss();
                BaseDialog tipDialog = ConfirmDialog.newInstance(getString(R.string.person_cancellation_tip_2));
                tipDialog.setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }
                });
                tipDialog.show(getSupportFragmentManager());
            }
        });
        cancellationDialog.show(getSupportFragmentManager());
    }

    @Override
    protected UserInfoViewModel createViewModel() {
        // The main view model is scoped to this activity through ViewModelProviders and is the one
        // loadData and initData use.
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    /**
     * Fills every row from the loaded profile, showing placeholder strings for empty values. The
     * nickname and signature dialogs later map those placeholders back to empty text.
     */
    private void bindUserInfo(UserInfoBean.DataBean bean) {
        if (bean == null) {
            return;
        }

        //设置头像
        if (TextUtils.isEmpty(bean.getAvatar_url())) {
            ImageLoader3.getInstance().load(this, binding.ivAvatar, R.mipmap.ic_person);
        } else {
            ImageLoader3.getInstance().load(this, binding.ivAvatar, bean.getAvatar_url());
        }

        //设置昵称
        binding.tvNickname.setText(TextUtils.isEmpty(bean.getName()) ? getString(R.string.please_input) : bean.getName());
        //设置性别
        if (TextUtils.equals(bean.getGender(), "male")) {
            binding.tvGender.setText(getString(R.string.male));
        } else if (TextUtils.equals(bean.getGender(), "female")) {
            binding.tvGender.setText(getString(R.string.female));
        } else {
            binding.tvGender.setText(getString(R.string.please_select));
        }

        //设置性别和生日的点击可用状态
        binding.clGender.setEnabled(TextUtils.isEmpty(bean.getGender()));
        binding.clBirthday.setEnabled(TextUtils.isEmpty(bean.getBirthday()));

        //设置生日文本
        binding.tvBirthday.setText(TextUtils.isEmpty(bean.getBirthday()) ? getString(R.string.please_select) : bean.getBirthday());

        //设置签名
        binding.tvSignature.setText(TextUtils.isEmpty(bean.getSignature()) ? getString(R.string.person_no_signature) : bean.getSignature());//设置个性签名文本

        //设置已绑定的手机号
        binding.tvPhone.setText(bean.getPhone_num());

        //设置qq和微信的开关
        binding.switchQq.setChecked(bean.getIs_bind_qq() == 1 ? true : false);
        binding.switchWx.setChecked(bean.getIs_bind_wx() == 1 ? true : false);


    }

    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
    }

    //更新以下字段 avatar_url/nickname/gender/birthday/signature
    private void updateField(String key, String value) {
        if (editInfoViewModel == null) {
            editInfoViewModel = (EditInfoViewModel) getViewModel(EditInfoViewModel.class);
            editInfoViewModel.getLiveData().observe(this, new Observer<EditInfoBean.DataBean>() {
                @Override
                public void onChanged(@Nullable EditInfoBean.DataBean data) {
                    hideLoading();
                    if (data != null) {
                        refreshFieldView(data.getKey());
                    }
                }
            });
        }
        showLoading();
        editInfoViewModel.updateField(key,value);
    }

    /**
     * Crops to a 1:1 square under a circular mask. The output is a PNG in the app's files
     * directory named with the current time in milliseconds, so every crop writes a new file, and
     * the result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setHideBottomControls(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        options.setStatusBarColor(Color.parseColor("#3c93e9"));

        //裁剪
        UCrop.of(uri, Uri.fromFile(new File(getApplicationContext().getFilesDir(), System.currentTimeMillis() + ".png"))).withOptions(options)//统一设置样式
                .withAspectRatio(1, 1)//设置比例
                .start(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from opening a dialog on a destroyed
        // activity.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
    }
}
