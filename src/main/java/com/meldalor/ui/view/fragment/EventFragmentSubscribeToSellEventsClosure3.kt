/*
 * Combines a sell status and a sell event into one Pair, with the status first. A consumer such as
 * EventFragmentSubscribeToSellEventsClosure4 then receives both values together.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.BiFunction

internal object EventFragmentSubscribeToSellEventsClosure3 :
        BiFunction<IBetController.SellStatus, HistoryAdapter.Event.SellEvent,
                Pair<IBetController.SellStatus, HistoryAdapter.Event.SellEvent>> {
    override fun apply(
            sellEvents: IBetController.SellStatus,
            sellItem: HistoryAdapter.Event.SellEvent
    ) =
            sellEvents to sellItem
}
