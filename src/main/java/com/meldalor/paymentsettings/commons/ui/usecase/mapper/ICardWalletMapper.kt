/*
 * Declares how raw loaded results become UI state: one overload merges the card list, an optional
 * string ID and cards info into a CardWalletState, and the other merges a stored receipt channel
 * with a selected one into a ReceiptChannelState.
 */
package com.meldalor.paymentsettings.commons.ui.usecase.mapper

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardsInfo
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannelState
import com.gojuno.koptional.Optional

interface ICardWalletMapper {
    /**
     * Both FallibleInstance arguments are nullable, so an implementation must still return a
     * CardWalletState when either one is null.
     */
    fun map(
        fallibleCardsData: FallibleInstance<List<CardData>>?,
        optEditMaskId: Optional<String>,
        fallibleCardsInfo: FallibleInstance<CardsInfo>?
    ): CardWalletState

    /**
     * The outer FallibleInstance may be null, and its Optional content may be empty; both cases
     * must still yield a ReceiptChannelState.
     */
    fun map(
        fallibleReceiptChannel: FallibleInstance<Optional<ReceiptsPreferredChannel>>?,
        optReceiptChannelSelected: Optional<ReceiptsPreferredChannel>
    ): ReceiptChannelState
}
