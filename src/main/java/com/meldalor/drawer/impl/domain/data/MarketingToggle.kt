/*
 * Lists the marketing consent toggles the drawer can offer, each with a string-resource title, and
 * picks which toggles apply to each app variant.
 */
package com.meldalor.drawer.impl.domain.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.drawer.impl.R

enum class MarketingToggle(val title: IStringVO) {

    GENERAL(IStringVO.Resource(R.string.drawer_marketing_general_advert)),
    EMAIL(IStringVO.Resource(R.string.drawer_marketing_email_advert)),
    SMS(IStringVO.Resource(R.string.drawer_marketing_sms_advert)),
    PUSH(IStringVO.Resource(R.string.drawer_marketing_push_advert));

    companion object {

        /**
         * The when has no else branch, so every AppVariant must fall into one of these lists. For
         * example, FON_CY yields EMAIL, SMS and PUSH, while FON_RU yields only GENERAL.
         */
        fun getTogglesForMarket(appVariant: AppVariant) = when (appVariant) {
            AppVariant.FON_KZ,
            AppVariant.FON_BY,
            AppVariant.PARIBET_RU,
            AppVariant.FON_RU,
            AppVariant.FON_UB,
            AppVariant.FON_FB,
            AppVariant.FON_FG -> listOf(GENERAL)
            AppVariant.FON_CY,
            AppVariant.FON_GR -> listOf(EMAIL, SMS, PUSH)
        }
    }
}
