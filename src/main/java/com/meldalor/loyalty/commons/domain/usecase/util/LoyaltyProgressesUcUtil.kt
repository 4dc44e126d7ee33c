/*
 * Turns loyalty banners, account bonus banners and menu items into the view objects the UI shows.
 * Each builder makes an id, turns the entity's urls into absolute urls with constructUrl, and
 * passes the promo fields through. For banners it also serializes the progress and welcome data to
 * JSON messages through the supplied converter. The object keeps no state, so its functions can be
 * called in any order.
 */
package com.meldalor.loyalty.commons.domain.usecase.util

import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO

object LoyaltyProgressesUcUtil {

	// Makes a relative or protocol-relative url absolute against baseUrl and appends the query params.
	fun constructUrl(
			url: String,
			baseUrl: String,
			params: String? = null
	): String {
		return with(StringBuilder()) {
			when {
				url.startsWith("//") -> this.append("https:")
				url.startsWith("/") -> when {
					baseUrl.startsWith("https://") -> this.append(baseUrl)
					baseUrl.startsWith("http://") -> this.append(baseUrl)
					else -> this.append("https://$baseUrl")
				}
			}
			when {
				// The "//" check keeps both slashes of a protocol-relative url, which already has
				// "https:" in front of it.
				baseUrl.endsWith("/") && url.startsWith("/") && !url.startsWith("//") -> this.append(url.removePrefix("/"))
				else -> this.append(url)
			}
			if (params != null) {
				// A "?" is added only when neither the url's end nor the params' start has one
				// already.
				if (!url.endsWith("?") && !params.startsWith("?")) {
					this.append("?")
				}
				this.append(params)
			}
			return@with this.toString()
		}
	}

	/**
	 * Builds the shape the converter serializes: {"msg": msg, "params": {"data", "extra",
	 * "view"}}.
	 */
	private fun constructUpdateObject(
			msg: String,
			data: Map<String, Any?>,
			extra: Map<String, Any?>,
			view: Map<String, Any?>
	): Map<String, Any?> {
		return mapOf(
				"msg" to msg,
				"params" to mapOf(
						"data" to data,
						"extra" to extra,
						"view" to view
				))
	}

	/**
	 * Example: signed in, lang "en", promoId "p1" gives "authorised_banner_en_p1"; signed out
	 * gives "no_authorised_banner_en_p1".
	 */
	private fun getId(isSignedIn: Boolean, lang: String, promoId: String): String {
		return if (isSignedIn) {
			"authorised_banner_$lang" + "_" + promoId
		} else {
			"no_authorised_banner_$lang" + "_" + promoId
		}
	}

	fun createLoyaltyBannerVO(
			loyaltyEntity: LoyaltyEntity.Banner,
			baseUrl: String,
			isSignedIn: Boolean,
			lang: String,
			jsonConverter: IJSONConverter
	): LoyaltyEntityVO.Banner {
		val id = getId(isSignedIn, lang, loyaltyEntity.promoId)
		val url = loyaltyEntity.url
		val fullUrl = constructUrl(loyaltyEntity.url, baseUrl, loyaltyEntity.urlParams)
		val clickUrl = loyaltyEntity.clickUrl
		// The click url gets the base url but no query params, and it stays null when the entity
		// has none.
		val fullClickUrl = clickUrl?.let { constructUrl(clickUrl, baseUrl) }
		// Each JSON message is built only when its data map is non-empty, otherwise the field is
		// null; both messages carry the same extra map.
		val progressesJson = if (loyaltyEntity.progressesData.isNotEmpty()) {
			jsonConverter.serialize(
					constructUpdateObject(
							"MSG_SET_LOYALTY_PROGRESS_INFO",
							loyaltyEntity.progressesData,
							loyaltyEntity.extra,
							loyaltyEntity.progressView
					))
		} else {
			null
		}
		val welcomeJson = if (loyaltyEntity.welcomeData.isNotEmpty()) {
			jsonConverter.serialize(
					constructUpdateObject(
							"MSG_SET_LOYALTY_WELCOME_INFO",
							loyaltyEntity.welcomeData,
							loyaltyEntity.extra,
							loyaltyEntity.welcomeView
					))
		} else {
			null
		}
		return LoyaltyEntityVO.Banner(
				id,
				loyaltyEntity.promoId,
				url,
				fullUrl,
				fullClickUrl,
				progressesJson,
				welcomeJson)
	}

	/**
	 * Does the same steps as the Banner overload, reading the same fields from an
	 * AccountBonusBanner.
	 */
	fun createLoyaltyBannerVO(
			loyaltyEntity: LoyaltyEntity.AccountBonusBanner,
			baseUrl: String,
			isSignedIn: Boolean,
			lang: String,
			jsonConverter: IJSONConverter
	): LoyaltyEntityVO.Banner {
		val id = getId(isSignedIn, lang, loyaltyEntity.promoId)
		val url = loyaltyEntity.url
		val fullUrl = constructUrl(loyaltyEntity.url, baseUrl, loyaltyEntity.urlParams)
		val clickUrl = loyaltyEntity.clickUrl
		val fullClickUrl = clickUrl?.let { constructUrl(clickUrl, baseUrl) }
		val progressesJson = if (loyaltyEntity.progressesData.isNotEmpty()) {
			jsonConverter.serialize(
					constructUpdateObject(
							"MSG_SET_LOYALTY_PROGRESS_INFO",
							loyaltyEntity.progressesData,
							loyaltyEntity.extra,
							loyaltyEntity.progressView
					))
		} else {
			null
		}
		val welcomeJson = if (loyaltyEntity.welcomeData.isNotEmpty()) {
			jsonConverter.serialize(
					constructUpdateObject(
							"MSG_SET_LOYALTY_WELCOME_INFO",
							loyaltyEntity.welcomeData,
							loyaltyEntity.extra,
							loyaltyEntity.welcomeView
					))
		} else {
			null
		}
		return LoyaltyEntityVO.Banner(
				id,
				loyaltyEntity.promoId,
				url,
				fullUrl,
				fullClickUrl,
				progressesJson,
				welcomeJson)
	}

	fun createLoyaltyMenuItemVO(
			loyaltyEntity: LoyaltyEntity.MenuItem,
			baseUrl: String
	): LoyaltyEntityVO.MenuItem {
		// The menu item id is the literal prefix plus the promoId, so it does not depend on
		// sign-in state or language.
		return LoyaltyEntityVO.MenuItem(
				"LoyaltyEntityVO.MenuItem_" + loyaltyEntity.promoId,
				loyaltyEntity.promoId,
				constructUrl(loyaltyEntity.url, baseUrl, loyaltyEntity.urlParams),
				loyaltyEntity.title,
				loyaltyEntity.noticeId,
				loyaltyEntity.isNew)
	}
}
