/*
 * Application subclass that stores itself in a static field during onCreate, so other code can
 * reach it through getContext(). It also caches two asset fonts on first request and copies text
 * to the clipboard. attachBaseContext installs MultiDex before anything else runs. onCreate then
 * sets up permissions, swipe-back, HTTP config, the LitePal database and a UMeng pre-init, in that
 * order.
 */
package com.galrovel.complete.nseven;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.galrovel.complete.nseven.b.AdConfig;
import com.galrovel.complete.nseven.f.RxHttpConfig;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {

    private Typeface titleFont;
    private Typeface poetryFont;


    /**
     * Null until onCreate runs, so getContext() returns null before the application has been
     * created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }


    public void copyToClipboard(String content) {
        // 得到剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text; the package string is only its label.
        ClipData clip = ClipData.newPlainText("com.galrovel.complete.nseven", content);
        clipboard.setPrimaryClip(clip);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public Typeface getPoetryFont(){
        if(poetryFont==null){
            poetryFont = Typeface.createFromAsset(getAssets(), "font/poetry_font.ttf");

            // The bold variant is built from the asset face and replaces it in the cache, so later
            // calls skip both the asset read and the style step.
            poetryFont=Typeface.create(poetryFont,Typeface.BOLD);
        }
        return poetryFont;
    }

    public Typeface getTitleFont(){
        if(titleFont==null){
            titleFont=Typeface.createFromAsset(getAssets(), "font/title_font.ttf");
        }
        return titleFont;
    }




    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so every initializer below already sees a non-null getContext().
        instance = this;

        XXPermissions.setScopedStorage(true);

        QMUISwipeBackActivityManager.init(this);

        RxHttpConfig.init(this);

        LitePal.initialize(this);//初始化数据库

        //预初始化umeng
        UMConfigure.preInit(this, AdConfig.defaultAppId, this.getString(R.string.channel));
    }

}
