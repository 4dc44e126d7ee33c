/*
 * Keeps help center settings, the category list and compact posts per category in memory, each in
 * its own Guava cache. Entries expire two hours after their last access, and because values are
 * held softly they can also be dropped earlier under memory pressure. So a read after a write can
 * still return null or lack a key.
 */
package com.meldalor.helpcenter.domain.cache

import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.google.common.cache.CacheBuilder
import java.util.concurrent.TimeUnit

internal class HelpCenterCache : IHelpCenterCache {

    /**
     * Unit is the only key, so with maximumSize 1 this cache holds a single settings value, and
     * each write replaces it.
     */
    private val settingsCache =
        CacheBuilder.newBuilder()
            .maximumSize(1L)
            .expireAfterAccess(2, TimeUnit.HOURS)
            .softValues()
            .build<Unit, HelpCenterSettings>()

    private val categoriesCache =
        CacheBuilder.newBuilder()
            .maximumSize(1L)
            .expireAfterAccess(2, TimeUnit.HOURS)
            .softValues()
            .build<Unit, List<HelpCenterCategory>>()

    /**
     * There is no size limit here: the cache holds one entry per category id, bounded only by
     * access expiry and soft values.
     */
    private val compactPostsByCategoryCache =
        CacheBuilder.newBuilder()
            .expireAfterAccess(2, TimeUnit.HOURS)
            .softValues()
            .build<String, List<HelpCenterPostCompact>>()

    override val settings: HelpCenterSettings?
        get() = settingsCache.getIfPresent(Unit)

    override val categories: List<HelpCenterCategory>?
        get() = categoriesCache.getIfPresent(Unit)

    /**
     * asMap is a live view of the cache, so entries can vanish between two reads of the returned
     * map.
     */
    override val compactPostsByCategoryId: Map<String, List<HelpCenterPostCompact>>
        get() = compactPostsByCategoryCache.asMap()

    override fun writeSettings(settings: HelpCenterSettings) {
        settingsCache.put(Unit, settings)
    }

    override fun writeCategories(categories: List<HelpCenterCategory>) {
        categoriesCache.put(Unit, categories)
    }

    /**
     * This replaces any posts already stored under the same id.
     */
    override fun writeCompactPostsByCategoryId(id: String, posts: List<HelpCenterPostCompact>) {
        compactPostsByCategoryCache.put(id, posts)
    }
}
