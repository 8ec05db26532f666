/*
 * Binds each system notice to a row with title, relative time, avatar and content, where listed
 * fragments of the content become blue, clickable links. buildBlueText finds where each fragment
 * occurs, cuts the content at those offsets into segments, colors segments equal to a fragment
 * blue and attaches a click that looks up that fragment's type. handleClick maps the type to one
 * of three ItemActionListener callbacks. The four working lists are fields emptied and refilled on
 * each bind, not per-row state.
 */
package com.garlelio.zxpa.system_notice;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader3;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.TimeUtils;
import com.garlelio.zxpa.common_server.bean.SystemNoticeBean;
import com.garlelio.zxpa.module_message.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean.DataBean.ListBean, BaseViewHolder> {

    private ItemActionListener listener;

    public SystemNoticeAdapter() {
        super(R.layout.message_item_system_notice);
    }

    private List<String> types; //蓝色字体类型 集合 与content 数量对应   通过content 找到 type
    private List<String> contents; //需要蓝色字体的 集合  单位 API 传过来
    private List<String> segments;  //分割多个 蓝色_黑色  块级元素
    private List<Integer> offsets; //两点 控制 蓝色字体位置 标记 分割块初始位置

    /**
     * Creates the list on first use and empties it otherwise, so each bind starts with no entries;
     * the other clear methods work the same way.
     */
    private List<Integer> clearOffsets() {
        if (offsets == null) {
            offsets = new ArrayList<>();
        } else {
            offsets.clear();
        }
        return offsets;
    }

    private List<String> clearContents() {
        if (contents == null) {
            contents = new ArrayList<>();
        } else {
            contents.clear();
        }
        return contents;
    }

    private List<String> clearTypes() {
        if (types == null) {
            types = new ArrayList<>();
        } else {
            types.clear();
        }
        return types;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemNoticeBean.DataBean.ListBean item) {
        // The time is parsed as seconds and multiplied by 1000 before formatting; a non-numeric
        // value throws NumberFormatException.
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.time, TimeUtils.formatTimeAgo(
                        Long.parseLong(item.getTime()) * 1000))
                .setText(R.id.tv_content, buildBlueText(item.getContent(), item.getBlue_content()));

        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader3.getInstance().loadImage(mContext, imageView, item.getImg());

        TextView tv = helper.getView(R.id.tv_content);
        // LinkMovementMethod lets the ClickableSpans built into the content receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //将内容中的蓝色片段标色，并设置点击事件
    private SpannableStringBuilder buildBlueText(String content, List<SystemNoticeBean.DataBean.ListBean.BlueContentBean> blueContents) {
        SpanUtils.Builder builder = SpanUtils.getBuilder("");
        // Without fragments the whole content is one plain font_3 run; null content gives empty
        // text.
        if (blueContents == null || blueContents.size() == 0) {
            if (content != null) {
                builder.append(content);
                builder.setForegroundColor(mContext.getResources().getColor(R.color.font_3));
            }
            return builder.create();
        }

        types = clearTypes();
        contents = clearContents();
        segments = clearSegments();
        offsets = clearOffsets();

        for (SystemNoticeBean.DataBean.ListBean.BlueContentBean blueContent : blueContents) {
            // Null or empty fragments are skipped in both lists together, so contents and types
            // stay index-aligned.
            if (blueContent == null || TextUtils.isEmpty(blueContent.getContent())) {
                continue;
            }
            contents.add(blueContent.getContent());
            types.add(blueContent.getType());
        }

        if (content != null) {
            int first, last;
            for (String str : contents) {
                // Only the first and last occurrence of each fragment are cut out, and a fragment
                // absent from content adds no offsets. Example: "Read rules now" with fragment
                // "rules" gives offsets 5 and 10.
                first = content.indexOf(str);
                if (first == -1) {
                    continue;
                }
                last = content.lastIndexOf(str);
                offsets.add(first);
                offsets.add(first + str.length());
                if (first != last) {
                    //多个同样的单位
                    offsets.add(last);
                    offsets.add(last + str.length());
                }
            }

            // Sorting puts the cut points of all fragments into one ascending list.
            Collections.sort(offsets);
            if (offsets.isEmpty()) {
                segments.add(content);
            }

            // Points split content into one more segment than there are points: offsets 5 and 10
            // yield "Read ", "rules" and " now"; the last index also adds the tail after the final
            // point.
            for (int i = 0; i < offsets.size(); i++) {
                if (i == 0) {
                    segments.add(content.substring(0, offsets.get(i)));
                } else if (i == offsets.size() - 1) {
                    segments.add(content.substring(offsets.get(i - 1), offsets.get(i)));
                    segments.add(content.substring(offsets.get(i)));
                } else {
                    segments.add(content.substring(offsets.get(i - 1), offsets.get(i)));
                }
            }
        }

        // Each notice's links keep their own copies: the next notice refills the shared lists.
        final List<String> mTypes = new ArrayList<>(types);
        final List<String> mContents = new ArrayList<>(contents);

        // A segment is blue and clickable only when it exactly equals a fragment text; everything
        // else gets font_3.
        for (final String segment : segments) {
            builder.append(segment);
            if (contents.contains(segment)) {
                builder.setForegroundColor(mContext.getResources().getColor(R.color.font_blue));
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // indexOf finds the first equal fragment, so repeated fragment texts all
                        // resolve to the type listed first.
                        int pos = mContents.indexOf(segment);
                        if(mTypes.size() <= pos){ //UI越界见人显示
                            return;
                        }
                        if (mContents.indexOf(segment) != -1) {
                            String type = mTypes.get(mContents.indexOf(segment));
                            handleClick(type);
                        }
                    }
                });
            } else {
                builder.setForegroundColor(mContext.getResources().getColor(R.color.font_3));
            }
        }
        return builder.create();
    }


    private void handleClick(String type) {
        // Taps before setActionListener is called do nothing.
        if (listener == null) {
            return;
        }
        // Types other than these three are ignored; a null type makes the switch throw
        // NullPointerException.
        switch (type) {
            case "self_discipline":
                listener.onSelfDiscipline();
                break;
            case "ccs":
                listener.onAboutUs();
                break;
            case "appeal":
                listener.onProhibition();
                break;
            default:
                break;
        }
    }

    public void setActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    private List<String> clearSegments() {
        if (segments == null) {
            segments = new ArrayList<>();
        } else {
            segments.clear();
        }
        return segments;
    }


    public interface ItemActionListener {
        void onProhibition();

        void onAboutUs();

        void onSelfDiscipline();
    }
}
