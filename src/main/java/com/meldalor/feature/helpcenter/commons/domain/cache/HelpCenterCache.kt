/*
 * Keeps help-center settings, categories and compact posts per category in memory using Guava
 * caches. Each entry expires two hours after its last access and is held by soft reference, so it
 * can also vanish under memory pressure. Callers must treat null or a missing key as a miss.
 * Writes replace earlier values, and clearCache empties all three stores.
 */
package com.meldalor.feature.helpcenter.commons.domain.cache

import com.meldalor.helpcenter.api.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class HelpCenterCache @Inject constructor() : IHelpCenterCache {

    /**
     * The Unit key together with maximumSize(1) makes this a single-slot holder.
     */
    private val settingsCache: Cache<Unit, HelpCenterSettings> = CacheBuilder.newBuilder()
        .maximumSize(1)
        .expireAfterAccess(2, TimeUnit.HOURS)
        .softValues()
        .build()

    private val categoriesCache: Cache<Unit, List<HelpCenterCategory>> = CacheBuilder.newBuilder()
        .maximumSize(1)
        .expireAfterAccess(2, TimeUnit.HOURS)
        .softValues()
        .build()

    /**
     * This cache has no size bound; it keeps one entry per category id that is written.
     */
    private val compactPostsByCategoryCache: Cache<String, List<HelpCenterPostCompact>> = CacheBuilder.newBuilder()
        .expireAfterAccess(2, TimeUnit.HOURS)
        .softValues()
        .build()

    override val settings: HelpCenterSettings? get() {
        // getIfPresent returns null on a miss and counts as an access, so a hit pushes back the
        // two-hour expiry.
        return settingsCache.getIfPresent(Unit)
    }

    override val categories: List<HelpCenterCategory>? get() {
        return categoriesCache.getIfPresent(Unit)
    }

    override val compactPostsByCategoryId: Map<String, List<HelpCenterPostCompact>> get() {
        // asMap returns a live view backed by the cache, not a snapshot, so entries can disappear
        // while a caller holds the map.
        return compactPostsByCategoryCache.asMap()
    }

    override fun writeSettings(settings: HelpCenterSettings) {
        settingsCache.put(Unit, settings)
    }

    override fun writeCategories(categories: List<HelpCenterCategory>) {
        categoriesCache.put(Unit, categories)
    }

    override fun writeCompactPostsByCategoryId(id: String, posts: List<HelpCenterPostCompact>) {
        compactPostsByCategoryCache.put(id, posts)
    }

    override fun clearCache() {
        settingsCache.invalidateAll()
        categoriesCache.invalidateAll()
        compactPostsByCategoryCache.invalidateAll()
    }

}
