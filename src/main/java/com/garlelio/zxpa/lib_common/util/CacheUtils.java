/*
 * Measures and clears the app's cache. getCacheSize adds up the bytes under the internal cache
 * directory, and under the external cache directory when external storage reports "mounted", then
 * turns the total into short text with formatSize. clearCache deletes the same two directories
 * through deleteRecursive. Both walk the directory trees recursively: sizing sums file lengths,
 * and deletion works depth first so each directory is empty before it is removed.
 */
package com.garlelio.zxpa.lib_common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 清除缓存操作
     * @param context
     */
    public static void clearCache(Context context){
        //1.先删除内部存储内的缓存
        deleteRecursive(context.getCacheDir());
        //2.接着判断有没有外部存储
        if (Environment.getExternalStorageState().equals("mounted")){
            //删除外部存储内的缓存
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * 获取缓存操作
     * @param context
     * @return
     */
    public static String getCacheSize(Context context){
        long fileSize = 0;
        // Any exception while sizing is printed, and the bytes counted so far are still formatted,
        // so a string is returned either way.
        try {
            //1.获取内部存储的缓存
            fileSize += getDirSize(context.getCacheDir());
            if(Environment.getExternalStorageState().equals("mounted")){
                fileSize += getDirSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatSize(fileSize);
    }

    /**
     * 递归删除文件夹
     * @param file
     */
    private static boolean deleteRecursive(File file) {
        // Children are deleted depth first, and the method stops at the first child that cannot be
        // deleted, returning false and leaving the rest. The directory itself, or a plain file, is
        // deleted last, and null yields false. clearCache therefore removes the cache directories
        // themselves, not just their contents.
        if (file != null && file.isDirectory()){
            String[] content = file.list();

            for (String name : content) {
                boolean success = deleteRecursive(new File(file, name));
                if (!success){
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    public static long getDirSize(File file) throws Exception{
        long size = 0;
        try {
            // Each entry adds its length, and directories recurse. An exception while listing is
            // printed, and the sum gathered up to that point is returned.
            File[] files = file.listFiles();
            for (File f : files) {
                //如果是文件夹，递归查找，否则直接统计大小
                size += f.isDirectory() ? getDirSize(f) : f.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 for each unit and stops at the first value below 1024 of the next unit.
     * Anything under 1024 bytes gives "0K". For example, 1536 bytes is 1.5 kilo, giving "1.50K",
     * and 5242880 bytes gives "5.00M". Values are rounded half up to two places, and the two
     * larger units are labelled "GB" and "TB" rather than single letters.
     */
    public static String formatSize(double size) {
        //定义换算基准
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Going through Double.toString makes BigDecimal hold the short decimal form of the
            // double rather than its full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


}
