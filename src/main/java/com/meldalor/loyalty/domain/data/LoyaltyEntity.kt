/*
 * Groups three kinds of loyalty content under one sealed class, so an exhaustive when over
 * LoyaltyEntity needs no else branch; each kind carries a promoId string.
 */
package com.meldalor.loyalty.domain.data

sealed class LoyaltyEntity {

    /**
     * Map values are typed Any, so readers must cast them; data-class equality compares the maps
     * by content.
     */
    data class Banner(
        val promoId: String,
        val url: String,
        val urlParams: String?,
        val clickUrl: String?,
        val progressView: Map<String, Any>,
        val progressesData: Map<String, Any>,
        val welcomeView: Map<String, Any>,
        val welcomeData: Map<String, Any>,
        val extra: Map<String, Any>,
    ) : LoyaltyEntity()

    data class MenuItem(
        val promoId: String,
        val url: String,
        val urlParams: String?,
        val title: String,
        val iconUrl: String?,
        val isNew: Boolean,
    ) : LoyaltyEntity()

    /**
     * Only promoId is required; every text field may be null.
     */
    data class WithdrawalBlocker(
        val promoId: String,
        val title: String?,
        val status: String?,
        val withdrawalTopText: String?,
        val withdrawalMidText: String?,
        val withdrawalFinishBtnText: String?,
        val withdrawalDeclineTopText: String?,
        val withdrawalDeclineMidText: String?,
        val withdrawalDeclineFinishBtnText: String?,
    ) : LoyaltyEntity()
}
