/*
 * Binds sign-in reward entries into grid cells. Each cell loads the entry's image and shows its
 * name followed by a count suffix in a second colour.
 */
package com.garlelio.zxpa.module_dynamic.sign_in;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.SpanUtils;
import com.garlelio.zxpa.common_server.bean.SignInInfoBean;
import com.garlelio.zxpa.module_dynamic.R;

public class SignInInfoAdapter extends BaseQuickAdapter<SignInInfoBean.DataBean.ListBean, BaseViewHolder> {
    public SignInInfoAdapter() {
        super(R.layout.dynamic_item_sign);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignInInfoBean.DataBean.ListBean item) {
        ImageLoader3.getInstance().loadImage(mContext, holder.getView(R.id.img), (Object) item.getImg_url());


        // The name gets the font_2 resource colour and the count suffix a fixed hex colour, so the
        // two parts form separately coloured spans.
        SpanUtils.Builder spanHelper = SpanUtils.getBuilder(item.getName());
        spanHelper.setForegroundColor(ContextCompat.getColor(mContext, R.color.font_2));
        // A count of zero or below appends an empty string, so only the name shows; a count of 3
        // gives "x3".
        spanHelper.append(item.getNum() > 0 ? "x" + item.getNum() : "");
        spanHelper.setForegroundColor(Color.parseColor("#33cccc"));
        SpannableStringBuilder builder = spanHelper.create();

        holder.setText(R.id.tv_name_num, builder);
    }
}
