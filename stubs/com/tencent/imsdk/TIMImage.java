/* Stand-in for Tencent IM 4.x (see TIMManager): one size of a sent picture and where it is. */
package com.tencent.imsdk;

public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
