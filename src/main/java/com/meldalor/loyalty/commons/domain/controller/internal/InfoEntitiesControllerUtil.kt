/*
 * Turns content entries into the ordered list of InfoEntity banners shown to the user. map keeps
 * the layout entries that pass isConditionSatisfied for the current signed-in or signed-out
 * condition. It orders them by sortOrder, with ties randomized, and resolves each layout's
 * objectId against banners first and templates second. Absolute image and click URLs come from
 * createFullUrl, and file names from createFileName. A layout is dropped when it has no objectId,
 * when no banner or template matches it, or when its template has no type.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.commons.domain.data.InfoEntityFilterCondition
import com.meldalor.loyalty.commons.domain.data.InfoEntityFilterCondition.SignedIn
import com.meldalor.loyalty.commons.domain.data.InfoEntityFilterCondition.SignedOut
import timber.log.Timber
import kotlin.random.Random

internal object InfoEntitiesControllerUtil {

    fun map(
        bannersContent: List<ContentEntry>,
        templatesContent: List<ContentEntry>,
        layoutsContent: List<ContentEntry>,
        filterCondition: InfoEntityFilterCondition,
        staticUrl: String,
        siteBaseUrl: String,
    ): List<InfoEntity> {

        // With no layouts there is nothing to order or map, so banners and templates are ignored
        // entirely.
        if (layoutsContent.isEmpty()) {
            return emptyList()
        }

        // associateBy keeps the last entry for a duplicate id, so a later banner or template with
        // the same id replaces an earlier one.
        val bannersById = bannersContent.associateBy { it.id }
        val templatesById = templatesContent.associateBy { it.id }
        // Seeded with the current time, so the order of tied layouts can differ between calls.
        val random = Random(System.currentTimeMillis())

        // A layout that falls back to the Long.MIN_VALUE default for sortOrder sorts ahead of
        // every layout that has a value.
        val mappedInfoEntities = layoutsContent
            // filtering the source layout data based on the provided filterCondition
            .filter { layout -> isConditionSatisfied(layout, filterCondition) }
            // the shuffle followed by a stable sort by sortOrder keeps the order of entities with
            // the same sortOrder random, so we don't have a static order for such groups, even for
            // the same source data.
            .shuffled(random)
            .sortedBy { it.getLong("sortOrder", Long.MIN_VALUE) }
            // maps each layout to either an InfoEntity.Simple or an InfoEntity.WithTemplate based on its associated banner or template,
            // sets properties like URLs, captions, etc.,
            // handles potential nulls or missing data.
            // invalid (can't be mapped) entries are dropped
            .mapNotNull { layout ->
                val objectId = layout["objectId"] as? String
                // A missing or non-String objectId drops the layout, as does an objectId that
                // matches neither map.
                if (objectId != null) {
                    val foundBanner = bannersById[objectId]
                    val foundTemplate = templatesById[objectId]

                    // A banner takes precedence when a banner and a template share the same
                    // objectId.
                    when {
                        foundBanner != null -> {
                            // The image URL comes only from pictureMulti, while the file name
                            // tries picture, then pictureMulti, then pictureMultiSmall, taking the
                            // first non-empty path. The switchable values are read only when
                            // stored as Double and are truncated by toInt, e.g. 2.7 gives 2; a
                            // missing setting defaults to 1.
                            InfoEntity.Simple(
                                id = layout.id,
                                imageUrl = createFullUrl(
                                    staticUrl,
                                    foundBanner.getOptionalString("pictureMulti")
                                ),
                                imageFileName = createFileName(foundBanner.getOptionalString("picture"))
                                    ?: createFileName(foundBanner.getOptionalString("pictureMulti"))
                                    ?: createFileName(
                                        foundBanner.getOptionalString("pictureMultiSmall")
                                    ),

                                clickUrl = createFullUrl(
                                    siteBaseUrl,
                                    foundBanner.getOptionalString("url")
                                ),
                                switchableBannerSettings = (layout["switchableBannerSettings"] as? Double)?.toInt()
                                    ?: 1,
                                switchableBannerMinutes = (layout["switchableBannerMinutes"] as? Double)?.toInt()
                            )
                        }

                        foundTemplate != null -> {
                            // The template type is required: when it is null, the elvis branch
                            // logs a warning and returns null, so mapNotNull drops the layout.
                            foundTemplate.getOptionalLong("type")?.toInt()?.run {
                                InfoEntity.WithTemplate(
                                    id = layout.id,
                                    template = InfoEntity.WithTemplate.Template(
                                        type = this,
                                        title = foundTemplate["title"] as? String,
                                        caption = foundTemplate["caption"] as? String,
                                        subtitle = foundTemplate["subTitle"] as? String,
                                        text = foundTemplate["text"] as? String,
                                        buttonText = foundTemplate["buttonText"] as? String,
                                        colorBackground = (foundTemplate["colorBackground"] as? Double)?.toInt(),
                                        colorText = (foundTemplate["colorText"] as? Double)?.toInt(),
                                        clickUrl = createFullUrl(
                                            siteBaseUrl,
                                            foundTemplate["url"] as? String
                                        ),
                                        imageUrl = createFullUrl(
                                            staticUrl,
                                            foundTemplate["image"] as? String
                                        ),
                                        imageFileName = createFileName(foundTemplate["image"] as? String),
                                        logoImageUrl = createFullUrl(
                                            staticUrl,
                                            foundTemplate["logoImage"] as? String
                                        ),
                                        iconImage = createFullUrl(
                                            staticUrl,
                                            foundTemplate["iconImage"] as? String
                                        ),
                                        regulatorsLogoUrl = createFullUrl(
                                            staticUrl,
                                            foundTemplate["regulatorsLogo"] as? String
                                        ),
                                        isButtonHidden = foundTemplate["isButtonHidden"] as? Boolean
                                            ?: false,
                                        useOnlyBackgroundImage = foundTemplate["useOnlyBackgroundImage"] as? Boolean
                                            ?: false,
                                        notUseGradient = foundTemplate["notUseGradient"] as? Boolean
                                            ?: false,
                                        subtitleColor = (foundTemplate["subtitleColor"] as? Double)?.toInt(),
                                        buttonTextColor = (foundTemplate["buttonTextColor"] as? Double)?.toInt(),
                                        buttonBackgroundColor = (foundTemplate["buttonBackgroundColor"] as? Double)?.toInt(),
                                        buttonBorderColor = (foundTemplate["buttonBorderColor"] as? Double)?.toInt(),
                                        opacity = foundTemplate["opacity"] as? Double
                                    ),
                                    sortOrder = layout["sortOrder"] as? Double,
                                    switchableBannerSettings = (layout["switchableBannerSettings"] as? Double)?.toInt()
                                        ?: 1,
                                    switchableBannerMinutes = (layout["switchableBannerMinutes"] as? Double)?.toInt()
                                )
                            } ?: run {
                                Timber.w("Type is missing in template ${foundTemplate.id}")
                                null
                            }
                        }

                        else -> return@mapNotNull null
                    }
                } else {
                    return@mapNotNull null
                }
            }

        return mappedInfoEntities
    }

    /**
     * Returns true only when every targeting flag present in the layout's options.object map
     * agrees with filterCondition; an absent flag imposes no restriction.
     */
    private fun isConditionSatisfied(
        layout: ContentEntry,
        filterCondition: InfoEntityFilterCondition,
    ): Boolean {

        // A layout without an options.object map is never shown, whatever the condition.
        @Suppress("UNCHECKED_CAST")
        val obj =
            ((layout["options"] as? Map<String?, Any?>)?.get("object") as? Map<String, Any?>)
                ?: return false

        val loggedIn = obj["loggedIn"] as? Boolean
        // loggedIn=true hides the layout from SignedOut and loggedIn=false hides it from SignedIn;
        // a condition that is neither passes this check.
        if (loggedIn != null) {
            if (loggedIn && (filterCondition is SignedOut)) {
                return false
            }
            if (!loggedIn && (filterCondition is SignedIn)) {
                return false
            }
        }

        val loggedInBefore = obj["loggedInBefore"] as? Boolean
        // loggedInBefore=false hides the layout from SignedIn. For SignedOut it must equal
        // hasEverBeenSignedIn, e.g. loggedInBefore=true with hasEverBeenSignedIn=false hides it.
        if (loggedInBefore != null) {
            if (!loggedInBefore && (filterCondition is SignedIn)) {
                return false
            }
            if (filterCondition is SignedOut && loggedInBefore != filterCondition.hasEverBeenSignedIn) {
                return false
            }
        }

        // noDeposit, emptyBalance and hasBets all target signed-in users only. Any one of them
        // being set hides the layout from SignedOut, and for SignedIn the flag must equal the
        // matching property.
        val noDeposit = obj["noDeposit"] as? Boolean
        if (noDeposit != null) {
            if (filterCondition is SignedOut) {
                return false
            }
            if (filterCondition is SignedIn && noDeposit != filterCondition.hasHadNoDeposit) {
                return false
            }
        }

        val emptyBalance = obj["emptyBalance"] as? Boolean
        if (emptyBalance != null) {
            if (filterCondition is SignedOut) {
                return false
            }
            if (filterCondition is SignedIn && emptyBalance != filterCondition.isZeroBalance) {
                return false
            }
        }

        val hasBets = obj["hasBets"] as? Boolean
        if (hasBets != null) {
            if (filterCondition is SignedOut) {
                return false
            }
            if (filterCondition is SignedIn && hasBets != filterCondition.hasBets) {
                return false
            }
        }

        // Only SignedIn carries segments, so every other condition matches no segment. It passes
        // the blacklist and sees only layouts whose segments list is empty.
        var userSegments: Set<String> = emptySet()
        if (filterCondition is SignedIn) {
            userSegments = filterCondition.segments
        }

        // A missing or non-list value counts as an empty list.
        val bannerSegments = obj["segments"] as? List<String> ?: emptyList()
        val bannerBlackSegments = obj["blackSegments"] as? List<String> ?: emptyList()

        // The blacklist is checked first, so it wins over a target match. E.g. segments [A],
        // blackSegments [B] and user segments {A, B} give false.
        if (bannerBlackSegments.any { userSegments.contains(it) }) {
            return false
        }

        // With no target segments, every user who is not blacklisted qualifies.
        if (bannerSegments.isEmpty()) {
            return true
        }

        return bannerSegments.any { userSegments.contains(it) }
    }

    /**
     * Keeps the text after the last slash, e.g. "img/banners/a.png" gives "a.png". A path without
     * slashes is returned whole, a trailing slash yields an empty string, and null or empty input
     * gives null.
     */
    private fun createFileName(filePath: String?): String? {
        return if (filePath.isNullOrEmpty()) {
            null
        } else {
            filePath.split("/").last()
        }
    }

    /**
     * Null or blank input gives null, and anything starting with "http" is returned unchanged. Any
     * other path is appended to baseUrl.
     */
    private fun createFullUrl(baseUrl: String, relativeUrl: String?): String? {
        if (relativeUrl.isNullOrBlank()) {
            return null
        }
        return when {
            // already an absolute url
            relativeUrl.startsWith("http") -> relativeUrl
            // A leading slash is joined with exactly one slash in both branches, e.g. "base/" plus
            // "/a.png" and "base" plus "/a.png" both give "base/a.png". A path without a leading
            // slash gets one inserted, so "base" plus "a.png" also gives "base/a.png".
            relativeUrl.startsWith("/") -> baseUrl.let { base ->
                if (base.endsWith("/")) {
                    base + relativeUrl.substring(1)
                } else {
                    base + relativeUrl
                }
            }

            else -> baseUrl + "/" + relativeUrl
        }
    }
}
