/*
 * Chooses the sponsor logo for the loader screen: fan themes get a fixed drawable, and every other
 * theme gets a logo built from content entries. Raw and ordered logo lists are cached in
 * RuntimeData under per-locale keys, and one stored index steps through the ordered list.
 * currentLogo reads the stored index and nextLogo advances it, and both write the index and list
 * back. Repeated nextLogo calls therefore cycle through the logos, and each wrap to 0 reorders
 * logos that share a sort order.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.provider

import com.solrerix.core.common.ext.chooseRandomItemWithWeight
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.R
import javax.inject.Inject
import kotlin.random.Random

class SponsorLogoProvider @Inject constructor(
    private val contentRepository: IContentRepositoryRx,
    private val runtimeData: RuntimeData,
    private val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo,
    private val themeManager: IThemeManager
) : ISponsorLogoProvider {

    companion object {
        /**
         * The two list keys get a locale suffix through getCacheKey, but the index key is stored
         * as is, so one index serves every locale.
         */
        private const val KEY_SPONSOR_LOGOS_RAW = "sponsor_logos_raw"
        private const val KEY_SPONSOR_LOGOS_SORTED = "sponsor_logos_sorted"
        private const val KEY_SPONSOR_LOGO_INDEX = "sponsor_logo_index"
    }

    override val currentLogo: SponsorLogo get() {
        // Looks up the theme by id among the variant's themes and falls back to the variant's
        // default when none matches.
        val theme = AppTheme.getAllThemes(appMetaInfo.appVariant).firstOrNull { it.id == themeManager.themeId }
            ?: AppTheme.getDefaultTheme(appMetaInfo.appVariant)
        // Fan themes always show their own fixed logo
        return when (theme) {
            AppTheme.FonLoko -> SponsorLogo.FanThemeLogo(R.drawable.loader_loko)
            AppTheme.FonCska -> SponsorLogo.FanThemeLogo(R.drawable.loader_cska)
            AppTheme.Fon2DROTS -> SponsorLogo.FanThemeLogo(R.drawable.loader_2drots)
            else -> getLogo(indexIncrementRelativeToCurrent = 0)
        }
    }

    /**
     * Fan themes return before getLogo runs, so the stored index and cached order stay unchanged.
     */
    override val nextLogo: SponsorLogo get() {
        val theme = AppTheme.getAllThemes(appMetaInfo.appVariant).firstOrNull { it.id == themeManager.themeId }
            ?: AppTheme.getDefaultTheme(appMetaInfo.appVariant)
        return when (theme) {
            AppTheme.FonLoko -> SponsorLogo.FanThemeLogo(R.drawable.loader_loko)
            AppTheme.FonCska -> SponsorLogo.FanThemeLogo(R.drawable.loader_cska)
            AppTheme.Fon2DROTS -> SponsorLogo.FanThemeLogo(R.drawable.loader_2drots)
            else -> getLogo(indexIncrementRelativeToCurrent = 1)
        }
    }

    private fun getLogo(indexIncrementRelativeToCurrent: Int): SponsorLogo {
        // Content is parsed only when this locale has no cached list, and an empty result is
        // cached as well, so it is not fetched again.
        val rawLogos = runtimeData.get(getCacheKey(KEY_SPONSOR_LOGOS_RAW)) as? List<Logo> ?: prepareLogos()
            .also { runtimeData[getCacheKey(KEY_SPONSOR_LOGOS_RAW)] = it }

        if (rawLogos.isEmpty()) {
            // Returns before the index is read or written, so an empty list leaves the stored
            // index untouched.
            return SponsorLogo.Empty
        }

        val currentIndex = runtimeData.getInt(KEY_SPONSOR_LOGO_INDEX)
        // Index advances only while below the last index; at or past it, or when unset, next wraps
        // to 0, while current keeps a stored last index. With 4 logos, stored 2 becomes 3 on next,
        // and stored 3 becomes 0.
        val index = if (currentIndex != null &&
            currentIndex + indexIncrementRelativeToCurrent <= rawLogos.lastIndex
        ) {
            currentIndex + indexIncrementRelativeToCurrent
        } else {
            0
        }
        val sortedLogos = runtimeData.get(getCacheKey(KEY_SPONSOR_LOGOS_SORTED)) as? List<SponsorLogo>
        // Only a move to 0 reorders; the current logo at 0 keeps the cached order.
        val logos = sortAndShuffleLogos(rawLogos, sortedLogos, forceReorder = index == 0 && index != currentIndex)

        // currentLogo also writes here. A stored 5 with three logos fails the bound check, so
        // current falls to 0 and forces a reorder because 0 differs from 5.
        runtimeData[KEY_SPONSOR_LOGO_INDEX] = index
        runtimeData[getCacheKey(KEY_SPONSOR_LOGOS_SORTED)] = logos

        // The index lies within 0 to lastIndex of rawLogos, and the ordered list has the same size
        // because sorting and mapping keep every element.
        return logos[index]
    }

    private fun prepareLogos(): List<Logo> {
        val sponsorLogosEntries = contentRepository.getPreparedEntriesWithVersion("Content.Preloader")
        if (sponsorLogosEntries.isNullOrEmpty()) {
            return emptyList()
        }

        return sponsorLogosEntries.map {
            // Prefer the x3 image, otherwise take the first one
            val imageObj = (it["images"] as? List<*>)
                ?.firstOrNull { item ->
                    (((item as Map<*, *>)
                        .get("object") as? Map<*, *>)
                        ?.get("alias") as? String)
                        .orEmpty()
                        .contains("x3")
                } as Map<*, *>?
                ?: (it["images"] as? List<*>)
                    ?.firstOrNull() as Map<*, *>?
            val image = (imageObj?.get("object") as? Map<*, *>)?.get("image") as? String
            // Parsing through a double accepts "3.0", and toInt truncates, so "2.9" becomes 2.
            val sortOrder = it["sortOrder"]?.toString()?.toDoubleOrNull()?.toInt()
            val text = it["text"] as? String

            // A missing or unparsable weight counts as 0.
            val weight = it["weight"]?.toString()?.toFloatOrNull() ?: 0f

            when {
                // Entries without an image or a usable sort order become null and are dropped by
                // filterNotNull.
                image == null || sortOrder == null -> null
                else -> Logo(
                    text,
                    sortOrder,
                    weight,
                    url = if (image.startsWith("/") || appFeatures.staticUrl.endsWith("/")) {
                        // A slash is added only when neither side supplies one, so base "base"
                        // with image "a.png" gives "base/a.png".
                        appFeatures.staticUrl + image
                    } else {
                        appFeatures.staticUrl + "/" + image
                    }
                )
            }
        }.filterNotNull()
    }

    private fun sortAndShuffleLogos(
        rawLogos: List<Logo>,
        sortedLogos: List<SponsorLogo>?,
        forceReorder: Boolean
    ): List<SponsorLogo> {
        // The cached order is reused unless a reorder is forced, nothing is cached, or the raw
        // count changed since it was cached.
        return if (forceReorder || sortedLogos == null || rawLogos.size != sortedLogos.size) {
            // Seeded with the current time, so each reorder can break ties differently.
            val random = Random(System.currentTimeMillis())
            rawLogos.sortedWith { first, second ->
                val sortOrderComparison = first.sortOrder.compareTo(second.sortOrder)
                when {
                    sortOrderComparison != 0 -> sortOrderComparison
                    else -> {
                        // Equal sort order: pick the leading logo randomly by weight
                        val logo = random.chooseRandomItemWithWeight(listOf(first, second)) { it.weight }
                        return@sortedWith if (logo == first) -1 else 1
                    }
                }
            }.map {
                // Only text and url reach callers, and sortOrder and weight are dropped after
                // sorting.
                SponsorLogo.Logo(it.text, it.url)
            }
        } else {
            sortedLogos
        }
    }

    private fun getCacheKey(key: String): String {
        // With localeISO3 "rus", the raw key becomes "sponsor_logos_raw_rus".
        return key + "_" + deviceInfo.localeISO3
    }

    /**
     * Parsed form of one content entry, kept only in the raw cache and used as input for sorting.
     */
    private class Logo(
        val text: String?,
        val sortOrder: Int,
        val weight: Float,
        val url: String,
    )
}
