/*
 * Implements a two-argument function that brackets whatever the block appends to the list with
 * 24dp divider entries. It draws their ids from a counter shared through the AtomicReference, so
 * repeated calls keep producing new ids.
 */
package com.meldalor.tickets.ui.utils

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import java.util.concurrent.atomic.AtomicReference

/**
 * Surrounds the items added by [block] with two 24dp dividers, each with its own id.
 */
internal class TicketViewModelUtilMapClosure6(private val dividerCounter: AtomicReference<Int?>) :
    Function2<ArrayList<IViewObject>, Function0<Unit>, Unit> {

    override fun invoke(betweenList: ArrayList<IViewObject>, block: Function0<Unit>) {

        // getAndUpdate returns the value before the increment and treats null as 0, so a counter
        // starting at null yields support_divider_0 here and support_divider_1 in the second add.
        betweenList.add(
            DividerVO.getDivider(
                id = "support_divider_${dividerCounter.getAndUpdate { (it ?: 0) + 1 }}",
                size = SizeVO.Dip(dip = 24)
            )
        )

        block()

        betweenList.add(
            DividerVO.getDivider(
                id = "support_divider_${dividerCounter.getAndUpdate { (it ?: 0) + 1 }}",
                size = SizeVO.Dip(dip = 24)
            )
        )

    }
}
