/*
 * Merges four inputs into the history item list. Each item gets the shared sell settings, an
 * isSubscribing flag looked up by its marker in the token pairs, and a flag for whether a matching
 * result marker exists. The items are changed in place, and the input list itself is the result.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.vo.HistoryItemVO

import io.reactivex.functions.Function4

internal object EventViewModelHistoryItemsClosure : Function4<List<HistoryItemVO>, List<HistoryMarkerItem>, BetSellSettingDTO, List<Pair<String, Boolean>>, List<HistoryItemVO>> {

    override fun apply(
            data: List<HistoryItemVO>,
            markers: List<HistoryMarkerItem>,
            sellSettings: BetSellSettingDTO,
            isSubscribingData: List<Pair<String, Boolean>>
    ): List<HistoryItemVO> {
        // Items are updated in place; the original list is returned
        data
                .map {
                    it.betSellSetting = sellSettings
                    // The first pair whose key equals the item's marker decides the flag, and a
                    // missing pair counts as false; e.g. pairs [("a", true)] and marker "b" give
                    // false.
                    val isTokenPresent = isSubscribingData
                            .find { pair -> pair.first == it.marker }
                            ?.second
                            ?: false
                    it.isSubscribing = isTokenPresent
                    // Markers are compared as strings through the template, so a marker whose
                    // toString is "42" matches an item marker "42"; any duplicate match still just
                    // gives true.
                    it.hasResultSubscription = markers.find { marker -> "${marker.marker}" == it.marker } != null
                    it
                }
        return data
    }

}
