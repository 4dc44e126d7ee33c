/*
 * Gives callers one handle per SDK feature, each built over the shared FonProvider and cached
 * through a WeakReference. Repeated calls return the same instance while a caller still holds it,
 * and build a new one after it is collected. BroadcastingHandle turns an event id and a provider
 * id into a StreamBundle. It posts to the translation-URL endpoint through a Retrofit service
 * whose calls run on the io scheduler, then maps the response to a stream URI. When the response
 * carries only a translation URL, it first fetches a provider-specific document. Resolution
 * failures reach the caller as errors of the returned Single.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.sdk.exception.broadcasting.BroadcastGeoRestrictedException;
import com.meldalor.sdk.exception.broadcasting.BroadcastUnknownProviderException;
import com.meldalor.sdk.exception.broadcasting.BroadcastUnknownStatusException;
import com.meldalor.sdk.exception.broadcasting.NoBroadcastUriException;
import com.meldalor.sdk.features.broadcasting.StreamBundle;
import com.meldalor.sdk.features.broadcasting.request.UrlRequestBody;
import com.meldalor.sdk.features.broadcasting.response.UrlResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class FeaturesHandle {
    /**
     * Shared by every handle this class creates; each handle receives this same instance in its
     * constructor.
     */
    private final FonProvider api;

    /**
     * Weak references let an unused handle be garbage-collected, so two calls return the same
     * object only while some caller keeps a strong reference to it between them.
     */
    private WeakReference<BroadcastingHandle> broadcasting;
    private WeakReference<MatchCenterHandle> matchCenter;
    private WeakReference<CouponSellHandle> couponSell;
    private WeakReference<BonusBetsHandle> bonusBets;
    private WeakReference<LoyaltyHandle> loyalty;
    private WeakReference<PromoCodesHandle> promoCodes;
    private WeakReference<FeedbackHandle> feedback;
    private WeakReference<GamesHandle> games;

    public FeaturesHandle(FonProvider api) {
        this.api = api;
    }

    /**
     * Checks both a missing reference and a cleared one. The new handle is held in a local until it
     * is returned, so the result is never null.
     */
    public BroadcastingHandle broadcasting() {
        BroadcastingHandle handle = broadcasting == null ? null : broadcasting.get();
        if (handle == null) {
            handle = new BroadcastingHandle(api);
            broadcasting = new WeakReference<>(handle);
        }

        return handle;
    }

    /**
     * Same lazy weak-cache pattern as broadcasting(); each accessor below repeats it for its own
     * handle type and field.
     */
    public MatchCenterHandle matchCenter() {
        MatchCenterHandle handle = matchCenter == null ? null : matchCenter.get();
        if (handle == null) {
            handle = new MatchCenterHandle(api);
            matchCenter = new WeakReference<>(handle);
        }

        return handle;
    }

    public CouponSellHandle couponSell() {
        CouponSellHandle handle = couponSell == null ? null : couponSell.get();
        if (handle == null) {
            handle = new CouponSellHandle(api);
            couponSell = new WeakReference<>(handle);
        }

        return handle;
    }

    public BonusBetsHandle bonusBets() {
        BonusBetsHandle handle = bonusBets == null ? null : bonusBets.get();
        if (handle == null) {
            handle = new BonusBetsHandle(api);
            bonusBets = new WeakReference<>(handle);
        }

        return handle;
    }

    public LoyaltyHandle loyalty() {
        LoyaltyHandle handle = loyalty == null ? null : loyalty.get();
        if (handle == null) {
            handle = new LoyaltyHandle(api);
            loyalty = new WeakReference<>(handle);
        }

        return handle;
    }

    public PromoCodesHandle promoCodes() {
        PromoCodesHandle handle = promoCodes == null ? null : promoCodes.get();
        if (handle == null) {
            handle = new PromoCodesHandle(api);
            promoCodes = new WeakReference<>(handle);
        }

        return handle;
    }

    public FeedbackHandle feedback() {
        FeedbackHandle handle = feedback == null ? null : feedback.get();
        if (handle == null) {
            handle = new FeedbackHandle(api);
            feedback = new WeakReference<>(handle);
        }

        return handle;
    }

    public GamesHandle games() {
        GamesHandle handle = games == null ? null : games.get();
        if (handle == null) {
            handle = new GamesHandle(api);
            games = new WeakReference<>(handle);
        }

        return handle;
    }

    /**
     * Adds stream-URL resolution on top of ApiHandle; the api field used below is inherited from
     * that superclass, since a static nested class cannot reach the outer instance's field.
     */
    public static class BroadcastingHandle extends ApiHandle {
        /**
         * Retrofit proxy for BroadcastingApi, built once per handle in the constructor.
         */
        private final BroadcastingApi service;

        BroadcastingHandle(FonProvider fonProvider) {
            super(fonProvider);

            // The base URL never reaches a request because BroadcastingApi passes the full
            // endpoint through @Url; createWithScheduler makes every call subscribe on
            // Schedulers.io().
            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/") // fake
                .client(fonProvider.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

            service = retrofit.create(BroadcastingApi.class);
        }

        /**
         * Resolves the full getTranslationUrl endpoint of the clientsapi service. It posts
         * eventId, providerId and the device locale as query parameters, with a body built from
         * session and device info, then converts the response through extractURI. Any exception
         * thrown there, including the provider-specific ones, reaches the subscriber as the
         * Single's error.
         */
        public Single<StreamBundle> streamBundle(long eventID, int providerId) {
            // The endpoint and the request body are computed when streamBundle is called, before
            // any subscription, not once per subscription.
            final String endPoint = requireUrl("clientsapi", "mobile/getTranslationUrl").getFullUrl();

            return service
                .url(endPoint, eventID, providerId, api.deviceInfoModule.locale_ISO2(),
                    new UrlRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule))
                .map(new Function<UrlResponse, StreamBundle>() {
                    @Override
                    public StreamBundle apply(UrlResponse response) throws Exception {
                        return new StreamBundle(
                            extractURI(response, providerId),
                            response.shouldShowOnStart()
                        );
                    }
                });
        }

        /**
         * Picks the first usable source in this order: a direct streamUrl, then a translationUrl
         * resolved per provider (only when providerId is positive), then a pageUrl. If none
         * applies it throws NoBroadcastUriException with the server's error message, or with null
         * when the response has no error. Once a non-empty translationUrl meets a positive
         * providerId, the switch either returns or throws, so pageUrl is not consulted. For
         * example, an empty streamUrl, a set translationUrl and providerId 3 resolve through the
         * JSON branch.
         */
        private URI extractURI(final UrlResponse response, final int providerId) throws JSONException {
            if (!TextUtils.isEmpty(response.getStreamUrl()))
                return URI.create(response.getStreamUrl());

            if (!TextUtils.isEmpty(response.getTranslationUrl()) && providerId > 0) {
                switch (providerId) {
                    case 2:
                        // blockingGet waits for the XML fetch inside map, on the thread that
                        // delivered the Retrofit response.
                        Document document = api.generic().GET_XML(response.getTranslationUrl()).blockingGet();
                        // Only the first token element is read; any further token elements are
                        // ignored.
                        Element element = (Element) document.getElementsByTagName("token").item(0);

                        String status = element.getAttribute("status");
                        // Status "0" returns the url attribute, "-1" becomes a geo-restriction
                        // error, and any other value an unknown-status error.
                        if ("0".equals(status))
                            return URI.create(element.getAttribute("url"));

                        if ("-1".equals(status))
                            throw new BroadcastGeoRestrictedException();

                        throw new BroadcastUnknownStatusException();
                    case 3:
                        // Only the hlsUrl field of the JSON answer is used; a missing field is
                        // reported as an unknown status.
                        JSONObject json = api.generic().GET_JSON(response.getTranslationUrl()).blockingGet();
                        if (json.has("hlsUrl"))
                            return URI.create(json.getString("hlsUrl"));
                        throw new BroadcastUnknownStatusException();
                    // Provider 1, and every id other than 2 or 3, is rejected as an unknown
                    // provider.
                    case 1:
                    default:
                        throw new BroadcastUnknownProviderException();
                }
            }

            if (!TextUtils.isEmpty(response.getPageUrl()))
                return URI.create(response.getPageUrl());

            String message = response.getError() != null ? response.getError().getMessage() : null;
            throw new NoBroadcastUriException(message);
        }

        private interface BroadcastingApi {

            @POST
            Single<UrlResponse> url(@Url String endpoint, @Query("eventId") long eventID,
                                    @Query("providerId") int providerId,
                                    @Query("lang") String lang,
                                    @Body UrlRequestBody body);

        }
    }
}
