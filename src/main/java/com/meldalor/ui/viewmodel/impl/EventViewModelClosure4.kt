package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.HistoryCouponsDTO
import com.meldalor.data.vo.HistoryItemVO

import io.reactivex.functions.BiFunction

// Keeps the history items having at least one bet on one of the given events
internal object EventViewModelClosure4 :
        BiFunction<List<Int>, HistoryCouponsDTO, List<HistoryItemVO>> {

    override fun apply(ids: List<Int>, coupons: HistoryCouponsDTO)
            : List<HistoryItemVO> {

        // Compares via toInt(), so event ids outside the Int range would be truncated and may
        // match the wrong event; an empty id list yields no items.
        return coupons.getHistoryItems().filter { item ->
            item.bets.any { bet -> ids.contains(bet.eventId.toInt()) }
        }
    }
}
