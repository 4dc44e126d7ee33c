/*
 * Requests the available time slots from a remote endpoint, using a Retrofit service that the
 * constructor builds over the inherited httpClient with Gson conversion and RxJava2 calls on the
 * io scheduler. getAvailableTimeSlots does no work until it is subscribed. On subscription it
 * resolves the full URL through requireUrl, asks the body maker for a request body and posts it.
 * The result goes to a UrlExhaustingSingleEmitter, which is handed a callable that builds the
 * whole call again. Any repeat attempt started through that callable therefore redoes the URL
 * lookup and the body building.
 */
package com.meldalor.tsupis.remoteident.time_slots;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.ApiHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.tsupis.remoteident.time_slots.response.TimeSlotsResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Получение доступных таймслотов.
 */
public class TimeSlotsHandle extends ApiHandle {

    private final TimeSlotsApi service;

    private final TimeSlotsBodyMaker bodyMaker;

    public TimeSlotsHandle(FonProvider provider, TimeSlotsBodyMaker bodyMaker) {
        super(provider);
        // Retrofit's builder refuses to build without a base URL, but every call passes an
        // absolute address through @Url, which takes its place.
        this.service = new Retrofit.Builder()
            .baseUrl("http://localhost/") // не используется
            .client(httpClient)
            .addConverterFactory(NetworkUtils.createGsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(TimeSlotsApi.class);
        this.bodyMaker = bodyMaker;
    }

    public Single<TimeSlotsResponse> getAvailableTimeSlots() {
        return Single.create(new SingleOnSubscribe<TimeSlotsResponse>() {
            @Override
            public void subscribe(SingleEmitter<TimeSlotsResponse> emitter) throws Exception {
                // requireUrl runs inside subscribe, so each subscription, including one made
                // through the callable below, uses the URL current at that moment rather than one
                // fixed at construction.
                UrlWithPath urlWithPath = requireUrl("clientsapi", "cps/remoteIdent/getAvaliableTimeSlots");
                service.getAvaliableTimeSlots(
                    urlWithPath.getFullUrl(),
                    bodyMaker.createRequestBody()
                ).subscribe(new UrlExhaustingSingleEmitter(new Callable<Single<TimeSlotsResponse>>() {
                    @Override
                    public Single<TimeSlotsResponse> call() throws Exception {
                        // A fresh Single from this method re-runs the subscribe body, so the body
                        // maker is asked for a new body on each attempt.
                        return getAvailableTimeSlots();
                    }
                }, emitter, urlWithPath));
            }
        });
    }

    private interface TimeSlotsApi {

        @POST
        Single<TimeSlotsResponse> getAvaliableTimeSlots(@Url String url, @Body Map<String, Object> body);
    }
}
