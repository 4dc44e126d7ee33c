/*
 * Server reply to a sell attempt, with request and marker ids, a denial reason code and text, sold
 * or actual sums, and an optional delay. Derived getters classify the outcome: denied when result
 * equals unableToSellCoupon ignoring case, accepted when soldSum is present, and delayed when
 * sellDelay is present.
 */
package com.meldalor.coupon.commons.network.query

import androidx.annotation.IntDef
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

import kotlin.annotation.AnnotationRetention

class CouponSellResponse(
    val requestId: Long,
    @SerializedName("regId") val marker: Long,
    @DenialReason @SerializedName("reason") val denialReason: Int,
    @SerializedName("reasonText") val denialReasonText: String?,
    val soldSum: Double?,
    val actualSellSum: Double?,
    @SerializedName("sellDelay") private val _delay: Long?
) : BaseResponse() {

    @Retention(AnnotationRetention.BINARY)
    @IntDef(DENIAL_NOT_SELLABLE_PERMANENTLY, DENIAL_NOT_SELLABLE_TEMPORARILY,
        DENIAL_PRICE_CHANGED)
    /**
     * Limits denialReason to the three DENIAL_ codes for lint checks; with BINARY retention it
     * stays in class files but is not visible by reflection.
     */
    annotation class DenialReason

    /**
     * Prefers soldSum, then actualSellSum, then 0, and divides by 100; for example, soldSum null
     * and actualSellSum 2550 give 25.5.
     */
    val sum: Double
        get() = (soldSum ?: actualSellSum ?: 0.0) / 100

    val isDenied
        get() = this.result.equals("unableToSellCoupon", true)

    val isAccepted
        get() = this.soldSum != null

    val delay
        get() = _delay ?: 0

    val isDelay
        get() = this._delay != null

    companion object {
        const val DENIAL_NOT_SELLABLE_PERMANENTLY = 2
        const val DENIAL_NOT_SELLABLE_TEMPORARILY = 3
        const val DENIAL_PRICE_CHANGED = 4
    }
}
