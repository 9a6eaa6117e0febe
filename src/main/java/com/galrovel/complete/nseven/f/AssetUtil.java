package com.galrovel.complete.nseven.f;

import android.content.Context;

import kotlin.text.Charsets;

import java.io.InputStream;

public class AssetUtil {
    // 读取文本文件
    public static String readAsset(Context context, String fileName)
    {
        String res = "";
        try {
            // 通过管理器打开文件并读取
            InputStream inStream = context.getResources().getAssets().open(fileName);
            byte[] buffer = new byte[inStream.available()];
            System.out.println(inStream.read(buffer));
            inStream.close();
            res = new String(buffer, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
