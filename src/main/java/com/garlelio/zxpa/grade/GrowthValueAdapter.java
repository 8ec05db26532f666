/*
 * Binds each growth task from the grade reply to a person_item_growth_value row: its image is
 * loaded into iv_img, and its name, experience and description are set as text.
 */
package com.garlelio.zxpa.grade;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.UserGradeBean;
import com.garlelio.zxpa.module_person.R;

public class GrowthValueAdapter extends BaseQuickAdapter<UserGradeBean.DataBean.TaskBean, BaseViewHolder> {

    public GrowthValueAdapter() {
        super(R.layout.person_item_growth_value);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserGradeBean.DataBean.TaskBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The cast to Object selects the load overload declared for an Object source.
        ImageLoader3.getInstance().load(mContext, imageView, (Object) item.getImg());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_growth_value, item.getExperience())
                .setText(R.id.tv_desc, item.getDesc());
    }

}
