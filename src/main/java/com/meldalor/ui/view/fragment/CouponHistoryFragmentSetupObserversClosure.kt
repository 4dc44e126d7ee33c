/*
 * Lets a stream pass only history filter lists that hold at least one element.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.HistoryFilterDTO
import io.reactivex.functions.Predicate

internal object CouponHistoryFragmentSetupObserversClosure : Predicate<List<HistoryFilterDTO>> {
    override fun test(it: List<HistoryFilterDTO>): Boolean = it.isNotEmpty()
}
