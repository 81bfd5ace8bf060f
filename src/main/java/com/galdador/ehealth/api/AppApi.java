/*
 * Wraps the server's REST calls behind one lazily built Retrofit client that decodes JSON with
 * Gson into CommonResponse envelopes. Most public methods pass the call through data(), which
 * unwraps the envelope, and then through subscribe(), which sets the threads and starts the call.
 * logout skips data() and hands the whole envelope on.
 */
package com.galdador.ehealth.api;

import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.model.MagazineType;
import com.galdador.model.Pharmacy.TpyAccount;
import com.galdador.model.TSessionLog;
import com.galdador.model.TUserInfo;
import com.galdador.model.TVersionInfo;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The server's calls. Each runs on the io scheduler and answers on the main thread; a result code
 * other than 0 reaches the subscriber as an error carrying the result's description.
 */
public class AppApi {
    interface Service {
        @GET("api/magazine/types")
        Observable<CommonResponse<List<MagazineType>>> getMagazineTypeList();

        @GET("api/tpy/account")
        Observable<CommonResponse<TpyAccount>> queryTpyAccount(@Query("SYSV_KY") String sysvKy);

        @POST("api/logout")
        Observable<CommonResponse<TUserInfo>> logout(@Query("SYSV_KY") String sysvKy);

        @GET("api/version")
        Observable<CommonResponse<TVersionInfo>> getNewestVersion();
    }

    private static AppApi instance;

    private final Service service;

    private AppApi() {
        // The base URL is read once, here, so AppContext.onCreate must have run before the first
        // getInstance call; Retrofit also requires the URL to end with a slash.
        service = new Retrofit.Builder()
                .baseUrl(AppContext.getInstance().getHttpUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public static synchronized AppApi getInstance() {
        if (instance == null) {
            instance = new AppApi();
        }
        return instance;
    }

    public void getMagazineTypeList(Subscriber<List<MagazineType>> subscriber) {
        subscribe(data(service.getMagazineTypeList()), subscriber);
    }

    /** The account of the signed-in session; without one the server refuses the call. */
    public void queryTpyAccount(Subscriber<TpyAccount> subscriber) {
        TSessionLog log = AppContext.getInstance().getLog();
        // With no signed-in session the key is null, and Retrofit leaves a null query parameter
        // out of the URL.
        subscribe(data(service.queryTpyAccount(log == null ? null : log.getSYSV_KY())), subscriber);
    }

    /** Hands on the whole response: the caller reads its result. */
    public void logout(Subscriber<CommonResponse<TUserInfo>> subscriber, String sysvKy) {
        // Because this skips data(), a nonzero result code arrives in onNext rather than onError.
        subscribe(service.logout(sysvKy), subscriber);
    }

    public void getNewestVersion(Subscriber<TVersionInfo> subscriber) {
        subscribe(data(service.getNewestVersion()), subscriber);
    }

    private static <T> Observable<T> data(Observable<CommonResponse<T>> call) {
        return call.map(new Func1<CommonResponse<T>, T>() {
            @Override
            public T call(CommonResponse<T> response) {
                // Throwing inside map ends the stream and RxJava hands the exception to onError;
                // for example, a code of 1 reaches a LoadingSubscriber as a toast of resultDesc.
                if (response.getResult().getResultCode() != 0) {
                    throw new IllegalStateException(response.getResult().getResultDesc());
                }
                return response.getData();
            }
        });
    }

    private static <T> void subscribe(Observable<T> call, Subscriber<T> subscriber) {
        // subscribe() calls the subscriber's onStart at once, on the calling thread. The request
        // then runs on io, and every later callback returns on the main thread, where views may be
        // touched.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
