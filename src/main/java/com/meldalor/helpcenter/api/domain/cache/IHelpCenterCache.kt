/*
 * Defines a help-center cache with read-only views and matching write methods. Categories and
 * settings are nullable, so readers must handle their absence, while compact posts are held in a
 * map keyed by category id.
 */
package com.meldalor.helpcenter.api.domain.cache

import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings

interface IHelpCenterCache {
    val categories : List<HelpCenterCategory>?
    val compactPostsByCategoryId: Map<String, List<HelpCenterPostCompact>>
    val settings : HelpCenterSettings?
    fun writeCategories(categories: List<HelpCenterCategory>)
    /**
     * Stores a post list under one category id in compactPostsByCategoryId.
     */
    fun writeCompactPostsByCategoryId(id: String, posts: List<HelpCenterPostCompact>)
    fun writeSettings(settings: HelpCenterSettings)
    fun clearCache()
}
