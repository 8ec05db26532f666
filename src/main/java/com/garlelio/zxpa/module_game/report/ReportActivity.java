/*
 * Collects a user report made of a type passed in the intent, users picked from a chip list, up to
 * three evidence pictures and a free-text detail. When the intent carries a reportId, the user
 * list is hidden and that id is reported instead. Submitting first uploads the pictures through
 * UploadPictureViewModel and gathers their URLs in picture order. It then posts the report through
 * ReportViewModel, whose LiveData update opens a success dialog that closes the screen on dismiss.
 * The pictures list holds local paths, followed by an empty-string add tile whenever fewer than
 * three are chosen.
 */
package com.garlelio.zxpa.module_game.report;

import android.os.Bundle;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.common_mvm.report.ReportViewModel;
import com.garlelio.zxpa.common_mvm.upload_picture.UploadPictureViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.SuccessFailureTipDialog;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.module_game.R;
import com.garlelio.zxpa.module_game.bean.ReportUserBean;
import com.garlelio.zxpa.module_game.databinding.AbstractReportBinding;
import com.previewlibrary.GPreviewBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so that the screen can be opened by path.
 */
@Route(path = "/report/activity")
public class ReportActivity extends MyBaseVmActivity<ReportViewModel, AbstractReportBinding> implements
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Handed to pictureAdapter and reassigned to its getData() after each pick, so both refer to
     * the list the grid shows. It holds at most one empty string, always last.
     */
    private List<String> pictures = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    private List<ReportUserBean> reportUsers;
    private NameAdapter nameAdapter;
    /**
     * Adapter positions of the picked user chips, in pick order; a click toggles a position, so
     * none appears twice.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private Disposable disposable;
    private UploadPictureViewModel uploadViewModel;
    /**
     * Number of upload results received for the current submission, compared with the size of
     * uploadedUrls to tell when every picture is back.
     */
    private int uploadedCount;
    /**
     * Uploaded URLs kept in the same order as the local pictures. It is padded with empty strings
     * on the first result so that results arriving out of order can be set by index.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private String reportTypeId;
    /**
     * When non-empty, this id is the reported target and the user picker is hidden.
     */
    private String reportId;
    /**
     * One dialog is created on first use and reused for later messages.
     */
    private SuccessFailureTipDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_report;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the permission subscription stops its callback from opening the gallery after
        // the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.img) {
            // The add tile starts the permission request and then the gallery; a real picture
            // opens the preview. The size check ignores a position the list no longer holds.
            if (position < pictures.size() && TextUtils.equals(pictures.get(position), "")) {
                requestPermissions();
            } else if (position < pictures.size() && !TextUtils.equals(pictures.get(position), "")) {
                previewPicture(position);
            }
        } else if (view.getId() == R.id.iv_close) {
            // If the removed picture was one of three, the list had no add tile, so one is
            // appended, e.g. [a, b, c] minus b gives [a, c, ""].
            pictureAdapter.remove(position);
            if (!pictures.contains("")) {
                pictures.add("");
                pictureAdapter.replaceData(pictures);
            }
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            String reportType = getIntent().getStringExtra("reportType");
            binding.tvType.setText(reportType);
            reportTypeId = getIntent().getStringExtra("reportTypeId");
            reportId = getIntent().getStringExtra("reportId");
            if (TextUtils.isEmpty(reportId)) {
                // Unchecked cast; start() below stores the user list under this key as a
                // Serializable.
                reportUsers = (List<ReportUserBean>) getIntent().getSerializableExtra("reportName");
                initNameList();
            } else {
                binding.tvSelectReportName.setVisibility(View.GONE);
                binding.tvNameOptional.setVisibility(View.GONE);
                binding.rvName.setVisibility(View.GONE);
                binding.vLine3.setVisibility(View.GONE);
            }
        }
        // The grid starts with only the add tile, so the count shown is 0.
        pictures.add("");
        initPictureList();
        binding.tvPictureEvidence.setText(String.format(getString(R.string.game_picture_evidence), getPictureCount()));
    }


    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPictureCount leaves out the add tile, so a grid holding only the tile counts
                // as no evidence.
                if (getPictureCount() == 0) {
                    ToastManager.getInstance().showShort(getString(R.string.game_please_upload_picture_evidence));
                } else {
                    showLoading();
                    uploadPictures();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Any change to the report LiveData is taken as success; the value itself is not read.
        getViewModelInstance().getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                showMessageDialog(true, getString(R.string.report_success));
            }
        });
    }

    private int getPictureCount() {
        // The add tile is not counted, e.g. [a, ""] gives 1 and [a, b, c] gives 3.
        return pictures.contains("") ? pictures.size() - 1 : pictures.size();
    }

    private void initNameList() {
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 17.0f), 0, 1);
        nameAdapter = new NameAdapter(reportUsers);
        nameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedPositions.contains(position)) { // 取消
                    int i = selectedPositions.indexOf(position);
                    // The index is looked up first because remove(int) on this List<Integer>
                    // removes by index, so passing position itself would remove the wrong entry.
                    selectedPositions.remove(i);
                    nameAdapter.resetItem(position, binding.rvName);
                } else {
                    selectedPositions.add(position);
                    nameAdapter.highlightItem(position, binding.rvName);
                }
            }
        });
        // The names are laid out three per row.
        binding.rvName.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvName.addItemDecoration(decoration);
        binding.rvName.setAdapter(nameAdapter);
    }

    private void initPictureList() {
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 6.0f), 0, 1);
        pictureAdapter = new PictureAdapter(pictures);
        pictureAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(pictureAdapter);
    }

    private void submitReport() {
        String detail = binding.etDetailDesc.getText().toString().trim();
        // The target kind is always sent as "user"; the ids come from the picked chips or from the
        // fixed reportId.
        viewModel.postReport(getReportedUserIds(), reportTypeId, "user", detail, joinUploadedUrls());
    }

    /**
     * Joins with commas and no trailing comma, e.g. [u1, u2] gives "u1,u2"; an empty list gives an
     * empty string.
     */
    private String joinUploadedUrls() {
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < uploadedUrls.size(); i++) {
            builder.append(uploadedUrls.get(i));
            if (i != uploadedUrls.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    private void uploadPictures() {
        // Reset for each submission so that results from an earlier attempt do not add to the
        // count.
        uploadedUrls.clear();
        uploadedCount = 0;
        // The upload view model and its observer are set up once, so repeated submissions do not
        // stack observers.
        if (uploadViewModel == null) {
            uploadViewModel = ViewModelProviders.of(this).get(UploadPictureViewModel.class);
            uploadViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    if (dataBean != null) {
                        uploadedCount++;
                        // On the first result, one empty slot is added per picture so that each
                        // URL lands at its index, e.g. three pictures give ["", "", ""].
                        if (uploadedUrls.size() == 0) {
                            for (int i = 0; i < getPictureCount(); i++) {
                                uploadedUrls.add("");
                            }
                        }
                        // keep the uploaded urls in the order of the selected pictures
                        uploadedUrls.set(dataBean.getIndex(), dataBean.getImg_url());
                        // The report is sent once the count reaches the number of slots, e.g. on
                        // the third of three results; null results are ignored and not counted.
                        if (uploadedUrls.size() == uploadedCount) {
                            uploadedCount = 0;
                            submitReport();
                        }
                    }
                }
            });
        }
        // The add tile, which is always last when present, is dropped from the copy so that only
        // local paths are uploaded.
        List<String> data = new ArrayList<>(pictureAdapter.getData());
        if (data.contains("")) {
            data.remove(data.size() - 1);
        }
        uploadViewModel.uploadPictures(data);
    }

    /**
     * Opens the image picker and merges the chosen files into the picture grid, keeping at most
     * three pictures.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Picks whose path cannot be resolved to a real file path are skipped.
                            String realPath = UriUtils.getRealPath(ReportActivity.this, media.getPath());
                            if (!TextUtils.isEmpty(realPath)) {
                                list.add(realPath);
                            }
                        }
                        if (pictureAdapter.getData().contains("")) {
                            // The add tile is dropped first so that new pictures follow the
                            // existing ones and the tile can be re-added at the end.
                            pictureAdapter.remove(pictureAdapter.getItemCount() - 1);
                        }
                        // From here on, pictures is the adapter's own list, so the additions below
                        // change the grid's data.
                        pictures = pictureAdapter.getData();
                        // At most 3 pictures are kept; the add tile stays while there are fewer.
                        while (getPictureCount() + list.size() > 3) {
                            // For example, with 2 existing pictures and 3 picked, the picks are
                            // trimmed to 1 and no tile is added. With 1 existing and 1 picked, the
                            // total is 2 and the tile is appended.
                            list.remove(list.size() - 1);
                        }
                        if (getPictureCount() + list.size() < 3) {
                            list.add("");
                        }
                        pictures.addAll(list);
                        pictureAdapter.replaceData(pictures);
                        // The evidence count is refreshed after a pick.
                        binding.tvPictureEvidence.setText(String.format(getString(R.string.game_picture_evidence), getPictureCount()));
                    }

                    // Cancelling the picker leaves the grid unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Builds a comma-separated list of the picked users' ids in pick order, skipping positions
     * past the list and null entries. With no users picked the result is an empty string.
     */
    private String getReportedUserIds() {
        if (TextUtils.isEmpty(reportId)) {
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < selectedPositions.size(); i++) {
                int position = selectedPositions.get(i);
                if (reportUsers.size() > position && reportUsers.get(position) != null) {
                    builder.append(reportUsers.get(position).getUserId());
                    if (i != selectedPositions.size() - 1) {
                        builder.append(",");
                    }
                }
            }
            return builder.toString();
        }
        // A fixed reportId is returned as it is, whatever chips were picked.
        return reportId;
    }

    private void previewPicture(int position) {
        List<PreviewPicBean> previewList = new ArrayList<>();
        // Only real pictures are previewed; the add tile is left out.
        int size = pictures.contains("") ? pictures.size() - 1 : pictures.size();
        for (int i = 0; i < size; i++) {
            previewList.add(new PreviewPicBean(pictures.get(i)));
        }
        GPreviewBuilder previewBuilder = GPreviewBuilder.from(this);
        previewBuilder.setData(previewList);
        // The position can be used directly because the add tile sits after every picture.
        previewBuilder.setCurrentIndex(position);
        previewBuilder.setSingleFling(true);
        previewBuilder.setDrag(false);
        previewBuilder.setType(GPreviewBuilder.IndicatorType.Number);
        previewBuilder.start();
    }

    @Override
    protected ReportViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ReportViewModel.class);
    }

    private void requestPermissions() {
        // RxPermissions emits true only if both storage read and camera are granted. The
        // subscription is kept so that onDestroy can dispose it.
        disposable = new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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
     * Opens the screen with a list of users to choose from. It sets no reportId, so initView shows
     * the user picker.
     */
    public static void start(Activity context, String reportTypeId, String reportType,
                             List<ReportUserBean> reportUsers) {
        Intent starter = new Intent(context, ReportActivity.class);
        starter.putExtra("reportTypeId", reportTypeId);
        starter.putExtra("reportType", reportType);
        // The list must be Serializable at runtime for this cast; initView reads it back under
        // reportName.
        starter.putExtra("reportName", (Serializable) reportUsers);
        context.startActivity(starter);
    }

    private void showMessageDialog(boolean isSuccess, String message) {
        if (dialog == null) {
            dialog = new SuccessFailureTipDialog(this);
        }
        // The listener is set on every show, and any dismissal finishes the activity.
        dialog.setDismissListener(new SuccessFailureTipDialog.DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.setSuccess(isSuccess);
        dialog.setTipText(message);
        dialog.showPopupWindow();
    }

}
