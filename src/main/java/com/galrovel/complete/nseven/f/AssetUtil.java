/*
 * Reads a whole file from the app's assets into one UTF-8 string, copying 8192 bytes at a time
 * into memory until read returns -1.
 */
package com.galrovel.complete.nseven.f;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtil {
    // 读取文本文件
    public static String readAsset(Context context, String fileName)
    {
        // Stays "" when opening or reading throws, so callers cannot tell a missing asset from an
        // empty one.
        String res = "";
        try {
            // 通过管理器打开文件并读取
            InputStream inStream = context.getResources().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            inStream.close();
            res = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
