/*
 * Records analytics for a sell by posting two queued events to the analytic controller under the
 * BetSell group. The first carries the bet kind and the second carries the sell setting.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.ui.view.adapter.HistoryAdapter
import org.jetbrains.anko.AnkoAsyncContext

internal class CouponHistoryFragmentSetupObserversClosure7x2(
    private val fragment: CouponHistoryFragment,
    private val sellItem: HistoryAdapter.Event.SellEvent
) : Function1<AnkoAsyncContext<CouponHistoryFragment>, Unit> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: AnkoAsyncContext<CouponHistoryFragment>) {

        with(fragment.analyticsController) {
            // Each bet kind maps to a lowercase label, for example EXPRESS becomes "express".
            val itemKind: String = when (sellItem.historyItem.kind) {
                HistoryItemVO.Kind.SINGLE -> "single"
                HistoryItemVO.Kind.EXPRESS -> "express"
                HistoryItemVO.Kind.SYSTEM -> "system"
            }
            postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.TYPE.key,
                itemKind))
            // "up" and "all" keep their names and "none" is shortened to "no", while any other
            // value gives null.
            val settings: String? = when (sellItem.historyItem.betSellSetting.value) {
                "up" -> "up"
                "all" -> "all"
                "none" -> "no"
                else -> null
            }
            // A null label makes error() throw IllegalStateException, and this happens after the
            // type event has already been posted.
            settings?.also {
                postQueueEvent(IAnalyticController.QueueEvent.Event(
                    IAnalyticController.GroupName.BetSell,
                    IAnalyticController.BetSellGroup.Fields.SELL_SETTINGS.key,
                    it)
                )
            } ?: error("Unsupported bet sell settings")
        }
    }
}
