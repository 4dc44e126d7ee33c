/*
 * Looks up country flag content entries by region id and builds a CountryFlag whose image paths
 * are made absolute against the app's static URL. The static URL is read once at construction, and
 * createFullUrl joins it with each relative path.
 */
package com.meldalor.core.sportbook.commons.logo

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import javax.inject.Inject

class FlagsRepository @Inject constructor(
    appFeatures: IAppFeatures,
    private val contentRepository: IContentRepositoryRx,
) : IFlagsRepository {
    private val staticUrl: String = appFeatures.staticUrl

    /**
     * Returns null only when no content entry exists for the region id. A null alias throws
     * NullPointerException and a non-String alias throws ClassCastException. Logo fields that are
     * missing or are not strings become null.
     */
    override fun getFlagByRegionId(regionId: String): CountryFlag? {
        val item = contentRepository.getPreparedEntryByAlias(regionId, "Content.CountryFlag")
            ?: return null
        val alias = item["alias"]
            ?: throw NullPointerException("\"${String::class.java.canonicalName} expected but was \"null\"")
        return CountryFlag(
            alias as? String
                ?: throw ClassCastException(
                    "${String::class.java.canonicalName} expected but was ${alias.javaClass.canonicalName}"
                ),
            createFullUrl(item["logoSmall"] as? String),
            createFullUrl(item["logoMedium"] as? String),
            createFullUrl(item["logoLarge"] as? String),
            createFullUrl(item["logoExtraLarge"] as? String),
            createFullUrl(item["logoCirclePng"] as? String),
        )
    }

    /**
     * Joins a path with the static URL. With staticUrl "base/" and path "/flags/a.png", the
     * leading slash is dropped to give "base/flags/a.png". With staticUrl "base", "/flags/a.png"
     * gives "base/flags/a.png", and "flags/a.png" also gives "base/flags/a.png" through the last
     * branch.
     */
    private fun createFullUrl(relativeUrl: String?): String? {
        return when {
            relativeUrl == null -> {
                null
            }
            relativeUrl.endsWith(".svg") -> {
                // SVG flags are treated as missing
                null
            }
            relativeUrl.startsWith("/") -> {
                if (staticUrl.endsWith("/")) {
                    // Avoid a double slash between the static URL and the path
                    staticUrl + relativeUrl.substring(1)
                } else {
                    staticUrl + relativeUrl
                }
            }
            else -> {
                "$staticUrl/$relativeUrl"
            }
        }
    }
}
