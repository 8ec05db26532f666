/*
 * Shows a questionnaire one question per page in a ViewPager2, moved only by the back and next
 * buttons. Questions arrive through the view model's live data, and each arrival replaces the
 * adapter and its answer states. goToNext will not advance until the current question has a
 * selection, and after the last question it posts a bus code. collectAnswers turns the adapter's
 * selected indices into MatchingInfo entries of subject id and option ids. updatePage keeps the
 * pager in step with currentPosition.
 */
package com.garlelio.zxpa.module_matching.subject;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.garlelio.zxpa.common_server.bean.MatchingSubjectBean;
import com.garlelio.zxpa.lib_common.base.BaseViewModelToolbarFragment;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.databinding.ViewPagerBaseBinding;
import com.garlelio.zxpa.module_matching.perfect_info.MatchingInfo;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends BaseViewModelToolbarFragment<SubjectViewModel, ViewPagerBaseBinding> {

    /**
     * 是否需要展示下一步按钮
     */
    private boolean hasNextPage = true;

    /**
     * Index of the question on screen; updatePage moves the pager to it.
     */
    private int currentPosition = 0;

    /**
     * Questions from the latest live-data update, in the same order as the adapter's answer
     * states.
     */
    private List<MatchingSubjectBean.DataBean.ListBean> subjects;

    private SubjectViewpagerAdapter adapter;

    /**
     * Steps back one page; the back button is hidden on page 0.
     */
    private void showPrevious() {
        currentPosition--;
        updatePage();
    }

    private void goToNext() {
        // Before the questions arrive there is no page to leave.
        if (adapter == null) {
            return;
        }
        // With no questions there is nothing to answer, and next ends the step.
        if (currentPosition < adapter.getAnswerStates().size()
                && adapter.getAnswerStates().get(currentPosition).getSelectedOptions().isEmpty()) {
            return;
        }

        // With 3 questions, a next press at position 2 posts 20001 when a next page follows,
        // otherwise 20002, and the pager does not move.
        if (currentPosition >= adapter.getData().size() - 1) {
            if (hasNextPage) {
                MyRxbus2.getInstance().send(20001);
            } else {
                MyRxbus2.getInstance().send(20002);
            }
            return;
        }

        currentPosition++;
        updatePage();
    }

    private void updatePage() {
        // Returns early when the index is past the last question.
        if (currentPosition > adapter.getData().size() - 1) {
            return;
        }

        binding.viewPager.setCurrentItem(currentPosition);
        // The first page hides back. The last page labels next as next step or complete. Pages in
        // between show both buttons with the plain next label.
        if (currentPosition == 0) {
            binding.lastText.setVisibility(View.GONE);
            binding.nextText.setVisibility(View.VISIBLE);
            binding.nextText.setText(getString(R.string.matching_subject_next));
        } else if (currentPosition == adapter.getData().size() - 1) {
            binding.lastText.setVisibility(View.VISIBLE);
            binding.nextText.setVisibility(View.VISIBLE);
            if (hasNextPage) {
                binding.nextText.setText(getString(R.string.matching_next_step));
            } else {
                binding.nextText.setText(getString(R.string.matching_complete));
            }
        } else {
            binding.lastText.setVisibility(View.VISIBLE);
            binding.nextText.setVisibility(View.VISIBLE);
            binding.nextText.setText(getString(R.string.matching_subject_next));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if(bundle != null) {
            hasNextPage = getArguments().getBoolean("has_next_page");
        }

        getViewModel().getSimOperator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_subject;
    }

    @Override
    protected void initView2() {
        binding.lastText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrevious();
            }
        });

        binding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNext();
            }
        });
    }

    @Override
    protected void initObserver() {
        ((SubjectViewModel) getViewModel()).getLiveData().observe(this, new Observer<MatchingSubjectBean.DataBean>() {
            @Override
            public void onChanged(MatchingSubjectBean.DataBean dataBean) {
                // A null update is ignored. An empty list still installs an empty adapter but
                // leaves the buttons as they are.
                if (dataBean != null) {
                    subjects = dataBean.getList();
                    binding.descText.setText(dataBean.getDesc());
                    setupPager(dataBean.getList());
                    if (dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                        updatePage();
                    }
                }
            }
        });
    }

    /**
     * Returns null before any questions arrive. Each stored index picks an option of the matching
     * question; for example, indices [0, 2] for question i give the ids of its first and third
     * options.
     */
    public List<MatchingInfo> collectAnswers() {
        if (subjects == null) {
            return null;
        }

        List<MatchingInfo> list = new ArrayList<>();

        for (int i = 0; i < adapter.getAnswerStates().size(); i++) {
            MatchingInfo subjectInfo = new MatchingInfo();
            subjectInfo.setSubject_id(subjects.get(i).getId());

            SubjectAnswer answer = adapter.getAnswerStates().get(i);
            List<String> ids = new ArrayList<>();
            for (Integer index : answer.getSelectedOptions()) {
                ids.add(subjects.get(i).getOption().get(index).getId());
            }
            subjectInfo.setOption_id(ids);
            list.add(subjectInfo);
        }

        return list;
    }

    @Override
    protected SubjectViewModel createViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return ViewModelProviders.of(this).get(SubjectViewModel.class);
    }

    public static SubjectFragment newInstance(boolean hasNextPage) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_next_page",hasNextPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call creates a new adapter, so answer states from an earlier list are dropped. Swiping
     * is turned off so only the buttons change pages.
     */
    private void setupPager(List<MatchingSubjectBean.DataBean.ListBean> bean) {
        adapter = new SubjectViewpagerAdapter(bean);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    }
}
