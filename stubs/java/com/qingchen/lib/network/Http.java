// Stand-in for the Http of com.qingchen.lib, the app's base library (not served by any registry): Retrofit
// (Gson, RxJava2) sending the stored token in header "token"; post() runs on io and answers on the main thread.
package com.qingchen.lib.network;

import android.text.TextUtils;

import com.qingchen.lib.util.SharedPrefUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {

    private static Retrofit retrofit;

    public static void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            String token = SharedPrefUtil.get("token", null);
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            return chain.proceed(builder.build());
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public static <T> Observable<T> post(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
