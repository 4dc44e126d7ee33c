/*
 * Builds launch URLs for the casino, TV games and virtuals pages from addresses held in the
 * config. Each public method hands its configured address to gameByUrl, which appends the device
 * language. When the user is signed in, gameByUrl also appends the client id and a one-time token
 * that token() fetches with a Retrofit POST. A failed token step is logged and falls back to the
 * URL with the language only, so these Singles do not fail on that step.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class GamesHandle extends ApiHandle {

    private final GamesApi service;

    public GamesHandle(FonProvider api) {
        super(api);
        // Scalars is registered before Gson so the token endpoint's String response is read as raw
        // text, while Gson still serializes the Map request body. Each call passes an absolute URL
        // through @Url, which Retrofit uses in place of this base.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(GamesApi.class);
    }

    private Single<String> token() {
        // The URL and the body fields are resolved when the Single is subscribed, not when token()
        // is called. The emitter also receives token itself, so it can issue the same request
        // again.
        return Single.<String>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "internal/betgames/onetimetoken");
            service.token(
                    path.getFullUrl(),
                    new HashMap<String, Object>() {{
                        put("cid", api.local.sessionInfoOrFail().getClientId());
                        put("fsid", api.local.sessionInfoOrFail().getFsid());
                        put("lang", api.deviceInfoModule.locale_ISO2());
                        put("platform", api.deviceInfoModule.requestPlatform());
                    }}
            ).subscribe(new UrlExhaustingSingleEmitter<>(GamesHandle.this::token, e, path));
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<String> casinoUrl() {
        return gameByUrl(api.configWrapper().getConfig().getCasinoUrl());
    }

    public Single<String> tvGamesUrl() {
        return gameByUrl(api.configWrapper().getConfig().getTvgamesUrl());
    }

    public Single<String> virtualsUrl() {
        return gameByUrl(api.configWrapper().getConfig().getVirtualsUrl());
    }

    /**
     * Example: url "G" and locale "en" give "G?lang=en"; signed in with client id 42 and token T,
     * the result is "G?lang=en&cid=42&token=T". A null or empty url yields "" without any request.
     */
    private Single<String> gameByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return Single.just("");
        }
        String urlWithLang = String.format("%s?lang=%s", url, api.deviceInfoModule.locale_ISO2());
        // Sign-in state is checked when gameByUrl runs, not when the returned Single is
        // subscribed.
        if (api.auth().isSignedIn()) {
            return token().map(token -> String.format("%s&cid=%s&token=%s", urlWithLang, api.local.sessionInfoOrFail().getClientId(), token))
                    .doOnError(e -> api.logger.logException(e))
                    .onErrorReturnItem(urlWithLang);
        }
        return Single.just(urlWithLang);
    }

    @SuppressWarnings("unused")
    private interface GamesApi {

        @POST
        Single<String> token(@Url String url, @Body Map<String, Object> body);
    }
}
