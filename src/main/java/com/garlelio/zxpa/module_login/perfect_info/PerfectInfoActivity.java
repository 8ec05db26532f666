/*
 * Guides a newly signed-in user through filling in a profile and submitting it. When camera and
 * storage are both granted at start, the avatar dialog opens. Picking leads through a second
 * permission request, the gallery, a square crop and an upload, after which the nickname dialog
 * and then the gender dialog follow while those values are still empty. Each dialog writes its
 * result into a field of the activity and into the bound text view. submit() checks avatar,
 * nickname and gender, and the ViewModel's success value on its LiveData saves birthday and gender
 * to the session and opens the main screen.
 */
package com.garlelio.zxpa.module_login.perfect_info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.utils.log.LogManager;
import com.example.fansonlib.utils.toast.ToastManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.AvatarSelectDialog;
import com.garlelio.zxpa.common_ui.dialog.EditNicknameDialog;
import com.garlelio.zxpa.common_ui.dialog.EditSignatureDialog;
import com.garlelio.zxpa.common_ui.dialog.GenderSelectDialog;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.AgeUtils;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_login.R;
import com.garlelio.zxpa.module_login.binding.PerfectInfoBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fields below hold the profile as it is built; submit() requires only avatarUrl, nickname and
 * gender, so birthday and signature may still be null when sent.
 */
public class PerfectInfoActivity extends MyBaseVmActivity<PerfectInfoViewModel, PerfectInfoBinding> {

    // 资料
    private String avatarUrl;
    private String nickname;
    private String gender;
    /**
     * Formatted text from AgeUtils, shown in the view and sent as the birthday parameter, while
     * birthdayMillis holds the same pick as epoch milliseconds.
     */
    private String birthday;
    /**
     * Stays 0 until a date is picked; initData then stores "" in the session (no birthday
     * chosen).
     */
    private Long birthdayMillis = 0L;
    /**
     * Null unless the signature dialog was submitted; it is passed to submitInfo either way.
     */
    private String signature;

    // 对话框
    private AvatarSelectDialog avatarPickDialog;
    private EditNicknameDialog nicknameDialog;
    private GenderSelectDialog genderDialog;
    private TimePickerView birthdayPicker;
    private EditSignatureDialog signatureDialog;
    /**
     * These keep builders, not dialogs: each show() call on a builder creates and shows a new
     * AlertDialog.
     */
    private AlertDialog.Builder genderErrorDialog;
    private AlertDialog.Builder birthdayErrorDialog;

    // 其他
    private UploadAvatarViewModel uploadViewModel;
    /**
     * Holds the gallery permission request from requestStoragePermission so onDestroy can dispose
     * it.
     */
    private Disposable permissionSubscription;

    /**
     * 弹出生日选择器
     */
    private void showBirthdayPicker() {
        // The picker is built once and reused; later calls only reset the selected date before
        // showing it.
        if (birthdayPicker == null) {
            // 第1步、设置起始时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900, the earliest date
            // offered.
            startDate.set(1900, 0, 1);
            // 第2步、设置结束时间
            Calendar endDate = Calendar.getInstance();
            // This Calendar starts at the current time and supplies the month, while year and day
            // of month come from TimeUtils; this is the latest date offered.
            endDate.set(TimeUtils.getYear(), endDate.get(Calendar.MONTH), TimeUtils.getDayOfMonth());
            // 第3步、加载布局文件
            TimePickerBuilder builder = new TimePickerBuilder(PerfectInfoActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    LogManager.getInstance().log("PerfectInfoActivity - 确认修改生日 ：" + date.toString());
                    // Both forms are kept: the milliseconds go to the session after a successful
                    // submit, and the formatted text is what submitInfo sends.
                    birthdayMillis = date.getTime();
                    birthday = AgeUtils.formatBirthday(date);
                    binding.birthdayText.setText(birthday);
                    // The notice appears after every pick, including a second or later one.
                    showBirthdayError();
                }
            });
            builder.setSubmitColor(getResources().getColor(R.color.app_theme));
            builder.setCancelColor(getResources().getColor(R.color.font_2));
            builder.setTitleText(getString(R.string.login_birthday));
            builder.setTitleColor(getResources().getColor(R.color.font_4));
            // 第4步、设置起始结束时间
            builder.setRangDate(startDate, endDate);
            // 第5步、设置默认时间
            builder.setDate(endDate);
            birthdayPicker = builder.build();
        }
        // 第6步、设置默认选中时间
        Calendar selectDate = Calendar.getInstance();
        // Each show preselects 1 January 1995, replacing both the end-date default set at build
        // time and any earlier pick.
        selectDate.set(1995, 0, 1);
        birthdayPicker.setDate(selectDate);
        // 第7步、显示
        birthdayPicker.show();
    }

    /**
     * 弹出年龄选定提示
     */
    private void showBirthdayError() {
        if (birthdayErrorDialog == null) {
            birthdayErrorDialog = new AlertDialog.Builder(this);
            // The OK button's handler is empty, so pressing it only closes the dialog.
            birthdayErrorDialog.setMessage("年龄选定后无法修改，请选择真实年龄");
            birthdayErrorDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        birthdayErrorDialog.show();
    }

    /**
     * 展示性别选定提示
     */
    private void showGenderError() {
        if (genderErrorDialog == null) {
            genderErrorDialog = new AlertDialog.Builder(this);
            genderErrorDialog.setMessage("性别选定后无法修改，请选择真实性别");
            genderErrorDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        genderErrorDialog.show();
    }

    /**
     * 显示昵称录入对话框
     */
    private void showNicknameDialog() {
        // Created only once, so the argument holds the nickname at the first opening; later
        // openings reuse that instance.
        if (nicknameDialog == null) {
            nicknameDialog = EditNicknameDialog.newInstance(TextUtils.isEmpty(nickname) ? "" : nickname);
        }
        // Whether the user submits or dismisses, the gender dialog follows while no gender is
        // chosen. This chains the setup steps. A submit dismisses the dialog, which reports through
        // dismiss() below: showing the gender dialog there only keeps it from being added twice
        // (its first show is still pending, so it is not "added" yet).
        nicknameDialog.setListener(new EditNicknameDialog.NicknameCallback() {
            @Override
            public void onSubmit(String content) {
                nickname = content;
                binding.nicknameText.setText(nickname);
                nicknameDialog.dismiss();
            }

            @Override
            public void dismiss() {
                if (TextUtils.isEmpty(gender)) {
                    showGenderDialog();
                }
            }
        });
        nicknameDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示个性签名录入对话框
     */
    private void showSignatureDialog() {
        if (signatureDialog == null) {
            // Always created with an empty argument, and only once, so later openings reuse the
            // same instance.
            signatureDialog = EditSignatureDialog.newInstance("");
        }
        // The listener is set again on every show; onSubmit stores the text in signature and in
        // the text view, then closes the dialog.
        signatureDialog.setListener(new EditSignatureDialog.SignatureCallback() {
            @Override
            public void onSubmit(String content) {
                signature = content;
                binding.signatureText.setText(signature);
                signatureDialog.dismiss();
            }
        });
        signatureDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示性别选择对话框
     */
    private void showGenderDialog() {
        // Reused across calls; only the listener is set again before each show.
        if (genderDialog == null) {
            genderDialog = new GenderSelectDialog();
        }
        genderDialog.setListener(new GenderSelectDialog.GenderListener() {
            @Override
            public void onGenderSelected(String genderValue) {
                // The value is stored as given; only "male" and "female" change the text view, and
                // any other value leaves the text unchanged but is still submitted.
                gender = genderValue;
                genderDialog.dismiss();
                if (TextUtils.equals(gender, "male")) {
                    binding.genderText.setText(getString(R.string.male));
                } else if (TextUtils.equals(gender, "female")) {
                    binding.genderText.setText(getString(R.string.female));
                }
                // The notice follows every selection, including a change to an earlier one.
                showGenderError();
            }
        });
        genderDialog.show(getSupportFragmentManager());
    }

    /**
     * 提交信息
     */
    private void submit() {
        // Checks run in order and stop at the first missing value, so with nothing filled in only
        // the avatar message shows. avatarUrl is set only when the upload result arrives, so
        // pressing finish while it is running stops here.
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastManager.getInstance().showShort(getString(R.string.login_select_avatar));
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastManager.getInstance().showShort(getString(R.string.login_input_nickname));
            return;
        }
        if (TextUtils.isEmpty(gender)) {
            ToastManager.getInstance().showShort(getString(R.string.login_select_gender));
            return;
        }
        // The result comes back through the ViewModel: success appears on the LiveData observed in
        // initData, and a transport failure shows a toast.
        getViewModelInstance().submitInfo(avatarUrl, nickname, gender, birthday, signature);
    }

    /**
     * 获取相册读取权限
     */
    private void requestStoragePermission() {
        // The consumer gets a single Boolean that is true only when both permissions are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        permissionSubscription = rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // 是否被允许
                        if (granted) {
                            openGallery();
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });
    }

    /**
     * 裁剪结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here; a cancelled crop or any other request code falls
        // through and does nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // 得到图片的全路径
            Uri uri = UCrop.getOutput(data);
            // A non-empty path is required because both the preview and the upload take a file
            // path rather than a Uri.
            if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                // The upload starts before the nickname dialog opens, so the user can type while
                // it runs.
                uploadAvatar(uri.getPath());
                if (TextUtils.isEmpty(nickname)) {
                    showNicknameDialog();
                }
            } else {
                ToastManager.getInstance().showShort(getString(R.string.unknown_error));
            }
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the pending permission request, so its consumer cannot run after the
        // activity is gone.
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
            permissionSubscription = null;
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String filePath) {
        // 展示选中的图片
        ImageLoader3.getInstance().load(context, binding.avatarImage, filePath);
        // The ViewModel and its observer are created on the first upload only, so later uploads
        // reuse them and no second observer is added.
        if (uploadViewModel == null) {
            uploadViewModel = getViewModel(UploadAvatarViewModel.class);
            uploadViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    // Loading is hidden for any value emitted, null included; a null leaves
                    // avatarUrl unchanged and keeps the local file as the preview.
                    hideLoading();
                    if (dataBean != null) {
                        avatarUrl = dataBean.getImg_url();
                        // 展示上传完成的图片
                        ImageLoader3.getInstance().load(context, binding.avatarImage, avatarUrl);
                    }
                }
            });
        }
        // Pairs with hideLoading in the observer above, which runs when the upload result arrives.
        showLoading();
        uploadViewModel.uploadAvatar(filePath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_perfect_info;
    }

    @Override
    protected void initListener() {
        // Each row opens its own dialog, so any field can be changed again after the chained setup
        // dialogs have run.
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示头像选择对话框
                showAvatarDialog();
            }
        });
        binding.clNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNicknameDialog();
            }
        });
        binding.clGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderDialog();
            }
        });
        binding.clBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
        binding.clSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignatureDialog();
            }
        });
        // Nothing is sent until submit() finds avatar, nickname and gender set.
        binding.finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        // This observer runs only after a successful submit. The session is saved first, then the
        // main screen is opened, this activity is finished, and finally 1022 is sent on MyRxbus2.
        getViewModelInstance().getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                hideLoading();
                // Stores the milliseconds as a string, not the formatted birthday that was
                // submitted; "" (not known, as UserSession reads it) if no date was picked.
                UserSession.saveBirthday(birthdayMillis == 0 ? "" : String.valueOf(birthdayMillis));
                UserSession.saveGender(gender);
                //主模块  --》  首页
                ARouter.getInstance().build("/main/index").navigation();
                finish();
                MyRxbus2.getInstance().send(1022);
            }
        });
    }

    /**
     * 进入相册
     */
    public void openGallery() {
        // Allows a single image. The chosen file goes on to startCrop, and a cancel does nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result is ignored; otherwise only the first item is
                        // used, its path turned into a Uri through UriUtils.
                        if (result != null && !result.isEmpty()) {
                            Uri oldUri = UriUtils.getFileUri(PerfectInfoActivity.this, result.get(0).getPath());
                            startCrop(oldUri);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Crops the source into a new PNG in the app's internal files directory, named by the current
     * time in milliseconds, so each crop writes its own file.
     */
    private void startCrop(Uri source) {
        // 创建一个临时文件用来存放裁剪后的图片
        File outputFile = new File(getApplicationContext().getFilesDir(), System.currentTimeMillis() + ".png");
        // 设置启动裁剪界面的参数
        UCrop.Options options = new UCrop.Options();
        // Circular overlay with no grid, frame or bottom controls; withAspectRatio(1, 1) below
        // fixes the crop to a square.
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setHideBottomControls(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        options.setStatusBarColor(Color.parseColor("#3c93e9"));
        // start(this) opens the crop screen, and its result returns to onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(source, Uri.fromFile(outputFile))
                .withOptions(options)
                .withAspectRatio(1, 1)
                .start(this);
    }

    /**
     * 请求权限后展示头像选择弹框
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initView3(Bundle savedInstanceState) {
        super.initView3(savedInstanceState);
        // Runs when the view is set up: the avatar dialog opens only if camera and storage are
        // both granted, otherwise a toast explains that the next step is blocked.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Any throwable from showing the dialog is printed and not rethrown,
                            // so the consumer does not fail.
                            try {
                                showAvatarDialog();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            ToastManager.getInstance().showShort("拒绝权限无法进行下一步");
                        }
                    }
                });
    }

    /**
     * 展示头像选择弹框
     */
    public void showAvatarDialog() {
        // Created once; the listener is set again before every show.
        if (avatarPickDialog == null) {
            avatarPickDialog = new AvatarSelectDialog();
        }
        avatarPickDialog.setListener(new AvatarSelectDialog.AvatarListener() {

            @Override
            public void onSelect() {
                // The dialog closes first, then permissions are requested again before the gallery
                // opens, even though initView3 already asked for them.
                avatarPickDialog.dismiss();
                requestStoragePermission();
            }

        });
        avatarPickDialog.show(getSupportFragmentManager());
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        // Obtained through ViewModelProviders with this activity as scope.
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }


}
