/*
 * Keeps an in-memory table of country flags keyed by region id, refreshed from the content
 * service. updateFlags fetches the content entry for the country-flag key, turns each item's value
 * map into a CountryFlag with logo paths resolved against staticUrl, and swaps in the whole table
 * at once. getFlagByRegionId only reads the current table, so it returns null for every region
 * until a fetch succeeds.
 */
package com.meldalor.top.domain.repository

import android.content.Context
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter
import com.meldalor.top.domain.CountryFlag
import io.reactivex.Completable

class FlagsRepository(
    context: Context,
    private val staticUrl: String,
    private val contentHandle: ContentHandle
) : IFlagsRepository {

    /**
     * Starts as version "0" with no entries, and each successful refresh replaces the table as a
     * whole rather than merging into it.
     */
    private var flags: VersionedCountryFlags = VersionedCountryFlags("0", emptyMap())

    override fun updateFlags(): Completable {
        val countryFlagFilter = ContentFilter(CONTENT_KEY_COUNTRY_FLAG)
        // Any fetch error becomes normal completion, so callers always see success and the
        // previous table stays in place.
        return contentHandle.getContent(countryFlagFilter)
            .doOnSuccess { contents -> handleCountryFlagContent(contents[countryFlagFilter]) }
            .ignoreElement()
            .onErrorComplete()
    }

    override fun getFlagByRegionId(regionId: String): CountryFlag? {
        return flags.flagByRegionId[regionId]
    }

    private fun handleCountryFlagContent(content: Content?) {
        // If the response holds no entry for the key, the current table is left untouched.
        if (content == null) {
            return
        }

        flags = createVersionedContentIdentLevels(content)
    }

    private fun createVersionedContentIdentLevels(
        content: Content
    ): VersionedCountryFlags {
        // Each item's values map supplies the alias and the three logo paths; a logo path that is
        // absent or an SVG becomes a null URL.
        val flags = content.items.map { it.values }
            .map { map ->
                CountryFlag(
                    map["alias"] as String,
                    createFullUrl(map["logoSmall"] as String?),
                    createFullUrl(map["logoMedium"] as String?),
                    createFullUrl(map["logoLarge"] as String?)
                )
            }

        // associateBy keeps the last flag when two items share a region id.
        return VersionedCountryFlags(content.version, flags.associateBy { it.regionId })
    }

    private fun createFullUrl(relativeUrl: String?): String? {
        return when {
            relativeUrl == null -> null
            relativeUrl.endsWith(".svg") -> null
            // Exactly one slash ends up between base and path: base "cdn/" with "/a.png" gives
            // "cdn/a.png", and base "cdn" with the same path also gives "cdn/a.png".
            relativeUrl.startsWith("/") -> {
                if (staticUrl.endsWith("/")) {
                    staticUrl + relativeUrl.substring(1)
                } else {
                    staticUrl + relativeUrl
                }
            }
            else -> staticUrl.removeSuffix("/") + "/" + relativeUrl
        }
    }

    private data class VersionedCountryFlags(
        val version: String,
        val flagByRegionId: Map<String, CountryFlag>
    )

    companion object {
        private const val CONTENT_KEY_COUNTRY_FLAG = "Content.CountryFlag"
    }
}
