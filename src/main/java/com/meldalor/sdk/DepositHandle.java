/*
 * Wraps the deposit endpoints of the clients API as RxJava Singles: adding and removing a
 * favourite facility, the facility list, currency rates, a captcha image and payment form
 * submission. Most calls resolve a fresh URL with requireUrl inside subscribe and pass it as the
 * full @Url to a Retrofit interface built on the provider's shared OkHttpClient. They then hand
 * the result to a UrlExhaustingSingleEmitter along with a callable that rebuilds the whole call.
 * The facility list and submission read the locally cached facilities to send their version, and
 * successful facility and rate responses are written back to local storage.
 */
package com.meldalor.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.meldalor.sdk.deposit.model.CurrencyRate;
import com.meldalor.sdk.deposit.request.FacilitiesRequestBody;
import com.meldalor.sdk.deposit.request.FavouriteFacilityRequestBody;
import com.meldalor.sdk.deposit.response.BaseResponse;
import com.meldalor.sdk.deposit.response.DepositSubmitFormResponse;
import com.meldalor.sdk.deposit.response.FacilitiesResponse;
import com.meldalor.sdk.form.model.Form;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Session info, device info, logger and local storage are reached through the api field of
 * ApiHandle; every call here starts with a requireUrl lookup, except the external-form path of
 * submit.
 */
public class DepositHandle extends ApiHandle {

    /**
     * Kept separately because captcha builds its own OkHttp request instead of going through the
     * Retrofit service; both paths share the provider's client and its configuration.
     */
    private final OkHttpClient httpClient;
    private final DepositApi service;

    public DepositHandle(FonProvider api) {
        super(api);
        this.httpClient = api.okHttpClient;
        // The base URL is only a placeholder: every DepositApi method takes an @Url argument with
        // the full address, which Retrofit uses in place of the base.
        // createWithScheduler(Schedulers.io()) makes each returned Single subscribe on the io
        // scheduler, so the HTTP call leaves the caller's thread.
        this.service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(httpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(DepositApi.class);
    }

    /**
     * Posts the facility id with session and device info to the favourites add path. Everything
     * runs inside subscribe, so nothing is sent until subscription, and
     * delaySubscription(getDelayUntilAuthorized()) holds that subscription back until the given
     * source signals; sessionInfoOrFail is therefore read only after that wait.
     */
    public Single<BaseResponse> addFacilityToFavourites(final String id) {
        return Single.<BaseResponse>create(new SingleOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(SingleEmitter<BaseResponse> emitter) throws Exception {
                // Resolved per subscription rather than per method call, so each retry made
                // through the callable below looks the URL up again.
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "account/api/v3/utils/favorites" +
                        "/deposit/" + "add");
                service.addToFavourites(
                        urlWithPath.getFullUrl(),
                        new FavouriteFacilityRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                id
                        )
                ).subscribe(new UrlExhaustingSingleEmitter<BaseResponse>(new Callable<Single<BaseResponse>>
                        () {
                    // Rebuilds the same operation from scratch, with a new URL lookup, session
                    // read and authorization delay, for the emitter to subscribe to when it
                    // retries.
                    @Override
                    public Single<BaseResponse> call() throws Exception {
                        return addFacilityToFavourites(id);
                    }
                }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Same flow as addFacilityToFavourites; in the request only the path differs, ending in remove
     * instead of add.
     */
    public Single<BaseResponse> removeFacilityFromFavourites(final String id) {
        return Single.<BaseResponse>create(new SingleOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(SingleEmitter<BaseResponse> emitter) throws Exception {
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "account/api/v3/utils/favorites" +
                        "/deposit/" + "remove");
                service.addToFavourites(
                        urlWithPath.getFullUrl(),
                        new FavouriteFacilityRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                id
                        )
                ).subscribe(new UrlExhaustingSingleEmitter<BaseResponse>(new Callable<Single<BaseResponse>>
                        () {
                    @Override
                    public Single<BaseResponse> call() throws Exception {
                        return removeFacilityFromFavourites(id);
                    }
                }, emitter, urlWithPath));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Loads the deposit facility groups, falling back to the locally saved copy when the server
     * reports no different version or the request fails. The cached copy's version, when present,
     * is sent in the request body.
     */
    public Single<FacilitiesResponse> facilities() {

        return Single.<FacilitiesResponse>create(new SingleOnSubscribe<FacilitiesResponse>() {

            // Read once when facilities() builds this object, not at each subscription: a retry
            // through facilities() reads the cache again, but resubscribing to the same returned
            // Single reuses this snapshot.
            private final FacilitiesResponse localResponse = api.local.depositFacilities();

            @Override
            public void subscribe(final SingleEmitter<FacilitiesResponse> emitter) throws Exception {

                final UrlWithPath urlWithPath = requireUrl("clientsapi", "account/api/v3/ps/group/load");

                // The request body carries the fixed value 13 and the cached version, or null for
                // the version when nothing is cached.
                service.facilities(
                        urlWithPath.getFullUrl(),
                        new FacilitiesRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                13,
                                localResponse == null ? null : localResponse.getVersion()
                        )
                )
                        .flatMap(new Function<FacilitiesResponse, SingleSource<FacilitiesResponse>>() {
                            @Override
                            public SingleSource<FacilitiesResponse> apply(FacilitiesResponse response) throws Exception {
                                // The cache wins when it exists and either version is missing or
                                // both are equal. Example: a cached version equal to the server's
                                // gives the cached list; a different server version gives the
                                // server list; a null server version gives the cached list even if
                                // the response carries an error code. With no cache the server
                                // response is always returned.
                                if (localResponse != null && (response.getVersion() == null || localResponse.getVersion() == null || localResponse
                                        .getVersion().equals(response.getVersion()))) {
                                    return Single.just(localResponse);
                                } else {
                                    // Only a response with error code 0 is saved to the cache; a
                                    // response with any other code is still emitted, so callers
                                    // must check its error code.
                                    if (response.getErrorCode() == 0) {
                                        api.local.saveDepositFacilities(response);
                                    }
                                    return Single.just(response);
                                }
                            }
                        })
                        .subscribe(new UrlExhaustingSingleEmitter<FacilitiesResponse>(new Callable<Single<FacilitiesResponse>>() {
                            @Override
                            public Single<FacilitiesResponse> call() throws Exception {
                                return facilities();
                            }
                        }, emitter, urlWithPath) {
                            // With a cached list, any error reaching this emitter is logged and
                            // turned into a success carrying the stale copy; without a cache the
                            // emitter's own error handling runs.
                            @Override
                            public void onError(final Throwable t) {
                                //если в локальном хранилище есть старые факилитис, то в случае ошибки на сайте будем работать с ними
                                if (localResponse == null) {
                                    super.onError(t);
                                } else {
                                    api.logger.logException(t);
                                    emitter.onSuccess(localResponse);
                                }
                            }
                        });
            }
        })
                .delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Fetches currency rates keyed by string, sending the device locale as the lang query
     * parameter. Unlike the favourite, facility and submit calls it sends no session info and has
     * no authorization delay.
     */
    public Single<Map<String, CurrencyRate>> currencyRates() {
        return Single.create(new SingleOnSubscribe<Map<String, CurrencyRate>>() {

            @Override
            public void subscribe(final SingleEmitter<Map<String, CurrencyRate>> emitter) throws Exception {

                final UrlWithPath urlWithPath = requireUrl("clientsapi", "account/api/v3/currency/ratesToRub");

                service.currencyRates(urlWithPath.getFullUrl(), api.deviceInfoModule.locale_ISO2())
                        .doOnSuccess(new Consumer<Map<String, CurrencyRate>>() {
                            @Override
                            public void accept(Map<String, CurrencyRate> stringCurrencyRateMap) throws Exception {
                                // A null or empty map is still passed on to the caller but is not
                                // saved.
                                if (stringCurrencyRateMap != null && !stringCurrencyRateMap.isEmpty()) {
                                    api.local().saveCurrencyRates(stringCurrencyRateMap);
                                }
                            }
                        })
                        .subscribe(new UrlExhaustingSingleEmitter<Map<String, CurrencyRate>>(new Callable<Single<Map<String,
                                CurrencyRate>>>() {
                            @Override
                            public Single<Map<String, CurrencyRate>> call() throws Exception {
                                return currencyRates();
                            }
                        }, emitter, urlWithPath));
            }
        });
    }

    /**
     * Fetches the captcha image with a plain blocking OkHttp call and decodes the response body
     * into a Bitmap. No subscribeOn or authorization delay is applied here, so the request runs on
     * whichever thread subscribes.
     */
    public Single<Bitmap> captcha() {
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final SingleEmitter<Bitmap> emitter) throws Exception {
                // Read before the request is built so its version can go into the JSON body.
                final FacilitiesResponse localResponse = api.local.depositFacilities();
                final UrlWithPath urlWithPath = requireUrl("clientsapi", "account/api/v3/captcha");
                final Request request = new Request.Builder()
                        .url(urlWithPath.getFullUrl())
                        .post(new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                return MediaType.parse("application/json; charset=utf-8");
                            }

                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {
                                // The JSON is produced when OkHttp writes the body during execute,
                                // not when the request is built, so an exception from
                                // sessionInfoOrFail propagates out of execute and reaches the
                                // catch below.
                                sink.writeUtf8(JsonSerializer.serialize(new UserInfoBody(
                                        api.local.sessionInfoOrFail(),
                                        api.deviceInfoModule,
                                        localResponse == null ? null : localResponse.getVersion()
                                )));
                            }
                        })
                        .build();
                // try-with-resources closes the response after decoding; any exception from the
                // call, the body stream or decoding goes to the emitter instead of escaping
                // subscribe.
                try (Response response = httpClient.newCall(request).execute()) {
                    final InputStream stream = response.body().byteStream();
                    emitter.onSuccess(BitmapFactory.decodeStream(stream));
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Passes a null startPath, so the request goes to the form's own action path.
     */
    public Single<DepositSubmitFormResponse> submit(Form form, final Map<String, Object> additionalParams) {
        return submit(null, form, additionalParams);
    }
    /**
     * Sends a payment form to the server, or answers at once for external forms. A non-empty
     * startPath replaces the form action as the request path.
     */
    public Single<DepositSubmitFormResponse> submit(final String startPath, final Form form, final Map<String, Object>
            additionalParams) {
        return Single.create(new SingleOnSubscribe<DepositSubmitFormResponse>() {
            @Override
            public void subscribe(final SingleEmitter<DepositSubmitFormResponse> emitter) throws Exception {

                //если это внешняя ссылка, то ничего делать не нужно (например - пополнение через банковскую карту на
                //стороне платежной системы)
                if (form.isExternal()) {
                    // External forms make no request: the form action is wrapped straight into the
                    // response.
                    emitter.onSuccess(new DepositSubmitFormResponse(form.getAction()));
                } else {
                    final Map<String, Object> params = new HashMap<>();

                    final FacilitiesResponse localResponse = api.local.depositFacilities();
                    // User info with the cached facilities version is flattened into the map
                    // first.
                    params.putAll(GeneralUtils.toMap(
                            new UserInfoBody(
                                    api.local.sessionInfoOrFail(),
                                    api.deviceInfoModule,
                                    localResponse == null ? null : localResponse.getVersion()
                            )
                    ));
                    // Added after the user info, so an additional parameter with the same key
                    // overrides it; a null map adds nothing.
                    if (additionalParams != null) {
                        params.putAll(additionalParams);
                    }

                    // Example: a null or empty startPath sends to form.getAction(); a startPath of
                    // any other value is used and the action is ignored.
                    final UrlWithPath urlWithPath = requireUrl("clientsapi", TextUtils.isEmpty(startPath) ? form
                            .getAction() : startPath);
                    service.submit(urlWithPath.getFullUrl(), params)
                            .subscribe(new UrlExhaustingSingleEmitter<DepositSubmitFormResponse>(new Callable<Single<DepositSubmitFormResponse>>() {
                                // Retries with the same startPath, form and extra parameters, so
                                // the params map is rebuilt from a fresh session read.
                                @Override
                                public Single<DepositSubmitFormResponse> call() throws Exception {
                                    return submit(startPath, form, additionalParams);
                                }
                            }, emitter, urlWithPath));
                }
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    /**
     * Each method takes the full URL produced by requireUrl, so the placeholder base URL never
     * takes effect.
     */
    private interface DepositApi {

        @POST
        Single<BaseResponse> addToFavourites(@Url String url, @Body FavouriteFacilityRequestBody body);
        @POST
        Single<BaseResponse> removeFromFavourites(@Url String url, @Body FavouriteFacilityRequestBody body);

        @POST
        Single<FacilitiesResponse> facilities(@Url String url, @Body FacilitiesRequestBody body);

        /**
         * The only GET; the locale goes in the lang query string instead of a body.
         */
        @GET
        Single<Map<String, CurrencyRate>> currencyRates(@Url String url, @Query("lang") String lang);

        @POST
        Single<DepositSubmitFormResponse> submit(@Url String url, @Body Map<String, Object> params);

    }
}
