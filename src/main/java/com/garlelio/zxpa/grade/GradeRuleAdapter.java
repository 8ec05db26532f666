/*
 * Binds each level-rule entry to a person_item_grade_rule row with its level, name and experience;
 * UserGradeActivity loads it with the grade reply's rule list.
 */
package com.garlelio.zxpa.grade;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.UserGradeBean;
import com.garlelio.zxpa.module_person.R;

public class GradeRuleAdapter extends BaseQuickAdapter<UserGradeBean.DataBean.LevelRuleBean, BaseViewHolder> {

    public GradeRuleAdapter() {
        super(R.layout.person_item_grade_rule);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserGradeBean.DataBean.LevelRuleBean item) {
        // convert runs for every row bound, recycled rows included, so each view is reset from the
        // item.
        helper.setText(R.id.tv_grade, item.getLevel())
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_growth_value, item.getExperience());
    }

}
