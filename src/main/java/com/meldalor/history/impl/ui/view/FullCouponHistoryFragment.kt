/*
 * Full coupon history screen: instantiate stores a payload in the arguments, and the lazy payload
 * property reads it back on first access.
 */
package com.meldalor.history.impl.ui.view

import android.os.Parcelable
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.history.api.ui.data.FullCouponHistoryPayload
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullCouponHistoryFragment : Hilt_FullCouponHistoryFragment() {

    /**
     * Throws when the arguments lack the payload entry; a Parcelable of another type fails the
     * cast.
     */
    val payload: FullCouponHistoryPayload by lazy {
        (arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${FullCouponHistoryPayload::class.java.canonicalName} missing"
            )) as FullCouponHistoryPayload
    }

    companion object {

        fun instantiate(payload: FullCouponHistoryPayload): FullCouponHistoryFragment {
            val fragment = FullCouponHistoryFragment()
            // addPayload returns the fragment it was given, with the payload in its arguments.
            return fragment.addPayload(payload)
        }
    }

    override fun toolbarParams(): ToolbarParams? {
        return null
    }

    // сбросить положение фрагмента к начальному
    fun resetFragmentToInitialPosition() {
        // Posting queues this on the view's thread after pending work; stopping any running scroll
        // first lets the scroll to position 0 start from rest.
        contentRv.post {
            contentRv.stopScroll()
            contentRv.smoothScrollToPosition(0)
        }
    }
}
