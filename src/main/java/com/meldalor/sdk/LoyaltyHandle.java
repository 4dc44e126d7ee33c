package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.features.loyalty.request.AvailableActionsRequestBody;
import com.meldalor.sdk.features.loyalty.request.ProgressViewInfoRequestBody;
import com.meldalor.sdk.features.loyalty.request.ProgressesRequestBody;
import com.meldalor.sdk.features.loyalty.request.WelcomeViewInfoRequestBody;
import com.meldalor.sdk.features.loyalty.response.AvailableActionsResponse;
import com.meldalor.sdk.features.loyalty.response.ProgressViewInfoResponse;
import com.meldalor.sdk.features.loyalty.response.ProgressesResponse;
import com.meldalor.sdk.features.loyalty.response.WelcomeViewInfoResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Loyalty actions and progresses of the client, and the banner frames of a promo, through the
 * loyalty endpoints of clientsapi.
 */
public class LoyaltyHandle extends ApiHandle {

    private final LoyaltyApi service;

    public LoyaltyHandle(FonProvider api) {
        super(api);

        service = new Retrofit.Builder()
                .baseUrl("http://localhost/") //a dummy one
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(LoyaltyApi.class);
    }

    public Single<ProgressesResponse> progresses(final boolean includeInactive, final String promoId) {
        return Single.create(new SingleOnSubscribe<ProgressesResponse>() {
            @Override
            public void subscribe(SingleEmitter<ProgressesResponse> emitter) throws Exception {
                UrlWithPath endpoint = requireUrl("clientsapi", "loyalty/getProgresses");
                service.progresses(
                        endpoint.getFullUrl(),
                        new ProgressesRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, includeInactive, promoId))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ProgressesResponse>>() {
                            @Override
                            public Single<ProgressesResponse> call() throws Exception {
                                return progresses(includeInactive, promoId);
                            }
                        }, emitter, endpoint));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<AvailableActionsResponse> availableActions(final boolean includeWelcomeViewInfo, final String promoId) {
        return Single.create(new SingleOnSubscribe<AvailableActionsResponse>() {
            @Override
            public void subscribe(SingleEmitter<AvailableActionsResponse> emitter) throws Exception {
                UrlWithPath endpoint = requireUrl("clientsapi", "loyalty/getAvailableActions");
                service.availableActions(
                        endpoint.getFullUrl(),
                        new AvailableActionsRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, includeWelcomeViewInfo, promoId))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<AvailableActionsResponse>>() {
                            @Override
                            public Single<AvailableActionsResponse> call() throws Exception {
                                return availableActions(includeWelcomeViewInfo, promoId);
                            }
                        }, emitter, endpoint));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Carries only the promo id, sysId and the language, so it needs no session.
     */
    public Single<ProgressViewInfoResponse> progressViewInfo(final String promoId) {
        return Single.create(new SingleOnSubscribe<ProgressViewInfoResponse>() {
            @Override
            public void subscribe(SingleEmitter<ProgressViewInfoResponse> emitter) throws Exception {
                UrlWithPath endpoint = requireUrl("clientsapi", "loyalty/getProgressViewInfo");
                service.progressViewInfo(
                        endpoint.getFullUrl(),
                        new ProgressViewInfoRequestBody(promoId, api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ProgressViewInfoResponse>>() {
                            @Override
                            public Single<ProgressViewInfoResponse> call() throws Exception {
                                return progressViewInfo(promoId);
                            }
                        }, emitter, endpoint));
            }
        });
    }

    public Single<WelcomeViewInfoResponse> welcomeViewInfo(final String promoId) {
        return Single.create(new SingleOnSubscribe<WelcomeViewInfoResponse>() {
            @Override
            public void subscribe(SingleEmitter<WelcomeViewInfoResponse> emitter) throws Exception {
                UrlWithPath endpoint = requireUrl("clientsapi", "loyalty/getWelcomeViewInfo");
                service.welcomeViewInfo(
                        endpoint.getFullUrl(),
                        new WelcomeViewInfoRequestBody(promoId, api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<WelcomeViewInfoResponse>>() {
                            @Override
                            public Single<WelcomeViewInfoResponse> call() throws Exception {
                                return welcomeViewInfo(promoId);
                            }
                        }, emitter, endpoint));
            }
        });
    }

    private interface LoyaltyApi {

        @POST
        Single<ProgressesResponse> progresses(@Url String url, @Body ProgressesRequestBody body);

        @POST
        Single<AvailableActionsResponse> availableActions(@Url String url, @Body AvailableActionsRequestBody body);

        @POST
        Single<ProgressViewInfoResponse> progressViewInfo(@Url String url, @Body ProgressViewInfoRequestBody body);

        @POST
        Single<WelcomeViewInfoResponse> welcomeViewInfo(@Url String url, @Body WelcomeViewInfoRequestBody body);
    }
}
