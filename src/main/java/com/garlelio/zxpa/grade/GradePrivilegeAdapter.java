/*
 * Binds each level-privilege entry to a person_item_grade_privilege row, showing its room and
 * level text; UserGradeActivity fills it with the grade reply's privilege list.
 */
package com.garlelio.zxpa.grade;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlelio.zxpa.common_server.bean.UserGradeBean;
import com.garlelio.zxpa.module_person.R;

public class GradePrivilegeAdapter extends BaseQuickAdapter<UserGradeBean.DataBean.LevelPrivilegeBean, BaseViewHolder> {

    public GradePrivilegeAdapter() {
        super(R.layout.person_item_grade_privilege);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserGradeBean.DataBean.LevelPrivilegeBean item) {
        // The setText calls chain because each returns the holder.
        helper.setText(R.id.tv_join_game_room, item.getRoom())
                .setText(R.id.tv_grade, item.getLevel())
        ;
    }

}
