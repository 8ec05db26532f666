/*
 * Renders the answer chips of one multiple-choice question and reports taps outward without
 * changing any selection itself. The owner passes the question index and that question's
 * selected-option list through setSelection and listens through OnOptionClickListener. After
 * changing the list, the owner calls updateOptionView to repaint a single chip.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;
import com.garlelio.zxpa.module_matching.R;

import java.util.List;

public class SubjectOptionAdapter extends BaseQuickAdapter<MatchingSubjectBean.DataBean.OptionBean, BaseViewHolder> {

    /**
     * Index of the owning question, returned with every click so the listener knows which answer
     * to change.
     */
    private int questionPosition;
    /**
     * Held by reference, so changes the owner makes to this list appear on the next bind without
     * calling setSelection again.
     */
    private List<Integer> selectedPositions;

    public SubjectOptionAdapter() {
        super(R.layout.matching_item_subject_option);
    }

    public interface OnOptionClickListener {
        void onOptionClick(int questionPosition, int optionPosition);
    }

    private OnOptionClickListener optionClickListener;

    public void setOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Builds a new drawable on every call, with 15 dp corners; the selected and unselected
     * versions differ only in fill colour.
     */
    private Drawable createUnselectedBackground() {
        return new DrawableCreator.Builder().setCornersRadius(DensityUtils.dp2px(mContext, 15)).setSolidColor(Color.parseColor("#ffffff")).build();
    }

    private Drawable createSelectedBackground() {
        return new DrawableCreator.Builder().setCornersRadius(DensityUtils.dp2px(mContext, 15)).setSolidColor(Color.parseColor("#5cd6d7")).build();
    }
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MatchingSubjectBean.DataBean.OptionBean item) {
        // Before setSelection is called, the chip keeps the layout's default look and only its
        // text is set.
        if(selectedPositions != null){
            boolean isChecked = selectedPositions.contains(helper.getLayoutPosition());
            helper.getView(R.id.tv_option).setBackground(isChecked ? createSelectedBackground() : createUnselectedBackground());
            helper.setTextColor(R.id.tv_option, isChecked ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_option,item.getContent());

        helper.getView(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionClickListener != null){
                    // getLayoutPosition is read at click time, so it matches the chip's current
                    // place even after rebinding.
                    optionClickListener.onOptionClick(questionPosition, helper.getLayoutPosition());
                }
            }
        });
    }

    public void updateOptionView(RecyclerView recyclerView, int position, boolean isSelected) {
        // Repaints one visible chip without rebinding. When the view is not on screen it returns,
        // and convert later draws the chip from selectedPositions.
        TextView tv_option = (TextView) getViewByPosition(recyclerView, position, R.id.tv_option);
        if (tv_option == null) {
            return;
        } else {
            tv_option.setBackground(isSelected ? createSelectedBackground() : createUnselectedBackground());
            tv_option.setTextColor(isSelected ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        }
    }


    /**
     *
     * @param questionPosition 当前是第几个问题下
     * @param selectedPositions 这个问题的选中项
     */
    public void setSelection(int questionPosition,List<Integer> selectedPositions){
        this.questionPosition = questionPosition;
        this.selectedPositions = selectedPositions;
    }



}
