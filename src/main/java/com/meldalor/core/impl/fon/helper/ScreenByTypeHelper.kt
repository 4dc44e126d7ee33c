/*
 * Maps a screen type string to a URL screen for display, or to null. Most types resolve to an
 * info-page alias, and the data source turns that alias into a URL using the current theme id. Two
 * types use fixed URLs and are marked external. Every screen takes its tablet flag from the app
 * meta info.
 */
package com.meldalor.core.impl.fon.helper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.TypedScreen
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource
import com.meldalor.core.impl.fon.R

class ScreenByTypeHelper(
    private val appMetaInfo: IAppMetaInfo,
    private val infoPageDataSource: IInfoPageDataSource,
    private val themeManager: IThemeManager,
    private val deviceInfo: IDeviceInfo
) {

    /**
     * "dogovor" and "cardHolderAgreement" give the same screen: alias "viva_wallet_agreement" on
     * the FON_GR variant, otherwise "dogovor". "tac" and "terms-and-conditions" share one alias,
     * as do "consent" and "agreement". Any other type is used directly as the alias, with an empty
     * plain title.
     */
    fun getScreenByType(type: String): TypedScreen? {
        return when (type) {
            "dogovor" ->
                screenByInfoPageAlias(
                    if (appMetaInfo.appVariant == AppVariant.FON_GR) "viva_wallet_agreement" else "dogovor",
                    IStringVO.Resource(R.string.section_card_holder_agreement)
                )
            "tac" ->
                screenByInfoPageAlias("terms-and-conditions", IStringVO.Resource(R.string.section_terms_and_conditions))
            "terms-and-conditions" ->
                screenByInfoPageAlias("terms-and-conditions", IStringVO.Resource(R.string.section_terms_and_conditions))
            "oferta" ->
                screenByUrl("https://static.qiwi.com/ru/doc/oferta_lk.pdf", IStringVO.Resource(R.string.section_public_offer), isExternal = true)
            "pariConsent" ->
                screenByUrl("https://www.betting-site.example/pages/consent", IStringVO.Resource(R.string.section_user_consent), isExternal = true)
            "privacy" ->
                screenByInfoPageAlias("privacy-policy", IStringVO.Resource(R.string.section_privacy_policy))
            "consent", "agreement" ->
                screenByInfoPageAlias("consent", IStringVO.Resource(R.string.section_user_consent))
            "cardHolderAgreement" ->
                screenByInfoPageAlias(
                    if (appMetaInfo.appVariant == AppVariant.FON_GR) "viva_wallet_agreement" else "dogovor",
                    IStringVO.Resource(R.string.section_card_holder_agreement)
                )
            "rules" ->
                screenByInfoPageAlias("rules", IStringVO.Resource(R.string.section_rules))
            "privacy-policy" ->
                screenByInfoPageAlias("privacy-policy", IStringVO.Resource(R.string.section_privacy_policy))
            else -> screenByInfoPageAlias(type, IStringVO.Plain(""))
        }
    }

    private fun screenByInfoPageAlias(
        alias: String,
        title: IStringVO,
        isExternal: Boolean = false
    ): TypedScreen.Url? {
        // A null theme id returns null before the lookup runs. A null URL from the data source
        // also returns null.
        val url = infoPageDataSource.getInfoPageUrl(
            page = alias,
            themeId = themeManager.getThemeId() ?: return null
        ) ?: return null

        // No caller passes isExternal here, so info-page screens are always non-external.
        return screenByUrl(
            url = url,
            title = title,
            isExternal = isExternal
        )
    }

    /**
     * Accepts a nullable URL and turns null into a null screen. The fixed-URL branches never pass
     * null.
     */
    private fun screenByUrl(
        url: String?,
        title: IStringVO,
        isExternal: Boolean = false
    ): TypedScreen.Url? = url?.let {
        // isTablet is read from the app meta info each time a screen is built.
        TypedScreen.Url(
            isTablet = appMetaInfo.isTablet,
            url = it,
            title = title,
            isExternal = isExternal
        )
    }
}
