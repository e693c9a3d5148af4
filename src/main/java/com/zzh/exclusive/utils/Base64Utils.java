/*
 * Reads a whole file into memory and encodes it as single-line Base64; a read failure is logged
 * and yields "".
 */
package com.zzh.exclusive.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Base64Utils {
    private Base64Utils() {
    }

    /** The file's bytes as Base64 text on one line, or "" when the file cannot be read. */
    public static String encodeFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Only the count actually read is copied, so a short final chunk adds no stale bytes
            // left in the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.error(e);
            return "";
        }
    }
}
