/*
 * Builds one Retrofit client for the SMS gateway on the first getInstance call and hands out its
 * JuheApi. sendSMSCode issues a GET to sms/send below SMS_URL, and Gson decodes the reply into
 * JuheResult. getInstance is synchronized, so concurrent first calls still build a single client.
 */
package com.galtevia.amuseadjacentbusiness.net;

import com.galtevia.amuseadjacentbusiness.AppConfig;
import com.galtevia.amuseadjacentbusiness.bean.JuheResult;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the SMS gateway at AppConfig.SMS_URL, read once when the instance is built.
 */
public class SMSUtil {
    private static SMSUtil instance;
    private JuheApi juheApi;

    private SMSUtil() {
        // Retrofit rejects a base URL that does not end in "/"; the default in AppConfig ends in
        // one, and the relative path sms/send is resolved below it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.SMS_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        juheApi = retrofit.create(JuheApi.class);
    }

    public static synchronized SMSUtil getInstance() {
        if (instance == null) {
            instance = new SMSUtil();
        }
        return instance;
    }

    public JuheApi getJuheApi() {
        return juheApi;
    }

    /**
     * tpl_value is sent as given, so the caller passes it already URL-encoded.
     */
    public interface JuheApi {
        @GET("sms/send")
        Observable<JuheResult> sendSMSCode(@Query("mobile") String phone, @Query("tpl_id") String tplId,
                                           @Query(value = "tpl_value", encoded = true) String tplValue,
                                           @Query("key") String key);
    }
}
