package com.garlelio.zxpa.lib_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Bitmap helpers.
 */
public class ImageUtils {
    /**
     * The capture is blurred at a quarter of its size: cheaper, and smoother once scaled back up.
     */
    private static final int SCALE_DOWN = 4;

    private ImageUtils() {
    }

    /**
     * Keeps a blurred copy of bitmap as the background of target, e.g. a locked list shown only as
     * a blur. radius is the blur radius in pixels of the scaled-down copy. The source bitmap is
     * not changed, so a drawing cache may be passed; a null or empty bitmap does nothing.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, View target, int radius) {
        if (bitmap == null || bitmap.isRecycled() || target == null) {
            return;
        }
        int width = Math.max(1, bitmap.getWidth() / SCALE_DOWN);
        int height = Math.max(1, bitmap.getHeight() / SCALE_DOWN);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (small == bitmap) {
            small = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap blurred = blur(small, radius);
        target.setBackground(new BitmapDrawable(context.getResources(), blurred));
    }

    /**
     * Three box-blur passes, which come close to a Gaussian blur.
     */
    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] buffer = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlurHorizontal(pixels, buffer, w, h, radius);
                boxBlurVertical(buffer, pixels, w, h, radius);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlurHorizontal(int[] in, int[] out, int w, int h, int radius) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                int from = Math.max(0, x - radius);
                int to = Math.min(w - 1, x + radius);
                out[row + x] = average(in, row + from, row + to, 1);
            }
        }
    }

    private static void boxBlurVertical(int[] in, int[] out, int w, int h, int radius) {
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int from = Math.max(0, y - radius);
                int to = Math.min(h - 1, y + radius);
                out[y * w + x] = average(in, from * w + x, to * w + x, w);
            }
        }
    }

    private static int average(int[] pixels, int first, int last, int step) {
        long a = 0, r = 0, g = 0, b = 0;
        int count = 0;
        for (int i = first; i <= last; i += step) {
            int p = pixels[i];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
            count++;
        }
        return (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
    }
}
