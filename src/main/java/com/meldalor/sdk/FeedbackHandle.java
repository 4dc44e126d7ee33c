/*
 * Sends a user rating with optional text and phone to the "mobile/review" endpoint as a
 * Completable, using a Retrofit service built on the provider's OkHttpClient.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.sdk.feedback.request.FeedbackRequestBody;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class FeedbackHandle extends ApiHandle {

    private final FeedbackApi service;

    public FeedbackHandle(final FonProvider api) {
        super(api);
        // The localhost base URL is never used, because each call passes an absolute @Url.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(FeedbackApi.class);
    }

    /**
     * URL and body are built eagerly when this method is called, not on subscription, and the
     * plain sessionInfo() is used rather than the failing variant; nothing here delays or retries
     * the request.
     */
    public Completable sendFeedback(int rate, String feedback, String phone) {
        return service.sendFeedback(
                requireUrl("clientsapi", "mobile/review").getFullUrl(),
                new FeedbackRequestBody(rate, feedback, phone, api.local.sessionInfo(), api.deviceInfoModule));
    }

    private interface FeedbackApi {

        @POST
        Completable sendFeedback(@Url String url, @Body FeedbackRequestBody requestBody);

    }

}
