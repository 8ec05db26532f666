/* Stand-in for TUIKit 4.x (see TUIKitImpl): the kit's files, in the app's files folder. */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Saves the picture as a JPEG in the folder `dir`; its path, or "" when it can't be written. */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File file = newFile(dir, ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    /** The file a uri names: its path for a file uri, else a copy of its content; "" on failure. */
    public static String getPathFromUri(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile("picture", "");
        try (InputStream in = TUIKitImpl.getAppContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    private static File newFile(String dir, String suffix) {
        File folder = new File(TUIKitImpl.getAppContext().getFilesDir(), dir);
        folder.mkdirs();
        return new File(folder, "picture_" + System.nanoTime() + suffix);
    }
}
