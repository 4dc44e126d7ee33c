/*
 * Lays out history items as a linear list, handing context, orientation and the reverse-layout
 * flag straight to LinearLayoutManager.
 */
package com.meldalor.ui.view.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer

class CouponHistoryFragmentCreateUiClosure1x4 internal constructor(
    private val container: RecyclerViewStatefulContainer<ArrayList<HistoryItemVO>>,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Returning false makes RecyclerView run simple item animations instead of predictive ones.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
