/*
 * Reads bet and marketing settings from the authenticated user's profile and sends settings
 * updates to three POST endpoints. Each update Single waits, through delaySubscription, for the
 * source returned by getDelayUntilAuthorized. It then builds its body from
 * api.local.sessionInfoOrFail() and the device info, resolves the URL with requireUrl, and hands
 * the call to a UrlExhaustingSingleEmitter. The callable given to the emitter calls the same
 * update method again, so a rebuilt request waits on authorization once more and builds a new
 * body. updateBetSettings runs the common and system updates together and combines their responses
 * with Single.zip.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.auth.UserProfile;
import com.meldalor.sdk.bet.BetSettings;
import com.meldalor.sdk.client.model.MarketingSettings;
import com.meldalor.sdk.client.request.UpdateClientProfileCommonSettingsRequestBody;
import com.meldalor.sdk.client.request.UpdateClientProfileMarketingSettingsRequestBody;
import com.meldalor.sdk.client.request.UpdateClientProfileSystemSettingsRequestBody;
import com.meldalor.sdk.client.response.UpdateClientBetSettingsResponse;
import com.meldalor.sdk.client.response.UpdateClientProfileCommonSettingsResponse;
import com.meldalor.sdk.client.response.UpdateClientProfileMarketingSettingsResponse;
import com.meldalor.sdk.client.response.UpdateClientProfileSystemSettingsResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SettingsHandle extends ApiHandle {
    private final SettingsApi service;

    public SettingsHandle(FonProvider api) {
        super(api);

        // The base URL is a placeholder, because every SettingsApi method takes an absolute @Url.
        // Calls are subscribed on the io scheduler.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(SettingsApi.class);
    }

    /**
     * Derives the result from the profile Single on each subscription, with no copy kept here. An
     * error from the profile is passed on unchanged.
     */
    public Single<BetSettings> betSettings() {
        return api.auth()
                .profile()
                .map(new Function<UserProfile, BetSettings>() {
                    @Override
                    public BetSettings apply(UserProfile userProfile) throws Exception {
                        return userProfile.getBetSettings();
                    }
                });
    }

    /**
     * Same approach as betSettings, but picks the marketing part of the profile.
     */
    public Single<MarketingSettings> marketingSettings() {
        return api.auth()
                .profile()
                .map(new Function<UserProfile, MarketingSettings>() {
                    @Override
                    public MarketingSettings apply(UserProfile userProfile) throws Exception {
                        return userProfile.getMarketingSettings();
                    }
                });
    }

    public Single<UpdateClientProfileCommonSettingsResponse> updateSessionLifetime(Long sessLifetime) {
        // Sent through the common-settings endpoint, so it shares that endpoint's authorization
        // delay and body construction.
        return updateCommonSettings(UpdateClientProfileCommonSettingsRequestBody.createValuesFromSessionLifetimeSetting(sessLifetime));
    }

    public Single<UpdateClientBetSettingsResponse> updateBetSettings(final BetSettings betSettings) {
        // The same BetSettings is turned into two value maps, one for each endpoint. zip
        // subscribes to both Singles and emits only after both succeed. If either fails, the
        // combined Single fails and the other is disposed.
        return Single.zip(
                updateCommonSettings(UpdateClientProfileCommonSettingsRequestBody.createValuesFromBetChangeSettings(betSettings))
                , updateSystemSettings(UpdateClientProfileSystemSettingsRequestBody.createValuesFromBetChangeSettings(betSettings))
                , new BiFunction<UpdateClientProfileCommonSettingsResponse, UpdateClientProfileSystemSettingsResponse, UpdateClientBetSettingsResponse>() {
                    @Override
                    public UpdateClientBetSettingsResponse apply(UpdateClientProfileCommonSettingsResponse commonR, UpdateClientProfileSystemSettingsResponse systemR) {
                        // Wraps both responses into one, so the caller gets both outcomes
                        // together.
                        return new UpdateClientBetSettingsResponse(commonR, systemR);
                    }
                });
    }

    /**
     * Public, unlike updateCommonSettings, so callers can send any map of system setting values
     * directly.
     */
    public Single<UpdateClientProfileSystemSettingsResponse> updateSystemSettings(final Map<String, Object> values) {
        return Single.create(new SingleOnSubscribe<UpdateClientProfileSystemSettingsResponse>() {
            @Override
            public void subscribe(SingleEmitter<UpdateClientProfileSystemSettingsResponse> emitter) throws Exception {
                // The body is built inside subscribe, after the authorization delay, so it uses
                // the session as it is at that moment. If sessionInfoOrFail throws, Single.create
                // delivers the exception as onError and no request is sent.
                final UpdateClientProfileSystemSettingsRequestBody body = new UpdateClientProfileSystemSettingsRequestBody(
                        api.local.sessionInfoOrFail(), api.deviceInfoModule, values);

                final String service = "clientsapi";
                final String action = "client/updateClientProfileSystemSettings";

                final UrlWithPath url = requireUrl(service, action);

                SettingsHandle.this.service.updateClientProfileSystemSettings(url.getFullUrl(), body)
                    .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<UpdateClientProfileSystemSettingsResponse>>() {
                        @Override
                        public Single<UpdateClientProfileSystemSettingsResponse> call() throws Exception {
                            // Calling the method again produces a new Single that waits on a new
                            // getDelayUntilAuthorized result and rebuilds the body from the
                            // current session.
                            return updateSystemSettings(values);
                        }
                    }, emitter, url));
            }
        }).delaySubscription(
                getDelayUntilAuthorized()
        );
    }

    /**
     * Private: it is reached only through updateSessionLifetime and updateBetSettings, which build
     * the value map first.
     */
    private Single<UpdateClientProfileCommonSettingsResponse> updateCommonSettings(final Map<String, Object> values) {
        return Single.create(new SingleOnSubscribe<UpdateClientProfileCommonSettingsResponse>() {
            @Override
            public void subscribe(SingleEmitter<UpdateClientProfileCommonSettingsResponse> emitter) throws Exception {
                // The same rules apply as for the system body: built after the delay, and a
                // failing sessionInfoOrFail becomes onError.
                final UpdateClientProfileCommonSettingsRequestBody body = new UpdateClientProfileCommonSettingsRequestBody(
                        api.local.sessionInfoOrFail(), api.deviceInfoModule, values);

                final String service = "clientsapi";
                final String action = "client/updateClientProfileCommonSettings";

                final UrlWithPath url = requireUrl(service, action);

                SettingsHandle.this.service.updateClientProfileCommonSettings(url.getFullUrl(), body)
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<UpdateClientProfileCommonSettingsResponse>>() {
                            @Override
                            public Single<UpdateClientProfileCommonSettingsResponse> call() throws Exception {
                                return updateCommonSettings(values);
                            }
                        }, emitter, url));
            }
        }).delaySubscription(
                getDelayUntilAuthorized()
        );
    }

    /**
     * Takes a MarketingSettings object instead of a value map, and passes it to the body
     * constructor as is.
     */
    public Single<UpdateClientProfileMarketingSettingsResponse> updateMarketingSettings(final MarketingSettings marketingSettings) {
        return Single.create(new SingleOnSubscribe<UpdateClientProfileMarketingSettingsResponse>() {
            @Override
            public void subscribe(SingleEmitter<UpdateClientProfileMarketingSettingsResponse> emitter) throws Exception {
                // Built after the authorization delay from the current session. An exception here
                // is delivered as onError before any request is made.
                final UpdateClientProfileMarketingSettingsRequestBody body = new UpdateClientProfileMarketingSettingsRequestBody(
                        api.local.sessionInfoOrFail(), api.deviceInfoModule, marketingSettings);

                final String service = "clientsapi";
                final String action = "client/updateClientProfileMarketingSettings";

                final UrlWithPath url = requireUrl(service, action);

                SettingsHandle.this.service.updateClientProfileMarketingSettings(url.getFullUrl(), body)
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<UpdateClientProfileMarketingSettingsResponse>>() {
                            @Override
                            public Single<UpdateClientProfileMarketingSettingsResponse> call() throws Exception {
                                return updateMarketingSettings(marketingSettings);
                            }
                        }, emitter, url));
            }
        }).delaySubscription(
                getDelayUntilAuthorized()
        );
    }

    /**
     * All three endpoints are POSTs with Gson-serialized bodies and absolute URLs supplied for
     * each call.
     */
    private interface SettingsApi {
        @POST
        Single<UpdateClientProfileCommonSettingsResponse> updateClientProfileCommonSettings(@Url String url, @Body UpdateClientProfileCommonSettingsRequestBody body);

        @POST
        Single<UpdateClientProfileSystemSettingsResponse> updateClientProfileSystemSettings(@Url String url, @Body UpdateClientProfileSystemSettingsRequestBody body);

        @POST
        Single<UpdateClientProfileMarketingSettingsResponse> updateClientProfileMarketingSettings(@Url String url, @Body UpdateClientProfileMarketingSettingsRequestBody body);
    }
}
