/*
 * Loads event lineups and the event catalog through the mobile handle and wraps each outcome in a
 * Resource, so errors reach subscribers as Resource.Failure instead of as stream errors. For the
 * catalog, a version stored per locale and discipline is sent with the request. A response marked
 * as a new version is written to the disk cache and mapped. Otherwise the result comes from a
 * weakly held entry in the shared runtimeMap, then the disk cache, then a bundled JSON asset.
 * Network and cache work runs on the IO scheduler and mapping on the computation scheduler.
 */
package com.meldalor.event.domain.repository

import android.content.Context

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.util.JsonSerializer
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.event.domain.internal.EventRepositoryMapper
import com.meldalor.event.domain.model.EventCatalogModel
import com.meldalor.event.domain.model.LineupData
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.EventCatalogTablesResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.lang.ref.WeakReference

class EventRepository(
    private val deviceInfoModule: DeviceInfoModule,
    private val context: Context,
    private val mobileHandle: LineMobileHandle,
    private val schedulerProvider: ISchedulerProvider,
    private val dateFormatFactory: DateFormatFactory,
    private val cacheFactory: ICacheFactory,
    private val runtimeMap: MutableMap<String, Any>
) : IEventRepository {

    /**
     * Fetches on the IO scheduler and maps on the computation scheduler; any error from the fetch
     * or the mapper becomes Resource.Failure, so the Single itself does not fail.
     */
    override fun getEvent(eventId: Int): Single<Resource<LineupData>> {
        return mobileHandle.lineup(eventId)
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getComputationScheduler())
            .map { EventRepositoryMapper.map(it, dateFormatFactory) }
            .onErrorReturn { Resource.Failure(it) }
    }

    /**
     * The mapped result is stored in runtimeMap before onErrorReturn, so only successes are kept
     * there, and a failure is emitted as Resource.Failure.
     */
    override fun getEventCatalog(disciplineId: Int?): Observable<Resource<EventCatalogModel>> {
        // All keys come from one base: discipline 5 with locale en gives base prefix plus "5_en",
        // data key base plus "data" and version key base plus "version"; runtimeMap uses the base
        // alone.
        val keyVersionReference = getKeyByDisciplineId(disciplineId)
        val keyDataReference = keyVersionReference + "data"
        val keyNextVersion = keyVersionReference + "version"

        // When no version is stored, 0 is sent as the previous version.
        return cacheFactory.getCache(definition = CACHE_SUBJECT, key = keyNextVersion)
            .read()
            .subscribeOn(schedulerProvider.getIoScheduler())
            .switchIfEmpty(Single.just(0L))
            // Fetch tables for the cached version
            .flatMapSingle { previousVersion ->
                mobileHandle.eventViewTables(
                    previousVersion = previousVersion, disciplineId = disciplineId
                ).subscribeOn(schedulerProvider.getIoScheduler())
            }
            .flatMapSingle { response ->
                if (response.isNewVersion) {
                    // concatArray writes one after the other, so the version is stored only after
                    // the data write completes; if the data write fails, the old version stays and
                    // the next call asks again.
                    Completable.concatArray(
                        cacheFactory.getCache(definition = CACHE_SUBJECT, key = keyDataReference)
                            .write(response, 0L), // write to cache data
                        cacheFactory.getCache(definition = CACHE_SUBJECT, key = keyNextVersion)
                            .write(response.version, 0L) // write to cache its version
                    ).subscribeOn(schedulerProvider.getIoScheduler())
                        .toSingleDefault(response)
                        .observeOn(schedulerProvider.getComputationScheduler())
                        .map {
                            Resource.Success(EventRepositoryMapper.map(it, context), Resource.Source.ACTIVE)
                        }
                } else {

                    // Same version: reuse the in-memory result, then the disk cache,
                    // then the bundled asset
                    val cachedData = runtimeMap[keyVersionReference] as? WeakReference<*>
                    // The garbage collector may have cleared the weak reference, in which case the
                    // disk cache is read instead.
                    val cachedResource = cachedData?.get() as? Resource<EventCatalogModel>
                    if (cachedResource != null) {
                        Single.just(cachedResource)
                    } else {
                        cacheFactory.getCache(definition = CACHE_SUBJECT, key = keyDataReference)
                            .read()
                            .switchIfEmpty(Single.create<EventCatalogTablesResponse> {
                                // Runs only when the disk cache holds no data for this key. A null
                                // result from the deserializer, or any exception such as a missing
                                // asset, goes to onError and ends as Resource.Failure.
                                try {
                                    val inputStream = context.assets
                                        .open("event_catalog_latest.json")
                                    val data = inputStream.readBytes()
                                    inputStream.close()
                                    val mockedResponse =
                                        JsonSerializer.deserialize(
                                            EventCatalogTablesResponse::class.java,
                                            String(data, Charsets.UTF_8),
                                            null
                                        )

                                    if (mockedResponse != null) {
                                        it.onSuccess(mockedResponse)
                                    } else {
                                        throw IllegalArgumentException("Deserialization error, check if json data is the same as the models.")
                                    }
                                } catch (e: Exception) {
                                    it.onError(e)
                                }
                            })
                            .observeOn(schedulerProvider.getComputationScheduler())
                            .map { Resource.Success(EventRepositoryMapper.map(it, context), Resource.Source.ACTIVE) }
                    }
                }
            }
            // Keep the mapped result in memory
            .doOnNext { runtimeMap[keyVersionReference] = WeakReference(it) }
            .onErrorReturn { Resource.Failure(it) }
    }

    /**
     * The device locale is part of the key, so catalogs for different locales are cached apart; a
     * null id means all disciplines and adds no id or separator.
     */
    private fun getKeyByDisciplineId(id: Int?): String {
        val local = deviceInfoModule.locale_ISO2()
        return if (id == null) CACHE_KEY_ALL + local else CACHE_KEY_BY_DISCIPLINE + id + "_" + local
    }

    companion object {
        private const val CACHE_SUBJECT = "event_catalog_subject"
        private const val CACHE_KEY_BY_DISCIPLINE = "event_catalog_version_key_"
        private const val CACHE_KEY_ALL = "event_catalog_version_key_"
    }
}
