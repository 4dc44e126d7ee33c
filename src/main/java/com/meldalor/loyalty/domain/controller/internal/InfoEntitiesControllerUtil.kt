/*
 * Builds the list of info entities for a user by joining layout items from one content source with
 * banner or template items from two others, matched by object id. A layout is kept only when its
 * options match the filter condition: sign-in state, deposit and balance flags, and segments. Kept
 * layouts are then ordered by sort order. A layout whose object id names a banner becomes a simple
 * entity, and otherwise one naming a template becomes a templated entity. Any other layout is
 * dropped. Relative image and click paths are joined to the static or site base URL from the app
 * features.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.loyalty.domain.data.InfoEntity
import com.meldalor.loyalty.domain.data.InfoEntityFilterCondition
import com.meldalor.sdk.content.model.Content

object InfoEntitiesControllerUtil {

    fun map(
        bannersContent: com.meldalor.sdk.content.model.Content,
        templatesContent: com.meldalor.sdk.content.model.Content,
        layoutsContent: com.meldalor.sdk.content.model.Content,
        filterCondition: com.meldalor.loyalty.domain.data.InfoEntityFilterCondition,
        appFeatures: com.meldalor.data.wrapper.AppFeatures
    ): List<InfoEntity> {
        // With no layouts there is nothing to join, so the banner and template lookups are never
        // built.
        if (layoutsContent.items.isEmpty()) return emptyList()

        // Items without an id are keyed by an empty string. When ids repeat, associateBy keeps the
        // last item.
        val bannersById = bannersContent.items.associateBy { it.id ?: "" }
        val templatesById = templatesContent.items.associateBy { it.id ?: "" }

        return layoutsContent.items
            .asSequence()
            .filter { it.isConditionSatisfied(filterCondition) }
            .sortedBy { (it.values["sortOrder"] as? Double)?.toLong() ?: Long.MIN_VALUE }
            .mapNotNull { layout ->
                val objectId = layout.values["objectId"] as? String ?: return@mapNotNull null
                // Banners win: if an object id matches both a banner and a template, the template
                // is ignored.
                val banner = bannersById[objectId]
                val template = templatesById[objectId]
                if (banner != null) {
                    InfoEntity.Simple(
                        id = layout.id,
                        imageUrl = createFullUrl(
                            appFeatures.staticUrl,
                            banner.values["pictureMulti"] as? String
                        ),
                        clickUrl = createFullUrl(
                            appFeatures.siteBaseUrl,
                            banner.values["url"] as? String
                        )
                    )
                } else if (template != null) {
                    // The stored Double is truncated to Int, so 2.0 becomes 2.
                    val type = (template.values["type"] as? Double)?.toInt()
                    // A template without a numeric type is logged and skipped instead of producing
                    // an entity.
                    if (type == null) {
                        timber.log.Timber.w("Type is missing in template %s", template.id)
                        null
                    } else {
                        InfoEntity.WithTemplate(
                            id = layout.id,
                            template = InfoEntity.WithTemplate.Template(
                                type = type,
                                caption = template.values["caption"] as? String,
                                subtitle = template.values["subTitle"] as? String,
                                text = template.values["text"] as? String,
                                buttonText = template.values["buttonText"] as? String,
                                colorBackground = (template.values["colorBackground"] as? Double)?.toInt(),
                                colorText = (template.values["colorText"] as? Double)?.toInt(),
                                clickUrl = createFullUrl(
                                    appFeatures.siteBaseUrl,
                                    template.values["url"] as? String
                                ),
                                imageUrl = createFullUrl(
                                    appFeatures.staticUrl,
                                    template.values["image"] as? String
                                ),
                                logoImageUrl = createFullUrl(
                                    appFeatures.staticUrl,
                                    template.values["logoImage"] as? String
                                ),
                                isButtonHidden = template.values["isButtonHidden"] as? Boolean ?: false,
                                useOnlyBackgroundImage = template.values["useOnlyBackgroundImage"] as? Boolean
                                    ?: false,
                                notUseGradient = template.values["notUseGradient"] as? Boolean
                                    ?: false
                            )
                        )
                    }
                } else {
                    // Layouts whose object id matches neither a banner nor a template are dropped.
                    null
                }
            }.toList()
    }

    /**
     * Reads the nested options.object map and rejects the item when it is missing. The loggedIn,
     * noDeposit and emptyBalance flags each shut out signed-out users. noDeposit also requires
     * hasHadNoDeposit, and emptyBalance requires isZeroBalance, on a SignedIn condition.
     */
    private fun Content.Item.isConditionSatisfied(
        condition: InfoEntityFilterCondition
    ): Boolean {
        @Suppress("UNCHECKED_CAST")
        val options = this.values["options"] as? Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val objectOptions = options?.get("object") as? Map<String, Any?> ?: return false
        if ((objectOptions["loggedIn"] as? Boolean ?: false) && condition is InfoEntityFilterCondition.SignedOut) {
            return false
        }
        if (objectOptions["noDeposit"] as? Boolean ?: false) {
            if (condition is InfoEntityFilterCondition.SignedOut) {
                return false
            } else if (condition is InfoEntityFilterCondition.SignedIn && !condition.hasHadNoDeposit) {
                return false
            }
        }
        if (objectOptions["emptyBalance"] as? Boolean ?: false) {
            if (condition is InfoEntityFilterCondition.SignedOut) {
                return false
            } else if (condition is InfoEntityFilterCondition.SignedIn && !condition.isZeroBalance) {
                return false
            }
        }
        // Segment rules apply only to signed-in users who have at least one segment. Everyone else
        // passes once the flag checks pass.
        val userSegments =
            if (condition is InfoEntityFilterCondition.SignedIn) {
                condition.segments
            } else {
                emptySet()
            }
        if (userSegments.isEmpty()) {
            return true
        }

        // A missing segment list counts as empty, which means no restriction from that list.
        val allowedSegments = objectOptions["segments"] as? List<*> ?: emptyList<Any>()
        val blackSegments = objectOptions["blackSegments"] as? List<*> ?: emptyList<Any>()
        // A black-listed segment excludes the item even if it is also allowed
        if (blackSegments.any { segment -> segment as String? in userSegments }) {
            return false
        }
        // With no allow list, any user who is not blacklisted passes. For example, user segments
        // {a, b}, blackSegments [c] and segments [b] pass through b.
        if (allowedSegments.isEmpty()) {
            return true
        }
        return allowedSegments.any { segment -> segment as String? in userSegments }
    }

    /**
     * Null or blank paths give null, and paths starting with http are returned unchanged. For a
     * path starting with a slash, that slash is dropped when the base already ends with one. Other
     * paths get a slash inserted between base and path.
     */
    private fun createFullUrl(
        baseUrl: String,
        relativeUrl: String?
    ): String? = when {
        relativeUrl == null -> null
        relativeUrl.isBlank() -> null
        relativeUrl.startsWith("http") -> relativeUrl
        relativeUrl.startsWith("/") -> if (baseUrl.endsWith("/"))
            baseUrl + relativeUrl.substring(1)
        else
            baseUrl + relativeUrl
        else -> "$baseUrl/$relativeUrl"
    }

}
