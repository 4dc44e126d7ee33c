/*
 * Hilt fragment for one coupon's history. It carries a SingleCouponHistoryPayload, which
 * instantiate attaches with addPayload and the payload property reads back with getPayload. The
 * toolbar title is chosen by the useBettingTermsV2 feature flag.
 */
package com.meldalor.history.impl.ui.view

import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.history.api.ui.data.SingleCouponHistoryPayload
import com.meldalor.history.impl.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SingleCouponHistoryFragment : Hilt_SingleCouponHistoryFragment() {

    @Inject
    lateinit var appFeatures: IAppFeatures

    val payload: SingleCouponHistoryPayload by getPayload()

    companion object {
        // Create the fragment through this factory so the payload is attached before the fragment
        // is shown.
        fun instantiate(payload: SingleCouponHistoryPayload): SingleCouponHistoryFragment =
            SingleCouponHistoryFragment().addPayload(payload)
    }

    /**
     * This reads the injected appFeatures, so it must not run before Hilt injects the fragment in
     * onAttach.
     */
    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(
            if (appFeatures.useBettingTermsV2) {
                getString(R.string.section_bets_by_event_2)
            } else {
                getString(R.string.section_bets_by_event)
            }
        )
}
