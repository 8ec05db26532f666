/*
 * Points the adapter library's load-more footer at the im_chat_load_view layout and at the ids of
 * its loading, failed and ended sub-views, which the library switches between as paging state
 * changes.
 */
package com.garlelio.zxpa.appbar;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.garlelio.zxpa.tencent_im.R;

public class ImChatLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.im_chat_load_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
