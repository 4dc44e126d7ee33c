/*
 * A sealed hierarchy of loyalty view objects, so a when over LoyaltyEntityVO covers exactly
 * MenuItem and Banner. Both data classes supply id for the two view-object interfaces.
 */
package com.meldalor.loyalty.api.ui.vo

import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

sealed class LoyaltyEntityVO : IViewObject, IViewObjectV2 {

    data class MenuItem(
        override val id: String,
        val promoId: String,
        val url: String,
        val title: String,
        val noticeId: String?,
        val isNew: Boolean
    ) : LoyaltyEntityVO()

    data class Banner(
        override val id: String,
        val promoId: String,
        val baseUrl: String,
        val url: String,
        val clickUrl: String?,
        val progressMessage: String?,
        val welcomeMessage: String?
    ) : LoyaltyEntityVO()

}
