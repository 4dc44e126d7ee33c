/*
 * Models the loyalty promo entities as one closed hierarchy of four data-class variants, each
 * keeping a non-null promoId and a nullable caption. Code that receives a LoyaltyEntity tells the
 * variants apart by type, not by a kind field.
 */
package com.meldalor.loyalty.api.domain.data

/**
 * Being sealed, every subclass lives here, so a when over LoyaltyEntity that covers all four
 * variants needs no else branch.
 */
sealed class LoyaltyEntity {

    abstract val promoId: String
    abstract val caption: String?

    data class MenuItem(
        override val promoId: String,
        override val caption: String?,
        val noticeId: String?,
        val url: String,
        val urlParams: String?,
        val title: String,
        val iconUrl: String?,
        val isNew: Boolean
    ) : LoyaltyEntity()

    /**
     * Apart from promoId, every field here is nullable, so each text may be absent.
     */
    data class WithdrawalBlocker(
        override val promoId: String,
        override val caption: String?,
        val title: String?,
        val status: String?,
        val withdrawalTopText: String?,
        val withdrawalMidText: String?,
        val withdrawalFinishBtnText: String?,
        val withdrawalDeclineTopText: String?,
        val withdrawalDeclineMidText: String?,
        val withdrawalDeclineFinishBtnText: String?
    ) : LoyaltyEntity()

    /**
     * Promo entity which includes banner view data
     */
    data class Banner(
        override val promoId: String,
        override val caption: String?,
        val url: String,
        val urlParams: String?,
        val clickUrl: String?,
        val progressView: Map<String, Any>,
        val progressesData: Map<String, Any>,
        val welcomeView: Map<String, Any>,
        val welcomeData: Map<String, Any>,
        val extra: Map<String, Any>,
        val sortOrder: Double?
    ) : LoyaltyEntity()

    /**
     * It has the same fields as Banner, but a Banner and an AccountBonusBanner with equal values
     * are still not equal, because each generated equals also checks the class.
     */
    data class AccountBonusBanner(
        override val promoId: String,
        override val caption: String?,
        val url: String,
        val urlParams: String?,
        val clickUrl: String?,
        val progressView: Map<String, Any>,
        val progressesData: Map<String, Any>,
        val welcomeView: Map<String, Any>,
        val welcomeData: Map<String, Any>,
        val extra: Map<String, Any>,
        val sortOrder: Double?
    ) : LoyaltyEntity()
}
