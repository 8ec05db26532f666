/*
 * Binds matching results into stacked swipe cards. convert shows a score or a matching degree
 * depending on the match type, then loads the photo, fills the age/gender/constellation line and
 * the name, and wires the follow, degree and profile taps. Follow and degree taps are passed to a
 * CardActionListener given through setActionListener, and profile taps open the user-info route.
 * setFollowState is called from outside after a follow change to update the top card's icon and
 * the first item's flag.
 */
package com.garlelio.zxpa.module_matching.index;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.SpanUtils;
import com.garlelio.zxpa.common_server.bean.MatchingResultBean;
import com.garlelio.zxpa.module_matching.R;
import com.garlelio.zxpa.module_matching.view.tinderstackview.StackViewHolder;
import com.garlelio.zxpa.module_matching.view.tinderstackview.TinderStackAdapter;

public class MatchingCardAdapter extends TinderStackAdapter<MatchingResultBean.DataBean.ListBean> {
    private Activity activity;
    /**
     * "al" shows the score view and "sincerely" shows the matching-degree view. Any other value
     * sets neither view visible, so both keep whatever the layout gives them.
     */
    private String matchType;
    private CardActionListener listener;

    public MatchingCardAdapter(Activity activity, String matchType) {
        super(R.layout.matching_item_cardview);
        this.activity = activity;
        this.matchType = matchType;
    }

    public interface CardActionListener {
        void onFollow(MatchingResultBean.DataBean.ListBean item);

        void onUnfollow(String userId);

        void onDegreeClick(String userId);
    }

    @Override
    protected void convert(@NonNull StackViewHolder holder, final MatchingResultBean.DataBean.ListBean item) {
        // The score is followed by the 分 suffix, and setProportion(0.5f) is applied after that
        // append. For example, al_score 85 gives the text 85分.
        if (TextUtils.equals(matchType, "al")) {
            SpanUtils.Builder builder1 = SpanUtils.getBuilder(item.getAl_score() + "");
            builder1.append("分");
            builder1.setProportion(0.5f);
            SpannableStringBuilder s1 = builder1.create();
            holder.setVisible(R.id.tv_score, true);
            holder.setText(R.id.tv_score, s1);
        } else if (TextUtils.equals(matchType, "sincerely")) {
            String matchingDegree = String.format(context.getResources().getString(R.string.matching_degree), item.getMatching_degree());
            holder.setVisible(R.id.ll_matching_degree, true);
            holder.setText(R.id.tv_matching_degree, matchingDegree);
            holder.setOnClickListener(R.id.tv_matching_degree, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setActionListener is called, taps on the degree do nothing.
                    if (listener != null)
                        listener.onDegreeClick(item.getId());
                }
            });
        }
        ImageView imageView = (ImageView) holder.findView(R.id.iv_pic);
        ImageLoader3.getInstance().loadImage(context, imageView, (Object) item.getPhoto_url());

        // Any gender other than exactly "male", including null, is shown as 女.
        String gender = TextUtils.equals(item.getGender(), "male") ? "男" : "女";
        String ageGender = String.format(context.getResources().getString(R.string.matching_age), item.getAge())
                + "/" + gender + "/" + item.getConstellation();
        holder.setText(R.id.tv_age_gender, ageGender);
        holder.setText(R.id.tv_name, item.getName() + ">");

        holder.setOnClickListener(R.id.iv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null)
                    return;
                // The tap does not change the icon or the item here. A followed card sends only
                // the id to onUnfollow, and an unfollowed card sends the whole item to onFollow.
                // The visible state changes only when setFollowState is called.
                if (item.isFollow())
                    listener.onUnfollow(item.getId());
                else {
                    listener.onFollow(item);
                }
            }
        });

        holder.setOnClickListener(R.id.v_user_info, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserInfo(item.getId());
            }
        });
    }

    /**
     * A null or empty id is ignored. The profile screen is opened for a result on the activity
     * with request code 10001.
     */
    private void openUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance()
                    .build("/person/user_info")
                    .withString("user_id", userId)
                    .navigation(activity, 10001);
        }
    }

    /**
     * The top card is taken as the last child of p and is matched to getItems().get(0). The item
     * list must not be empty when the follow view is found. If no iv_follow is found, neither the
     * icon nor the flag changes.
     */
    public void setFollowState(ViewGroup p, boolean isFollow) {
        ImageView imageView = (ImageView) findChildView(p, p.getChildCount() - 1, R.id.iv_follow);
        if (imageView != null) {
            imageView.setImageResource(isFollow ? R.mipmap.matching_ic_follow : R.mipmap.matching_ic_no_follow);
            getItems().get(0).setFollow(isFollow);
        }
    }

    public void setActionListener(CardActionListener listener) {
        this.listener = listener;
    }
}
