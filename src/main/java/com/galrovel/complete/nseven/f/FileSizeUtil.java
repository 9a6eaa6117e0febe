/*
 * Turns a byte count into text with a unit, and reads a file's length, returning 0 when the file
 * is absent or the check throws.
 */
package com.galrovel.complete.nseven.f;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * format a byte count with its unit
     *
     * @param fileSize
     * @return
     */
    public static String formatSize(long fileSize) {
        DecimalFormat df= new DecimalFormat("#.00");
        if (fileSize == 0) {
            return "0B";
        }
        // Each step divides by a power of 1024 and keeps two decimals: 500 gives 500.00B, 1536
        // gives 1.50KB, and 1048576 gives 1.00MB.
        return fileSize < 1024 ? df.format((double) fileSize) + "B"
                : (fileSize < 1048576 ? df.format((double) fileSize / 1024)
                + "KB"
                : (fileSize < 1073741824 ? df.format((double) fileSize
                / 1048576) + "MB" : df.format((double) fileSize
                / 1073741824)
                + "GB"));
    }

    public static long getFileLength(File file) {
        long length = 0;
        try {
            if (file.exists()) {
                length = file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }
}
