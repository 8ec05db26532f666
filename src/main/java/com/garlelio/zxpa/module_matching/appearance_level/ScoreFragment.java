/*
 * Lets the user pick one gallery image and crop it at 3:4, and turns a local picture path into a
 * displayed score. uploadPicture starts the avatar upload and loops a scan animation over the
 * preview. The upload's URL feeds ScoreViewModel.requestScore. Its LiveData then fills scoreData,
 * while an error state event resets the flags instead. The waiting and resultReady flags are
 * shared by these callbacks and the animation listener: the sweep restarts itself while waiting is
 * true, and only a sweep that ends with waiting false switches the views and draws the score. A
 * host follows progress through ScoreListener and reads getScore and getImageUrl.
 */
package com.garlelio.zxpa.module_matching.appearance_level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.event.StateEvent;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.SpanUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.garlelio.zxpa.common_server.bean.AppearanceLevelScoreBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.PictureBaseBinding;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class ScoreFragment extends BaseViewModelToolbarFragment<ScoreViewModel, PictureBaseBinding> {
    /**
     * Last score drawn by showScore; stays 0 until the first one is shown.
     */
    private int score;
    /**
     * URL of the last uploaded picture, taken from the upload result just before the score
     * request.
     */
    private String imageUrl;
    private Animation slideAnimation;
    /**
     * Created on the first uploadPicture call so its observer is registered only once.
     */
    private UploadAvatarViewModel avatarViewModel;
    private ScoreListener listener;
    /**
     * Read by updateVisibility and the animation listener: waiting is true from upload until a
     * score or error arrives, resultReady is true only after a score arrives.
     */
    private boolean resultReady = false;
    private boolean waiting = true;
    private AppearanceLevelScoreBean.DataBean scoreData;

    @Override
    protected void initData() {
        super.initData();
        // Opens the picker right away only when the argument set by newInstance is present and
        // true.
        if (getArguments() != null && getArguments()
                .containsKey("is_start_select_picture")) {
            if (getArguments().getBoolean("is_start_select_picture")) {
                openGallery();
            }
        }
        // 动画效果
        slideAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f
                , Animation.RELATIVE_TO_PARENT, -0.2f, Animation.RELATIVE_TO_PARENT, 1.0f);
        //匀速
        slideAnimation.setInterpolator(new LinearInterpolator());
        // Each sweep moves the icon from 0.2 parent heights above its laid-out position to one
        // parent height below it, at constant speed over 1500 ms.
        slideAnimation.setDuration(1500);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting from the end callback loops the sweep while waiting stays true; once
                // a score or error clears it, the loop stops at the end of the current sweep, so
                // the result shows up to 1.5 s after it arrives.
                if (waiting) {
                    binding.addIcon.startAnimation(slideAnimation);
                } else {
                    // updateVisibility must run before showScore, because showScore then overrides
                    // descText by the score.
                    updateVisibility();
                    if (resultReady) {
                        showScore();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_appearance_level_score;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request and result codes; the crop is started on the host activity, so its
        // result goes there rather than here.
        Log.e("=====", requestCode + "=");
        Log.e("=====", resultCode + "=");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping either the picture area or the avatar reopens the picker, so a new image can be
        // chosen after a result.
        binding.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
    }

    private void showScore() {
        // Nothing to draw before the first score arrives.
        if (scoreData == null) {
            return;
        }
        // For a score of 85 this builds the text 85分, with the 0.5 proportion set after the suffix
        // is appended.
        SpanUtils.Builder builder = SpanUtils.getBuilder(scoreData.getScore() + "");
        builder.append("分");
        builder.setProportion(0.5f);
        SpannableStringBuilder spannableString = builder.create();
        binding.scoreText.setText(spannableString);
        binding.tipText.setText(scoreData.getDesc());
        // Scores above 70 hide descText and lower ones show it, e.g. 85 hides it and 70 shows it.
        binding.descText.setVisibility(scoreData.getScore() > 70 ? View.GONE : View.VISIBLE);
        // score is updated only here, when a sweep ends, so getScore can still return the previous
        // value when onScoreReady fires.
        score = scoreData.getScore();
    }

    @Override
    protected void initObserver() {
        // Stores the score and flips the flags but draws nothing; the animation listener shows it
        // when the running sweep ends.
        getViewModel().getLiveData().observe(this, new Observer<AppearanceLevelScoreBean.DataBean>() {
            @Override
            public void onChanged(AppearanceLevelScoreBean.DataBean dataBean) {
                scoreData = dataBean;
                waiting = false;
                resultReady = true;
                if (listener != null) {
                    listener.onScoreReady();
                }
            }
        });
    }

    public int getScore() {
        return score;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private void updateVisibility() {
        // Three reachable states: waiting shows the add icon and avatar; a result hides the icon
        // and shows avatar and score views; neither flag set hides every view here.
        binding.addIcon.setVisibility(waiting ? View.VISIBLE : View.GONE);
        binding.scoreText.setVisibility(waiting || !resultReady ? View.GONE : View.VISIBLE);
        binding.bottomBackground.setVisibility(waiting || !resultReady ? View.GONE : View.VISIBLE);
        binding.tipText.setVisibility(waiting || !resultReady ? View.GONE : View.VISIBLE);
        binding.descText.setVisibility(waiting || !resultReady ? View.GONE : View.VISIBLE);
        binding.avatarImage.setVisibility(waiting || resultReady ? View.VISIBLE : View.GONE);
    }

    /**
     * 使用PictureSelector
     */
    public void openGallery() {
        // Single-image picker; a cancel or an empty result does nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Only the first item is used, converted from its path to a file Uri for
                        // the cropper.
                        Uri uri = UriUtils.getFileUri(activity, result.get(0).getPath());
                        startCrop(uri);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected ScoreViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ScoreViewModel.class);
    }

    public void uploadPicture(String path) {
        if (avatarViewModel == null) {
            avatarViewModel = getViewModel(UploadAvatarViewModel.class);
            avatarViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    // A non-null result's URL is kept for getImageUrl and sent straight to
                    // requestScore.
                    onEmptyState();
                    if (dataBean != null) {
                        imageUrl = dataBean.getImg_url();
                        getViewModel().requestScore(dataBean.getImg_url());
                    }
                }
            });
        }
        avatarViewModel.uploadAvatar(path);
        // Resets both flags so the views show the waiting state, previews the local file, and
        // starts the sweep that loops until a score or error arrives.
        waiting = true;
        resultReady = false;
        updateVisibility();
        ImageLoader3.getInstance().loadImage((Context) activity, (ImageView) binding.avatarImage, (Object) path);
        binding.addIcon.startAnimation(slideAnimation);
    }

    /**
     * Sets the argument initData reads to decide whether to open the picker at once.
     */
    public static ScoreFragment newInstance(boolean isStartSelectPicture) {
        ScoreFragment fragment = new ScoreFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_start_select_picture", isStartSelectPicture);
        fragment.setArguments(args);
        return fragment;
    }

    private void startCrop(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setHideBottomControls(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        options.setStatusBarColor(Color.parseColor("#3c93e9"));
        // The output file lives in the app's files directory and is named from the current time in
        // milliseconds, so each crop writes a new file.
        UCrop.of(sourceUri, Uri.fromFile(
                new File(activity.getApplicationContext().getFilesDir(),
                        System.currentTimeMillis() + ".png")))
                .withOptions(options)
                .withAspectRatio(3, 4)
                .start((AppCompatActivity) activity);
    }

    @Override
    protected void onStateChanged(StateEvent event) {
        super.onStateChanged(event);
        // Matches the state ScoreViewModel posts on any error; clearing both flags ends the sweep
        // loop and hides the score views when the current sweep ends.
        if ("ScoreViewModel".equals(event.getState())) {
            waiting = false;
            resultReady = false;
            if (listener != null) {
                listener.onScoreReset();
            }
        }
    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks: onScoreReady when a score arrives, onScoreReset when the error state is
     * received.
     */
    public interface ScoreListener {
        void onScoreReady();

        void onScoreReset();
    }
}
