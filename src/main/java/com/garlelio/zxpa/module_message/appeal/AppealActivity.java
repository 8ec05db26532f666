package com.garlelio.zxpa.module_message.appeal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.toast.ToastManager;
import com.garlelio.zxpa.common_mvm.appeal.AppealViewModel;
import com.garlelio.zxpa.common_mvm.appeal_type.AppealTypeViewModel;
import com.garlelio.zxpa.common_server.bean.AppealTypeBean;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_message.R;
import com.garlelio.zxpa.module_message.databinding.FeedbackBinding;

/**
 * 申诉 (the ban notice's appeal): pick the kind of appeal, give the reason, submit.
 */
@Route(path = "/message/prohibition")
public class AppealActivity extends MyBaseVmActivity<AppealTypeViewModel, FeedbackBinding> {

    private AppealViewModel appealViewModel;
    private TypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_appeal;
    }

    @Override
    protected AppealTypeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AppealTypeViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new TypeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.selected = position;
            adapter.notifyDataSetChanged();
        });
        binding.toolbar.setOnClickLeftListener(view -> finish());
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        getViewModelInstance().getLiveData().observe(this, dataBean -> {
            if (dataBean != null && dataBean.getList() != null) {
                adapter.setNewData(dataBean.getList());
            }
        });
        appealViewModel = getViewModel(AppealViewModel.class);
        appealViewModel.getLiveData().observe(this, dataBean -> {
            ToastManager.getInstance().showShort(getString(R.string.message_submit_success));
            finish();
        });
        getViewModelInstance().getSimOperator();
    }

    private void submit() {
        if (adapter.selected < 0) {
            ToastManager.getInstance().showShort(getString(R.string.message_select_appeal));
            return;
        }
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastManager.getInstance().showShort(getString(R.string.message_input_appeal_reason));
            return;
        }
        appealViewModel.submitAppeal(adapter.getItem(adapter.selected).getId(), content);
    }

    /**
     * The kinds of appeal, one of them chosen.
     */
    static class TypeAdapter extends BaseQuickAdapter<AppealTypeBean.DataBean.ListBean, BaseViewHolder> {
        int selected = -1;

        TypeAdapter() {
            super(R.layout.message_item_appeal_type);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AppealTypeBean.DataBean.ListBean item) {
            holder.setText(R.id.tv_type, item.getContent());
            holder.itemView.setSelected(holder.getAdapterPosition() - getHeaderLayoutCount() == selected);
        }
    }
}
