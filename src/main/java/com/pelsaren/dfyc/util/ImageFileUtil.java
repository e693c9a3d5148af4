/*
 * Turns a video into a cover image: getVideoThumbnail grabs a frame and scales it, and saveBitmap
 * writes that bitmap as a JPEG in the app's cache and returns its path. Both report failure by
 * their return value rather than by an exception. A null from the first can go straight into the
 * second, which answers it with an empty path.
 */
package com.pelsaren.dfyc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video cover helpers: a frame of the video as a bitmap, and that bitmap written to a file that can
 * be shown and uploaded.
 */
public class ImageFileUtil {

    /**
     * Takes a frame from the video at path and scales it to width x height. kind is a
     * MediaStore.Images.Thumbnails kind (MINI_KIND or MICRO_KIND). Returns null when the video
     * cannot be read.
     */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT frees the full-size frame once the scaled copy exists, so only the
        // returned bitmap may be used.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Writes the bitmap as JPEG under the app's cache folder and returns the file's absolute path.
     * A null bitmap or a failed write returns "".
     */
    public static String saveBitmap(String fileName, Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return "";
        }
        File dir = context.getExternalCacheDir();
        // The external cache can be unavailable, for example when storage is unmounted; the
        // internal cache is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
