/*
 * Binds each reward-task row of a RecyclerView: cover image, currency label, reward amount,
 * remaining-count text, and an action button. The button's text, background and text color all
 * follow one rule on ad type and remaining count. convert fills a row each time it is bound.
 * updateRemainingTimes changes the stored item and any row view on screen after a task completes,
 * using the same helper methods so both paths give the same button. Button backgrounds are built
 * from mContext on first use and cached in three fields that every row shares.
 */
package com.garlelio.zxpa.module_game.ad_task;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.DensityUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.DiamondTaskDetailBean;
import com.garlelio.zxpa.module_game.R;

public class AdTaskAdapter extends BaseQuickAdapter<DiamondTaskDetailBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Cached button drawables, created on first request and then reused by every row; the game and
     * video ones are outlined and the solid one is filled.
     */
    private Drawable gameBackground;
    private Drawable videoBackground;
    private Drawable solidBackground;


    public AdTaskAdapter() {
        super(R.layout.game_item_ad_task);
    }

    /**
     * Any remaining count above zero gives the same call-to-action label whatever the type. At
     * zero, game and video get different labels and any other type gets an empty string; for
     * example ("video", 0) and ("game", 0) return two different finished-state labels.
     */
    private String getButtonText(String adType, int remainingTimes) {
        if (remainingTimes > 0) {
            return "去完成";
        } else {
            if (TextUtils.equals(adType, "game")) {
                return "继续玩";
            } else if (TextUtils.equals(adType, "video")) {
                return "已完成";
            } else {
                return "";
            }
        }
    }

    /**
     * Follows the same branches as getButtonText and getButtonBackground: white text over the
     * filled background while the count is above zero, otherwise the stroke color of the matching
     * outline. Unknown types get 0, which as an ARGB int is fully transparent.
     */
    private int getButtonColor(String adType,int remainingTimes){
        if (remainingTimes>0){
           return  Color.parseColor("#ffffff");
        }else {
            if (TextUtils.equals(adType, "game")) {
                return Color.parseColor("#33cccc");
            } else if (TextUtils.equals(adType, "video")) {
                return Color.parseColor("#999999");
            } else {
                return 0;
            }
        }
    }

    /**
     * Runs for each bound row. The currency label is set only for the two listed currency types,
     * so any other value leaves whatever text the recycled view last showed.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, final DiamondTaskDetailBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoader3.getInstance().displayImage(mContext, imageView, (Object) item.getCover_url());

        if (TextUtils.equals(item.getCurrency_type(), "diamond")) {
            helper.setText(R.id.tv_currency, "钻石");
        } else if (TextUtils.equals(item.getCurrency_type(), "gold")) {
            helper.setText(R.id.tv_currency, "真香豆");
        }

        // The remaining count is formatted into the game_today_surplus_times string resource, the
        // same way updateRemainingTimes formats it, so a rebind and a live update show identical
        // text.
        helper.setText(R.id.tv_num, item.getNum())
                .setText(R.id.tv_surplus_times, String.format(mContext.getResources().getString(R.string.game_today_surplus_times), item.getRemaining_times()))
                .setText(R.id.tv_go, getButtonText(item.getAd_type(), item.getRemaining_times()));
        helper.getView(R.id.tv_go).setBackground(getButtonBackground(item.getAd_type(), item.getRemaining_times()));
        if (item.getRemaining_times()>0){
            helper.setTextColor(R.id.tv_go,Color.parseColor("#ffffff"));
        }else {
            helper.setTextColor(R.id.tv_go,Color.parseColor("#33cccc"));
        }
        // getButtonColor sets the final text color, so the text matches the background chosen
        // above for each ad type and count.
        helper.setTextColor(R.id.tv_go,getButtonColor(item.getAd_type(), item.getRemaining_times()));
    }

    /**
     * These lazy getters read mContext, so they can only run after the adapter is attached. The
     * 14dp corner radius and 1dp stroke are converted to pixels for the device density.
     */
    private Drawable getSolidBackground() {
        if (solidBackground == null) {
            solidBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 14.0F))
                    .setSolidColor(Color.parseColor("#33cccc"))
                    .build();
        }
        return solidBackground;
    }

    private Drawable getVideoBackground() {
        if (videoBackground == null) {
            videoBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 14.0F))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 1.0F))
                    .setStrokeColor(Color.parseColor("#999999"))
                    .build();
        }
        return videoBackground;
    }

    /**
     * Uses the same branch order as getButtonText: a count above zero selects the filled drawable,
     * and at zero game and video select their outlined drawables. Other types return null, which
     * clears the view's background.
     */
    private Drawable getButtonBackground(String adType, int remainingTimes) {
        Drawable drawable;
        if (remainingTimes > 0) {
            drawable = getSolidBackground();
        } else {
            if (TextUtils.equals(adType, "game")) {
                drawable = getGameBackground();
            } else if (TextUtils.equals(adType, "video")) {
                drawable = getVideoBackground();
            } else {
                drawable = null;
            }
        }
        return drawable;
    }

    private Drawable getGameBackground() {
        if (gameBackground == null) {
            gameBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 14.0F))
                    .setStrokeWidth(DensityUtils.dp2px(mContext, 1.0F))
                    .setStrokeColor(Color.parseColor("#33cccc"))
                    .build();
        }
        return gameBackground;
    }

    /**
     * Updates both the model and the visible row. The item's count is written first, so a later
     * rebind through convert shows the same value. getViewByPosition returns null when the row is
     * not laid out, so each view is null-checked; in that case only the model changes and the row
     * shows the new count when next bound.
     */
    public void updateRemainingTimes(RecyclerView view, int position, int surplusTime) {
        if (getItem(position) != null) {
            getItem(position).setRemaining_times(surplusTime);
        }
        TextView tvSurplusTimes = (TextView) getViewByPosition(view, position, R.id.tv_surplus_times);
        TextView tvGo = (TextView) getViewByPosition(view, position, R.id.tv_go);

        if (tvSurplusTimes != null) {

            tvSurplusTimes.setText(String.format(mContext.getResources().getString(R.string.game_today_surplus_times), surplusTime));
        }
        // Text, background and color are all derived from the new count rather than the old one,
        // so a count reaching 0 switches the button to its finished state at once.
        if (tvGo != null && getItem(position) != null) {
            tvGo.setText(getButtonText(getItem(position).getAd_type(), surplusTime));
            tvGo.setBackground(getButtonBackground(getItem(position).getAd_type(), surplusTime));
            tvGo.setTextColor(getButtonColor(getItem(position).getAd_type(),surplusTime));
        }
    }
}
