/*
 * Writes sell settings, subscription flags and result-subscription state onto each history item of
 * a successful resource, combining four reactive streams; other states come back as given.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.HistoryItemVO

import io.reactivex.functions.Function4

import kotlin.Pair

internal object HistoryViewModelHistoryItemsClosure2 : Function4<Resource<List<HistoryItemVO>>,
    List<HistoryMarkerItem>,
    BetSellSettingDTO,
    List<Pair<String, Boolean>>,
    Resource<List<HistoryItemVO>>
    > {
    // Updates the items in place; the resource itself is passed through unchanged.
    override fun apply(
        data: Resource<List<HistoryItemVO>>,
        markers: List<HistoryMarkerItem>,
        sellSettings: BetSellSettingDTO,
        isSubscribingData: List<Pair<String, Boolean>>
    ): Resource<List<HistoryItemVO>> =
        if (data is Resource.Success) {
            // The list map builds is not used; the loop is there for its changes to each item.
            data.data.map { historyItem ->
                historyItem.apply {
                    betSellSetting = sellSettings
                    // The first pair keyed by the item's marker decides, so [("7", true)] yields
                    // true for marker "7"; no match yields false.
                    isSubscribing =
                        isSubscribingData.firstOrNull { it.first == historyItem.marker }?.second
                            ?: false
                    // Each marker is turned into a string before it is compared with the item's
                    // marker.
                    hasResultSubscription = markers.any { it.marker.toString() == historyItem.marker }
                }
            }
            data
        } else {
            data
        }

}
