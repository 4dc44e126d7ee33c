/*
 * Screen showing the bet history of a single coupon, built on CouponHistoryFragment. The
 * instantiate factory stores a SingleCouponHistoryPayload in the fragment arguments under
 * "payload". The payload property reads it back lazily on first access and throws
 * UninitializedPropertyAccessException if it is absent.
 */
package com.meldalor.history.ui.view

import androidx.core.os.bundleOf
import com.meldalor.R
import com.meldalor.cart.ui.view.child.CouponHistoryFragment
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.history.ui.data.SingleCouponHistoryPayload

class SingleCouponHistoryFragment : CouponHistoryFragment() {

    val payload by lazy {
        arguments?.getParcelable<SingleCouponHistoryPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${SingleCouponHistoryPayload::class.java.canonicalName} missing")
    }

    override fun toolbarParams() = ToolbarParams(
        title = getString(R.string.section_bets_by_event)
    )

    companion object {
        fun instantiate(payload: SingleCouponHistoryPayload) = SingleCouponHistoryFragment().apply {
            // The key must match the one read in payload, or the first access to payload throws.
            arguments = bundleOf(
                    "payload" to payload
            )
        }
    }

}
