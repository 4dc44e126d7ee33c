/*
 * Turns a screen type key into a URL screen whose address comes from the app feature settings,
 * carrying the tablet flag and a localized title.
 */
package com.meldalor.process.core.ui.helper

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.core.ui.data.TypedScreen

class ScreenByTypeHelper(
    private val appFeatures: AppFeatures,
    private val isTablet: Boolean
) {
    /**
     * Unknown keys return null, and so do known keys whose URL is null. Only "oferta" opens
     * externally.
     */
    fun getScreenByType(type: String): TypedScreen? = when(type) {
        "oferta" -> screenByUrl(appFeatures.publicOffer, StringVO.Resource(R.string.section_public_offer), isExternal = true)
        "privacy" -> screenByUrl(appFeatures.privacyPolicyUrl, StringVO.Resource(R.string.section_privacy_policy))
        "tac" -> screenByUrl(appFeatures.termsAndConditionsUrl, StringVO.Resource(R.string.section_terms_and_conditions))
        "rules" -> screenByUrl(appFeatures.rulesUrl, StringVO.Resource(R.string.section_rules))
        "cardHolderAgreement" -> screenByUrl(appFeatures.cardHolderAgreement, StringVO.Resource(R.string.section_card_holder_agreement))
        "agreement" -> screenByUrl(appFeatures.userConsentUrl, StringVO.Resource(R.string.section_user_consent))
        else -> null
    }

    /**
     * Returns null when the URL is missing; otherwise it wraps the URL with the tablet flag and
     * the title.
     */
    private fun screenByUrl(url: String?, title: StringVO, isExternal: Boolean = false) = url?.let {
        TypedScreen.Url(isTablet, it, title, isExternal)
    }
}
