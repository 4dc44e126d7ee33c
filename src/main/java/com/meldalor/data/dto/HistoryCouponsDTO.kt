/*
 * Carries history items keyed by string plus a clear flag, and returns them newest first by
 * regTime or filtered by value.
 */
package com.meldalor.data.dto

import com.meldalor.data.vo.HistoryItemVO

import java.io.Serializable

data class HistoryCouponsDTO(val isClear: Boolean, val historyItemsMap: Map<String, HistoryItemVO>) : Serializable {

    fun getHistoryItems() = historyItemsMap.values.sortedByDescending { it.regTime }

    fun filter(filter: (HistoryItemVO) -> Boolean) =
            historyItemsMap.filterValues(filter)
}
