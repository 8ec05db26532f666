/*
 * Lets the user edit matching preferences: target gender, match degree, age range, an AI-score
 * threshold and two cover images. loadData fetches the stored settings through
 * MatchingInfoViewModel, and bindMatchingInfo copies them into the sliders and into the fields
 * gender, pictureUrl, alPictureUrl and alScore, which the click handlers then change. The photo
 * path runs gallery, crop, upload, showPicture; the AI cover is picked in SubjectActivity, and the
 * RxBus tag 1019 handler updates the AI cover and its score. Leaving compares the fields and
 * sliders with matchingInfo and offers to save; saving submits through PerfectInfoViewModel, whose
 * result is broadcast on tag 1019 before the screen closes.
 */
package com.garlelio.zxpa.module_matching.setting;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.example.fansonlib.widget.dialogfragment.base.DialogCallback;
import com.example.fansonlib.widget.dialogfragment.base.CancelCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.garlelio.zxpa.common_server.bean.MatchingInfoBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.MatchingBaseBinding;
import com.garlelio.zxpa.module_matching.fate_password.FatePassword2Activity;
import com.garlelio.zxpa.module_matching.perfect_info.PerfectInfoViewModel;
import com.garlelio.zxpa.module_matching.subject.SubjectActivity;
import com.previewlibrary.GPreviewBuilder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends MyBaseVmActivity<PerfectInfoViewModel, MatchingBaseBinding> {
    /**
     * Settings as last loaded, stored after bindMatchingInfo clamps them, and used as the baseline
     * by checkChangesBeforeExit; null until the first load delivers data.
     */
    private MatchingInfoBean.DataBean matchingInfo;
    private MatchingInfoViewModel matchingInfoViewModel;
    private UploadAvatarViewModel uploadAvatarViewModel;
    /**
     * True only when the loaded is_modify equals 1; it decides whether the subject row opens
     * SubjectActivity.
     */
    private boolean isModify;

    /**
     * AI cover URL; set to an empty string when the user clears the cover, and compared with
     * matchingInfo on exit.
     */
    private String alPictureUrl;
    private String pictureUrl;
    private String gender;
    /**
     * Score that belongs to the AI cover, not the slider threshold; the threshold is read fresh
     * from alSeekBar into a local of the same name where it is needed.
     */
    private int alScore;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_setting;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful UCrop result is handled; the cropped file's path is uploaded, and the
        // upload observer then displays it. Other request codes are left alone.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                //裁剪成功
                if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                    uploadAvatar(resultUri.getPath());
                } else {
                    ToastManager.getInstance().showShort(getString(R.string.unknown_error));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the unsaved-changes check instead of closing at once.
        checkChangesBeforeExit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the tag 1019 handler only receives
        // while the activity exists.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    /**
     * Built on first use and reused on later exits.
     */
    private ConfirmDialog unsavedDialog;

    /**
     * Confirm runs saveSettings, and the submit observer in initData then closes the screen;
     * cancel closes without saving.
     */
    private void showUnsavedDialog() {
        if (unsavedDialog == null) {
            unsavedDialog = ConfirmDialog.newInstance("修改的内容未保存，是否保存");
            unsavedDialog.setCancelText("不保存");
            unsavedDialog.setConfirmText("保存");
            unsavedDialog.setCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    saveSettings();
                }
            });
            unsavedDialog.setCancelCallback(new CancelCallback() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        unsavedDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void loadData() {
        showLoading();
        loadMatchingInfo();
    }

    @Override
    protected void initListener() {
        // Indicator labels show whole numbers, in line with the Math.round reads in saveSettings
        // and checkChangesBeforeExit.
        binding.alSeekBar.setIndicatorTextDecimalFormat("0");
        binding.degreeSeekBar.setIndicatorTextDecimalFormat("0");
        binding.ageSeekBar.setIndicatorTextDecimalFormat("0");

        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                checkChangesBeforeExit();
            }
        });

        // 女
        binding.maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGender("female");
            }
        });
        // 男
        binding.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGender("male");
            }
        });
        // 不限
        binding.femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGender("all");
            }
        });
        // 保存设置
        binding.genderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });
        // AI 封面
        binding.scoreCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a cover URL set, tapping previews it; with a null or empty URL it opens
                // SubjectActivity to get one.
                if (!TextUtils.isEmpty(alPictureUrl)) {
                    previewImage(alPictureUrl);
                } else {
                    SubjectActivity.startAlPicture(SettingActivity.this);
                }
            }
        });
        // 照片
        binding.fateCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo, the gallery opens, which leads on through crop and upload to
                // showPicture.
                if (!TextUtils.isEmpty(pictureUrl)) {
                    previewImage(pictureUrl);
                } else {
                    openGallery();
                }
            }
        });
        // AI 封面关闭按钮
        binding.fateCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the AI cover only locally; nothing reaches the server until the settings
                // are saved.
                resetAlPicture();
            }
        });
        // 照片关闭按钮
        binding.fateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPicture();
            }
        });
        // 主题
        binding.genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isModify is false only a toast is shown and no screen opens.
                if (isModify) {
                    SubjectActivity.startSubject(SettingActivity.this);
                } else {
                    ToastManager.getInstance().showShort("15天修改一次");
                }
            }
        });
        // 宿命密码
        binding.fateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true and the loaded fate password, read from matchingInfo, which
                // bindMatchingInfo sets.
                FatePassword2Activity.start(SettingActivity.this, true, matchingInfo.getFate_password());
            }
        });
    }

    @Override
    protected void initData() {
        // Receives the result of saveSettings: non-null data has both picture URLs stored in
        // UserSession, then the data, null or not, is sent on tag 1019 and the screen finishes.
        getViewModelInstance().getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean data) {
                if (data != null) {
                    UserSession.savePictureUrl(data.getPicture_url());
                    UserSession.saveAlPictureUrl(data.getAl_picture_url());
                }

                MyRxbus2.getInstance().send(1019, data);
                finish();
            }
        });
    }

    /**
     * Handles every tag 1019 event, including the one initData sends, and ignores null messages.
     * It updates only alPictureUrl and alScore, not matchingInfo, so a new cover counts as an
     * unsaved change on exit.
     */
    @Subscribe(eventTag = 1019)
    public void updateAlCover(MatchingInfoBean.DataBean message) {
        if (message == null) {
            return;
        }
        alPictureUrl = message.getAl_picture_url();
        showAlPicture(alPictureUrl);

        alScore = message.getAl_score();
        binding.completeText.setText(String.format(getString(R.string.matching_ai_cover_score), alScore));
    }

    private void checkChangesBeforeExit() {
        // With nothing loaded there is no baseline to compare, so the screen just closes.
        if (null == matchingInfo) {
            finish();
            return;
        }

        // Sliders report floats; rounding the same way as saveSettings makes the comparison match
        // what would be submitted, e.g. a degree slider at 49.6 rounds to 50 and equals a stored
        // 50.
        final int degree = Math.round(binding.degreeSeekBar.getLeftSeekBar().getProgress());
        final int minAge = Math.round(binding.ageSeekBar.getLeftSeekBar().getProgress());
        final int maxAge = Math.round(binding.ageSeekBar.getRightSeekBar().getProgress());
        final int alScore = Math.round(binding.alSeekBar.getLeftSeekBar().getProgress());

        // Here the local alScore is the slider threshold and SettingActivity.this.alScore is the
        // cover score. Any single difference shows the save dialog. URLs use TextUtils.equals, so
        // a cleared picture ("") differs from a stored null.
        if (TextUtils.equals(matchingInfo.getAl_picture_url(), alPictureUrl) &&
                TextUtils.equals(matchingInfo.getPicture_url(), pictureUrl) &&
                TextUtils.equals(matchingInfo.getMatching_gender(), gender) &&
                matchingInfo.getAl_score() == SettingActivity.this.alScore &&
                matchingInfo.getMatching_degrees() == degree &&
                matchingInfo.getMatching_min_age() == minAge &&
                matchingInfo.getMatching_max_age() == maxAge &&
                matchingInfo.getMatching_al_score() == alScore) {
            finish();
            return;
        }

        showUnsavedDialog();
    }

    private void loadMatchingInfo() {
        // The view model and its observer are set up once; later calls only trigger another fetch,
        // so observers do not pile up.
        if (null == matchingInfoViewModel) {
            matchingInfoViewModel = (MatchingInfoViewModel) getViewModel(MatchingInfoViewModel.class);
            matchingInfoViewModel.getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
                @Override
                public void onChanged(MatchingInfoBean.DataBean data) {
                    bindMatchingInfo(data);
                }
            });
        }

        // Called on each load; data arriving on the LiveData observed above goes to
        // bindMatchingInfo.
        matchingInfoViewModel.getSimOperator();
    }

    public void openGallery() {
        // Single-image pick; the first result's path becomes a file Uri and goes to cropping.
        // Cancel does nothing.
        PictureSelector.create(SettingActivity.this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            Uri uri = UriUtils.getFileUri(SettingActivity.this, result.get(0).getPath());
                            startCrop(uri);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    private void bindMatchingInfo(MatchingInfoBean.DataBean info) {
        // Null data is ignored and the screen keeps its previous state.
        if (null == info) {
            return;
        }
        // The same object is clamped below, so the baseline holds the clamped values and clamping
        // alone never counts as an unsaved change.
        matchingInfo = info;

        // A max age of 16 or less switches the age slider to a disabled single thumb fixed at 16.
        // Otherwise the range is clamped into 16..50, so a stored 12..60 shows and is kept as
        // 16..50.
        if (info.getMatching_max_age() <= 16) {
            // 单滑块模式
            binding.ageSeekBar.setSeekBarMode(1);
            binding.ageSeekBar.setProgress(16.0F);
            binding.ageSeekBar.setEnabled(false);
        } else {
            // 范围模式
            binding.ageSeekBar.setSeekBarMode(2);
            if (info.getMatching_max_age() > 50) {
                info.setMatching_max_age(50);
            }
            if (info.getMatching_min_age() < 16) {
                info.setMatching_min_age(16);
            }
            binding.ageSeekBar.setProgress(info.getMatching_min_age(), info.getMatching_max_age());
        }

        showAlPicture(info.getAl_picture_url());
        showPicture(info.getPicture_url());

        // Degree and AI threshold outside 1..99 (zero, negative, or 100 and up) fall back to 50; a
        // stored 100 becomes 50.
        if (info.getMatching_degrees() <= 0 || info.getMatching_degrees() >= 100) {
            info.setMatching_degrees(50);
        }
        binding.degreeSeekBar.setProgress(info.getMatching_degrees());

        if (info.getMatching_al_score() <= 0 || info.getMatching_al_score() >= 100) {
            info.setMatching_al_score(50);
        }
        binding.alSeekBar.setProgress(info.getMatching_al_score());

        // The cover score is shown through the format string and kept in alScore for the exit
        // comparison.
        binding.completeText.setText(String.format(getString(R.string.matching_ai_cover_score), info.getAl_score()));
        alScore = info.getAl_score();
        gender = info.getMatching_gender();
        alPictureUrl = info.getAl_picture_url();
        pictureUrl = info.getPicture_url();
        isModify = info.getIs_modify() == 1;
        showGender(info.getMatching_gender());
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        //是否显示网格线
        options.setShowCropGrid(false);
        //设置是否显示裁剪边框
        options.setShowCropFrame(false);
        //设置底部控制布局是否显示
        options.setHideBottomControls(true);
        //设置Toolbar 颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        //设置状态栏颜色
        options.setStatusBarColor(Color.parseColor("#3c93e9"));

        // Each crop writes a new PNG named by the current time in milliseconds inside the app's
        // files directory, so earlier crops are not overwritten.
        Uri mDestinationUri = Uri.fromFile(new File(getApplicationContext().getFilesDir(), System.currentTimeMillis() + ".png"));

        // Fixed 3:4 aspect ratio; the result returns to onActivityResult under REQUEST_CROP.
        UCrop.of(uri, mDestinationUri)
                .withOptions(options)
                .withAspectRatio(3.0F, 4.0F)
                .start(this);
    }

    /**
     * Records the choice and redraws: all three icons are set to unselected, then the matching one
     * is selected. A value other than female, male or all leaves none selected.
     */
    private void showGender(String gender) {
        this.gender = gender;
        binding.sincerelyIcon.setImageResource(R.mipmap.matching_ic_no_select_female);
        binding.sincerelyCloseIcon.setImageResource(R.mipmap.matching_ic_no_select_male);
        binding.allIcon.setImageResource(R.mipmap.matching_ic_no_select_gender);

        switch (gender) {
            case "female":
                binding.sincerelyIcon.setImageResource(R.mipmap.matching_ic_select_female);
                break;
            case "male":
                binding.sincerelyCloseIcon.setImageResource(R.mipmap.matching_ic_select_male);
                break;
            case "all":
                binding.allIcon.setImageResource(R.mipmap.matching_ic_select_gender);
                break;
        }
    }

    private void showAlPicture(String url) {
        // Empty URLs are ignored so the add placeholder stays. Otherwise a 1dp padding with
        // center-crop fills the slot, undoing the 35dp placeholder padding from resetAlPicture.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        alPictureUrl = url;
        int padding = DensityUtils.dp2px(this, 1.0F);
        binding.scoreCover.setPadding(padding, padding, padding, padding);
        binding.scoreCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader3.getInstance().load(this, binding.scoreCover, url);
        binding.fateCloseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Also called by the upload observer; that is how a newly uploaded photo becomes pictureUrl.
     */
    private void showPicture(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pictureUrl = url;
        int padding = DensityUtils.dp2px(this, 1.0F);
        binding.fateCover.setPadding(padding, padding, padding, padding);
        binding.fateCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader3.getInstance().load(this, binding.fateCover, url);
        binding.fateIcon.setVisibility(View.VISIBLE);
    }

    private void saveSettings() {
        // Sends the cover score field and the rounded slider threshold as separate arguments; the
        // result reaches the observer in initData, which closes the screen.
        showLoading();
        // 匹配度
        final int degree = Math.round(binding.degreeSeekBar.getLeftSeekBar().getProgress());
        // 年龄
        final int minAge = Math.round(binding.ageSeekBar.getLeftSeekBar().getProgress());
        final int maxAge = Math.round(binding.ageSeekBar.getRightSeekBar().getProgress());

        final int alScore = Math.round(binding.alSeekBar.getLeftSeekBar().getProgress());

        getViewModelInstance().submitMatchingSettings(pictureUrl, alPictureUrl, SettingActivity.this.alScore, gender, degree, minAge, maxAge, alScore);
    }

    private void uploadAvatar(String resultPath) {
        // Created and observed once, so repeated uploads share one observer.
        if (null == uploadAvatarViewModel) {
            uploadAvatarViewModel = (UploadAvatarViewModel) getViewModel(UploadAvatarViewModel.class);
            uploadAvatarViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean data) {
                    // Loading is hidden for any result; null data leaves the current photo
                    // unchanged.
                    hideLoading();
                    if (data != null) {
                        showPicture(data.getImg_url());
                    }
                }
            });
        }

        showLoading();
        uploadAvatarViewModel.uploadAvatar(resultPath);
    }

    /**
     * Opens a one-item preview at index 0 with a number indicator and dragging turned off.
     */
    private void previewImage(String image) {
        List<PreviewPicBean> picList = new ArrayList<>();
        picList.add(new PreviewPicBean(image));

        GPreviewBuilder builder = GPreviewBuilder.from(this);
        builder.setData(picList);
        builder.setCurrentIndex(0);
        builder.setSingleFling(true);
        builder.setDrag(false);
        builder.setType(GPreviewBuilder.IndicatorType.Number);
        builder.start();
    }

    /**
     * Restores the add placeholder (35dp padding, fit-center), hides the close icon and sets
     * pictureUrl to an empty string, which saveSettings then submits.
     */
    private void resetPicture() {
        ImageLoader3.getInstance().load(this, binding.fateCover, R.mipmap.matching_ic_add);
        int padding = DensityUtils.dp2px(this, 35.0F);
        binding.fateCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.fateCover.setPadding(padding, padding, padding, padding);
        binding.fateCover.setEnabled(true);

        binding.fateIcon.setVisibility(View.GONE);
        pictureUrl = "";
    }

    /**
     * Same reset for the AI cover: placeholder back, close icon hidden, alPictureUrl set to an
     * empty string.
     */
    private void resetAlPicture() {
        ImageLoader3.getInstance().load(this, binding.scoreCover, R.mipmap.matching_ic_add);
        int padding = DensityUtils.dp2px(this, 35.0F);
        binding.scoreCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.scoreCover.setPadding(padding, padding, padding, padding);
        binding.scoreCover.setEnabled(true);

        binding.fateCloseIcon.setVisibility(View.GONE);
        alPictureUrl = "";
    }

}
