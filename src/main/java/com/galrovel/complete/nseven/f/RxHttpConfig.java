package com.galrovel.complete.nseven.f;

import android.app.Application;

import j.e_2;
import j.f.b.b_2;
import j.f.i.o;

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
                .cookieJar(new j.f.e.a(cookieDir))//okHttp持久化Cookie
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        o.m(okHttpClient);


        o.p(true, true);
        //保存缓存数据，并设置最大缓存
        e_2.h(new File(application.getExternalCacheDir(),"RxHttpCache"),100000, b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
