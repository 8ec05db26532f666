/*
 * Feedback form screen where the user picks one of three types, enters content, and may attach up
 * to three images shown in a five-column grid. imagePaths backs the adapter, and while fewer than
 * three images are chosen it ends with an empty string that renders as the add button. When no
 * images are attached, submit goes straight to FeedbackViewModel. Otherwise UploadPictureViewModel
 * uploads the images, each result fills uploadedUrls by index, and once every slot is filled the
 * URLs are joined with commas and submitted. A value from FeedbackViewModel's LiveData shows a
 * toast and closes the screen.
 */
package com.garlelio.zxpa.feedback;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.common_mvm.upload_picture.UploadPictureViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.RecyclerPageBaseBinding;
import com.previewlibrary.GPreviewBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends MyBaseVmActivity<FeedbackViewModel,
        RecyclerPageBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    private PictureAdapter adapter;
    private UploadPictureViewModel uploadViewModel;
    /**
     * Counts the upload results received in the current round; it is compared with the size of
     * uploadedUrls to detect when every image has come back.
     */
    private int uploadedCount;
    /**
     * The empty-string entry is the add-button placeholder, and it is kept last whenever present.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Kept so that onDestroy can dispose a permission request that is still pending.
     */
    private Disposable permissionDisposable;
    /**
     * Holds the uploaded URLs in the same order as the selected images, filled through each
     * result's index.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    /**
     * 0 means no type is chosen yet and blocks submission; 1 to 3 are set by the three type views.
     */
    private int feedbackType;

    /**
     * 已选择的图片数量（不含添加按钮）
     */
    private int getUploadedCount() {
        // For example, [a, b, ""] yields 2 and [a, b, c] yields 3.
        if (imagePaths.contains("")) {
            return imagePaths.size() - 1;
        }
        return imagePaths.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_feedback;
    }

    private void initRecyclerView() {
        GridSpacingDecoration decoration =
                new GridSpacingDecoration(DensityUtils.dp2px(this, 6.0F), 0, 1);
        adapter = new PictureAdapter(imagePaths);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing prevents a late permission result from calling openGallery after the screen
        // has gone.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.img) {
            // The placeholder cell starts the permission request, which then opens the gallery; a
            // real image opens the preview at its position.
            if (position < imagePaths.size() && TextUtils.equals(imagePaths.get(position), "")) {
                requestPermissions();
            } else if (position < imagePaths.size() && !TextUtils.equals(imagePaths.get(position),
                    "")) {
                //点开图片预览
                previewImage(position);
            }
        } else if (view.getId() == R.id.iv_close) {
            // When imagePaths holds no placeholder, as after three images were chosen, one is
            // appended and the adapter is reloaded so the add button shows again.
            this.adapter.remove(position);
            //把添加按钮加回去
            if (!this.imagePaths.contains("")) {
                this.imagePaths.add("");

                this.adapter.replaceData(this.imagePaths);
            }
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

        // viewSecond sets type 1, viewFirst sets 2 and viewThird sets 3; updateTypeSelection
        // mirrors the choice in the check icons.
        binding.viewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = 1;
                updateTypeSelection();
            }
        });

        binding.viewFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = 2;
                updateTypeSelection();
            }
        });

        binding.viewThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = 3;
                updateTypeSelection();
            }
        });

        binding.tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: first a type must be chosen, then the content must be
                // non-empty, and failing either only shows a toast.
                if (feedbackType == 0) {
                    ToastManager.getInstance().showShort(getString(R.string.person_feedback_select_type));
                    return;
                }
                if (TextUtils.isEmpty(binding.editText.getText().toString())) {
                    ToastManager.getInstance().showShort(getString(R.string.person_feedback_input_content));
                    return;
                }
                // With no images the request goes out at once; otherwise the uploads run first and
                // the upload observer triggers the submit.
                if (getUploadedCount() == 0) {
                    submitFeedbackRequest();
                    return;
                }
                showLoading();
                uploadImages();
            }
        });

    }

    @Override
    protected FeedbackViewModel createViewModel() {
        return getViewModel(FeedbackViewModel.class);
    }

    @Override
    protected void initData() {
        ((FeedbackViewModel) getViewModelInstance()).getLiveData().observe(this,
                new Observer<DataNullBean.DataBean>() {
                    @Override
                    public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                        // This runs only after the repository reports code 1, because
                        // FeedbackViewModel sets its LiveData value only in onSuccess.
                        ToastManager.getInstance().showShort("提交意见反馈成功");
                        finish();
                    }
                });

        // The list starts with just the add placeholder before the adapter is built around it.
        imagePaths.add("");
        initRecyclerView();
    }

    /**
     * 更新选择的反馈类型
     */
    private void updateTypeSelection() {
        // All three icons are reset first so that only the current type stays checked; type 0
        // leaves all of them unchecked.
        binding.ivSecond.setImageResource(R.mipmap.person_select_no);
        binding.ivFirst.setImageResource(R.mipmap.person_select_no);
        binding.ivThird.setImageResource(R.mipmap.person_select_no);
        switch (feedbackType) {
            case 1:
                binding.ivSecond.setImageResource(R.mipmap.person_select);
                break;
            case 2:
                binding.ivFirst.setImageResource(R.mipmap.person_select);
                break;
            case 3:
                binding.ivThird.setImageResource(R.mipmap.person_select);
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedbackRequest() {
        showLoading();
        // The content is trimmed before sending, and imgs is the comma-joined uploadedUrls, which
        // is empty when that list is empty.
        String content = binding.editText.getText().toString().trim();
        viewModel.submit(feedbackType, content, joinImageUrls());
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        // Each round restarts from an empty URL list and a zero count so that earlier results
        // cannot mix in.
        uploadedUrls.clear();
        uploadedCount = 0;
        // The observer is registered only on the first upload, so repeated submits do not stack
        // observers.
        if (uploadViewModel == null) {
            uploadViewModel = ViewModelProviders.of(this).get(UploadPictureViewModel.class);
            uploadViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean data) {
                    if (data != null) {
                        uploadedCount++;
                        // On the first result of a round, the list is padded with one empty slot
                        // per selected image so that results can be placed by index in any order.
                        if (uploadedUrls.size() == 0) {
                            //初始化存储空数据
                            for (int i = 0; i < getUploadedCount(); i++) {
                                uploadedUrls.add("");
                            }
                        }
                        // For example, with two images, results for index 1 and then index 0 raise
                        // the count to 1 and then 2; the size of 2 then equals the count, and
                        // submission starts.
                        uploadedUrls.set(data.getIndex(), data.getImg_url());
                        if (uploadedUrls.size() == uploadedCount) {
                            //重置为0
                            uploadedCount = 0;
                            submitFeedbackRequest();
                        }
                    }
                }
            });
        }
        // The adapter data is copied and its last element dropped when a placeholder exists, which
        // relies on the placeholder staying at the end, as openGallery and onItemChildClick keep
        // it.
        List<String> uploadPaths = new ArrayList<>(adapter.getData());
        if (uploadPaths.contains("")) {
            uploadPaths.remove(uploadPaths.size() - 1);
        }
        uploadViewModel.uploadPictures(uploadPaths);
    }


    /**
     * 申请权限
     */
    private void requestPermissions() {
        // Storage read and camera permissions are requested together, and a single Boolean arrives
        // that is true only if both are granted.
        permissionDisposable = new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            openGallery();
                        } else {
                            ToastManager.getInstance().showShort(getString(R.string.permission_denied_cannot_next_step));
                        }
                    }
                });

    }

    /**
     * 拼装多个图片地址
     *
     * @return 返回url
     */
    private String joinImageUrls() {
        // For example, [u1, u2, u3] becomes "u1,u2,u3"; a single URL gets no comma, and an empty
        // list gives an empty string.
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < uploadedUrls.size(); i++) {
            builder.append(uploadedUrls.get(i));
            if (i != uploadedUrls.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                // At most 3 pictures in all: the picker offers only the slots still free.
                .maxSelectNum(3 - getUploadedCount())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // A cancelled or empty pick leaves the grid unchanged.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        List<String> picList = new ArrayList<>();
                        for (LocalMedia localMedia : list) {
                            // Paths that UriUtils cannot resolve to a non-empty string are
                            // dropped.
                            String path = UriUtils.getRealPath(FeedbackActivity.this, localMedia.getPath());
                            if (!TextUtils.isEmpty(path))
                                picList.add(path);
                        }
                        // The placeholder is removed first so that new paths are appended after
                        // the existing images rather than after the add button.
                        if (adapter.getData().contains("")) {
                            adapter.remove(adapter.getItemCount() - 1);
                        }
                        // From here imagePaths refers to the adapter's own data list.
                        imagePaths = adapter.getData();
                        //已经选择了3张了，这时候再加就不加了
                        if (getUploadedCount() + picList.size() < 3) {
                            // For example, one kept image plus one new one gives 2, which is below
                            // 3, so the add button returns; one plus two gives 3, and the grid
                            // stays full.
                            picList.add("");
                        }
                        imagePaths.addAll(picList);
                        adapter.replaceData(imagePaths);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    private void previewImage(int position) {
        List<PreviewPicBean> datas = new ArrayList<>();
        // Only real images are previewed, and position indexes this list directly because the
        // placeholder is always last.
        int count = imagePaths.contains("") ? imagePaths.size() - 1 : imagePaths.size();
        for (int i = 0; i < count; i++) {
            datas.add(new PreviewPicBean(imagePaths.get(i)));
        }
        GPreviewBuilder builder = GPreviewBuilder.from(this);
        builder.setData(datas);
        builder.setCurrentIndex(position);
        builder.setSingleFling(true);
        builder.setDrag(false);
        builder.setType(GPreviewBuilder.IndicatorType.Number);
        builder.start();
    }
}
