/*
 * Issues the withdrawal favourites POST requests and forwards facility and form catalogue queries
 * to a CustomerSupportHandle that is built on demand. The Retrofit service carries a placeholder
 * base URL; at subscription each request asks requireUrl for the full address, and it passes
 * UrlExhaustingSingleEmitter a callable that rebuilds the same request by calling the public
 * method again. Both favourites requests delay subscription until getDelayUntilAuthorized emits.
 * The support handle is held only through a WeakReference, so it may be collected between calls
 * and created again on the next one.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.customer_support.response.TicketCatalogResponse;
import com.meldalor.sdk.deposit.request.FavouriteFacilityRequestBody;
import com.meldalor.sdk.deposit.response.BaseResponse;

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

public class WithdrawalHandle  extends ApiHandle{

    private final OkHttpClient httpClient;
    private final WithdrawalApi service;
    /**
     * Weak, so this handle does not keep the support handle alive; it is null until the first
     * catalogue call.
     */
    private WeakReference<CustomerSupportHandle> supportHandle;

    public WithdrawalHandle(FonProvider api) {
        super(api);
        httpClient = api.okHttpClient;
        // Real URLs are passed per request via @Url
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(httpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(WithdrawalApi.class);
    }

    private CustomerSupportHandle getOrCreateCustomerSupportHandle(){
        // Reuses the handle while it is still reachable; once it has been collected, a new one is
        // built with the same "withdraw" arguments.
        CustomerSupportHandle handle = supportHandle != null ? supportHandle.get() : null;
        if (handle != null)
            return handle;

        // Held in a local; only the local return keeps it reachable until the
        // caller has it.
        handle = new CustomerSupportHandle(api, "withdraw", 0);
        supportHandle = new WeakReference<>(handle);
        return handle;

    }

    public Single<BaseResponse> addFacilityToFavourites(final String facilityId){
        return Single.create(new SingleOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(SingleEmitter<BaseResponse> emitter) throws Exception {
                // The URL is resolved inside subscribe, so each subscription, including one made
                // through the callable below, gets a fresh lookup.
                final UrlWithPath url = requireUrl("clientsapi", "account/api/v3/utils/favorites/withdraw/add");
                service.addToFavourites(url.getFullUrl(), new FavouriteFacilityRequestBody(
                                api.local.sessionInfoOrFail(),
                                api.deviceInfoModule,
                                facilityId))
                        .subscribe(new UrlExhaustingSingleEmitter<BaseResponse>(
                                new Callable<Single<BaseResponse>>(){

                                    @Override
                                    public Single<BaseResponse> call() throws Exception {
                                        // Returns a new Single from this method, so the rebuilt
                                        // request resolves its URL again and again waits for
                                        // authorization.
                                        return addFacilityToFavourites(facilityId);
                                    }
                                },emitter, url));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<BaseResponse> removeFacilityFromFavourites(final String facilityId){
        return Single.create(new SingleOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(SingleEmitter<BaseResponse> emitter) throws Exception {
                final UrlWithPath url = requireUrl("clientsapi", "account/api/v3/utils/favorites/withdraw/remove");
                service.addToFavourites(url.getFullUrl(), new FavouriteFacilityRequestBody(
                        api.local.sessionInfoOrFail(),
                        api.deviceInfoModule,
                        facilityId))
                        .subscribe(new UrlExhaustingSingleEmitter<BaseResponse>(
                                new Callable<Single<BaseResponse>>(){

                                    @Override
                                    public Single<BaseResponse> call() throws Exception {
                                        return removeFacilityFromFavourites(facilityId);
                                    }
                                },emitter, url));
            }
        }).delaySubscription(getDelayUntilAuthorized());
    }

    public Single<TicketCatalogResponse> facilities(){
        // Both catalogue methods delegate to the shared support handle: themes() with no argument
        // here, themes(themeId) for a single form.
        return getOrCreateCustomerSupportHandle().themes();
    }

    public Single<TicketCatalogResponse> requestForm(String themeId){
        return getOrCreateCustomerSupportHandle().themes(themeId);
    }

    private interface WithdrawalApi {
        @POST
        Single<BaseResponse> addToFavourites(@Url String serverUrl, @Body FavouriteFacilityRequestBody params);
        @POST
        Single<BaseResponse> removeFromFavourites(@Url String serverUrl, @Body FavouriteFacilityRequestBody params);
    }
}
