/*
 * Exposes the line catalog, text search, event status check and logo endpoints as RxJava Singles
 * over one shared FonProvider. Each public method of LineMobileHandle forwards to one of three
 * private handles, and each handle owns its own Retrofit service. The handles are created lazily
 * and held only through WeakReferences, so a handle is rebuilt after the garbage collector drops
 * it. Each request is built inside Single.create, so the endpoint URL, market scope, locale and
 * sysId are read when the Single is subscribed, not when the method is called. Results reach the
 * subscriber through a UrlExhaustingSingleEmitter, which also gets the resolved UrlWithPath and a
 * callable that rebuilds the same request from the same arguments.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.bet.response.EventInfoResponse;
import com.meldalor.sdk.line.DisciplinesResponse;
import com.meldalor.sdk.line.EventCatalogTablesResponse;
import com.meldalor.sdk.line.EventResponse;
import com.meldalor.sdk.line.LogosResponse;
import com.meldalor.sdk.line.TournamentResponse;
import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.line.model.EventInfoItem;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.line.model.LineupResponse;
import com.meldalor.sdk.line.model.QuotesResponse;
import com.meldalor.sdk.line.request.LogosByTeamIdsRequest;
import com.meldalor.sdk.line.request.LogosByTournamentIdsRequest;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class LineMobileHandle {
    /**
     * Shared provider handed to every handle this class builds; it supplies the OkHttp client, the
     * device info and the data proxy that the requests read.
     */
    private final FonProvider api;

    /**
     * Weak so that an unused handle and its Retrofit service can be collected. A Single returned
     * by a handle keeps that handle reachable, because its anonymous SingleOnSubscribe captures
     * the enclosing handle instance.
     */
    private WeakReference<LineMobileHandleInternal> lineHandle;
    /**
     * Search handle, cached apart from lineHandle so that each can be collected on its own.
     */
    private WeakReference<LineMobileServerHandleInternal> searchHandle;
    /**
     * Handle for the checkScore status call, cached the same weak way.
     */
    private WeakReference<EventInfoInternal> infoHandle;


    /**
     * Builds no handles here; each one is created on first use by its getOrCreate method.
     */
    public LineMobileHandle(FonProvider api) {
        this.api = api;
    }

    /**
     * Returns the cached line handle while the weak reference still holds it, otherwise builds a
     * new handle and replaces the reference.
     */
    private LineMobileHandleInternal getOrCreateLineHandle() {
        // Covers two cases: the first call, when the field is still null, and a collected handle,
        // when get() returns null.
        LineMobileHandleInternal handle = lineHandle == null ? null : lineHandle.get();
        if (handle == null) {
            handle = new LineMobileHandleInternal(api);
            // The local variable keeps the new handle strongly reachable until it is returned, so
            // it cannot be collected between creation and use.
            lineHandle = new WeakReference<>(handle);
        }
        return handle;
    }

    /**
     * Same lazy weak caching as getOrCreateLineHandle, applied to the search handle.
     */
    private LineMobileServerHandleInternal getOrCreateMobileServerHandle() {
        LineMobileServerHandleInternal handle = searchHandle == null ? null : searchHandle.get();
        if (handle == null) {
            handle = new LineMobileServerHandleInternal(api);
            searchHandle = new WeakReference<>(handle);
        }
        return handle;
    }

    /**
     * Same lazy weak caching, applied to the event status handle.
     */
    private EventInfoInternal getOrCreateEventInfoHandle() {
        EventInfoInternal handle = infoHandle == null ? null : infoHandle.get();
        if (handle == null) {
            handle = new EventInfoInternal(api);
            infoHandle = new WeakReference<>(handle);
        }
        return handle;
    }

    /**
     * version must not be null. It is turned into a string here, before any Single exists, so a
     * null version throws NullPointerException straight to the caller instead of reaching onError.
     * skId may be null, and Retrofit then leaves the skId query parameter out.
     */
    public Single<EventCatalogTablesResponse> eventViewTables(Long version, Integer skId) {
        return getOrCreateLineHandle().eventViewTables(version.toString(), skId);
    }

    /**
     * Passes null for both filters, and Retrofit omits null query values, so neither
     * filterTranslations nor filterStartTime is sent.
     */
    public Single<DisciplinesResponse> disciplines(LineType lineType) {
        return getOrCreateLineHandle().disciplines(lineType, null, null);
    }

    public Single<DisciplinesResponse> disciplines(LineType lineType, String filterTranslations, String filterStartTime) {
        return getOrCreateLineHandle().disciplines(lineType, filterTranslations, filterStartTime);
    }

    /**
     * Each integer in skId becomes its own skId query parameter. For example, the collection [1,
     * 3] is sent as skId=1&skId=3.
     */
    public Single<TournamentResponse> tournaments(LineType lineType, Collection<Integer> skId) {
        return getOrCreateLineHandle().tournaments(lineType, skId, null, null);
    }

    public Single<TournamentResponse> tournaments(LineType lineType, Collection<Integer> skId, String filterTranslations, String filterStartTime) {
        return getOrCreateLineHandle().tournaments(lineType, skId, filterTranslations, filterStartTime);
    }

    /**
     * The two events overloads differ only in their second parameter. A collection is sent as
     * repeated sportId parameters, while a single Integer is sent as one skId parameter. Both go
     * to the same showEvents path.
     */
    public Single<EventResponse> events(LineType lineType, Collection<Integer> sportId) {
        return getOrCreateLineHandle().events(lineType, sportId);
    }

    public Single<EventResponse> events(LineType lineType, Integer skId) {
        return getOrCreateLineHandle().events(lineType, skId);
    }

    /**
     * The ids are sent as repeated eventId query parameters, and each returned event is tagged
     * with lineType before delivery.
     */
    public Single<EventResponse> eventsByIds(LineType lineType, Collection<Integer> eventIds) {
        return getOrCreateLineHandle().eventsByIds(lineType, eventIds);
    }

    public Single<EventResponse> topEvents(LineType lineType) {
        return getOrCreateLineHandle().topEvents(lineType);
    }

    /**
     * Passes a null line type, which turns off the isLine filter, so results are not narrowed by
     * line type.
     */
    public Single<EventResponse> filteredEvents(String query) {
        return filteredEvents(query, null);
    }

    /**
     * Routed to the search handle rather than the line handle, so the request uses a different
     * service key and the ISO3 locale.
     */
    public Single<EventResponse> filteredEvents(String query, LineType lineType) {
        return getOrCreateMobileServerHandle().filteredEvents(query, lineType);
    }

    /**
     * eventId is boxed into an Integer query parameter. The handle always adds plainSubs=true to
     * this request.
     */
    public Single<QuotesResponse> quotes(LineType lineType, int eventId) {
        return getOrCreateLineHandle().quotes(lineType, eventId);
    }

    /**
     * Takes no line type; the request carries eventId plus the market scope, locale and sysId.
     */
    public Single<LineupResponse> lineup(int eventId) {
        return getOrCreateLineHandle().lineup(eventId);
    }

    public Single<EventResponse> announcement() {
        return getOrCreateLineHandle().announcement();
    }

    /**
     * teamsType and teamIds go into a POST body together with device info, not into query
     * parameters.
     */
    public Single<LogosResponse> logos(String teamsType, Collection<Integer> teamIds) {
        return getOrCreateLineHandle().logos(teamsType, teamIds);
    }

    /**
     * Posts to the same line/logos path as logos; the only difference is the type of the request
     * body.
     */
    public Single<LogosResponse> logosByTournamentIds(Collection<Integer> tournamentIds) {
        return getOrCreateLineHandle().logosByTournamentIds(tournamentIds);
    }

    /**
     * Posts the given items as the JSON body of the checkScore request and returns the parsed
     * response unchanged.
     */
    public Single<EventInfoResponse> eventStatusDiff(Collection<EventInfoItem> events) {
        return getOrCreateEventInfoHandle().info(events);
    }

    /**
     * Status-check handle; it owns one Retrofit service built on the provider's OkHttp client.
     */
    private static class EventInfoInternal extends ApiHandle {
        private final EventInfoApi service;

        EventInfoInternal(FonProvider api) {
            super(api);
            // Every service method takes its address through @Url, and in Retrofit an absolute
            // @Url replaces this base URL. The call adapter subscribes each call on the io
            // scheduler, and bodies are converted by the SDK's Gson converter factory.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            service = retrofit.create(EventInfoApi.class);
        }

        /**
         * The first request and any request rebuilt through the callable both post the same
         * collection object, so its contents at send time are what goes out.
         */
        Single<EventInfoResponse> info(final Collection<EventInfoItem> events) {
            return Single.create(new SingleOnSubscribe<EventInfoResponse>() {
                @Override
                public void subscribe(SingleEmitter<EventInfoResponse> e) throws Exception {
                    // The address is looked up under the line key with path checkScore at every
                    // subscription, so a rebuilt request resolves it again.
                    UrlWithPath up = requireUrl("line", "checkScore");
                    // The wrapper receives the outer emitter e and the resolved up. The callable
                    // creates a fresh info Single, with a new URL lookup, only when it is invoked.
                    service.checkScore(up.getFullUrl(), events).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventInfoResponse>>() {
                                @Override
                                public Single<EventInfoResponse> call() throws Exception {
                                    return info(events);
                                }
                            }, e, up
                    ));
                }
            });
        }

        /**
         * Single POST endpoint; Gson serializes the collection as a JSON array body.
         */
        private interface EventInfoApi {
            @POST
            Single<EventInfoResponse> checkScore(@Url String url, @Body Collection<EventInfoItem> events);
        }
    }

    /**
     * Search handle; it resolves its URL under the clientsapi key instead of the line key used by
     * the catalog handle.
     */
    private static class LineMobileServerHandleInternal extends ApiHandle {

        /**
         * isLine is a boxed Boolean so that null can drop the parameter entirely.
         */
        private interface LineSearchApi {
            @GET
            Single<EventResponse> filteredEvents(@Url String url, @Query("query") String query, @Query("lang") String lang,
                                                 @Query("isLine") Boolean isLine);
        }

        private final LineSearchApi service;

        LineMobileServerHandleInternal(FonProvider api) {
            super(api);
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            service = retrofit.create(LineSearchApi.class);
        }

        Single<EventResponse> filteredEvents(final String query, final LineType lineType) {
            return Single.create(new SingleOnSubscribe<EventResponse>() {
                @Override
                public void subscribe(SingleEmitter<EventResponse> e) throws Exception {
                    // null line type means no isLine filter
                    Boolean isLine = lineType == null ? null : lineType == LineType.UPCOMING;
                    // Uses the clientsapi key with path mobile/events/search2, unlike the catalog
                    // calls, which use the line key.
                    UrlWithPath up = requireUrl("clientsapi", "mobile/events/search2");
                    // Sends the ISO3 locale, while the catalog calls send ISO2. Neither sysId nor
                    // the market scope is sent.
                    service.filteredEvents(up.getFullUrl(), query, api.deviceInfoModule.locale_ISO3(), isLine)
                            .subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventResponse>>() {
                                @Override
                                public Single<EventResponse> call() throws Exception {
                                    return filteredEvents(query, lineType);
                                }
                            }, e, up
                    ));
                }
            });
        }
    }

    /**
     * Catalog handle covering sports, tournaments, events, quotes, lineups, announcements and
     * logos. Its URLs are resolved under the line key. Most of its queries add the market scope,
     * the ISO2 locale and sysId. eventViewTables has no market scope, and the logo calls carry
     * device info in their body instead.
     */
    private static class LineMobileHandleInternal extends ApiHandle {

        private interface LineApi {

            /**
             * The only catalog GET without scopeMarket. version travels as a string, and skId may
             * be null.
             */
            @GET
            Single<EventCatalogTablesResponse> eventViewTables(@Url String url, @Query("sysId") int sysId,
                                                               @Query("lang") String lang, @Query("version") String version, @Query("skId") Integer skId);

            @GET
            Single<DisciplinesResponse> disciplines(@Url String url, @Query("lineType") String lineType, @Query("scopeMarket") Integer scopeMarket,
                                                    @Query("lang") String lang,
                                                    @Query("filterTranslations") String filterTranslations, @Query("filterStartTime") String filterStartTime,
                                                    @Query("sysId") int sysId);

            /**
             * skId is a collection here, so several sport kinds can be requested in one call.
             */
            @GET
            Single<TournamentResponse> tournaments(@Url String url, @Query("lineType") String lineType, @Query("skId") Collection<Integer> skId,
                                                    @Query("scopeMarket") Integer scopeMarket, @Query("lang") String lang,
                                                    @Query("filterTranslations") String filterTranslations, @Query("filterStartTime") String filterStartTime,
                                                    @Query("sysId") int sysId);

            /**
             * Sends sportId values; the overload below sends a single skId to the same path.
             */
            @GET
            Single<EventResponse> events(@Url String url, @Query("lineType") String lineType, @Query("sportId") Collection<Integer> sportId, @Query("scopeMarket") Integer scopeMarket,
                                                @Query("lang") String lang, @Query("sysId") int sysId);

            @GET
            Single<EventResponse> events(@Url String url, @Query("lineType") String lineType, @Query("skId") Integer skId, @Query("scopeMarket") Integer scopeMarket,
                                                @Query("lang") String lang, @Query("sysId") int sysId);

            /**
             * eventId repeats once per id in the collection.
             */
            @GET
            Single<EventResponse> eventsByIds(@Url String url, @Query("lineType") String lineType, @Query("eventId") Collection<Integer> eventIds,
                                         @Query("scopeMarket") Integer scopeMarket,
                                         @Query("lang") String lang, @Query("sysId") int sysId);

            @GET
            Single<EventResponse> topEvents(@Url String url, @Query("lineType") String lineType, @Query("scopeMarket") Integer scopeMarket, @Query("lang") String lang,
                                             @Query("sysId") int sysId);

            /**
             * plainSubs is a query flag, and the handle always passes true for it.
             */
            @GET
            Single<QuotesResponse> quotes(@Url String url, @Query("lineType") String lineType, @Query("eventId") Integer eventId, @Query("plainSubs") Boolean plainSubs,
                                          @Query("scopeMarket") Integer scopeMarket, @Query("lang") String lang, @Query("sysId") int sysId);

            @GET
            Single<LineupResponse> lineup(@Url String url, @Query("eventId") Integer eventId, @Query("scopeMarket") Integer scopeMarket, @Query("lang") String lang, @Query("sysId") int sysId);

            /**
             * Has no lineType parameter, unlike the other event lists.
             */
            @GET
            Single<EventResponse> announcement(@Url String url, @Query("scopeMarket") Integer scopeMarket, @Query("lang") String lang,
                                                    @Query("sysId") int sysId);

            /**
             * Both logo methods POST to a URL that the handle resolves to the same line/logos
             * path.
             */
            @POST
            Single<LogosResponse> logosByTeamIds(@Url String url, @Body LogosByTeamIdsRequest request);

            @POST
            Single<LogosResponse> logosByTournamentIds(@Url String url, @Body LogosByTournamentIdsRequest request);
        }

        private final LineApi service;

        LineMobileHandleInternal(FonProvider api) {
            super(api);
            // Built the same way as the other handles' services, but it exposes the LineApi
            // interface.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(api.okHttpClient)
                    .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            service = retrofit.create(LineApi.class);
        }

        /**
         * version arrives already converted to a string by the public wrapper.
         */
        Single<EventCatalogTablesResponse> eventViewTables(final String version, final Integer skId) {
            return Single.create(new SingleOnSubscribe<EventCatalogTablesResponse>() {
                @Override
                public void subscribe(SingleEmitter<EventCatalogTablesResponse> e) throws Exception {
                    // Looked up under the line key with path line/factorsCatalog/eventViewTables
                    // each time the Single is subscribed.
                    UrlWithPath up = requireUrl("line", "line/factorsCatalog/eventViewTables");
                    // Argument order follows the interface: sysId, ISO2 locale, version, then
                    // skId.
                    service.eventViewTables(up.getFullUrl(), api.deviceInfoModule.sysId(), api.deviceInfoModule.locale_ISO2(), version, skId).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventCatalogTablesResponse>>() {
                                @Override
                                public Single<EventCatalogTablesResponse> call() throws Exception {
                                    return eventViewTables(version, skId);
                                }
                            }, e, up
                    ));
                }

            });
        }

        /**
         * lineType must be non-null. A null value throws in jsonMobile inside subscribe, and
         * Single.create turns that into an error signal for the subscriber.
         */
        Single<DisciplinesResponse> disciplines(final LineType lineType, final String filterTranslations, final String filterStartTime) {
            return Single.create(new SingleOnSubscribe<DisciplinesResponse>() {
                @Override
                public void subscribe(final SingleEmitter<DisciplinesResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/mobile/showSportKinds");
                    // The market scope is read from the data proxy at every subscription, so a
                    // changed scope affects the next subscription, including any rebuilt request.
                    service.disciplines(up.getFullUrl(), lineType.jsonMobile(), api.getDataProxy().getMarketScope(),
                            api.deviceInfoModule.locale_ISO2(), filterTranslations, filterStartTime, api.deviceInfoModule.sysId()).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<DisciplinesResponse>>() {
                                @Override
                                public Single<DisciplinesResponse> call() throws Exception {
                                    return disciplines(lineType, filterTranslations, filterStartTime);
                                }
                            }, e, up
                    ));
                }
            });
        }

        Single<TournamentResponse> tournaments(final LineType lineType, final Collection<Integer> skId, final String filterTranslations,
                                               final String filterStartTime) {
            return Single.create(new SingleOnSubscribe<TournamentResponse>() {
                @Override
                public void subscribe(final SingleEmitter<TournamentResponse> e) throws Exception {
                    // Tournaments come from the showSports path, while disciplines use
                    // showSportKinds.
                    UrlWithPath up = requireUrl("line", "line/mobile/showSports");
                    service.tournaments(up.getFullUrl(), lineType.jsonMobile(), skId, api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(), filterTranslations, filterStartTime,
                            api.deviceInfoModule.sysId()).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<TournamentResponse>>() {
                                @Override
                                public Single<TournamentResponse> call() throws Exception {
                                    return tournaments(lineType, skId, filterTranslations, filterStartTime);
                                }
                            }, e, up
                    ));
                }
            });
        }

        Single<EventResponse> eventsByIds(final LineType lineType, final Collection<Integer> eventIds) {
            return Single.create(new SingleOnSubscribe<EventResponse>() {
                @Override
                public void subscribe(final SingleEmitter<EventResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/mobile/showEvents");
                    // The map step runs before the emitter wrapper, so the subscriber receives
                    // events already tagged with the requested line type.
                    service.eventsByIds(up.getFullUrl(), lineType.jsonMobile(), eventIds, api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(), api.deviceInfoModule.sysId()).
                            map(new Function<EventResponse, EventResponse>() {
                                @Override
                                public EventResponse apply(EventResponse eventResponse) throws Exception {
                                    // A response without an events list passes through unchanged
                                    // instead of failing during iteration.
                                    if (eventResponse.events != null) {
                                        for (Event event : eventResponse.events) {
                                            // Writes the requested lineType into each event,
                                            // replacing whatever the event held. For example,
                                            // every event from an UPCOMING request ends up tagged
                                            // UPCOMING.
                                            event.setLineType(lineType);
                                        }
                                    }
                                    return eventResponse;
                                }
                            }).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventResponse>>() {
                                @Override
                                public Single<EventResponse> call() throws Exception {
                                    // The rebuilt request captures the same lineType and eventIds,
                                    // so a repeat asks for exactly the same events.
                                    return eventsByIds(lineType, eventIds);
                                }
                            }, e, up
                    ));
                }
            });
        }


        /**
         * Same pipeline as eventsByIds, but the query uses repeated sportId values.
         */
        Single<EventResponse> events(final LineType lineType, final Collection<Integer> sportId) {
            return Single.create(new SingleOnSubscribe<EventResponse>() {
                @Override
                public void subscribe(final SingleEmitter<EventResponse> e) throws Exception {
                    // Same showEvents path as eventsByIds and the skId overload; only the query
                    // parameters differ.
                    UrlWithPath up = requireUrl("line", "line/mobile/showEvents");
                    service.events(up.getFullUrl(), lineType.jsonMobile(), sportId, api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(), api.deviceInfoModule.sysId()).
                            map(new Function<EventResponse, EventResponse>() {
                                @Override
                                public EventResponse apply(EventResponse eventResponse) throws Exception {
                                    if (eventResponse.events != null) {
                                        for (Event event : eventResponse.events) {
                                            event.setLineType(lineType);
                                        }
                                    }
                                    return eventResponse;
                                }
                            }).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventResponse>>() {
                                @Override
                                public Single<EventResponse> call() throws Exception {
                                    return events(lineType, sportId);
                                }
                            }, e, up
                    ));
                }
            });
        }

        /**
         * Single-sport-kind form. A null skId drops the parameter, so the query then carries only
         * the line type, scope, locale and sysId.
         */
        Single<EventResponse> events(final LineType lineType, final Integer skId) {
            return Single.create(new SingleOnSubscribe<EventResponse>() {
                @Override
                public void subscribe(final SingleEmitter<EventResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/mobile/showEvents");
                    service.events(up.getFullUrl(), lineType.jsonMobile(), skId, api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(), api.deviceInfoModule.sysId()).
                            map(new Function<EventResponse, EventResponse>() {
                                @Override
                                public EventResponse apply(EventResponse eventResponse) throws Exception {
                                    if (eventResponse.events != null) {
                                        for (Event event : eventResponse.events) {
                                            event.setLineType(lineType);
                                        }
                                    }
                                    return eventResponse;
                                }
                            }).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventResponse>>() {
                                @Override
                                public Single<EventResponse> call() throws Exception {
                                    return events(lineType, skId);
                                }
                            }, e, up
                    ));
                }
            });
        }

        /**
         * Top events come from line/mobile/showEvents/top2 and are tagged with lineType like the
         * other event lists.
         */
        Single<EventResponse> topEvents(final LineType lineType) {
            return Single.create(new SingleOnSubscribe<EventResponse>() {
                @Override
                public void subscribe(SingleEmitter<EventResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/mobile/showEvents/top2");
                    service.topEvents(up.getFullUrl(), lineType.jsonMobile(), api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(),
                            api.deviceInfoModule.sysId()).
                            map(new Function<EventResponse, EventResponse>() {
                                @Override
                                public EventResponse apply(EventResponse eventResponse) throws Exception {
                                    if (eventResponse.events != null) {
                                        for (Event event : eventResponse.events) {
                                            event.setLineType(lineType);
                                        }
                                    }
                                    return eventResponse;
                                }
                            }).subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventResponse>>() {
                                @Override
                                public Single<EventResponse> call() throws Exception {
                                    return topEvents(lineType);
                                }
                            }, e, up
                    ));
                }
            });
        }


        /**
         * eventId is a primitive, so it cannot be null; it is boxed for the Integer query
         * parameter.
         */
        Single<QuotesResponse> quotes(final LineType lineType, final int eventId) {
            return Single.create(new SingleOnSubscribe<QuotesResponse>() {
                @Override
                public void subscribe(SingleEmitter<QuotesResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/mobile/showQuotes");
                    // plainSubs is fixed to true for every quotes request.
                    service.quotes(up.getFullUrl(), lineType.jsonMobile(), eventId, true, api.getDataProxy().getMarketScope(),
                            api.deviceInfoModule.locale_ISO2(), api.deviceInfoModule.sysId()).
                            subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<QuotesResponse>>() {
                                @Override
                                public Single<QuotesResponse> call() throws Exception {
                                    return quotes(lineType, eventId);
                                }
                            }, e, up
                    ));
                }
            });
        }

        Single<LineupResponse> lineup(final int eventId) {
            return Single.create(new SingleOnSubscribe<LineupResponse>() {
                @Override
                public void subscribe(SingleEmitter<LineupResponse> e) throws Exception {
                    // Lineups come from the line/eventView path and carry no line type.
                    UrlWithPath up = requireUrl("line", "line/eventView");
                    service.lineup(up.getFullUrl(), eventId, api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(), api.deviceInfoModule.sysId()).
                            subscribe(new UrlExhaustingSingleEmitter<>(
                                    new Callable<Single<LineupResponse>>() {
                                        @Override
                                        public Single<LineupResponse> call() throws Exception {
                                            return lineup(eventId);
                                        }
                                    }, e, up
                            ));
                }
            });
        }


        /**
         * Announcements are not tagged with a line type, unlike the other event lists; the
         * response is passed on as received.
         */
        Single<EventResponse> announcement() {
            return Single.create(new SingleOnSubscribe<EventResponse>() {
                @Override
                public void subscribe(SingleEmitter<EventResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/mobile/showEvents/announcements");
                    service.announcement(up.getFullUrl(), api.getDataProxy().getMarketScope(), api.deviceInfoModule.locale_ISO2(),
                            api.deviceInfoModule.sysId()).
                            subscribe(new UrlExhaustingSingleEmitter<>(
                            new Callable<Single<EventResponse>>() {
                                @Override
                                public Single<EventResponse> call() throws Exception {
                                    return announcement();
                                }
                            }, e, up
                    ));
                }
            });
        }

        /**
         * Builds the request body at subscription time, so the device info in it is read again for
         * each subscription and each rebuilt request.
         */
        Single<LogosResponse> logos(final String teamsType, final Collection<Integer> teamIds) {
            return Single.create(new SingleOnSubscribe<LogosResponse>() {
                @Override
                public void subscribe(SingleEmitter<LogosResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/logos");
                    // The body combines teamsType, the ids and the device info module; Gson
                    // serializes it as JSON.
                    LogosByTeamIdsRequest logosRequest = new LogosByTeamIdsRequest(teamsType, teamIds, api.deviceInfoModule);
                    service.logosByTeamIds(up.getFullUrl(), logosRequest).
                            subscribe(new UrlExhaustingSingleEmitter<>(
                                    new Callable<Single<LogosResponse>>() {
                                        @Override
                                        public Single<LogosResponse> call() throws Exception {
                                            return logos(teamsType, teamIds);
                                        }
                                    }, e, up
                            ));
                }
            });
        }

        Single<LogosResponse> logosByTournamentIds(final Collection<Integer> tournamentIds) {
            return Single.create(new SingleOnSubscribe<LogosResponse>() {
                @Override
                public void subscribe(SingleEmitter<LogosResponse> e) throws Exception {
                    UrlWithPath up = requireUrl("line", "line/logos");
                    // Same body construction as logos, but keyed by tournament ids and with no
                    // teams type.
                    LogosByTournamentIdsRequest logosRequest = new LogosByTournamentIdsRequest(tournamentIds, api.deviceInfoModule);
                    service.logosByTournamentIds(up.getFullUrl(), logosRequest).
                            subscribe(new UrlExhaustingSingleEmitter<>(
                                    new Callable<Single<LogosResponse>>() {
                                        @Override
                                        public Single<LogosResponse> call() throws Exception {
                                            // The rebuilt request captures the same tournamentIds
                                            // collection object.
                                            return logosByTournamentIds(tournamentIds);
                                        }
                                    }, e, up
                            ));
                }
            });
        }

    }
}
