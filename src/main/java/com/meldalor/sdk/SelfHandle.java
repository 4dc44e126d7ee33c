/*
 * Sends two POST requests on behalf of the current device, one for the scope market and one for
 * scope settings. Each request body is built from the device info module. Both public methods
 * defer work until subscription, resolve their URL through requireUrl, and hand the response to a
 * UrlExhaustingSingleEmitter. With it goes a callable that calls the same public method again,
 * which rebuilds the body and re-resolves the URL.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.self.request.MyScopeMarketRequestBody;
import com.meldalor.sdk.self.request.ScopeSettingsRequestBody;
import com.meldalor.sdk.self.response.MyScopeMarketResponse;
import com.meldalor.sdk.self.response.ScopeSettingsResponse;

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

public class SelfHandle extends ApiHandle {
    private final SelfApi service;

    public SelfHandle(FonProvider api) {
        super(api);

        // The placeholder base URL is never used, because each SelfApi method takes an absolute
        // @Url. Calls are subscribed on the io scheduler.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(SelfApi.class);
    }

    /**
     * Nothing is sent until subscription. The request body is created inside subscribe, so it
     * reflects the device info at that moment rather than when this method was called.
     */
    public Single<MyScopeMarketResponse> getMyScopeMarket() {
        return Single.create(new SingleOnSubscribe<MyScopeMarketResponse>() {
            @Override
            public void subscribe(SingleEmitter<MyScopeMarketResponse> emitter) throws Exception {
                final String service = "clientsapi";
                final String action = "getMyScopeMarket";

                final UrlWithPath url = requireUrl(service, action);

                // The response Single is subscribed directly inside the create block, which ties
                // its outcome to this emitter through the wrapper.
                SelfHandle.this.service.getMyScopeMarket(url.getFullUrl(),
                        new MyScopeMarketRequestBody(api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<MyScopeMarketResponse>>() {
                            @Override
                            public Single<MyScopeMarketResponse> call() throws Exception {
                                // Calling the public method again yields a new deferred Single
                                // that repeats the URL lookup and creates a new request body.
                                return getMyScopeMarket();
                            }
                        }, emitter, url));
            }
        });
    }

    /**
     * Follows the same flow as getMyScopeMarket, with its own action name and a
     * ScopeSettingsRequestBody.
     */
    public Single<ScopeSettingsResponse> getScopeSettings() {
        return Single.create(new SingleOnSubscribe<ScopeSettingsResponse>() {
            @Override
            public void subscribe(SingleEmitter<ScopeSettingsResponse> emitter) throws Exception {
                final String service = "clientsapi";
                final String action = "getScopeSettings";

                final UrlWithPath url = requireUrl(service, action);

                SelfHandle.this.service.getScopeSettings(url.getFullUrl(),
                        new ScopeSettingsRequestBody(api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ScopeSettingsResponse>>() {
                            @Override
                            public Single<ScopeSettingsResponse> call() throws Exception {
                                return getScopeSettings();
                            }
                        }, emitter, url));
            }
        });
    }

    /**
     * Both endpoints are POSTs whose bodies are serialized by the Gson converter configured in the
     * constructor.
     */
    private interface SelfApi {
        @POST
        Single<MyScopeMarketResponse> getMyScopeMarket(@Url String url, @Body MyScopeMarketRequestBody request);

        @POST
        Single<ScopeSettingsResponse> getScopeSettings(@Url String url, @Body ScopeSettingsRequestBody request);
    }
}
