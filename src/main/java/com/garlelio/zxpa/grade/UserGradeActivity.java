/*
 * Shows the user's grade page: loadData shows a loading state and asks UserGradeViewModel for the
 * grade, initData observes its liveData, and each delivered value fills the header fields and
 * rebuilds three lists. The toolbar's left button closes the screen. showUserGrade derives the
 * next level and its experience target from the reply, and each show method gives its RecyclerView
 * a new adapter holding one list.
 */
package com.garlelio.zxpa.grade;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.UserGradeBean;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseVmActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.AbstractUserGradeBinding;

import java.util.List;

public class UserGradeActivity extends MyBaseVmActivity<UserGradeViewModel, AbstractUserGradeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_user_grade;
    }

    @Override
    protected UserGradeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserGradeViewModel.class);
    }

    @Override
    protected void loadData() {
        showLoading();
        // getSimOperator sends the grade request; its reply arrives later through the liveData
        // observed in initData.
        viewModel.getSimOperator();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.getLiveData().observe(this, new Observer<UserGradeBean.DataBean>() {
            @Override
            public void onChanged(UserGradeBean.DataBean dataBean) {
                showUserGrade(dataBean);
            }
        });

    }

    private void showUserGrade(UserGradeBean.DataBean userGrade) {
        // Null values are ignored, so nothing already on screen is cleared.
        if (userGrade == null) return;
        ImageLoader3.getInstance().load(context, binding.avatar, userGrade.getUser_avatar());
        binding.userName.setText(userGrade.getUser_name());
        binding.level.setText(String.valueOf(userGrade.getUser_level()));
        // The expire string resource is a format pattern that receives the expire time.
        binding.expire.setText(String.format(getString(R.string.person__expire), userGrade.getExpire_time()));
        binding.currLevel.setText("LV" + userGrade.getUser_level());
        // The next level is the current level plus one, e.g. level 3 shows LV3 and LV4.
        binding.nextLevel.setText("LV" + (userGrade.getUser_level() + 1));
        binding.currLevelExperience.setText(String.valueOf(userGrade.getCurr_level_experience()));
        // The target shown is current plus remaining experience, e.g. 120 earned and 80 to go
        // shows 200.
        binding.nextLevelExperience.setText(String.valueOf(userGrade.getCurr_experience() + userGrade.getUpgrade_experience()));

        binding.currNextExperience.setText(String.format(getString(R.string.person_curr_next_experience),
                userGrade.getCurr_experience(), userGrade.getUpgrade_experience()));
        // Progress comes ready-made from the reply; nothing here computes it from the experience
        // values.
        binding.growthProgress.setProgress(userGrade.getProgress_experience());

        showTasks(userGrade.getTask());
        showRules(userGrade.getLevel_rule());
        showPrivileges(userGrade.getLevel_privilege());
    }

    private void showTasks(List<UserGradeBean.DataBean.TaskBean> task) {
        // A fresh adapter on each update replaces the previous list; setNewData with null gives an
        // empty list.
        BaseQuickAdapter<UserGradeBean.DataBean.TaskBean, BaseViewHolder> quickAdapter = new GrowthValueAdapter();
        quickAdapter.setNewData(task);
        binding.growthValueList.setAdapter(quickAdapter);
    }

    private void showRules(List<UserGradeBean.DataBean.LevelRuleBean> level_rule) {
        BaseQuickAdapter<UserGradeBean.DataBean.LevelRuleBean, BaseViewHolder> quickAdapter = new GradeRuleAdapter();
        quickAdapter.setNewData(level_rule);
        binding.gradeRuleList.setAdapter(quickAdapter);
    }

    private void showPrivileges(List<UserGradeBean.DataBean.LevelPrivilegeBean> level_privilege) {
        BaseQuickAdapter<UserGradeBean.DataBean.LevelPrivilegeBean, BaseViewHolder> quickAdapter= new GradePrivilegeAdapter();
        quickAdapter.setNewData(level_privilege);
        binding.privilegeList.setAdapter(quickAdapter);
    }

}
