/*
 * Sealed view object for loyalty entries, shown either as a menu item with a title, optional icon
 * and new flag, or as a banner with URLs and optional messages.
 */
package com.meldalor.loyalty.ui.vo

import com.meldalor.android.ui.vo.IViewObject

sealed class LoyaltyEntityVO : IViewObject {

    data class MenuItem(
        val promoId: String,
        val url: String,
        val title: String,
        val iconUrl: String?,
        val isNew: Boolean
    ): LoyaltyEntityVO()

    data class Banner(
        val promoId: String,
        val baseUrl: String,
        val url: String,
        val clickUrl: String?,
        val progressMessage: String?,
        val welcomeMessage: String?
    ): LoyaltyEntityVO()
}
