/*
 * Exposes deposit settings for saved purses and bank cards as RxJava Singles, split into two
 * nested handles that this class creates on demand and caches only weakly. Each handle builds its
 * own Retrofit service on the provider's OkHttpClient. Each public method becomes a POST whose
 * absolute URL is resolved at subscription time by requireUrl with the "clientsapi" key and a
 * fixed path. Request bodies combine the provider's session and device info with the method's
 * arguments. Results pass through a UrlExhaustingSingleEmitter that also gets a supplier
 * rebuilding the same call, and every subscription is held back by delaySubscription on
 * getDelayUntilAuthorized().
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.deposit_settings.request.cards.AddCardRequestBody;
import com.meldalor.sdk.deposit_settings.request.cards.EditCardRequestBody;
import com.meldalor.sdk.deposit_settings.request.cards.LoadCardsRequestBody;
import com.meldalor.sdk.deposit_settings.request.cards.RemoveCardRequestBody;
import com.meldalor.sdk.deposit_settings.request.purses.EditPurseRequestBody;
import com.meldalor.sdk.deposit_settings.request.purses.LoadPursesRequestBody;
import com.meldalor.sdk.deposit_settings.request.purses.RemovePurseRequestBody;
import com.meldalor.sdk.deposit_settings.response.cards.AddCardResponse;
import com.meldalor.sdk.deposit_settings.response.cards.EditCardResponse;
import com.meldalor.sdk.deposit_settings.response.cards.LoadCardsResponse;
import com.meldalor.sdk.deposit_settings.response.cards.RemoveCardResponse;
import com.meldalor.sdk.deposit_settings.response.purses.EditPurseResponse;
import com.meldalor.sdk.deposit_settings.response.purses.LoadPursesResponse;
import com.meldalor.sdk.deposit_settings.response.purses.RemovePurseResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Entry point that hands out the cards and purses handles, all sharing the single FonProvider
 * given to the constructor.
 */
public class DepositSettingsHandle {
    private final FonProvider api;

    /**
     * Weak references let a handle, and the Retrofit service it built, be collected once no caller
     * holds it; the next cards() or purses() call then builds a fresh one.
     */
    private WeakReference<CardsHandle> cardsHandle;
    private WeakReference<PursesHandle> pursesHandle;

    public DepositSettingsHandle(FonProvider api) {
        this.api = api;
    }

    /**
     * Returns the cached CardsHandle while it is still strongly reachable elsewhere; a null
     * reference (first call) or a cleared one both fall through to building a new handle and
     * re-caching it.
     */
    public CardsHandle cards() {
        CardsHandle handle = cardsHandle == null ? null : cardsHandle.get();
        if (handle == null) {
            handle = new CardsHandle(api);
            cardsHandle = new WeakReference<>(handle);
        }
        // The new handle is held only weakly, so a strong local reference keeps it alive until
        // it is returned to the caller.
        return handle;
    }

    /**
     * Same weak caching as cards(), applied to the purses handle, so repeated calls return one
     * instance for as long as callers keep it alive.
     */
    public PursesHandle purses() {
        PursesHandle handle = pursesHandle == null ? null : pursesHandle.get();
        if (handle == null) {
            handle = new PursesHandle(api);
            pursesHandle = new WeakReference<>(handle);
        }
        return handle;
    }

    /**
     * Purse operations; each method returns a cold Single that does nothing until subscribed, and
     * each subscription sends a new request.
     */
    public static class PursesHandle extends ApiHandle {

        private final OkHttpClient httpClient;
        private final PursesSettingsApi service;

        PursesHandle(FonProvider api) {
            super(api);
            this.httpClient = api.okHttpClient;
            // The base URL only satisfies the Retrofit builder; every service method takes an
            // absolute @Url, which replaces it, and the call adapter subscribes the HTTP calls on
            // the io scheduler.
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(httpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(PursesSettingsApi.class);
        }

        /**
         * Loads the saved purses; the body carries only session and device info.
         */
        public Single<LoadPursesResponse> load() {
            return Single
                    .create((SingleOnSubscribe<LoadPursesResponse>) emitter -> {
                        // Resolving the URL inside the create block, not when load() is called,
                        // means each subscription and each retry looks it up again.
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/purses/load");

                        // sessionInfoOrFail() also runs at subscription time; Single.create
                        // catches anything thrown in this block and delivers it to the subscriber
                        // as an error, not to the caller of load().
                        service
                                .load(
                                        url.getFullUrl(),
                                        new LoadPursesRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule)
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> load(),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Edits one purse; all four arguments go into the body and are also captured by the retry
         * supplier, so a rebuilt call repeats the same edit.
         */
        public Single<EditPurseResponse> edit(String paymentFacilityId, String purse, String purseName, boolean isFavorite) {
            return Single
                    .create((SingleOnSubscribe<EditPurseResponse>) emitter -> {
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/purses/edit");

                        service
                                .edit(
                                        url.getFullUrl(),
                                        new EditPurseRequestBody(
                                                api.local.sessionInfoOrFail(),
                                                api.deviceInfoModule,
                                                paymentFacilityId,
                                                purse,
                                                purseName,
                                                isFavorite
                                        )
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> edit(paymentFacilityId, purse, purseName, isFavorite),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Removes a purse; the request body receives the payment facility id and purse, while the
         * retry supplier re-invokes remove with all four original arguments.
         */
        public Single<RemovePurseResponse> remove(String paymentFacilityId, String purse, String purseName, boolean isFavorite) {
            return Single
                    .create((SingleOnSubscribe<RemovePurseResponse>) emitter -> {
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/purses/remove");

                        service
                                .remove(
                                        url.getFullUrl(),
                                        new RemovePurseRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule, paymentFacilityId, purse)
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> remove(paymentFacilityId, purse, purseName, isFavorite),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Retrofit contract shared by the purse methods; each takes the resolved full URL plus a
         * typed body that the Gson converter serialises.
         */
        private interface PursesSettingsApi {

            @POST
            Single<LoadPursesResponse> load(@Url String url, @Body LoadPursesRequestBody requestBody);

            @POST
            Single<EditPurseResponse> edit(@Url String url, @Body EditPurseRequestBody requestBody);

            @POST
            Single<RemovePurseResponse> remove(@Url String url, @Body RemovePurseRequestBody requestBody);

        }

    }


    /**
     * Card operations, wired like PursesHandle: one Retrofit service per handle instance, and
     * lazy, delayed Singles per call.
     */
    public static class CardsHandle extends ApiHandle {

        private final OkHttpClient httpClient;
        private final CardsSettingsApi service;

        CardsHandle(FonProvider api) {
            super(api);
            this.httpClient = api.okHttpClient;
            service = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(httpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(CardsSettingsApi.class);
        }

        /**
         * Loads the saved cards; the body holds just session and device info, like the purse load.
         */
        public Single<LoadCardsResponse> load() {
            return Single
                    .create((SingleOnSubscribe<LoadCardsResponse>) emitter -> {
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/cards/load");

                        service
                                .load(
                                        url.getFullUrl(),
                                        new LoadCardsRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule)
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> load(),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Starts adding a card; no card details are passed, so the body is only session and device
         * info.
         */
        public Single<AddCardResponse> add() {
            return Single
                    .create((SingleOnSubscribe<AddCardResponse>) emitter -> {
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/cards/add");

                        service
                                .add(
                                        url.getFullUrl(),
                                        new AddCardRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule)
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> add(),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Edits a card identified by its mask, which goes into the URL path rather than the body.
         */
        public Single<EditCardResponse> edit(String cardMask, String cardholderName, String cardName, int cardMonth, int cardYear, boolean isFavorite) {
            return Single
                    .create((SingleOnSubscribe<EditCardResponse>) emitter -> {
                        // The mask becomes a path segment as given; for cardMask "1234" the path
                        // is "account/api/v3/cards/1234/edit".
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/cards/" + cardMask + "/edit");

                        service
                                .edit(
                                        url.getFullUrl(),
                                        new EditCardRequestBody(
                                                api.local.sessionInfoOrFail(),
                                                api.deviceInfoModule,
                                                cardholderName,
                                                cardName,
                                                cardMonth,
                                                cardYear,
                                                isFavorite
                                        )
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> edit(cardMask, cardholderName, cardName, cardMonth, cardYear, isFavorite),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());
        }

        /**
         * Removes the card whose mask is placed in the path the same way, e.g.
         * "account/api/v3/cards/1234/remove"; the body carries only session and device info.
         */
        public Single<RemoveCardResponse> remove(String cardMask) {
            return Single
                    .create((SingleOnSubscribe<RemoveCardResponse>) emitter -> {
                        UrlWithPath url = requireUrl("clientsapi", "account/api/v3/cards/" + cardMask + "/remove");

                        service
                                .remove(
                                        url.getFullUrl(),
                                        new RemoveCardRequestBody(api.local.sessionInfoOrFail(), api.deviceInfoModule)
                                )
                                .subscribe(new UrlExhaustingSingleEmitter<>(
                                        () -> remove(cardMask),
                                        emitter,
                                        url
                                ));
                    })
                    .delaySubscription(getDelayUntilAuthorized());

        }

        /**
         * Retrofit contract for the card methods, each pairing a full URL with its typed request
         * body.
         */
        private interface CardsSettingsApi {

            @POST
            Single<LoadCardsResponse> load(@Url String url, @Body LoadCardsRequestBody requestBody);

            @POST
            Single<AddCardResponse> add(@Url String url, @Body AddCardRequestBody requestBody);

            @POST
            Single<EditCardResponse> edit(@Url String url, @Body EditCardRequestBody requestBody);

            @POST
            Single<RemoveCardResponse> remove(@Url String url, @Body RemoveCardRequestBody requestBody);

        }

    }

}
