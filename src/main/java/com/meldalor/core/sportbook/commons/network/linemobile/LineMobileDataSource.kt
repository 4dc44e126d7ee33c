/*
 * Fetches sportsbook line data over HTTP by turning each ILineMobileDataSource call into a
 * Retrofit request against a URL resolved at subscription time. Every public method wraps its work
 * in Single.create. It asks the base class for the current "line" host plus an endpoint path and
 * fires the matching LineApi call, using locale, system id and scope market from the injected
 * device info and scope settings. It then forwards the outcome through UrlExhaustingSingleEmitter,
 * together with a lambda that repeats the same public call. The Retrofit service is built once in
 * init and shared by all methods.
 */
package com.meldalor.core.sportbook.commons.network.linemobile

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.commons.network.linemobile.query.EventCatalogTablesResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineEventResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineupResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LiveEventInfoResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LogosByTeamIdsRequest
import com.meldalor.core.sportbook.commons.network.linemobile.query.LogosByTournamentIdsRequest
import com.meldalor.core.sportbook.commons.network.linemobile.query.LogosResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Only deviceInfo and scopeSettingsRepository are kept as fields; the other dependencies go
 * straight to BaseDataSource, and httpClientBuilder is also used once in init to build the client.
 */
class LineMobileDataSource @Inject constructor(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,

        private val deviceInfo: IDeviceInfo,
        private val scopeSettingsRepository: IScopeSettingsRepository

) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ILineMobileDataSource {

    private val service: LineApi

    init {
        // Retrofit requires a base URL, but every LineApi method receives an absolute address
        // through @Url, which replaces this placeholder entirely.
        val retrofitBuilder = Retrofit.Builder().baseUrl("http://localhost/")
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // The call adapter added above subscribes every returned Single on the io scheduler, so
        // callers need not add subscribeOn for the network call itself.
        this.service = retrofitBuilder.build().create(LineApi::class.java)
    }

    override fun lineup(eventId: Int, version: Long): Single<LineupResponse> {
        // The URL lookup happens inside Single.create, so each subscription resolves it again; if
        // requireUrl throws, Single.create delivers the exception to the subscriber as an error.
        return Single.create<LineupResponse> { emitter ->
            val path: UrlWithPath = requireUrl("line", "events/event")
            service.event(
                    path.fullUrl,
                    deviceInfo.localeISO2,
                    eventId,
                    scopeSettingsRepository.scopeMarket,
                    version
            ).subscribe(UrlExhaustingSingleEmitter ({
                // The lambda rebuilds the whole call rather than resubscribing the Retrofit
                // Single, so a repeat gets a fresh requireUrl lookup and current locale and scope
                // values.
                lineup(eventId, version)
            }, emitter, path))
        }
    }

    override fun liveEventInfo(eventId: Int): Single<LiveEventInfoResponse> {
        return Single.create<LiveEventInfoResponse> { emitter ->
            val path: UrlWithPath = requireUrl("line", "line/liveEventInfo")
            service.liveEventInfo(
                    path.fullUrl,
                    deviceInfo.localeISO2,
                    scopeSettingsRepository.scopeMarket,
                    deviceInfo.sysId,
                    eventId
            ).subscribe(UrlExhaustingSingleEmitter ({
                liveEventInfo(eventId)
            }, emitter, path))
        }
    }

    override fun eventViewTables(version: String, disciplineId: Int?): Single<EventCatalogTablesResponse> {
        return Single.create<EventCatalogTablesResponse> { emitter ->
            val path: UrlWithPath = requireUrl("line", "line/factorsCatalog/eventViewTables")
            // Retrofit omits null query values, so a null disciplineId produces a request with no
            // skId parameter at all.
            service.eventViewTables(
                    path.fullUrl,
                    deviceInfo.sysId,
                    deviceInfo.localeISO2,
                    version,
                    disciplineId
            ).subscribe(UrlExhaustingSingleEmitter ({
                eventViewTables(version, disciplineId)
            }, emitter, path))
        }
    }

    override fun eventsByIds(
            lineType: LineType,
            eventIds: Collection<Int>,
            includeQuoteNames: Boolean,
            lang: String
    ): Single<LineEventResponse> {
        return Single.create<LineEventResponse> { emitter ->
            val path: UrlWithPath = requireUrl("line", "line/mobile/showEvents")
            // eventIds expands into one eventId parameter per element, so ids [5, 7] give
            // eventId=5&eventId=7. When includeQuoteNames is true, null is passed and couponNames
            // is omitted; when it is false, couponNames=N is sent.
            service.eventsByIds(
                    path.fullUrl,
                    lineType.jsonMobile,
                    eventIds,
                    if (includeQuoteNames) null else "N",
                    scopeSettingsRepository.scopeMarket,
                    lang,
                    deviceInfo.sysId
            )
            .map { response ->
                response.events?.forEach { it.lineType = lineType }
                // Each parsed event is stamped with the LineType object that was requested, of
                // which only the jsonMobile string went out in the query; a null event list passes
                // through untouched.
                response
            }
            .subscribe(UrlExhaustingSingleEmitter ({
                eventsByIds(lineType, eventIds, includeQuoteNames, lang)
            }, emitter, path))
        }
    }

    override fun logos(teamsType: String, teamIds: Collection<Int>): Single<LogosResponse> {
        return Single.create<LogosResponse> { emitter ->
            val path: UrlWithPath = requireUrl("line", "line/logos")
            // The team ids, team type and device info travel in a POST body built by
            // LogosByTeamIdsRequest rather than as query parameters.
            service.logosByTeamIds(
                    path.fullUrl,
                    LogosByTeamIdsRequest(teamsType, teamIds, deviceInfo)
            ).subscribe(UrlExhaustingSingleEmitter ({
                logos(teamsType, teamIds)
            }, emitter, path))
        }
    }

    override fun logosByTournamentIds(tournamentIds: Collection<Int>): Single<LogosResponse> {
        return Single.create<LogosResponse> { emitter ->
            val path: UrlWithPath = requireUrl("line", "line/logos")
            // This shares the line/logos endpoint with logos(); only the body type, here
            // LogosByTournamentIdsRequest, differs between the two requests.
            service.logosByTournamentIds(
                    path.fullUrl,
                    LogosByTournamentIdsRequest(tournamentIds, deviceInfo)
            ).subscribe(UrlExhaustingSingleEmitter ({
                logosByTournamentIds(tournamentIds)
            }, emitter, path))
        }
    }

    private interface LineApi {

        @GET
        fun event(
                @Url url: String,
                @Query("lang") langIso3: String,
                @Query("eventId") eventId: Int,
                @Query("scopeMarket") scopeMarket: Int?,
                @Query("version") version: Long
        ): Single<LineupResponse>

        @GET
        fun eventViewTables(
                @Url url: String,
                @Query("sysId") sysId: Int,
                @Query("lang") langIso3: String,
                @Query("version") version: String,
                @Query("skId") disciplineId: Int?
        ): Single<EventCatalogTablesResponse>

        @GET
        fun eventsByIds(
                @Url url: String,
                @Query("lineType") lineType: String,
                @Query("eventId") eventIds: Collection<Int>,
                @Query("couponNames") couponNames: String?,
                @Query("scopeMarket") scopeMarket: Int?,
                @Query("lang") langIso3: String,
                @Query("sysId") sysId: Int
        ): Single<LineEventResponse>

        @GET
        fun liveEventInfo(
                @Url url: String,
                @Query("lang") langIso3: String,
                @Query("scopeMarket") scopeMarket: Int?,
                @Query("sysId") sysId: Int,
                @Query("eventId") eventId: Int
        ): Single<LiveEventInfoResponse>

        /**
         * POST bodies are serialised with the Gson converter registered in init.
         */
        @POST
        fun logosByTeamIds(
                @Url url: String,
                @Body body: LogosByTeamIdsRequest
        ): Single<LogosResponse>

        @POST
        fun logosByTournamentIds(
                @Url url: String,
                @Body body: LogosByTournamentIdsRequest
        ): Single<LogosResponse>
    }
}
