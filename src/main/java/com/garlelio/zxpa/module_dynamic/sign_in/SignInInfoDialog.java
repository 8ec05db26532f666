/*
 * Dialog that shows sign-in info: a cumulative count, a description and a four-column grid of
 * reward entries. newInstance stores the info in the fragment arguments. convertView reads the
 * info back, fills the texts, keeps the entry list in a field and builds the grid. Tapping an
 * entry whose is_receive is 0 reports its id to the OnSignInListener given through setListener;
 * tapping other entries does nothing.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_server.bean.SignInInfoBean;
import com.garlelio.zxpa.module_dynamic.R;

import java.util.List;

public class SignInInfoDialog extends BaseDialogFragment
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Receives the id of the entry the user tapped to sign in for.
     */
    public interface OnSignInListener {
        void onSignIn(String signInId);
    }

    private OnSignInListener listener;

    private RecyclerView recyclerView;
    private SignInInfoAdapter adapter;

    /**
     * The same list the adapter displays, so onItemClick can index it by the tapped position.
     */
    private List<SignInInfoBean.DataBean.ListBean> items;

    private TextView cumulativeView;
    private TextView descView;

    public SignInInfoDialog() {
        setMargin(22);
        setAnimStyle(R.style.DialogScaleAnim);
    }

    /**
     * The info goes into the Bundle as a Serializable, so it is read back from the arguments
     * rather than from a field.
     */
    public static SignInInfoDialog newInstance(SignInInfoBean.DataBean info) {
        Bundle args = new Bundle();
        args.putSerializable("sign_in_info", info);
        SignInInfoDialog fragment = new SignInInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // With no list the grid is left without a layout manager or adapter.
        if (items == null) return;
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);

        adapter = new SignInInfoAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_dialog_sign;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        // Without arguments or info nothing is filled in, and the close button gets no listener
        // either.
        if (getArguments() == null) return;
        SignInInfoBean.DataBean info = (SignInInfoBean.DataBean) getArguments().getSerializable("sign_in_info");
        if (info == null) return;

        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cumulativeView = holder.getView(R.id.tv_cumulative_sign_in);
        cumulativeView.setText(String.format(getString(R.string.dynamic_cumulative_sign_), info.getCumulative()));

        descView = holder.getView(R.id.tv_desc);
        descView.setText(info.getDesc());

        recyclerView = holder.getView(R.id.recycler_view);

        items = info.getList();
        setupRecyclerView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // The bounds check ignores positions past the end of the list; for example, position 5
            // with 4 items does nothing.
            if (items != null && items.size() > position) {
                if (items.get(position).getIs_receive() == 0) {
                    listener.onSignIn(items.get(position).getId());
                }
            }
        }
    }

    public void setListener(OnSignInListener listener) {
        this.listener = listener;
    }
}
