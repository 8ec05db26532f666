/* Stand-in for Tencent IM 4.x (see TIMElem): a picture element, the picture's file. */
package com.tencent.imsdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The original, the large and the thumbnail picture: the service stores what is sent; here
     * the picture stays where it is and its file is the url of every size.
     */
    public List<TIMImage> getImageList() {
        List<TIMImage> list = new ArrayList<>();
        if (!path.isEmpty()) {
            String url = path.contains("://") ? path : new File(path).toURI().toString();
            for (int i = 0; i < 3; i++) {
                list.add(new TIMImage(url));
            }
        }
        return list;
    }
}
