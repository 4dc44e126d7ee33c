/*
 * Turns loyalty domain entities into UI value objects. Relative links are resolved against a base
 * URL, and banner progress and welcome data become JSON message strings. Both public builders send
 * their URLs through constructUrl. The banner builder also wraps each data map with
 * constructUpdateObject and serializes it with JsonSerializer, leaving that message null when its
 * data map is empty.
 */
package com.meldalor.loyalty.domain.usecase.internal

import com.meldalor.core.util.JsonSerializer
import com.meldalor.loyalty.domain.data.LoyaltyEntity
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO

internal object LoyaltyProgressesUcUtil {

    fun createLoyaltyBannerVO(loyaltyEntity: LoyaltyEntity.Banner, baseUrl: String): LoyaltyEntityVO.Banner =
        LoyaltyEntityVO.Banner(
            promoId = loyaltyEntity.promoId,
            baseUrl = loyaltyEntity.url,
            url = constructUrl(loyaltyEntity.url, baseUrl, loyaltyEntity.urlParams),
            clickUrl = loyaltyEntity.clickUrl?.let { constructUrl(it, baseUrl) },
            progressMessage =
            if (loyaltyEntity.progressesData.isEmpty()) {
                null
            } else {
                JsonSerializer.serialize(
                    constructUpdateObject(
                        msg = "MSG_SET_LOYALTY_PROGRESS_INFO",
                        data = loyaltyEntity.progressesData,
                        extra = loyaltyEntity.extra,
                        view = loyaltyEntity.progressView
                    )
                )
            },
            welcomeMessage =
            if (loyaltyEntity.welcomeData.isEmpty()) {
                null
            } else {
                JsonSerializer.serialize(
                    constructUpdateObject(
                        msg = "MSG_SET_LOYALTY_WELCOME_INFO",
                        data = loyaltyEntity.welcomeData,
                        extra = loyaltyEntity.extra,
                        view = loyaltyEntity.welcomeView
                    )
                )
            }
        )

    fun createLoyaltyMenuItemVO(loyaltyEntity: LoyaltyEntity.MenuItem, baseUrl: String): LoyaltyEntityVO.MenuItem =
        LoyaltyEntityVO.MenuItem(
            promoId = loyaltyEntity.promoId,
            url = constructUrl(loyaltyEntity.url, baseUrl, loyaltyEntity.urlParams),
            title = loyaltyEntity.title,
            iconUrl = loyaltyEntity.iconUrl,
            isNew = loyaltyEntity.isNew
        )

    private fun constructUrl(url: String, baseUrl: String, params: String? = null): String = buildString {
        when {
            url.startsWith("//") -> append("https:")
            url.startsWith("/") -> {
                when {
                    baseUrl.startsWith("https://") -> append(baseUrl)
                    baseUrl.startsWith("http://") -> append(baseUrl)
                    else -> append("https://$baseUrl")
                }
            }
        }
        when {
            // Drops the leading slash when the base already ends with one, so the joined URL has
            // no double slash.
            baseUrl.endsWith("/") && url.startsWith("/") && !url.startsWith("//") -> append(url.removePrefix("/"))
            else -> append(url)
        }
        params?.also {
            // Only the original url and the params are checked for "?", not the text built so far.
            if (!url.endsWith("?") && !it.startsWith("?")) {
                append("?")
            }
            append(it)
        }
    }

    /**
     * Produces {"msg": msg, "params": {"data", "extra", "view"}} for serialization.
     */
    private fun constructUpdateObject(
        msg: String,
        data: Map<String, Any>,
        extra: Map<String, Any>,
        view: Map<String, Any>
    ) = mapOf(Pair("msg", msg), Pair("params", mapOf(Pair("data", data), Pair("extra", extra), Pair("view", view))))
}
