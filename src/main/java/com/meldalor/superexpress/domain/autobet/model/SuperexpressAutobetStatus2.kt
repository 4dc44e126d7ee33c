/*
 * Models an autobet status as enabled, with an optional coupon, or disabled; both override
 * betCount and stake, so the parent type exposes them directly.
 */
package com.meldalor.superexpress.domain.autobet.model

sealed class SuperexpressAutobetStatus2(open val betCount: Int, open val stake: Double) {

    data class Enabled(
        override val betCount: Int,
        override val stake: Double,
        val coupon: SuperexpressCouponData?
    ) : SuperexpressAutobetStatus2(betCount, stake)

    data class Disabled(
        override val betCount: Int,
        override val stake: Double
    ) : SuperexpressAutobetStatus2(betCount, stake)
}
