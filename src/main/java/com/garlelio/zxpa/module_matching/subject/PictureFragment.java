/*
 * Lets the user pick one gallery image, crops it to 3:4 with UCrop, and requires an image before
 * the step can continue. The construction arguments carry the next-page flag and an optional
 * target activity. The caption button submits and then either posts a bus code or opens that
 * activity. The crop is started on the host activity, so the crop result goes to that activity
 * rather than to this fragment. imagePath changes only through the public setImagePath, which
 * stores the path and displays the image.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansonlib.base.BaseFragment;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.toast.ToastManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.MatchingCardBaseBinding;
import com.garlelio.zxpa.module_matching.fate_password.FatePassword2Activity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class PictureFragment extends BaseFragment<MatchingCardBaseBinding> {

    /**
     * 是否需要展示下一步按钮
     */
    private boolean hasNextPage = true;

    /**
     * 激活的目标页面
     */
    private String activityClassName;

    /**
     * Null until setImagePath runs; submit will not continue while it is empty.
     */
    private String imagePath;

    @Override
    protected View initView(View layoutView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutView;
    }

    @Override
    protected void initData() {
        // Without arguments, the fragment keeps the default of showing a next page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            hasNextPage = getArguments().getBoolean("has_next_page");
            activityClassName = getArguments().getString("activity_class_name");
        }

        if (hasNextPage) {
            binding.captionText.setText(getString(R.string.matching_next_step));
        } else {
            binding.captionText.setText(getString(R.string.matching_complete));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_picture;
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

        binding.captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        // Until an image is set, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(imagePath)) {
            ToastManager.getInstance().showShort("");
            return;
        }

        if (hasNextPage) {
            if (TextUtils.isEmpty(activityClassName)) {
                //通知上级界面显示下一页
                MyRxbus2.getInstance().send(20001);
            } else {
                //跳转到激活界面
                navigateNext();
            }
        } else {
            MyRxbus2.getInstance().send(20002);
        }
    }

    /**
     * Same reflection lookup as the basic-info step. An unknown name finishes the activity, and
     * only FatePassword2Activity is started.
     */
    private void navigateNext() {
        Class<?> clazz;
        try {
            clazz = Class.forName(activityClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            clazz = null;
            activity.finish();
        }

        if (clazz == FatePassword2Activity.class) {
            FatePassword2Activity.start(activity, false);
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Opens the selector for images only, allows a single pick, and loads thumbnails with Glide.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result is ignored, and so is a cancel. Otherwise the
                        // first path is turned into a file Uri and sent to cropping.
                        if (result != null && !result.isEmpty()) {
                            Uri fileUri = UriUtils.getFileUri(activity, result.get(0).getPath());
                            startCrop(fileUri);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static PictureFragment newInstanceWithActivity(String activityClassName) {
        return newInstance(true, activityClassName);
    }

    public static PictureFragment newInstance(boolean hasNextPage) {
        return newInstance(hasNextPage, null);
    }


    /**
     * An empty name is dropped from the bundle, so submit falls back to the bus posts.
     */
    public static PictureFragment newInstance(boolean hasNextPage, String activityClassName) {
        PictureFragment fragment = new PictureFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_next_page", hasNextPage);
        if (!TextUtils.isEmpty(activityClassName)) {
            bundle.putString("activity_class_name", activityClassName);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    private void startCrop(Uri source) {
        UCrop.Options options = new UCrop.Options();
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setHideBottomControls(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        options.setStatusBarColor(Color.parseColor("#3c93e9"));

        // Each crop writes a new PNG in the app files directory, named by the current
        // milliseconds, so earlier crops are not overwritten.
        Uri destination = Uri.fromFile(new File(activity.getApplicationContext().getFilesDir(), System.currentTimeMillis() + ".png"));
        // Requires the host to be an AppCompatActivity. Grid, frame and bottom controls are
        // hidden, and the ratio is fixed at 3 wide to 4 high.
        UCrop.of(source, destination)
                .withOptions(options)
                .withAspectRatio(3, 4)
                .start((AppCompatActivity) activity);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Shows the image in the avatar view and hides the placeholder icon, which is what lets
        // submit succeed visibly.
        ImageLoader3.getInstance().displayImage(getContext(), (ImageView) binding.avatarView, (Object) imagePath);
        binding.iconView.setVisibility(View.GONE);
    }
}
