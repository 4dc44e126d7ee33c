/*
 * Implements the sports line queries over HTTP with Retrofit and RxJava. Each public method
 * resolves an endpoint through requireUrl and builds a SportApi call. That call adds the scope
 * market, language, device sysId and the line type's jsonMobile value as query parameters. Both
 * the endpoint and the call then go to BaseDataSource.performRequest with an identity mapper. The
 * Retrofit service is built once at construction from the injected OkHttp builder and the base
 * class's gson, so every request shares that client and converter. The three event queries use the
 * same showEvents path and differ only in which selection parameters they send.
 */
package com.meldalor.line.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.network.datasource.response.DisciplinesResponse
import com.meldalor.line.commons.network.datasource.response.SportEventsResponse
import com.meldalor.line.commons.network.datasource.response.TournamentsResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The first five constructor parameters go straight to BaseDataSource. deviceInfo and
 * scopeSettingsRepository are kept to fill query parameters on every request.
 */
internal class SportDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val scopeSettingsRepository: IScopeSettingsRepository
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ISportDataSource {

    // The real base URL is supplied per request through @Url
    private val service: SportApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(SportApi::class.java)

    override fun getDisciplines(
        langIso2: String,
        lineType: LineType
    ): Single<FallibleInstance<DisciplinesResponse>> {
        // requireUrl resolves the endpoint from a host key and a path. Its fullUrl goes to @Url,
        // and the url object itself goes to performRequest.
        val url = requireUrl("line", "line/mobile/showSportKinds")
        // ResponseMapper.Map { it } returns its argument as is, so no transformation is applied to
        // the decoded body.
        return performRequest(
            url,
            service.disciplines(
                url = url.fullUrl,
                scopeMarket = scopeSettingsRepository.scopeMarket,
                langIso2 = langIso2,
                sysId = deviceInfo.sysId,
                lineType = lineType.jsonMobile
            ),
            ResponseMapper.Map { it }
        )
    }

    override fun getTournaments(
        langIso2: String,
        lineType: LineType,
        disciplineIds: Set<Int>,
        filter: EventFilter?
    ): Single<FallibleInstance<TournamentsResponse>> {
        val url = requireUrl("line", "line/mobile/showSports")
        // At most one filter parameter is set, chosen by the runtime subtype of filter. Retrofit
        // omits null @Query values, so a null filter or any other subtype sends none of them. For
        // example, an UpcomingFilter sends only filterStartTime with its hoursUntilStart.
        return performRequest(
            url,
            service.tournaments(
                url = url.fullUrl,
                scopeMarket = scopeSettingsRepository.scopeMarket,
                langIso2 = langIso2,
                sysId = deviceInfo.sysId,
                lineType = lineType.jsonMobile,
                disciplinesIds = disciplineIds,
                translation = if (filter is EventFilter.LiveFilter.Translation) filter.translationType.jsonValue else null,
                startTime = if (filter is EventFilter.UpcomingFilter) filter.hoursUntilStart else null,
                statistics = if (filter is EventFilter.LiveFilter.Statistics) filter.statisticsType.jsonValue else null
            ),
            ResponseMapper.Map { it }
        )
    }

    /**
     * Tournament IDs are sent as repeated sportId parameters, together with the fixed couponNames
     * value that the smart filter query also uses.
     */
    override fun getEventsByTournamentIds(
        langIso2: String,
        lineType: LineType,
        tournamentIds: Set<Int>
    ): Single<FallibleInstance<SportEventsResponse>> {
        // Shares the showEvents path with the other two event queries, which differ only in the
        // query parameters they send.
        val url = requireUrl("line", "line/mobile/showEvents")
        return performRequest(
            url,
            service.eventsByTournamentIds(
                url = url.fullUrl,
                scopeMarket = scopeSettingsRepository.scopeMarket,
                langIso2 = langIso2,
                sysId = deviceInfo.sysId,
                lineType = lineType.jsonMobile,
                tournamentIds = tournamentIds,
                couponNames = "N"
            ),
            ResponseMapper.Map { it }
        )
    }

    /**
     * Unlike the other two event queries, this call sends no couponNames parameter. Each event ID
     * becomes a separate eventId parameter.
     */
    override fun getEventsByEventsIds(
        langIso2: String,
        lineType: LineType,
        eventsIds: Set<Int>
    ): Single<FallibleInstance<SportEventsResponse>> {
        val url = requireUrl("line", "line/mobile/showEvents")
        return performRequest(
            url,
            service.eventsByEventsIds(
                url = url.fullUrl,
                scopeMarket = scopeSettingsRepository.scopeMarket,
                langIso2 = langIso2,
                sysId = deviceInfo.sysId,
                lineType = lineType.jsonMobile,
                eventsIds = eventsIds
            ),
            ResponseMapper.Map { it }
        )
    }

    /**
     * Sends a single smartFilterId parameter plus the same fixed couponNames value as the
     * tournament-ID query.
     */
    override fun getEventsBySmartFilterId(
        langIso2: String,
        lineType: LineType,
        smartFilterId: Int
    ): Single<FallibleInstance<SportEventsResponse>> {
        val url = requireUrl("line", "line/mobile/showEvents")
        return performRequest(
            url,
            service.eventsBySmartFilterID(
                url = url.fullUrl,
                scopeMarket = scopeSettingsRepository.scopeMarket,
                langIso2 = langIso2,
                sysId = deviceInfo.sysId,
                lineType = lineType.jsonMobile,
                smartFilterId = smartFilterId,
                couponNames = "N"
            ),
            ResponseMapper.Map { it }
        )
    }

    private interface SportApi {

        /**
         * The call adapter factory subscribes these calls on Schedulers.io, so the returned
         * Singles do their network work off the calling thread.
         */
        @GET
        fun disciplines(
            @Url url: String,
            @Query("scopeMarket") scopeMarket: Int?,
            @Query("lang") langIso2: String,
            @Query("sysId") sysId: Int,
            @Query("lineType") lineType: String
        ): Single<DisciplinesResponse>

        /**
         * The three filter parameters are nullable so that callers can leave any of them out of
         * the query.
         */
        @GET
        fun tournaments(
            @Url url: String,
            @Query("scopeMarket") scopeMarket: Int?,
            @Query("lang") langIso2: String,
            @Query("sysId") sysId: Int,
            @Query("lineType") lineType: String,
            @Query("skId") disciplinesIds: Set<Int>,
            @Query("filterTranslations") translation: String?,
            @Query("filterStartTime") startTime: String?,
            @Query("filterStatistics") statistics: String?
        ): Single<TournamentsResponse>

        @GET
        fun eventsByTournamentIds(
            @Url url: String,
            @Query("scopeMarket") scopeMarket: Int?,
            @Query("lang") langIso2: String,
            @Query("sysId") sysId: Int,
            @Query("lineType") lineType: String,
            @Query("sportId") tournamentIds: Set<Int>,
            @Query("couponNames") couponNames: String
        ): Single<SportEventsResponse>

        @GET
        fun eventsByEventsIds(
            @Url url: String,
            @Query("scopeMarket") scopeMarket: Int?,
            @Query("lang") langIso2: String,
            @Query("sysId") sysId: Int,
            @Query("lineType") lineType: String,
            @Query("eventId") eventsIds: Set<Int>
        ): Single<SportEventsResponse>

        /**
         * smartFilterId is a non-null Int, so it is always present in the query.
         */
        @GET
        fun eventsBySmartFilterID(
            @Url url: String,
            @Query("scopeMarket") scopeMarket: Int?,
            @Query("lang") langIso2: String,
            @Query("sysId") sysId: Int,
            @Query("lineType") lineType: String,
            @Query("smartFilterId") smartFilterId: Int,
            @Query("couponNames") couponNames: String
        ): Single<SportEventsResponse>
    }
}
