/*
 * Binds a list of questionnaire questions of two kinds: type 0 shows a fixed A/B pair, and type 1
 * shows a wrapping grid of options handled by a nested SubjectOptionAdapter. Selections live in
 * answerStates, one SubjectAnswer per question, looked up by the row's layout position. Every bind
 * reads that state, and every tap writes it before repainting only the views it touched. A tap on
 * A or B leaves just that side selected, while type 1 allows up to five options. getAnswerStates
 * exposes the live list.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.toast.ToastManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;
import com.garlelio.zxpa.module_matching.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：问卷页面adapter
 */

public class SubjectViewpagerAdapter extends BaseMultiItemQuickAdapter<MatchingSubjectBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * One entry per non-null question; each row looks up its entry by its layout position.
     */
    private List<SubjectAnswer> answerStates;
    /**
     * Created on first use and shared by every row of this adapter.
     */
    private Drawable unselectedDrawable;
    private Drawable selectedDrawable;

    public SubjectViewpagerAdapter(@Nullable List<MatchingSubjectBean.DataBean.ListBean> data) {
        super(data);
        // These type values must match ListBean.getItemType: 0 selects the two-option layout and 1
        // the multiple-choice layout.
        addItemType(0, R.layout.matching_layout_subject_single_choice);
        addItemType(1, R.layout.matching_layout_subject_multiple_choice);
        initAnswerStates(data);
    }

    /**
     * Null or empty data leaves answerStates empty. Null questions are skipped.
     */
    private void initAnswerStates(List<MatchingSubjectBean.DataBean.ListBean> data){
        answerStates = new ArrayList<>();
        if(data != null && !data.isEmpty()){
            for(int i = 0 ;i < data.size(); i++){
                if(data.get(i) != null){
                    SubjectAnswer subjectAnswer = new SubjectAnswer();
                    // Each answer gets its own new list, which later taps change in place.
                    subjectAnswer.setSelectedOptions(new ArrayList<Integer>());
                    subjectAnswer.selectOption(i);
                    answerStates.add(subjectAnswer);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers share every later change.
     */
    public List<SubjectAnswer> getAnswerStates() {
        return answerStates;
    }

    /**
     * The size guard makes an out-of-range row read as unanswered; removeAnswer and addAnswer use
     * the same guard to do nothing.
     */
    private boolean hasAnswer(int parentPosition,Integer position){
        if(answerStates.size() > parentPosition){
            return answerStates.get(parentPosition).getSelectedOptions().contains(position);
        }
        return false;
    }

    /**
     * position is an Integer, so List.remove(Object) runs and drops that option value. An int
     * parameter would remove by index instead.
     */
    private void removeAnswer(int parentPosition,Integer position){
        if(answerStates.size() > parentPosition){
            answerStates.get(parentPosition).getSelectedOptions().remove(position);
        }
    }

    private void addAnswer(int parentPosition,Integer position){
        // Skips a value that is already present, so a repeated tap never stores a duplicate.
        if(answerStates.size() > parentPosition && !answerStates.get(parentPosition).getSelectedOptions().contains(position)){
            answerStates.get(parentPosition).getSelectedOptions().add(position);
        }
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MatchingSubjectBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_subject, item.getSubject());
        final List<MatchingSubjectBean.DataBean.OptionBean> optionList = item.getOption();
        // A question without options shows only its text.
        if(optionList == null){
            return;
        }
        // Any other item type shows only the question text.
        if(item.getItemType() == 1){
            bindMultipleChoice(helper, item, optionList);
        }else if(item.getItemType() == 0){
            bindTwoOptions(helper,item,optionList);
        }
    }

    private void bindTwoOptions(final BaseViewHolder helper,MatchingSubjectBean.DataBean.ListBean item,List<MatchingSubjectBean.DataBean.OptionBean> optionList){
        // Fewer than two options leaves both A and B unbound. Each side is also skipped when its
        // option is null or its text is empty.
        if(optionList.size() > 1){
            if(optionList.get(0) != null && !TextUtils.isEmpty(optionList.get(0).getContent())){//A选项
                helper.setText(R.id.tv_a,optionList.get(0).getContent());
                // Option A is stored as value 0 and option B as value 1 in the selected list.
                if(hasAnswer(helper.getLayoutPosition(),0)){//选中了A
                    helper.setTextColor(R.id.tv_a, Color.parseColor("#ffffff"));
                    helper.getView(R.id.tv_a).setBackground(getSelectedDrawable());
                }else{
                    helper.setTextColor(R.id.tv_a, Color.parseColor("#333333"));
                    helper.getView(R.id.tv_a).setBackground(getUnselectedDrawable());
                }
                helper.getView(R.id.tv_a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTwoOptionClick(helper,true);
                    }
                });
            }
            if(optionList.get(1) != null && !TextUtils.isEmpty(optionList.get(1).getContent())){//B选项
                helper.setText(R.id.tv_b,optionList.get(1).getContent());
                if(hasAnswer(helper.getLayoutPosition(),1)){//选中了B
                    helper.setTextColor(R.id.tv_b, Color.parseColor("#ffffff"));
                    helper.getView(R.id.tv_b).setBackground(getSelectedDrawable());
                }else{
                    helper.setTextColor(R.id.tv_b, Color.parseColor("#333333"));
                    helper.getView(R.id.tv_b).setBackground(getUnselectedDrawable());
                }
                helper.getView(R.id.tv_b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTwoOptionClick(helper,false);
                    }
                });
            }
        }
    }

    private void bindMultipleChoice(final BaseViewHolder helper, MatchingSubjectBean.DataBean.ListBean item,List<MatchingSubjectBean.DataBean.OptionBean> optionList){
        final RecyclerView recyclerView = helper.getView(R.id.rv_option);
        // A recycled row may already carry its nested adapter. It is then reused, and only its
        // data, selection and listener change.
        SubjectOptionAdapter adapter = (SubjectOptionAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            // Options flow in rows, wrap onto new lines and are centred.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SubjectOptionAdapter();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(adapter);
        }

        adapter.setNewData(optionList);
        // Passes this question's list by reference, so the nested adapter sees every toggle made
        // below.
        adapter.setSelection(helper.getLayoutPosition(),answerStates.get(helper.getLayoutPosition()).getSelectedOptions());
        final SubjectOptionAdapter la= adapter;
        // Set again on every bind so the listener captures this row's RecyclerView.
        la.setOptionClickListener(new SubjectOptionAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(int questionPosition, int optionPosition) {
                // Tapping a selected option removes it, and tapping an unselected one adds it
                // unless five are already chosen. For example, with options 0 to 4 selected,
                // tapping option 6 only shows the limit toast.
                if (hasAnswer(questionPosition, optionPosition)) {
                    removeAnswer(questionPosition, optionPosition);
                    la.updateOptionView(recyclerView, optionPosition, false);
                } else {
                    if (answerStates.get(questionPosition).getSelectedOptions().size() >= 5) {
                        ToastManager.getInstance().showShort("选项不能超过5个");
                    } else {
                        addAnswer(questionPosition,optionPosition);
                        la.updateOptionView(recyclerView, optionPosition, true);
                    }
                }
            }
        });
    }

    private Drawable getUnselectedDrawable(){
        if(unselectedDrawable == null){
            unselectedDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext,8))
                    .setSolidColor(Color.parseColor("#ffffff"))
                    .build();
        }
        return unselectedDrawable;
    }

    private Drawable getSelectedDrawable(){
        if(selectedDrawable == null){
            selectedDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext,8))
                    .setSolidColor(Color.parseColor("#5cd6d7"))
                    .build();
        }
        return selectedDrawable;
    }

    /**
     * Adds the tapped side before removing the other. With B selected the list is [1]; tapping A
     * gives [1, 0] and then [0]. Both views are repainted directly instead of rebinding the row.
     */
    private void onTwoOptionClick(BaseViewHolder helper,boolean selectA){
        if(selectA){//选中了A选项
            addAnswer(helper.getLayoutPosition(),0);
            removeAnswer(helper.getLayoutPosition(),1);
            helper.getView(R.id.tv_a).setBackground(getSelectedDrawable());
            helper.getView(R.id.tv_b).setBackground(getUnselectedDrawable());
            helper.setTextColor(R.id.tv_a, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_b, Color.parseColor("#333333"));
        }else{
            addAnswer(helper.getLayoutPosition(),1);
            removeAnswer(helper.getLayoutPosition(),0);
            helper.getView(R.id.tv_a).setBackground(getUnselectedDrawable());
            helper.getView(R.id.tv_b).setBackground(getSelectedDrawable());
            helper.setTextColor(R.id.tv_b, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_a, Color.parseColor("#333333"));
        }
    }
}
