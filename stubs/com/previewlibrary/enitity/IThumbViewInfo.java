// Stand-in for ZoomPreviewPicture (com.previewlibrary, com.github.yangchaojiang:ZoomPreviewPicture,
// JitPack only): what a picture to preview tells the previewer. Only the members the project calls.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public interface IThumbViewInfo extends Parcelable {

    /**
     * The picture's address: a URL or a local path.
     */
    String getUrl();

    /**
     * Where the thumbnail sits on screen, or null.
     */
    Rect getBounds();

    @Nullable
    String getVideoUrl();
}
