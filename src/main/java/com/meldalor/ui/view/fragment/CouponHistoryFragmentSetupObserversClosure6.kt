/*
 * Pairs a sell status with the sell event it was combined with, so later steps get both together,
 * status first and event second, neither changed.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.BiFunction

internal object CouponHistoryFragmentSetupObserversClosure6 :
    BiFunction<IBetController.SellStatus, HistoryAdapter.Event.SellEvent, Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent>> {

    override fun apply(
        sellEvents: IBetController.SellStatus,
        sellItem: HistoryAdapter.Event.SellEvent
    ): Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent> = Pair(sellEvents, sellItem)
}
