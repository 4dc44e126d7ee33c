/*
 * Models the autobet state as one of five cases: full data, loading, forbidden, not authorized, or
 * an error carrying ErrorData.
 */
package com.meldalor.superexpress.domain.autobet.model

import com.meldalor.core.domain.Amount
import com.meldalor.data.wrapper.ErrorData

sealed class SuperexpressAutobetItem {

    /**
     * couponItem can be null as well as NoCoupon, so code reading it must handle both cases.
     */
    data class Data(
        val versionFlag: Boolean,
        val betCount: Int,
        val formattedStake: String,
        val stake: Amount,
        val isSubscribed: Boolean,
        val couponItem: SuperexpressAutobetCouponItem?,
        val isSubscriptionInProgress: Boolean
    ) : SuperexpressAutobetItem()

    object Loading : SuperexpressAutobetItem()

    object Forbidden : SuperexpressAutobetItem()

    object NotAuthorized : SuperexpressAutobetItem()

    data class Error(val errorData: ErrorData) : SuperexpressAutobetItem()

}
