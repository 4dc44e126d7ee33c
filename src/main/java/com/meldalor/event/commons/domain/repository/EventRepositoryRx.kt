/*
 * Loads event lineups and an event catalog from a line-mobile data source, maps them into domain
 * models, and keeps per-event audio-translation flags in private shared preferences. Both getEvent
 * overloads request the lineup on the io scheduler, map it on the computation scheduler, and turn
 * errors into result values, so the returned Single does not fail. The incremental overload zips
 * the lineup with optional live info and merges both into the previous response bundle by packet
 * version. The catalog path keeps a version number and the raw response in a cache. It
 * re-downloads when the server reports a new version, and otherwise reuses a soft-referenced
 * result in runtimeData, then the cached response, then a full download with version "0".
 */
package com.meldalor.event.commons.domain.repository

import android.content.Context
import android.content.SharedPreferences
import com.solrerix.domain.event.model.LineupData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.commons.network.linemobile.ILineMobileDataSource
import com.meldalor.core.sportbook.commons.network.linemobile.query.EventCatalogTablesResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineupResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LiveEventInfoResponse
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventDataBundle
import com.meldalor.event.api.domain.model.EventResponseBundle
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.event.commons.domain.internal.EventRepositoryMapper
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.lang.ref.SoftReference
import javax.inject.Inject

class EventRepositoryRx @Inject constructor(
    private val deviceInfo: IDeviceInfo,
    private val context: Context,
    private val lineMobileDataSource: ILineMobileDataSource,
    private val flagRepository: IFlagsRepository,
    private val schedulerProvider: ISchedulerProvider,
    private val dateFormatFactory: IDateFormatFactory,
    private val cacheFactory: ICacheFactory,
    private val runtimeData: RuntimeData,
    private val jsonConverter: IJSONConverter,
    private val appFeatures: IAppFeatures
) : IEventRepositoryRx {

    /**
     * Keys in this file are event ids as strings with boolean values.
     * clearCachedAudioTranslationsMarks wipes the whole file, so anything else stored here would
     * be lost too.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("EventRepository", Context.MODE_PRIVATE)

    override fun getEvent(eventId: Int): Single<Resource<LineupData>> {
        // Packet version 0L asks for the lineup without a previous version to diff against.
        return lineMobileDataSource.lineup(eventId, 0L)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map { response ->
                if (response.isSuccess()) {
                    // The main event is the first one with no parentId. If there is none, both
                    // flags and the sport lookup resolve to null.
                    val mainEvent = response.events.firstOrNull { it.parentId == null }
                    val team1RegionInfo = mainEvent?.team1RegionId?.let {
                        flagRepository.getFlagByRegionId(it.toString())
                    }
                    val team2RegionInfo = mainEvent?.team2RegionId?.let {
                        flagRepository.getFlagByRegionId(it.toString())
                    }
                    val sportInfo = response.sports.firstOrNull { it.id == mainEvent?.sportId }
                    // The special score is used only when the main event's sport has a parent id
                    // listed in the feature settings. With no matching sport, the membership test
                    // runs on a null parent id.
                    val displayScore = sportInfo?.parentId in appFeatures.eventsSettings.displayedScore.sports

                    EventRepositoryMapper.mapLineupData(
                        lineupResponse = response,
                        dateFormatFactory = dateFormatFactory,
                        team1Flag = team1RegionInfo,
                        team2Flag = team2RegionInfo,
                        useSpecialScore = displayScore
                    )
                        .wrapIntoResource()
                } else {
                    // A response the server marks as unsuccessful becomes Resource.Error with its
                    // code, value and message. A thrown exception is turned into Resource.Failure
                    // by onErrorReturn below.
                    Resource.Error(response.errorCode, response.errorValue, response.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }
    }

    /**
     * This is the incremental variant: it sends the caller's last packet version and returns both
     * the raw responses, for the next call, and the mapped lineup data.
     */
    override fun getEvent(
        eventId: Int,
        oldResponseBundle: EventResponseBundle?,
        lineType: LineType?
    ): Single<FallibleInstance<EventDataBundle>> {
        // The previous bundle is reused only through its packet version and the merge in
        // mapResponse. A caller passing null gets a fresh request with version 0.
        val packetVersion = oldResponseBundle?.eventResponse?.packetVersion ?: 0L
        return Single.zip(
            lineMobileDataSource.lineup(eventId, packetVersion),
            getLiveEventInfo(lineType, eventId),
            BiFunction<LineupResponse, Optional<LiveEventInfoResponse>, Pair<LineupResponse, LiveEventInfoResponse?>> { newLineupResponse, optLiveInfoResponse ->
                val response = optLiveInfoResponse.toNullable()
                // If the live info is absent or unsuccessful, the previous live info is kept. For
                // example, a non-LIVE lineType always yields None, so oldResponseBundle's live
                // info is carried forward unchanged.
                val liveInfoResponse = if (response == null || !response.isSuccess()) {
                    oldResponseBundle?.liveEventInfoResponse
                } else {
                    response
                }
                // mapResponse combines the old event response with the new lineup, and the merged
                // result is what gets stored in the returned bundle.
                EventRepositoryMapper.mapResponse(oldResponseBundle?.eventResponse, newLineupResponse) to liveInfoResponse
            })
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map { (response, info) ->
                if (response.isSuccess()) {
                    // Same main-event, flag and score selection as the single-argument getEvent,
                    // applied to the merged response.
                    val mainEvent = response.events.firstOrNull { it.parentId == null }
                    val team1RegionInfo = mainEvent?.team1RegionId?.let {
                        flagRepository.getFlagByRegionId(it.toString())
                    }
                    val team2RegionInfo = mainEvent?.team2RegionId?.let {
                        flagRepository.getFlagByRegionId(it.toString())
                    }
                    val sportInfo = response.sports.firstOrNull { it.id == mainEvent?.sportId }
                    val displayScore = sportInfo?.parentId in appFeatures.eventsSettings.displayedScore.sports

                    EventDataBundle(
                        eventResponseBundle = EventResponseBundle(
                            eventResponse = response,
                            liveEventInfoResponse = info
                        ),
                        eventData = EventRepositoryMapper.mapLineupData(
                            lineupResponse = response,
                            dateFormatFactory = dateFormatFactory,
                            liveInfoResponse = info,
                            team1Flag = team1RegionInfo,
                            team2Flag = team2RegionInfo,
                            useSpecialScore = displayScore
                        )
                    ).asFallibleInstance()
                } else {
                    // An unsuccessful merged response turns into an Error holding the error data
                    // extracted from it.
                    FallibleInstance.Error(response.extractErrorData())
                }
            }
            .onErrorReturn { it.asFallibleInstance() }
    }

    /**
     * A live-info request is made only for LineType.LIVE. Other line types, including null, get
     * None without a network call, and a null live response is also wrapped as None.
     */
    private fun getLiveEventInfo(
        lineType: LineType?,
        eventId: Int
    ): Single<Optional<LiveEventInfoResponse>> {
        return if (lineType == LineType.LIVE) {
            lineMobileDataSource.liveEventInfo(eventId)
                .map(LiveEventInfoResponse?::toOptional)
        } else {
            Single.just(None)
        }
    }

    /**
     * The result is stored in runtimeData by doOnSuccess before onErrorReturn, so converted errors
     * are never stored there. A successful result overwrites the previous entry for the same key.
     */
    override fun getEventCatalog(disciplineId: Int?): Single<FallibleInstance<EventCatalogModel>> {
        // For example, disciplineId 5 with localeISO2 "en" gives "event_catalog_version_key_5_en".
        // The data and version keys add "data" and "version" to it. A null disciplineId drops the
        // middle segment.
        val key = getKeyByDisciplineId(disciplineId)
        val cacheKey = key + "data"
        val versionCacheKey = key + "version"
        // With no stored version, 0 is sent, which the server is given as the version string "0".
        return cacheFactory.getCache<Long>(CACHE_SUBJECT, versionCacheKey).read()
            .subscribeOn(schedulerProvider.ioScheduler)
            .switchIfEmpty(Single.just(0L))
            .flatMap { lineMobileDataSource.eventViewTables(it.toString(), disciplineId).subscribeOn(schedulerProvider.ioScheduler) }
            .flatMap { response ->
                if (response.isNewVersion()) {
                    // concatArray writes the data first and the version second. If the data write
                    // fails, the version is not written, so a stored version never refers to data
                    // that failed to save.
                    Completable.concatArray(
                        cacheFactory.getCache<EventCatalogTablesResponse>(CACHE_SUBJECT, cacheKey)
                            .write(response, 0L).ignoreElement(),
                        cacheFactory.getCache<Long>(CACHE_SUBJECT, versionCacheKey)
                            .write(response.version, 0L).ignoreElement()
                    )
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .toSingleDefault(response)
                        .observeOn(schedulerProvider.computationScheduler)
                        .map { EventRepositoryMapper.map(it, context).asFallibleInstance() }
                } else {
                    // The soft reference may have been cleared by the garbage collector, and the
                    // cast is unchecked, so a null falls through to the cached response.
                    val storedCatalog = runtimeData[key] as? SoftReference<*>
                    val finalCatalog = storedCatalog?.get() as FallibleInstance<EventCatalogModel>?

                    if (finalCatalog != null) {
                        Single.just(finalCatalog)
                    } else {
                        // If the cache holds no response although the version check said nothing
                        // is new, the tables are fetched again with version "0". Both cache
                        // entries are then rewritten before mapping.
                        cacheFactory.getCache<EventCatalogTablesResponse>(CACHE_SUBJECT, cacheKey)
                            .read()
                            .switchIfEmpty(
                                lineMobileDataSource.eventViewTables("0", disciplineId)
                                    .subscribeOn(schedulerProvider.ioScheduler)
                                    .flatMap { newReponse ->
                                        Completable.concatArray(
                                            cacheFactory.getCache<EventCatalogTablesResponse>(CACHE_SUBJECT, cacheKey)
                                                .write(newReponse, 0L).ignoreElement(),
                                            cacheFactory.getCache<Long>(CACHE_SUBJECT, versionCacheKey)
                                                .write(newReponse.version, 0L).ignoreElement()
                                        )
                                            .subscribeOn(schedulerProvider.ioScheduler)
                                            .toSingleDefault(newReponse)
                                  }
                            )
                            .observeOn(schedulerProvider.computationScheduler)
                            .map { EventRepositoryMapper.map(it, context).asFallibleInstance() }
                    }
                }
            }
            .doOnSuccess { runtimeData[key] = SoftReference(it) }
            .onErrorReturn { it.asFallibleInstance() }
    }

    /**
     * Stores true under the event id and writes asynchronously through apply. Marking the same
     * event twice has no further effect.
     */
    override fun markAudioTranslationAsTurnedOn(eventId: Int) {
        prefs.edit()
            .putBoolean(eventId.toString(), true)
            .apply()
    }

    /**
     * Returns false for any event never marked or cleared since it was marked.
     */
    override fun checkIfAudioTranslationWasTurnedOn(eventId: Int): Boolean {
        return prefs.getBoolean(eventId.toString(), false)
    }

    /**
     * Removes every mark in this preferences file at once, not only those of one event.
     */
    override fun clearCachedAudioTranslationsMarks() {
        prefs.edit()
            .clear()
            .apply()
    }

    /**
     * The locale is part of the key, so catalogs for different locales are cached and versioned
     * separately.
     */
    private fun getKeyByDisciplineId(id: Int?): String {
        return EVENT_CATALOG_VERSION_KEY + "_" + (id?.let { "${it}_" } ?: "") + deviceInfo.localeISO2
    }

    companion object {
        private const val EVENT_CATALOG_VERSION_KEY = "event_catalog_version_key"
        /**
         * All catalog cache entries share this subject name and are told apart only by the
         * discipline- and locale-based keys.
         */
        private const val CACHE_SUBJECT = "event_catalog_subject"
    }
}
