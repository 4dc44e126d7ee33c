package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.inappmessaging.request.GetUnreadMessagesFromVersionRequestBody;
import com.meldalor.sdk.inappmessaging.request.MarkMessagesAsReadRequestBody;
import com.meldalor.sdk.inappmessaging.response.GetUnreadMessagesFromVersionResponse;
import com.meldalor.sdk.inappmessaging.response.MarkMessagesAsReadResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class InAppMessagingHandle extends ApiHandle {

    private final InAppMessagingApi service;

    public InAppMessagingHandle(FonProvider api) {
        super(api);
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(InAppMessagingApi.class);
    }

    public Single<GetUnreadMessagesFromVersionResponse> getMessagesFromVersion(
            String version,
            Integer limit) {
        return Single.create(new SingleOnSubscribe<GetUnreadMessagesFromVersionResponse>() {
            @Override
            public void subscribe(
                    final SingleEmitter<GetUnreadMessagesFromVersionResponse> emitter) throws Exception {
                // The URL is resolved on every subscription rather than once at build time, so a
                // retry picks up whatever host requireUrl currently selects.
                final UrlWithPath path = requireUrl("clientsapi", "inAppMessage/getMessagesFromVersion");
                Single<GetUnreadMessagesFromVersionResponse> get = service.getMessagesFromVersion(
                        path.getFullUrl(),
                        new GetUnreadMessagesFromVersionRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                version,
                                limit));
                // The retry callable re-enters getMessagesFromVersion, which builds a fresh
                // Single, so a retry resolves the URL again and reads session info again.
                get.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<GetUnreadMessagesFromVersionResponse>>() {
                    @Override
                    public Single<GetUnreadMessagesFromVersionResponse> call() throws Exception {
                        return getMessagesFromVersion(version, limit);
                    }
                }, emitter, path));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<MarkMessagesAsReadResponse> markMessagesAsRead(
            List<String> mids) {
        return Single.create(new SingleOnSubscribe<MarkMessagesAsReadResponse>() {
            @Override
            public void subscribe(
                    final SingleEmitter<MarkMessagesAsReadResponse> emitter) throws Exception {
                final UrlWithPath path = requireUrl("clientsapi", "inAppMessage/markMessagesAsRead");
                Single<MarkMessagesAsReadResponse> post = service.markMessagesAsRead(
                        path.getFullUrl(),
                        new MarkMessagesAsReadRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                mids));
                post.subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<MarkMessagesAsReadResponse>>() {
                    @Override
                    public Single<MarkMessagesAsReadResponse> call() throws Exception {
                        // The retry rebuilds the request from the same mids list. Changes made to
                        // that list by the caller before the retry will be sent.
                        return markMessagesAsRead(mids);
                    }
                }, emitter, path));
            }
        });
    }


    /**
     * Both endpoints are POSTs whose absolute URL is supplied per call, so the annotations carry
     * no path.
     */
    private interface InAppMessagingApi {

        @POST
        Single<GetUnreadMessagesFromVersionResponse> getMessagesFromVersion(
                @Url String url,
                @Body GetUnreadMessagesFromVersionRequestBody body);

        @POST
        Single<MarkMessagesAsReadResponse> markMessagesAsRead(
                @Url String url,
                @Body MarkMessagesAsReadRequestBody body);
    }
}
