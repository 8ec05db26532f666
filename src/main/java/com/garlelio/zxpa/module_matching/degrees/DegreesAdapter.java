/*
 * Renders each question row of the match detail: the question text, the user's own answer, and
 * either a shared answer or the other user's answer. convert compares the two answers with
 * isSameOption. When they match, a single answer is shown in the highlight color; otherwise each
 * answer goes through highlightOptions, which colors the choices found in the item's highlight
 * keys. The gender strings from the constructor pick one of two rounded backgrounds, each built on
 * first use.
 */
package com.garlelio.zxpa.module_matching.degrees;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtils;
import com.example.fansonlib.utils.SpanUtils;
import com.noober.background.drawable.DrawableCreator;
import com.garlelio.zxpa.common_server.bean.MatchingDetailBean;
import com.garlelio.zxpa.module_matching.R;

public class DegreesAdapter extends BaseQuickAdapter<MatchingDetailBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Compared against "female"; any other value, including null, falls back to the male
     * background.
     */
    private String selfGender;
    private String otherGender;
    /**
     * Both drawables are built on first use and then shared by every row.
     */
    private Drawable maleBackground;
    private Drawable femaleBackground;

    public DegreesAdapter(String selfGender, String otherGender) {
        super(R.layout.matching_item_degrees);
        this.selfGender = selfGender;
        this.otherGender = otherGender;
    }

    /**
     * 从高光关键词 中找出与 选项中的内容 一一匹配 然后记录下来
     * 在item中谁的回答 中匹配到的 设置为特殊颜色
     */
    private SpannableStringBuilder highlightOptions(String options, String highlightKeys) {
        // Starts empty, and each choice is appended in turn so that a color applies to that choice
        // alone.
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        if (TextUtils.isEmpty(options) || TextUtils.isEmpty(highlightKeys)) {
            builder.append(options);
            return builder.create();
        }
        String[] highlights;
        // Both strings use '、' to separate multiple choices; a string without it is treated as one
        // choice.
        if (highlightKeys.contains("、")) {
            highlights = highlightKeys.split("、");
        } else {
            highlights = new String[]{highlightKeys};
        }
        String[] myChoices;
        if (options.contains("、")) {
            myChoices = options.split("、");
        } else {
            myChoices = new String[]{options};
        }

        // Example: options "A、B" with keys "B" appends A plain and B colored, in the order of the
        // options rather than the keys.
        for (String myChoice : myChoices) {
            boolean highlighted = false;
            for (String highlight : highlights) {
                // Match means exact string equality, so case and surrounding spaces matter.
                if (TextUtils.equals(myChoice, highlight)) {
                    highlighted = true;
                    break;
                }
            }
            builder.append(myChoice);
            if (highlighted) {
                // Colors the choice appended just before, so only matched choices stand out.
                builder.setForegroundColor(Color.parseColor("#33cccc"));
            }
            builder.append("、");
        }
        return builder.create();
    }

    private Drawable getMaleBackground() {
        // Needs mContext, so it is only called from convert; the corner radius is 12dp converted
        // to pixels.
        if (maleBackground == null) {
            maleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 12.0F))
                    .setSolidColor(Color.parseColor("#feff748d"))
                    .build();
        }
        return maleBackground;
    }

    private Drawable getFemaleBackground() {
        if (femaleBackground == null) {
            femaleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dp2px(mContext, 12.0F))
                    .setSolidColor(Color.parseColor("#54a3ff"))
                    .build();
        }
        return femaleBackground;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchingDetailBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_type, item.getType_content());
        // Backgrounds are set again on every bind because row views are reused.
        helper.getView(R.id.tv_me).setBackground(getBackgroundForGender(selfGender));
        helper.getView(R.id.tv_ta).setBackground(getBackgroundForGender(otherGender));
        helper.getView(R.id.tv_me_ta).setBackground(getBackgroundForGender(otherGender));

        // Visibility is set in both branches because rows are reused; a row that once matched
        // would otherwise keep the shared layout.
        boolean hasSameOption = isSameOption(item.getSelf_option(), item.getOther_user_option());
        helper.getView(R.id.tv_and).setVisibility(hasSameOption ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_me_ta).setVisibility(hasSameOption ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_ta).setVisibility(hasSameOption ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_ta_content).setVisibility(hasSameOption ? View.GONE : View.VISIBLE);

        if (hasSameOption) {
            // On a match the whole own answer is colored as one piece, without splitting it into
            // choices.
            SpanUtils.Builder builder = SpanUtils.getBuilder(item.getSelf_option());
            builder.setForegroundColor(Color.parseColor("#33cccc"));
            SpannableStringBuilder text = builder.create();
            helper.setText(R.id.tv_me_content, text);
        } else {
            helper.setText(R.id.tv_me_content, highlightOptions(item.getSelf_option(), item.getHighlight_key()));
            helper.setText(R.id.tv_ta_content, highlightOptions(item.getOther_user_option(), item.getHighlight_key()));
        }
    }

    private Drawable getBackgroundForGender(String gender) {
        if (TextUtils.equals(gender, "female")) {
            return getFemaleBackground();
        } else {
            return getMaleBackground();
        }
    }

    /**
     * Examples: "A、B" and "B、A" match; "A、B" and "A、B、C" do not, because the lengths differ; "A"
     * and "A、B" do not, because only one has a separator; an empty or null answer on either side
     * never matches.
     */
    private boolean isSameOption(String optionA, String optionB) {
        boolean isSameOption = false;
        if (TextUtils.isEmpty(optionA) || TextUtils.isEmpty(optionB)) return false;

        if (TextUtils.equals(optionA, optionB)) {
            isSameOption = true;
        } else if (optionA.contains("、") && optionB.contains("、")) {
            // 如果是多选
            // 答案顺序可能不一样，所以不能简单比较
            String[] optionsArrayA = optionA.split("、");
            String[] optionsArrayB = optionB.split("、");
            // Every choice in A must occur in B; the first one that is missing returns false at
            // once.
            for (String optionValueA : optionsArrayA) {
                boolean sameOption = false;
                for (String optionValueB : optionsArrayB) {
                    if (TextUtils.equals(optionValueA, optionValueB)) {
                        sameOption = true;
                        break;
                    }
                }
                // 遍历发现这个答案不一样 那么就是 不同选项了 结束搜索
                if (!sameOption) {
                    return false;
                }
            }
            // 再简单比较一下 选项长度是否 都一样
            isSameOption = optionsArrayA.length == optionsArrayB.length;
        }
        return isSameOption;
    }


}
