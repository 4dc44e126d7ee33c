/*
 * Wraps the clients API calls for rules acceptance, self-exclusion, playing-time limits, content
 * versions, segments and the countries dictionary. Each call builds its request inside
 * Single.create, so the URL from requireUrl and the stored session are read at subscription time.
 * Each also hands UrlExhaustingSingleEmitter a callable that rebuilds the same call from scratch.
 * Calls that send the stored session wait on getDelayUntilAuthorized; acceptRules and the
 * dictionary calls do not, and use the sign-in data or only device info instead. getInfoPageUri
 * makes no request and only builds a URI from config.
 */
package com.meldalor.sdk;

import android.net.Uri;
import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.client.SelfExclusionPeriodDTO;
import com.meldalor.sdk.client.model.CountryDictionaryEntryDTO;
import com.meldalor.sdk.client.model.SessionLimitShortDTO;
import com.meldalor.sdk.client.request.AcceptRulesRequestBody;
import com.meldalor.sdk.client.request.CountriesDictionaryRequestBody;
import com.meldalor.sdk.client.request.GetSessionLimitsRequestBody;
import com.meldalor.sdk.client.request.SetSelfExclusionRequestBody;
import com.meldalor.sdk.client.request.SetSessionLimitsRequestBody;
import com.meldalor.sdk.client.response.AcceptRulesResponse;
import com.meldalor.sdk.client.response.CountriesDictionaryResponse;
import com.meldalor.sdk.client.response.GetSessionLimitsResponse;
import com.meldalor.sdk.client.response.SetSelfExclusionResponse;
import com.meldalor.sdk.client.response.SetSessionLimitsResponse;
import com.meldalor.sdk.content.request.ClientGetSegmentsRequestBody;
import com.meldalor.sdk.content.request.GetVersionsRequestBody;
import com.meldalor.sdk.content.response.ClientGetSegmentsResponse;
import com.meldalor.sdk.content.response.GetVersionsResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ClientHandle extends ApiHandle {

    /**
     * Calls run on the io scheduler set by the call adapter, and each posts to an absolute URL
     * that replaces the placeholder base.
     */
    private final ClientApi service;

    public ClientHandle(FonProvider api) {
        super(api);

        service = new Retrofit.Builder()
                .baseUrl("http://localhost/") //a dummy one
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ClientApi.class);
    }

    /**
     * The body takes the client id and fsid from clientSignInData instead of the stored session,
     * and unlike the session calls below, this one is not delayed until authorized.
     */
    public Single<AcceptRulesResponse> acceptRules(final String rulesVersion, final ClientSignInData clientSignInData) {
        return Single.create(new SingleOnSubscribe<AcceptRulesResponse>() {
            @Override
            public void subscribe(final SingleEmitter<AcceptRulesResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/acceptRules");
                service.acceptRules(
                        urlWithPath.getFullUrl(),
                        new AcceptRulesRequestBody(
                                clientSignInData.clientId,
                                clientSignInData.fsid,
                                rulesVersion,
                                api.deviceInfoModule))
                        .doOnSuccess(new Consumer<AcceptRulesResponse>() {
                            @Override
                            public void accept(AcceptRulesResponse response) throws Exception {
                                if (response.isSuccess()) {
                                    api.local.saveAuth(clientSignInData.clientId, clientSignInData.password, clientSignInData.authInfo);
                                    // saveAuth runs for every successful response, but onSignedIn
                                    // fires only when authInfo reports a created session.
                                    if (clientSignInData.authInfo.isSessionCreated()) {
                                        api.authModule.callback.onSignedIn(clientSignInData.authInfo, clientSignInData.clientId, clientSignInData.password, true);
                                    }
                                }
                            }
                        })
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<AcceptRulesResponse>>() {
                            @Override
                            public Single<AcceptRulesResponse> call() throws Exception {
                                // The rebuilt call carries its own doOnSuccess, so a repeated
                                // attempt still saves the credentials on success.
                                return acceptRules(rulesVersion, clientSignInData);
                            }
                        }, emitter, urlWithPath));
            }
        });
    }

    /**
     * Sends the chosen period with the stored session; the callable keeps the same period for any
     * rebuilt request.
     */
    public Single<SetSelfExclusionResponse> setSelfExclusion(final SelfExclusionPeriodDTO period) {
        return Single.create(new SingleOnSubscribe<SetSelfExclusionResponse>() {
            @Override
            public void subscribe(final SingleEmitter<SetSelfExclusionResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/setSelfExclusion");
                service.setSelfExclusion(
                        urlWithPath.getFullUrl(), new SetSelfExclusionRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                period))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<SetSelfExclusionResponse>>() {
                            @Override
                            public Single<SetSelfExclusionResponse> call() throws Exception {
                                return setSelfExclusion(period);
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Reads the playing-time limits for the stored session; the body is built from only the
     * session and device info.
     */
    public Single<GetSessionLimitsResponse> getSessionLimits() {
        return Single.create(new SingleOnSubscribe<GetSessionLimitsResponse>() {
            @Override
            public void subscribe(final SingleEmitter<GetSessionLimitsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/getPlayingTimeLimits");
                service.getSessionLimits(
                        urlWithPath.getFullUrl(), new GetSessionLimitsRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<GetSessionLimitsResponse>>() {
                            @Override
                            public Single<GetSessionLimitsResponse> call() throws Exception {
                                return getSessionLimits();
                            }
                        }, emitter, urlWithPath));

            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Same pattern as getSessionLimits, with the caller's limits list placed in the body.
     */
    public Single<SetSessionLimitsResponse> setSessionLimits(final List<SessionLimitShortDTO> limits) {
        return Single.create(new SingleOnSubscribe<SetSessionLimitsResponse>() {
            @Override
            public void subscribe(final SingleEmitter<SetSessionLimitsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/setPlayingTimeLimits");
                service.setSessionLimits(
                        urlWithPath.getFullUrl(), new SetSessionLimitsRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                limits))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<SetSessionLimitsResponse>>() {
                            @Override
                            public Single<SetSessionLimitsResponse> call() throws Exception {
                                return setSessionLimits(limits);
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Returns null when the config has no info page base URL. Otherwise the parts are joined with
     * no separator or encoding: base "B/" and page "rules" give
     * "B/rules?webview=true&lang=en&sysId=7", using the device's language code and sysId.
     * Locale.US keeps %d in ASCII digits.
     */
    public Uri getInfoPageUri(String infoPageUrl) {
        String baseUrl = api.configWrapper.getConfig().getInfoPageBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) return null;

        String modulePath = String.format(Locale.US,
                "%s%s?webview=true&lang=%s&sysId=%d",
                baseUrl,
                infoPageUrl,
                api.deviceInfoModule.locale_ISO2(),
                api.deviceInfoModule.sysId());

        return Uri.parse(modulePath);
    }

    /**
     * Posts to the same path as BonusBetsHandle's version request, but the body is built from only
     * the session and device info, without the password or sign module.
     */
    public Single<GetVersionsResponse> versions() {
        return Single.create(new SingleOnSubscribe<GetVersionsResponse>() {
            @Override
            public void subscribe(final SingleEmitter<GetVersionsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/getVersions");
                service.getVersions(urlWithPath.getFullUrl(),
                        new GetVersionsRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<GetVersionsResponse>>() {
                            @Override
                            public Single<GetVersionsResponse> call() throws Exception {
                                return versions();
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Fetches segments for the stored session, rebuilding the whole request if the emitter calls
     * back.
     */
    public Single<ClientGetSegmentsResponse> segments() {
        return Single.create(new SingleOnSubscribe<ClientGetSegmentsResponse>() {
            @Override
            public void subscribe(final SingleEmitter<ClientGetSegmentsResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "client/getSegments");
                service.getSegments(urlWithPath.getFullUrl(),
                        new ClientGetSegmentsRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<ClientGetSegmentsResponse>>() {
                            @Override
                            public Single<ClientGetSegmentsResponse> call() throws Exception {
                                return segments();
                            }
                        }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Gathers the paged dictionary into one list. The first page is requested with a null version
     * and each later page with the version from the previous reply, until hasMoreData is false;
     * pages of 50 and 20 items give one list of 70. The blockingGet calls run on whatever thread
     * subscribes, since this Single sets no scheduler. A failed page ends the whole Single with
     * its error, and the items gathered so far are dropped.
     */
    public Single<List<CountryDictionaryEntryDTO>> countries() {
        return Single.create(new SingleOnSubscribe<List<CountryDictionaryEntryDTO>>() {
            @Override
            public void subscribe(SingleEmitter<List<CountryDictionaryEntryDTO>> emitter) throws Exception {
                List<CountryDictionaryEntryDTO> result = new ArrayList<>();

                CountriesDictionaryResponse response;
                String version = null;
                do {
                    response = getCountriesDictionary(version).blockingGet();
                    version = response.getVersion();
                    result.addAll(response.getItems());
                } while (response.hasMoreData());

                emitter.onSuccess(result);
            }
        });
    }

    /**
     * One dictionary page; the body holds only the version and device info, so no session is
     * needed and there is no authorization delay, and the callable repeats the request with the
     * same version.
     */
    private Single<CountriesDictionaryResponse> getCountriesDictionary(final String version) {
        return Single.create(new SingleOnSubscribe<CountriesDictionaryResponse>() {
            @Override
            public void subscribe(SingleEmitter<CountriesDictionaryResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "dictionaries/countries");
                service.getCountries(
                        urlWithPath.getFullUrl(),
                        new CountriesDictionaryRequestBody(version, api.deviceInfoModule))
                        .subscribe(new UrlExhaustingSingleEmitter<>(new Callable<Single<CountriesDictionaryResponse>>() {
                            @Override
                            public Single<CountriesDictionaryResponse> call() throws Exception {
                                return getCountriesDictionary(version);
                            }
                        }, emitter, urlWithPath));
            }
        });
    }

    private interface ClientApi {

        @POST
        Single<AcceptRulesResponse> acceptRules(@Url String url, @Body AcceptRulesRequestBody body);

        @POST
        Single<SetSelfExclusionResponse> setSelfExclusion(@Url String url, @Body SetSelfExclusionRequestBody body);

        @POST
        Single<GetSessionLimitsResponse> getSessionLimits(@Url String url, @Body GetSessionLimitsRequestBody body);

        @POST
        Single<SetSessionLimitsResponse> setSessionLimits(@Url String url, @Body SetSessionLimitsRequestBody body);

        @POST
        Single<GetVersionsResponse> getVersions(@Url String url, @Body GetVersionsRequestBody body);

        @POST
        Single<ClientGetSegmentsResponse> getSegments(@Url String url, @Body ClientGetSegmentsRequestBody body);

        @POST
        Single<CountriesDictionaryResponse> getCountries(@Url String url, @Body CountriesDictionaryRequestBody body);
    }

    /**
     * Carries a sign-in result into acceptRules: clientId and fsid go into the request body, while
     * clientId, password and authInfo are saved locally once the response reports success.
     */
    public static class ClientSignInData implements Serializable {
        public final long clientId;
        public final SessionInfo authInfo;
        public final String fsid;
        public final String password;

        public ClientSignInData(long clientId, String password, String fsid, SessionInfo authInfo) {
            this.clientId = clientId;
            this.authInfo = authInfo;
            this.fsid = fsid;
            this.password = password;
        }
    }
}
