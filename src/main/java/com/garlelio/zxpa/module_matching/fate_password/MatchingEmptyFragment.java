/*
 * Empty-state fragment built around a single button: callers set its label and its click handler,
 * which acts as the retry action.
 */
package com.garlelio.zxpa.module_matching.fate_password;

import android.view.View;

import com.garlelio.zxpa.lib_common.base.BaseToolbarFragment;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.TvButtonBinding;

public class MatchingEmptyFragment extends BaseToolbarFragment<TvButtonBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_fate_empty;
    }


    public void setEmptyText(String setEmptyText) {
        // Uses binding directly, so the layout must already be bound when this is called.
        binding.button.setText(setEmptyText);
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        binding.button.setOnClickListener(onRetryClickListener);
    }
}
