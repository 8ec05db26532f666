/*
 * Comment input widget that combines an EditText, a send button and a horizontal strip of picture
 * thumbnails, which a picture icon shows and hides. Picture paths live in mPathList, where an
 * empty-string entry stands for the add button and is placed at the end. Taps on the add slot and
 * the send action are reported through CommentListener, and the host feeds chosen paths back
 * through addPathList. Tapping a real thumbnail opens a full-screen preview of all chosen
 * pictures.
 */
package com.garlelio.zxpa.common_ui.comment_view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_ui.R;
import com.garlelio.zxpa.lib_common.bean.PreviewPicBean;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.UserSession;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommentView extends FrameLayout {

    private EditText mContentEt;
    private RecyclerView mPictureRv;
    private TextView mSendTv;
    /**
     * Picture paths in display order; an empty string marks the add slot rather than a picture.
     */
    private List<String> mPathList = new ArrayList<>();
    private PictureAdapter mAdapter;
    private View mRvBg;
    private ImageView mPicIv;
    /**
     * Whether the picture strip and its background are showing; the picture icon flips it and
     * reset clears it.
     */
    private boolean isShowPic = false;
    private CommentListener mOnCommentListener;
    /**
     * Limit checked by addPathList to decide whether the add slot is appended again.
     */
    private static final int MAX_PICTURE_NUM = 9;

    public CommentView(@NonNull Context context) {
        this(context, null);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dynamic_layout_comment_view_pic, this);
        initView();
    }

    private void initView() {
        // 添加一张空图片,控制加号位置
        mPathList.add("");

        mContentEt = (EditText) findViewById(R.id.et_content);
        mPictureRv = (RecyclerView) findViewById(R.id.rv_picture);
        mSendTv = (TextView) findViewById(R.id.tv_send);
        mRvBg = findViewById(R.id.v_rv_bg);
        mPicIv = (ImageView) findViewById(R.id.iv_pic);

        mPicIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPic();
            }
        });

        mSendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        setPictureRv();
    }

    /**
     * 设置图片列表
     */
    private void setPictureRv() {
        // Spacing of 6dp is converted to pixels for the thumbnail decoration.
        GridSpacingDecoration decoration = new GridSpacingDecoration(DensityUtils.dp2px(getContext(), 6.0F), 0, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new PictureAdapter(mPathList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    // An image tap on the empty entry asks the host to pick pictures, and a tap on
                    // any other path opens the preview; the size checks skip positions past the
                    // end of the list.
                    if (position < mPathList.size() && TextUtils.equals(mPathList.get(position), "")) {
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onAddPictureClick();
                        }
                    } else if (position < mPathList.size() && !TextUtils.equals(mPathList.get(position), "")) {
                        showPic(position);
                    }
                } else if (view.getId() == R.id.iv_close) {
                    // A close tap removes that thumbnail; if no add slot is left, for example
                    // after nine pictures were added, one is appended so more can be chosen.
                    mAdapter.remove(position);
                    if (!mPathList.contains("")) {
                        mPathList.add("");
                        mAdapter.replaceData(mPathList);
                    }
                }
            }
        });
        mPictureRv.setLayoutManager(layoutManager);
        mPictureRv.addItemDecoration(decoration);
        mPictureRv.setAdapter(mAdapter);
    }

    /**
     * 切换添加图片view的显示
     */
    private void showAddPic() {
        isShowPic = !isShowPic;
        mPictureRv.setVisibility(isShowPic ? VISIBLE : GONE);
        mRvBg.setVisibility(isShowPic ? VISIBLE : GONE);
    }

    /**
     * 显示图片
     * @param position 当前要显示图片的位置
     */
    private void showPic(int position) {
        List<PreviewPicBean> picList = new ArrayList<>();
        // The add slot is left out of the preview: [a, b, ""] gives two pictures, and because the
        // slot is last, position still points at the same path.
        int size = mPathList.contains("") ? mPathList.size() - 1 : mPathList.size();
        for (int i = 0; i < size; i++) {
            picList.add(new PreviewPicBean(mPathList.get(i)));
        }
        // The cast requires the view to have an Activity as its context; any other Context type
        // throws ClassCastException here.
        GPreviewBuilder preview = GPreviewBuilder.from((Activity) getContext());
        preview.setData(picList);
        preview.setCurrentIndex(position);
        preview.setSingleFling(true);
        preview.setDrag(false);
        preview.setType(GPreviewBuilder.IndicatorType.Number);
        preview.start();
    }

    /**
     * 添加集合
     */
    public void addPathList(List<String> data) {
        if (data != null) {
            // Drops the last item, the add slot, before appending. Example: [a, ""] plus [b, c]
            // gives 1 + 2 = 3, which is not 9, so "" is added to data and the list becomes [a, b,
            // c, ""]; with 7 existing items plus 2 new ones the sum is 9 and no add slot is
            // returned.
            mAdapter.remove(mAdapter.getItemCount() - 1);
            // Re-points mPathList at the adapter's list so that later reads see what the adapter
            // holds.
            mPathList = mAdapter.getData();
            if (mAdapter.getItemCount() + data.size() != MAX_PICTURE_NUM) {
                // The empty entry is appended to the caller's own list object.
                data.add("");
            }
            mPathList.addAll(data);
            mAdapter.replaceData(mPathList);
        }
    }

    public EditText getContentEt() {
        return mContentEt;
    }

    /**
     * 获取图片数量
     */
    public int getPathListSize() {
        // Item count minus the add slot when one is present: [a, b, ""] gives 2; without an
        // adapter the count is 0.
        if (mAdapter == null) {
            return 0;
        }
        if (mAdapter.getData().contains("")) {
            return mAdapter.getItemCount() - 1;
        } else {
            return mAdapter.getItemCount();
        }
    }

    /**
     * 隐藏添加按钮
     */
    public void hideAddPic() {
        // Hides only the icon that toggles the strip; the add slot inside the strip is unaffected.
        mPicIv.setVisibility(GONE);
    }

    /**
     * 重置控件
     */
    public void reset() {
        mContentEt.setText("");

        // Returns the list to the single add slot that initView starts with.
        mPathList.clear();
        mPathList.add("");
        mAdapter.notifyDataSetChanged();

        isShowPic = false;
        mPictureRv.setVisibility(GONE);
        mRvBg.setVisibility(GONE);
    }

    public void send() {
        // Without a login token nothing is submitted, and the login route is opened through
        // ARouter instead.
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            if (mOnCommentListener != null) {
                String content = mContentEt.getText().toString();

                // Works on a copy so the add slot can be dropped without touching the displayed
                // list; only the last entry is removed, because the slot is kept last.
                List<String> paths = new ArrayList<>(mPathList);
                if (paths.contains("")) {
                    paths.remove(paths.size() - 1);
                }

                // With neither text nor pictures, nothing is submitted.
                if (!TextUtils.isEmpty(content) || paths.size() > 0) {
                    mOnCommentListener.onSubmit(content, paths);
                }
            }
        } else {
            ARouter.getInstance().build("/login/index").navigation();
        }
    }

    public void setOnCommentListener(CommentListener onCommentListener) {
        this.mOnCommentListener = onCommentListener;
    }

    public void setSendTvEnabled(boolean enabled) {
        mSendTv.setEnabled(enabled);
    }

    /**
     * onSubmit receives the text and the picture paths without the add slot, and onAddPictureClick
     * fires when the add slot is tapped.
     */
    public interface CommentListener {
        void onSubmit(String content, List<String> data);
        void onAddPictureClick();
    }
}
