/*
 * Loads content entries for a class name and category from IContentDataSource, merges them with a
 * JSON map saved in SharedPreferences, and keeps the results in an in-memory map keyed by
 * ContentFilter. Each request carries the version last stored for the class name. It sends "0"
 * instead when no version is stored or when the stored language differs from the device's current
 * ISO3 locale. Each response with a non-empty version overwrites the stored JSON map, version and
 * language for that class name; category plays no part in those preference keys, so categories of
 * one class share them. prepare fills the in-memory map ahead of time so the getPrepared methods
 * can read it synchronously.
 */
package com.meldalor.core.content.impl.fon.domain

import android.content.Context
import android.content.SharedPreferences
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.core.content.impl.fon.domain.internal.ContentRepositoryHelper
import com.meldalor.core.content.impl.fon.network.IContentDataSource
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import timber.log.Timber

class ContentRepositoryRx @Inject constructor(
    context: Context,
    private val contentDataSource: IContentDataSource,
    private val converter: IJSONConverter,
    private val deviceInfo: IDeviceInfo,
    private val schedulerProvider: ISchedulerProvider
) : IContentRepositoryRx {

    /**
     * Preferences file named after this class; it holds three strings per class name, built by the
     * key helpers at the end.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(ContentRepositoryRx::class.java.simpleName, Context.MODE_PRIVATE)

    /**
     * A thread-safe map; it is filled from the computation scheduler and read from
     * callers' threads.
     */
    private val entriesByFilterCache = ConcurrentHashMap<ContentFilter, List<ContentEntry>>()

    /**
     * Errors are logged and still passed on to the subscriber. A successful result is cached under
     * the filter that includes the version sent, and ignoreElement then drops the entries
     * themselves.
     */
    override fun prepare(className: String, category: String?): Completable {
        val filter = ContentFilter(className, category ?: "", getLatestVersion(className))
        return getContentWithVersion(filter)
            .doOnError {
                Timber.e(it)
            }
            .doOnSuccessInstance { entry ->
                entriesByFilterCache[filter] = entry
            }
            .ignoreElement()
    }

    override fun getEntries(
        className: String,
        category: String?,
    ): Single<FallibleInstance<List<ContentEntry>>> {
        // Serves the in-memory entries without a network call when they are present; otherwise it
        // fetches with the stored version and caches the result through getKeyValueByAlias.
        return getPreparedEntries(className, category)?.let { entries ->
            Single.just(entries.asFallibleInstance())
        } ?: getKeyValueByAlias(
            ContentFilter(className, category ?: "", getLatestVersion(className))
        ).mapInstance { entries ->
            entries.asFallibleInstance()
        }
    }

    override fun getPreparedEntries(
        className: String,
        category: String?,
    ): List<ContentEntry>? {
        // The lookup filter is built from class name and category only; the result is null when
        // nothing is cached for it.
        val filter = ContentFilter(className, category ?: "")
        return entriesByFilterCache[filter]
    }

    override fun getPreparedEntryByAlias(
        alias: String,
        className: String,
        category: String?
    ): ContentEntry? {
        // Returns the first entry whose alias matches, or null when none matches or nothing is
        // cached.
        return getPreparedEntries(className, category)?.find { entry -> entry.alias == alias }
    }

    override fun getEntryByAlias(
        alias: String,
        className: String,
        category: String?
    ): Single<FallibleInstance<Optional<ContentEntry>>> {
        // May trigger a fetch through getEntries; a missing alias yields an empty Optional rather
        // than a failure.
        return getEntries(className, category)
            .mapInstance { entries ->
                entries.find { entry -> entry.alias == alias }
                    .toOptional()
                    .asFallibleInstance()
            }
    }

    override fun getPreparedEntriesWithVersion(className: String, category: String?): List<ContentEntry>? {
        return entriesByFilterCache[ContentFilter(className, category ?: "")]
    }

    override fun loadContentEntryByContentId(id: String): Single<FallibleInstance<ContentEntry>> {
        return contentDataSource.getContentById(id)
            .mapInstance {
                // A response without content gives an entry with an empty values map.
                val values = it.content?.values ?: mapOf()
                ContentEntry(id, values).asFallibleInstance()
            }
    }

    override fun loadActualContent(vararg filters: ContentFilter): Single<FallibleInstance<Map<ContentFilter, List<ContentEntry>>>> {
        return contentDataSource.getActualContent(*filters)
            .mapInstance { contentList ->
                val result = HashMap<ContentFilter, List<ContentEntry>>()
                // The content at position i is stored under filters[i], so the response list is
                // paired with the filters by order.
                contentList.contents.forEachIndexed { index, content ->
                    val entriesMap = ContentRepositoryHelper.getMergedContentEntries(
                        converter,
                        null,
                        content.items
                    ) // здесь не имеет значение то, что уже было в кэше
                    result[filters[index]] = entriesMap.entries
                }
                result.asFallibleInstance()
            }
    }

    override fun getActualContentByAlias(
        className: String,
        alias: String,
        lastVersion: String?
    ): Single<FallibleInstance<Optional<Content>>> {
        // lastVersion is passed through unchanged, and a null content becomes an empty Optional.
        return contentDataSource.getContentByAlias(className, alias, lastVersion).mapInstance { it.content.toOptional().asFallibleInstance() }
    }

    override fun clearCachedEntries(className: String) {
        // Removes only the key equal to ContentFilter(className); the stored preferences are left
        // untouched.
        entriesByFilterCache.remove(ContentFilter(className))
    }

    private fun getKeyValueByAlias(
        filter: ContentFilter
    ): Single<FallibleInstance<List<ContentEntry>>> {
        return getContentWithVersion(filter)
            .doOnSuccessInstance { entryByAlias ->
                entriesByFilterCache[filter] = entryByAlias
            }
    }

    private fun getContentWithVersion(
        filter: ContentFilter
    ): Single<FallibleInstance<List<ContentEntry>>> {
        // The request runs on the io scheduler, while the merge and the preference writes run on
        // the computation scheduler.
        return contentDataSource.getContent(filter)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .mapInstance { contentByFilter ->
                val items = contentByFilter[filter]?.items ?: emptyList()
                val version = contentByFilter[filter]?.version
                // A missing or empty version returns an empty list and leaves preferences
                // unchanged, so the next request still sends the old version.
                if (!version.isNullOrEmpty()) {
                    val savedMap = sharedPreferences.getString(getContentKey(filter.className), null)
                    // Merges the JSON map previously stored for the class name with the new items;
                    // the resulting updatedJsonMap is what gets saved.
                    val entries = ContentRepositoryHelper.getMergedContentEntries(
                        converter,
                        savedMap,
                        items
                    )
                    val languageIso3 = deviceInfo.localeISO3
                    // apply writes asynchronously. Version and language are stored in the same
                    // edit so getLatestVersion can later check that the version belongs to the
                    // current locale.
                    sharedPreferences.edit()
                        .putString(getContentKey(filter.className), entries.updatedJsonMap)
                        .putString(getVersionKey(filter.className), version)
                        .putString(getLanguageKey(filter.className), languageIso3)
                        .apply()
                    entries.entries.asFallibleInstance()
                } else emptyList<ContentEntry>().asFallibleInstance()
            }
    }

    private fun getLatestVersion(className: String): String {
        val languageIso3 = deviceInfo.localeISO3
        val localeIso3 = sharedPreferences.getString(getLanguageKey(className), "")
        // For example, stored language "eng" with device "eng" and stored version "12" gives "12";
        // a device switched to "fra" gives "0", as does a missing version.
        return if (localeIso3 == languageIso3) sharedPreferences.getString(getVersionKey(className), null) ?: "0" else "0"
    }

    /**
     * Keys depend on the class name only, so class name "news" gives "news_lang_key" for every
     * category.
     */
    private fun getLanguageKey(className: String): String = "${className}_lang_key"
    private fun getVersionKey(className: String): String = "${className}_version_key"
    private fun getContentKey(className: String): String = "${className}_content_key"
}
