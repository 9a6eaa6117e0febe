/*
 * Sets up the shared HTTP stack once, from init with the Application. An OkHttp client with
 * persistent cookies and ten-second connect, read and write timeouts is handed to RxHttp, and then
 * a response cache is configured.
 */
package com.galrovel.complete.nseven.f;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RxHttpConfig {
    static {
        new OkHttpClient.Builder()
                .build();
    }

    public static void init(Application application) {
        /*请求Cookie持久化*/
        File cookieDir = new File(application.getExternalCacheDir(),"RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))//okHttp持久化Cookie
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(okHttpClient);


        RxHttp.setDebug(true, true);
        //保存缓存数据，并设置最大缓存
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(),"RxHttpCache"),100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The time parameter is left out of cache keys, so requests that differ only in time share
        // one entry. With REQUEST_NETWORK_FAILED_READ_CACHE, that entry is read only when the
        // network request fails.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
