/*
 * Binds one gift record per row of person_item_receive_send_gift. It loads the gift image and the
 * user avatar, then fills in the gift name, count, send time and user name. ReceiveGiftFragment
 * and SendGiftFragment both use it for their lists.
 */
package com.garlelio.zxpa.gitf;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.garlelio.zxpa.common_server.bean.MyReceiveSendGiftBean;
import com.garlelio.zxpa.module_person.R;

public class ReceiveSendGiftAdapter extends BaseQuickAdapter<MyReceiveSendGiftBean.DataBean.ListBean, BaseViewHolder> {
    public ReceiveSendGiftAdapter() {
        super(R.layout.person_item_receive_send_gift);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyReceiveSendGiftBean.DataBean.ListBean item) {

        ImageView giftIv = helper.getView(R.id.iv_gift);
        ImageView avatarIv = helper.getView(R.id.iv_avatar);
        ImageLoader3.getInstance().loadImage(mContext,giftIv,
                item.getGift_img());
        // The avatar goes through the same image loader as the gift image, into its own view.
        ImageLoader3.getInstance().loadImage(mContext,avatarIv, item.getUser_avatar());

        // The count gets an x prefix, so a gift_num of 3 shows as x3. The concatenation also
        // yields a String, which keeps setText away from its resource-id overload.
        helper.setText(R.id.tv_gift_name,item.getGift_name())
                .setText(R.id.tv_gift_num,"x"+item.getGift_num())
                .setText(R.id.tv_time,item.getSend_time())
                .setText(R.id.tv_user_name, item.getUser_name());
    }
}
