/*
 * Screen for composing a dynamic post with text, an optional category, up to 5 topics and up to 9
 * pictures. On publish, pictures are uploaded first through UploadPictureViewModel. Each returned
 * URL fills its indexed slot in uploadedUrls, and once every slot is filled the URLs are joined
 * and sent with the rest of the form through PublishDynamicViewModel. The picture grid works on
 * the pictures list together with PictureAdapter, where an empty string kept last marks the
 * add-picture cell. A successful publish returns result 105 to a caller that launched with request
 * 104, while a "prohibition" status shows a tip dialog.
 */
package com.garlelio.zxpa.module_dynamic.publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.a.StatusResult;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garlelio.zxpa.common_mvm.upload_picture.UploadPictureViewModel;
import com.garlelio.zxpa.common_server.bean.DataNullBean;
import com.garlelio.zxpa.common_server.bean.DynamicType;
import com.garlelio.zxpa.common_server.bean.UploadPictureBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.dialog.prohibition.ProhibitionTipManager;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.glide.GlideImageEngine;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UriUtils;
import com.garlelio.zxpa.module_dynamic.R;
import com.garlelio.zxpa.module_dynamic.databinding.PublishLayoutBinding;
import com.garlelio.zxpa.module_dynamic.topic.TopicActivity;
import com.garlelio.zxpa.module_dynamic.type.DynamicTypeViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicActivity extends MyBaseVmActivity<PublishDynamicViewModel, PublishLayoutBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    private CategoryAdapter categoryAdapter;

    /**
     * Topic names picked through TopicActivity, in the same order as the chips in flTopic; it
     * stays null until the first topic result arrives, so a post without topics sends null.
     */
    private List<String> topics;

    /**
     * Local picture paths backing the grid; the empty string entry is the add-picture placeholder
     * and is kept last, so real pictures sit at indices 0 to count-1.
     */
    private List<String> pictures = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    private Disposable permissionDisposable;
    private Disposable extraDisposable;
    private UploadPictureViewModel uploadViewModel;

    private DynamicTypeViewModel dynamicTypeViewModel;

    /**
     * Uploaded URLs indexed like the pictures; an empty string marks a slot whose upload has not
     * come back yet.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Category sent with the post; it stays -1 when the user picks none, and no category_id is
     * then returned to the caller.
     */
    private int categoryId = -1;//-1为默认

    private void loadCategories() {
        // The ViewModel is created and its observer attached only on the first call; later calls
        // just hide the keyboard and reload.
        if (dynamicTypeViewModel == null) {
            dynamicTypeViewModel = getViewModel(DynamicTypeViewModel.class);
            dynamicTypeViewModel.getLiveData().observe(this, new Observer<DynamicType.DataBean>() {
                @Override
                public void onChanged(DynamicType.DataBean dataBean) {
                    showCategories(dataBean.getList());
                }
            });
        }
        hideKeyboard();
        dynamicTypeViewModel.loadCategory(1);
    }

    private void setupPictureList() {
        // Three-column grid with 10dp spacing; the adapter is built on the pictures list, and
        // later code reads pictures and pictureAdapter.getData() as the same content.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 10.0F), 0, 3, 1);
        pictureAdapter = new PictureAdapter(pictures);
        pictureAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(gridSpacingDecoration);
        binding.recyclerView.setAdapter(pictureAdapter);
    }

    private void publishDynamic() {
        String content = binding.etContent.getText().toString().trim();
        StringBuilder pictures = new StringBuilder();
        // Joins the uploaded URLs with commas and no trailing comma, so [a, b, c] gives "a,b,c";
        // with no uploads the string is empty.
        for (int i = 0; i < uploadedUrls.size(); i++) {
            pictures.append(uploadedUrls.get(i));
            if (i != uploadedUrls.size() - 1) {
                pictures.append(",");
            }
        }

        // categoryId is passed even when it is still -1, and topics may be null.
        getViewModelInstance().publishDynamic(categoryId, content, pictures.toString(), topics);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_publish;
    }

    @Override
    protected PublishDynamicViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PublishDynamicViewModel.class);
    }

    public static void launch(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PublishDynamicActivity.class);
        // Request code 104 pairs with the result code 105 set after a successful publish.
        fragment.startActivityForResult(intent, 104);
    }

    @Override
    protected void beforeInit(Bundle savedInstanceState) {
        super.beforeInit(savedInstanceState);
        StatusBarUtils.setColor(this, 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Seeds the grid with the placeholder before the adapter is created, so an empty form
        // shows only the add cell.
        pictures.add("");
        setupPictureList();
        loadCategories();
    }


    private void showCategories(List<DynamicType.DataBean.ListBean> list) {
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's data at the clicked position, so categoryId
                // always matches the item being highlighted.
                categoryId = categoryAdapter.getData().get(position).getId();
                categoryAdapter.selectItem(binding.rvCategory, position);
            }
        });
        categoryAdapter.setNewData(list);
        binding.rvCategory.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvCategory.setAdapter(categoryAdapter);

    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Without pictures the post goes out at once; otherwise publishing waits for
                // uploadPictures to fill every URL slot.
                if (getPictureCount() == 0) {
                    publishDynamic();
                } else {
                    uploadPictures();
                }
            }
        });

        binding.rlTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etContent.clearFocus();
                // Topics are capped at 5 before the picker opens; a null list means none have been
                // picked yet.
                if (topics != null && topics.size() >= 5) {
                    ToastManager.getInstance().showShort("最多选择5个话题");
                    return;
                }
                TopicActivity.start(PublishDynamicActivity.this);
            }
        });
    }

    private void uploadPictures() {
        // Puts one empty slot per picture so URLs can be placed by index in any order of arrival;
        // for example, 3 pictures give ["", "", ""].
        uploadedUrls.clear();
        for (int i = 0; i < getPictureCount(); i++) {
            uploadedUrls.add("");
        }
        // The observer is registered once; later taps reuse it with the freshly reset slots.
        if (uploadViewModel == null) {
            uploadViewModel = getViewModel(UploadPictureViewModel.class);
            uploadViewModel.getLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    if (dataBean != null) {
                        uploadedUrls.set(dataBean.getIndex(), dataBean.getImg_url());
                        // Publishes only when no slot is still empty and the slot count still
                        // equals the picture count, for example after the last of three results.
                        if (!uploadedUrls.contains("") && uploadedUrls.size() == getPictureCount()) {
                            // 图片全部上传完毕
                            //如无空 则图片上传成功
                            publishDynamic();
                        }
                    }
                }
            });
        }
        List<String> pics = new ArrayList<>(pictureAdapter.getData());
        // Drops the placeholder, which is always the last entry, so the upload list matches
        // uploadedUrls index for index.
        if (pics.contains("")) {
            pics.remove(pics.size() - 1);
        }
        uploadViewModel.uploadPictures(pics);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a chosen topic in the "topic" extra; the request code is not
        // checked.
        if (resultCode == 2) {
            String topic;
            if (topics == null) {
                topics = new ArrayList<>();
            }
            topic = data.getStringExtra("topic");
            addTopic(topic);
        }
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                hideLoading();
                ToastManager.getInstance().showShort(getString(R.string.dynamic_publish_success));
                Intent intent = new Intent();
                // A category id goes into the result only when one was chosen, so the caller sees
                // no extra when it is -1.
                if (categoryId != -1) {
                    intent.putExtra("category_id", categoryId);
                }
                setResult(105, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the permission request subscription so its callback cannot open the gallery
        // after the screen is destroyed.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
        if (extraDisposable != null && !extraDisposable.isDisposed()) {
            extraDisposable.dispose();
            extraDisposable = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An image tap on the placeholder asks for permissions and opens the picker, and a tap on
        // a real picture opens the preview; the size checks skip positions past the list.
        if (view.getId() == R.id.img) {
            //点击图片或者添加图片按钮
            if (position < pictures.size() && TextUtils.equals(pictures.get(position), "")) {
                //点击添加，打开相册
                requestPermissionAndPick();
            } else if (position < pictures.size() && !TextUtils.equals(pictures.get(position), "")) {
                //浏览图片
                previewPicture(position);
            }
        } else if (view.getId() == R.id.iv_close) {
            //删除当前位置的图片
            pictureAdapter.remove(position);
            // Removing a picture from a full grid of 9 leaves no placeholder, so one is appended
            // to bring back the add cell; with fewer than 9 the placeholder is already there.
            if (!pictures.contains("")) {
                pictures.add("");
                pictureAdapter.replaceData(pictures);
            }
        }
    }

    public void openGallery() {
        PictureSelector.create(PublishDynamicActivity.this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Picks whose real path cannot be resolved are skipped.
                        if (result != null && !result.isEmpty()) {
                            List<String> paths = new ArrayList<>();
                            for (LocalMedia media : result) {
                                String realPath = UriUtils.getRealPath(PublishDynamicActivity.this, media.getPath());
                                if (!TextUtils.isEmpty(realPath)) {
                                    paths.add(realPath);
                                }
                            }

                            // Removes the trailing placeholder first, so getPictureCount counts
                            // only real pictures and new paths are appended after them.
                            if (pictureAdapter.getData().contains("")) {
                                pictureAdapter.remove(pictureAdapter.getItemCount() - 1);
                            }
                            // From here on, pictures refers to the list returned by the adapter's
                            // getData.
                            pictures = pictureAdapter.getData();
                            // Trims the new paths so the total never goes over 9; with 7 pictures
                            // and 4 picked, two are dropped to reach 9.
                            while (getPictureCount() + paths.size() > 9) {
                                paths.remove(paths.size() - 1);
                            }
                            // Below 9 a new placeholder is appended last, so 7 plus 1 gives 8 and
                            // the add cell returns; at exactly 9 none is added.
                            if (getPictureCount() + paths.size() < 9) {
                                //获取图片路径 添加图片占位模块
                                paths.add("");
                            }
                            pictures.addAll(paths);
                            pictureAdapter.replaceData(pictures);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void requestPermissionAndPick() {
        RxPermissions mRxPermissions = new RxPermissions(PublishDynamicActivity.this);
        // Both storage and camera access are requested together, and the single Boolean is true
        // only when all of them are granted.
        permissionDisposable = mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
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

    private void previewPicture(int position) {
        List<PreviewPicBean> datas = new ArrayList<>();
        // Leaves out the trailing placeholder, so preview indices match the grid positions of real
        // pictures.
        int maxIndex = pictures.contains("") ? pictures.size() - 1 : pictures.size();
        for (int i = 0; i < maxIndex; i++) {
            if (pictures.get(i) == null) {
                datas.add(new PreviewPicBean(""));
                return;
            } else {
                datas.add(new PreviewPicBean(pictures.get(i)));
            }
        }
        com.previewlibrary.GPreviewBuilder builder = com.previewlibrary.GPreviewBuilder.from(this);
        builder.setData(datas);
        builder.setCurrentIndex(position);
        builder.setSingleFling(true);
        builder.setDrag(false);
        builder.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number);

        builder.start();
    }

    private int getPictureCount() {
        // Counts real pictures only: ["p1", "p2", ""] gives 2, and a full grid of 9 paths with no
        // placeholder gives 9.
        return pictures.contains("") ? pictures.size() - 1 : pictures.size();
    }

    private void addTopic(String topic) {
        // Empty and duplicate topics are ignored, so each topic appears once in topics and once in
        // flTopic.
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        if (topics.contains(topic)) {
            return;
        }
        //不包含该话题
        topics.add(topic);

        View topicView = LayoutInflater.from(this).inflate(R.layout.dynamic_item_topic_create, null);

        ((TextView) topicView.findViewById(R.id.tv_topic)).setText(topic);
        topicView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the chip's index in flTopic as its index in topics; this relies on chips
                // being in the same order as topics, and both are removed at the same index.
                int indexOfChild = binding.flTopic.indexOfChild(topicView);
                Log.e("=====", indexOfChild + "---");
                if (indexOfChild >= 0 && indexOfChild < binding.flTopic.getChildCount()) {
                    topics.remove(indexOfChild);
                    binding.flTopic.removeViewAt(indexOfChild);
                }

            }
        });
        binding.flTopic.addView(topicView);
    }

    @Override
    protected void handleResult(StatusResult statusResult) {
        super.handleResult(statusResult);
        hideLoading();
        // Loading is hidden for any status; only the "prohibition" state, posted by
        // PublishDynamicViewModel.onError, shows the tip dialog.
        switch (statusResult.getState()) {
            case "prohibition":
                ProhibitionTipManager.getInstance()
                        .withMessage(statusResult.getContent())
                        .show(getSupportFragmentManager());
                break;
        }
    }
}
