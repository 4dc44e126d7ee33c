/*
 * Consumer for SellView settings that passes each value's settins and isApproved into a new
 * BetSellSettingDTO and sends it to the adapter's historyRelay as BetSellSettingsChange.
 */
package com.meldalor.ui.view.adapter

import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.ui.view.custom.view.SellView

import io.reactivex.functions.Consumer

internal class EventAdapterExistingBetDataViewHolderClosure2(val holder: EventAdapter.ExistingBetDataViewHolder) : Consumer<SellView.Settins> {
    override fun accept(settins: SellView.Settins) {
        holder.adapter.historyRelay.accept(HistoryAdapter.Event.BetSellSettingsChange(BetSellSettingDTO(settins.settins, settins.isApproved)))
    }
}
