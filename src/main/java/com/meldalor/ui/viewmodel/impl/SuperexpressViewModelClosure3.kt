/*
 * Maps a coupon to its hashCode, so coupons that hash alike give the same Int.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.superexpress.model.SuperexpressCoupon
import io.reactivex.functions.Function

internal object SuperexpressViewModelClosure3 : Function<SuperexpressCoupon, Int> {
    override fun apply(it: SuperexpressCoupon): Int {
        return it.hashCode()
    }
}
