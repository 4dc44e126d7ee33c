package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.top.response.SmartFiltersResponse;
import com.meldalor.sdk.top.response.TopResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class TopHandle extends ApiHandle {

    private final TopApi service;

    public TopHandle(FonProvider fonProvider) {
        super(fonProvider);
        // The base URL is required by Retrofit but is never used for these calls. Every method
        // takes a full @Url that is resolved per request through requireUrl.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(fonProvider.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(TopApi.class);
    }

    /**
     * <p>Request top without any smart filter.
     * <p>Uses the url category "line".
     *
     * @param includeEmpty flag to include empty line events
     */
    public Single<TopResponse> top(boolean includeEmpty) {
        return top(null, null, includeEmpty);
    }

    /**
     * <p>Request top without any smart filter.
     * <p>Uses the url category "line".
     *
     * @param lineType     sent as the place of the line
     * @param includeEmpty flag to include empty line events
     */
    public Single<TopResponse> top(LineType lineType, boolean includeEmpty) {
        return top(null, lineType, includeEmpty);
    }

    /**
     * <p>Uses the url category "line".
     *
     * @param includeEmpty    flag to include empty line events
     * @param smartFilterId   can be retrieved with the method {@link #smartFilters}
     */
    public Single<TopResponse> top(Integer smartFilterId, boolean includeEmpty) {
        return top(smartFilterId, null, includeEmpty);
    }

    /**
     * <p>Uses the url category "line".
     *
     * @param smartFilterId   can be retrieved with the method {@link #smartFilters}
     * @param lineType        sent as the place of the line
     * @param includeEmpty    flag to include empty line events
     */
    public Single<TopResponse> top(
            Integer smartFilterId,
            LineType lineType,
            boolean includeEmpty
    ) {
        // The URL is resolved on each subscription, not when the Single is created, so a retry
        // picks whatever URL is current then.
        return Single.create(new SingleOnSubscribe<TopResponse>() {
            @Override
            public void subscribe(SingleEmitter<TopResponse> e) throws Exception {
                // * -- get url
                final UrlWithPath urlWithPath = requireUrl(
                        "line",
                        "line/topEvents3");
                // * -- send request
                service.top(
                        urlWithPath.getFullUrl(),
                        api.deviceInfoModule.sysId(),
                        api.deviceInfoModule.locale_ISO2(),
                        includeEmpty ? 1 : 0,
                        lineType == null ? null : lineType.updateType(),
                        smartFilterId,
                        api.getDataProxy().getMarketScope())
                        // * -- url exhausting support
                        .subscribe(new UrlExhaustingSingleEmitter<>(
                                new Callable<Single<TopResponse>>() {
                                    @Override
                                    public Single<TopResponse> call() throws Exception {
                                        return top(
                                                smartFilterId,
                                                lineType,
                                                includeEmpty);
                                    }
                                },
                                e,
                                urlWithPath));
            }
        });
    }

    /**
     * <p>Uses the url category "line".
     */
    public Single<SmartFiltersResponse> smartFilters() {
        return Single.create(new SingleOnSubscribe<SmartFiltersResponse>() {
            @Override
            public void subscribe(SingleEmitter<SmartFiltersResponse> e) throws Exception {
                final UrlWithPath urlWithPath = requireUrl(
                        "line",
                        "line/smartFilters");
                service.smartFilters(
                        urlWithPath.getFullUrl(),
                        api.deviceInfoModule.sysId(),
                        api.deviceInfoModule.locale_ISO2(),
                        api.getDataProxy().getMarketScope())
                        .subscribe(new UrlExhaustingSingleEmitter<>(
                                new Callable<Single<SmartFiltersResponse>>() {
                                    @Override
                                    public Single<SmartFiltersResponse> call() throws Exception {
                                        return smartFilters();
                                    }
                                },
                                e,
                                urlWithPath));
            }
        });
    }

    /**
     * A null Integer query parameter is left out of the URL. The int parameters are always sent.
     */
    private interface TopApi {
        @GET
        Single<TopResponse> top(
                @Url String url,
                @Query("sysId") int sysId,
                @Query("lang") String lang,
                @Query("emptyLiveEvents") int emptyLiveEvents,
                @Query("place") String place,
                @Query("smartFilterId") Integer smartFilterId,
                @Query("scopeMarket") Integer scopeMarket);

        @GET
        Single<SmartFiltersResponse> smartFilters(
                @Url String url,
                @Query("sysId") int sysId,
                @Query("lang") String lang,
                @Query("scopeMarket") Integer scopeMarket);
    }
}
