/*
 * Forwards each SellView.Settins value to the holder's eventsRelay as a BetSellSettingsChange
 * event wrapping a BetSellSettingDTO built from its settins.
 */
package com.meldalor.ui.view.adapter

import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.ui.view.custom.view.SellView

import io.reactivex.functions.Consumer

internal class HistoryAdapterSimpleHolderClosure2<T>(private val holder: HistoryAdapter.SimpleHolder) : Consumer<SellView.Settins> {

    override fun accept(settins: SellView.Settins) {
        holder.eventsRelay.accept(HistoryAdapter.Event.BetSellSettingsChange(BetSellSettingDTO(settins.settins)))
    }
}
