/*
 * Turns loaded card and receipt-channel results into screen states. Each public map checks its
 * main result first: null means Loading, an error becomes Error with its error data, and a success
 * becomes Data. For cards, the success path goes through the private map, which gives every card a
 * display mode based on which mask, if any, is being edited. For receipt channels, a user's
 * pending selection takes priority over the stored preference when choosing which fixed row is
 * marked.
 */
package com.meldalor.paymentsettings.impl.fon.ui.usecase.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardsInfo
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.Card
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardMode
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannel
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.paymentsettings.commons.ui.usecase.mapper.ICardWalletMapper
import com.meldalor.paymentsettings.impl.fon.R
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/**
 * Маппер для преобразования [FallibleInstance] со списком [CardData] в состояние UI для экрана
 * управления кошельками.
 */
public class CardWalletMapper : ICardWalletMapper {

    override fun map(
        fallibleCardsData: FallibleInstance<List<CardData>>?,
        optEditMaskId: Optional<String>,
        fallibleCardsInfo: FallibleInstance<CardsInfo>?
    ): CardWalletState {
        // Only fallibleCardsData decides the state kind. The cards info is reduced through
        // getInstanceOrNull and passed on as optional extra data, so it cannot on its own produce
        // Loading or Error.
        return when (fallibleCardsData) {
            is FallibleInstance.Success ->
                map(
                    fallibleCardsData.instance,
                    optEditMaskId,
                    fallibleCardsInfo?.getInstanceOrNull()
                )
            is FallibleInstance.Error -> CardWalletState.Error(fallibleCardsData.errorData)
            null -> CardWalletState.Loading
        }
    }

    private fun map(
        cards: List<CardData>,
        optEditMaskId: Optional<String>,
        cardsInfo: CardsInfo?
    ): CardWalletState {
        // The edit mask is optional, and its presence switches the whole list into an editing
        // layout.
        val editMaskId = optEditMaskId.toNullable()
        val hasEditMask = editMaskId != null
        return CardWalletState.Data(
            cards.map { card ->
                Card(
                    card = card,
                    cardLastNumbers = IStringVO.Resource(
                        R.string.deposit_settings_card_last_numbers,
                        card.mask.takeLast(4)
                    ),
                    mode = when {
                        hasEditMask && card.mask != editMaskId -> CardMode.DISABLED
                        card.mask == editMaskId -> CardMode.EDIT
                        else -> CardMode.NORMAL
                    }
                )
            },
            cardsInfo = cardsInfo
        )
    }

    override fun map(
        fallibleReceiptChannel: FallibleInstance<Optional<ReceiptsPreferredChannel>>?,
        optReceiptChannelSelected: Optional<ReceiptsPreferredChannel>
    ): ReceiptChannelState {
        // Only the success case builds rows. Error and null map to Error and Loading.
        return when (fallibleReceiptChannel) {
            is FallibleInstance.Success -> {
                // A Some selection made on screen overrides the stored preference. For any other
                // Optional, the stored value is used, and it may itself be null.
                val selectedChannel = when (optReceiptChannelSelected) {
                    is Some -> optReceiptChannelSelected.value
                    else -> fallibleReceiptChannel.instance.toNullable()
                }
                // Three rows are always produced, in the fixed order DO_NOT_SEND, EMAIL, SMS. At
                // most one is selected, and none is selected when selectedChannel is null.
                ReceiptChannelState.Data(
                    listOf(
                        ReceiptChannel(
                            channel = ReceiptsPreferredChannel.DO_NOT_SEND,
                            title = IStringVO.Resource(R.string.deposit_settings_receipt_do_not_send),
                            isSelected = ReceiptsPreferredChannel.DO_NOT_SEND == selectedChannel
                        ),
                        ReceiptChannel(
                            channel = ReceiptsPreferredChannel.EMAIL,
                            title = IStringVO.Resource(R.string.deposit_settings_receipt_email),
                            isSelected = ReceiptsPreferredChannel.EMAIL == selectedChannel
                        ),
                        ReceiptChannel(
                            channel = ReceiptsPreferredChannel.SMS,
                            title = IStringVO.Resource(R.string.deposit_settings_receipt_sms),
                            isSelected = ReceiptsPreferredChannel.SMS == selectedChannel
                        )
                    )
                )
            }
            is FallibleInstance.Error -> ReceiptChannelState.Error(fallibleReceiptChannel.errorData)
            null -> ReceiptChannelState.Loading
        }
    }
}
