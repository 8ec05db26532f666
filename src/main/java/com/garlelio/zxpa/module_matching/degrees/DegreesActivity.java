/*
 * Shows how closely the current user matches another user. readIntent starts the detail request
 * for the user_id extra through DetailViewModel and records whether the degrees are visible.
 * initData observes the view model's LiveData, and for each non-null result bindDetail builds the
 * answer list and a header with the progress view. When the degrees are hidden, it also shows the
 * empty text and captures the list as a bitmap for ImageUtils.saveBitmap. Tapping the avatar view
 * closes the screen.
 */
package com.garlelio.zxpa.module_matching.degrees;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.lib_common.util.GridSpacingDecoration;
import com.garlelio.zxpa.lib_common.util.ImageUtils;
import com.garlelio.zxpa.lib_common.util.StatusBarUtils;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.AvatarListBinding;
import com.garlelio.zxpa.module_matching.view.matching_progress.MatchingProgressView;

@Route(path = "/matching/degrees")
public class DegreesActivity extends MyBaseVmActivity<DetailViewModel, AvatarListBinding> {

    /**
     * Set only from the intent and false when the extra is absent; false both locks vertical
     * scrolling in bindDetail and selects the hidden-degrees branch there.
     */
    private boolean degreesVisible;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_degress;
    }

    @Override
    protected void readIntent() {
        // Without an intent no request is sent, so the LiveData never emits and the list stays
        // unbuilt.
        if (getIntent() == null) return;
        if (getIntent().hasExtra("user_id")) {
            String otherUserId = getIntent().getStringExtra("user_id");
            // An empty or missing id also skips the request, so nothing is ever bound.
            if (!TextUtils.isEmpty(otherUserId)) {
                getViewModelInstance().hasPermission(otherUserId);
            }
        }

        if (getIntent().hasExtra("matching_degrees_is_visible")) {
            degreesVisible = getIntent().getBooleanExtra("matching_degrees_is_visible", false);
        }

    }

    @Override
    protected void initListener() {
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The observer is tied to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered; null values are ignored.
        getViewModelInstance().getLiveData().observe(this, new Observer<MatchingDetailBean.DataBean>() {
            @Override
            public void onChanged(MatchingDetailBean.DataBean data) {
                if (data != null) {
                    bindDetail(data);
                }
            }
        });
    }

    @Override
    protected DetailViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DetailViewModel.class);
    }

    /**
     * These extra keys must match the ones read in readIntent.
     */
    public static void start(Activity activity, String targetUserId, boolean isVisible) {
        final Intent intent = new Intent(activity, DegreesActivity.class);
        intent.putExtra("user_id", targetUserId);
        intent.putExtra("matching_degrees_is_visible", isVisible);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar transparent before the base class sets up the view.
        StatusBarUtils.setTransparentStatusBar(this);
        super.initView(savedInstanceState);
    }

    private void bindDetail(MatchingDetailBean.DataBean data) {
        // The two gender strings choose the row backgrounds in the adapter; a null self or
        // other_user object would throw here.
        BaseQuickAdapter<MatchingDetailBean.DataBean.ListBean, BaseViewHolder> adapter = new DegreesAdapter(data.getSelf().getGender(), data.getOther_user().getGender());
        adapter.setNewData(data.getList());

        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(DensityUtils.dp2px(this, 16.0F),
                0, 3);
        // canScrollVertically reads degreesVisible on every call, so a hidden result cannot be
        // scrolled.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return degreesVisible;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(spacingDecoration);
        // Inflated with the RecyclerView as parent but not attached, so it gets the list's layout
        // params; the adapter then adds it as the header row.
        View headerView = getLayoutInflater().inflate(R.layout.matching_activity_degress_header, binding.recyclerView, false);
        adapter.setHeaderView(headerView);
        MatchingProgressView progressView = headerView.findViewById(R.id.progress_view);
        progressView.setFirstAvatarIv(data.getSelf().getAvatar_url());
        progressView.setFirstGender(data.getSelf().getGender());
        progressView.setSecondAvatarIv(data.getOther_user().getAvatar_url());
        progressView.setSecondGender(data.getOther_user().getGender());

        // Progress is applied after the first layout pass so the progress view already has its
        // size; the listener removes itself first so it runs only once.
        progressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progressView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                progressView.setProgress(data.getMatching_degree());
            }
        });

        if (!degreesVisible) {
            binding.emptyText.setVisibility(View.VISIBLE);
            // Waits until the list has been laid out, because a view with no size yet has nothing
            // to capture.
            binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.recyclerView.buildDrawingCache();
                    Bitmap bitmap = binding.recyclerView.getDrawingCache();
                    // Passes the captured bitmap, the divider view and 20 to
                    // ImageUtils.saveBitmap, using the application context rather than the
                    // activity.
                    ImageUtils.saveBitmap(getApplicationContext(), bitmap, binding.divider, 20);
                }
            });
        }

    }

}
