/*
 * Gson sets source from the JSON; a missing key leaves 0, which names neither network.
 */
package com.zh.pocket.http.bean.response;

/**
 * Answer of ad/info: which network serves this request (1 广点通, 2 穿山甲).
 */
public class ADInfoBean {

    private int source;

    public int getSource() {
        return source;
    }
}
