/*
 * Reports whether a list of history items is empty, returning true only when it holds no elements.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.HistoryItemVO

internal object CouponHistoryFragmentCreateUiClosure1x2 : Function1<ArrayList<HistoryItemVO>, Boolean> {

    override fun invoke(elements: ArrayList<HistoryItemVO>): Boolean {
        return elements.isEmpty()
    }
}
