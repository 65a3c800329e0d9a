package com.galtevia.amuseadjacentbusiness.net;

import com.galtevia.amuseadjacentbusiness.AppConfig;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The one client of the shop backend. AppConfig.BASE_URL is read once, when the instance is built.
 */
public class RetrofitUtil {
    private static RetrofitUtil instance;
    private MapApi mapApi;

    private RetrofitUtil() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mapApi = retrofit.create(MapApi.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public MapApi getMapApi() {
        return mapApi;
    }

    /**
     * Every command goes to the same address; data is the RequestBean as JSON.
     */
    public interface MapApi {
        @FormUrlEncoded
        @POST("api")
        Observable<BaseResultBean> getData(@Field("data") String data);
    }
}
