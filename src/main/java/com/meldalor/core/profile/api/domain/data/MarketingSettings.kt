/*
 * Holds consent flags for email, SMS, push and call adverts plus an optional preferred channel for
 * receipts.
 */
package com.meldalor.core.profile.api.domain.data

data class MarketingSettings(
    val isEmailAdvertAccepted : Boolean,
    val isSmsAdvertAccepted : Boolean,
    val isPushAdvertAccepted : Boolean,
    val isCallAdvertAccepted : Boolean,
    val receiptsPreferredChannel: ReceiptsPreferredChannel?
) {
    companion object {
        /**
         * Baseline with every advert channel opted out and no receipts channel chosen.
         */
        fun getDefault() = MarketingSettings(
            isEmailAdvertAccepted = false,
            isSmsAdvertAccepted = false,
            isPushAdvertAccepted = false,
            isCallAdvertAccepted = false,
            receiptsPreferredChannel = null
        )
    }
}
