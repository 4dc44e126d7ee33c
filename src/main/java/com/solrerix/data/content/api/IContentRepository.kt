/*
 * Suspending contract for reading content entries, keyed by a class-name string and an optional
 * category, with every result except prepare's wrapped in FResult. The prepared and alias lookups
 * return Optional, so they can succeed with no value.
 */
package com.solrerix.data.content.api

import com.solrerix.core.common.data.FResult
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.gojuno.koptional.Optional

interface IContentRepository {

    /**
     * Constant names and values sometimes differ (CLASS_SPORTS_PAGE holds "Content.SportPage"), so
     * match on the value.
     */
    companion object {
        const val CLASS_ABOUT_LINK = "Content.AboutLink"
        const val CLASS_SETTING = "Content.Setting"
        const val CLASS_PRELOADER = "Content.Preloader"
        const val CLASS_FOOTER = "Content.Footer"
        const val CLASS_IDENTIFICATION_STATUS = "Content.IdentificationStatus"
        const val CLASS_SPORTS_PAGE = "Content.SportPage"
        const val CLASS_MENU = "Content.Menu"
        const val CLASS_CHAMPIONAT = "Content.Championat"
        const val CLASS_COUNTRY_FLAGS = "Content.CountryFlag"
        const val CLASS_SELF_EXCLUSION = "Content.SelfExclusionReason"
        const val CLASS_CHAMPIONAT_SCHEDULE = "Content.ChampionatSchedule"
        const val CLASS_USER_PAGE = "Content.UserPage"
        const val CLASS_QUICK_GAMES_PRODUCT = "Content.QuickGames.Product"

        const val CATEGORY_CASINO_MENU = "casinoMenu"
    }

    suspend fun loadActualContent(filters: Array<ContentFilter>): FResult<Map<ContentFilter, List<ContentEntry>>>
    suspend fun loadContentEntryByContentId(id: String): FResult<ContentEntry>
    /**
     * category defaults to null here and in every other method that takes it.
     */
    suspend fun getEntries(className: String, category: String? = null): FResult<List<ContentEntry>>
    suspend fun getEntryByAlias(alias: String, className: String, category: String? = null): FResult<Optional<ContentEntry>>
    /**
     * Returns Unit, not FResult, so callers get no success or failure signal.
     */
    suspend fun prepare(className: String, category: String? = null)
    suspend fun getPreparedEntries(className: String, category: String? = null): FResult<Optional<List<ContentEntry>>>
    suspend fun getPreparedEntriesWithVersion(className: String, category: String? = null): FResult<Optional<List<ContentEntry>>>
    suspend fun getPreparedEntryByAlias(alias: String, className: String, category: String? = null): FResult<Optional<ContentEntry>>
    /**
     * className comes before alias here, unlike getEntryByAlias, and lastVersion has no default.
     */
    suspend fun getActualContentByAlias(className: String, alias: String, lastVersion: String?): FResult<Optional<Content>>
    suspend fun clearCachedEntries(className: String)
}
