// Stand-in for Luban (top.zibin:Luban, image compression), which is not served here. Only the
// members the project calls: Luban.with(context).load(paths).get().
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses pictures before they are uploaded: each one is decoded, turned upright (JPEG EXIF
 * orientation), scaled down so that its long side is at most {@link #MAX_LONG_SIDE} pixels and
 * written again as a JPEG into the app's cache folder "luban_disk_cache".
 */
public class Luban {

    /** The longest side a compressed picture keeps, in pixels. */
    private static final int MAX_LONG_SIDE = 1280;

    /** JPEG quality of the compressed pictures. */
    private static final int QUALITY = 60;

    private static final String CACHE_DIR = "luban_disk_cache";

    private static int sequence;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        /** Adds the pictures to compress (local file paths). */
        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /**
         * Compresses the pictures in the order given; runs on the calling thread.
         *
         * @return the compressed files, one per picture
         * @throws IOException when a picture can't be read or the result can't be written
         */
        public List<File> get() throws IOException {
            File dir = targetDir(context);
            List<File> files = new ArrayList<>(paths.size());
            for (String path : paths) {
                files.add(compress(path, dir));
            }
            return files;
        }
    }

    private static File targetDir(Context context) throws IOException {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        return dir;
    }

    /**
     * Every picture is decoded and written again as a new file here, however small it is. Luban by
     * default hands back pictures of at most 100 KB as they are.
     */
    private static File compress(String path, File dir) throws IOException {
        // Read once; the picture and its EXIF are decoded from these bytes.
        byte[] data = readAll(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);

        // Decode at the largest power-of-two reduction that still leaves the long side at least
        // MAX_LONG_SIDE, then scale the rest of the way exactly.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The long side is capped at a fixed 1280 pixels. Luban instead picks its sample size from
        // the picture's size and aspect ratio, so its results can come out larger or smaller than
        // these.
        while (longSide / (options.inSampleSize * 2) >= MAX_LONG_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("can't decode " + path);
        }

        Matrix matrix = new Matrix();
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_LONG_SIDE) {
            float scale = (float) MAX_LONG_SIDE / decodedLong;
            matrix.postScale(scale, scale);
        }
        int degrees = rotation(data);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        File out = new File(dir, System.currentTimeMillis() + "_" + nextSequence() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("can't encode " + path);
            }
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private static byte[] readAll(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The clockwise turn the picture's EXIF orientation asks for; 0 for none or no EXIF. */
    private static int rotation(byte[] data) {
        try {
            int orientation = new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // Unreadable EXIF: the picture is kept as it is turned.
            return 0;
        }
    }

    private static synchronized int nextSequence() {
        return ++sequence;
    }
}
