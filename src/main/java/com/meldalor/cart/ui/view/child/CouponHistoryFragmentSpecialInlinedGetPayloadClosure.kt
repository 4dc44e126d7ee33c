/*
 * Reads the coupon history payload from the fragment's arguments under the "payload" key. The
 * lookup runs again on every invocation.
 */
package com.meldalor.cart.ui.view.child

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.cart.ui.data.CouponHistoryPayload
import kotlin.UninitializedPropertyAccessException

class CouponHistoryFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment
) : () -> CouponHistoryPayload {

    override fun invoke(): CouponHistoryPayload {
        // A missing arguments bundle and a missing entry both end in the exception, so callers
        // never get null back.
        return fragment.arguments?.getParcelable<CouponHistoryPayload>("payload")
            ?: throw UninitializedPropertyAccessException(CouponHistoryPayload::class.java.canonicalName + " missing")
    }
}
