/*
 * Turns data source resources into presentation states for the deposit settings screen: the card
 * list, with a display mode for each card, and the receipt channel options. Loading and error
 * resources pass straight through as Loading and Error states, so only Success results reach the
 * item mapping. The card mapping depends on which card, if any, is being edited. The receipt
 * mapping depends on whether a channel has been chosen on top of the loaded one.
 */
package com.meldalor.paymentsettings.domain.depositsettings.util

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.domain.depositsettings.dto.CardData
import com.meldalor.paymentsettings.domain.depositsettings.model.Card
import com.meldalor.paymentsettings.domain.depositsettings.model.CardMode
import com.meldalor.paymentsettings.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.domain.depositsettings.model.ReceiptChannel
import com.meldalor.paymentsettings.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/**
 * Вспомогательнй класс
 * для маппинга данных
 * из state'ов источников данных
 * в единый state [CardWalletState]
 * который используется в презентационном слое
 */
object CardWalletUseCaseUtil {

    /**
     * @param resCardsInfo state списка всех карт
     * @param optEditMaskId маска выбранной для редактирования карты
     */
    fun map(
        resCardsInfo: Resource<List<CardData>>,
        optEditMaskId: Optional<String>
    ): CardWalletState {
        // Error and Failure both become CardWalletState.Error, but Error gets its data through
        // getErrorData() while Failure exposes errorData directly.
        return when (resCardsInfo) {
            is Resource.Loading -> CardWalletState.Loading
            is Resource.Error -> CardWalletState.Error(resCardsInfo.getErrorData())
            is Resource.Failure -> CardWalletState.Error(resCardsInfo.errorData)
            is Resource.Success -> map(
                cards = resCardsInfo.data,
                optEditMaskId = optEditMaskId
            )
        }
    }

    private fun map(
        cards: List<CardData>,
        optEditMaskId: Optional<String>
    ): CardWalletState {
        // An absent edit mask means normal mode for every card; any present mask turns edit mode
        // on for the whole list.
        val editCardMask = optEditMaskId.toNullable()
        val isEditMode = editCardMask != null
        val cardStates = cards.map { card ->
            val lastDigits = card.mask.takeLast(4)
            // Example: editing 5100XXXXXX1234 alongside a second card 4276XXXXXX9876 gives EDIT
            // for the first card and DISABLED for the second; cards that share the edited mask
            // would all get EDIT.
            val mode = when {
                // Режим "редактирования" включен,
                // но эта карта не является картой "в процессе редактирования"
                // это заблокированная для нас карта
                isEditMode && card.mask != editCardMask -> CardMode.DISABLED
                // режим "редактирования" включен
                // а эта карта это и есть карта "в процессе редактирования"
                card.mask == editCardMask -> CardMode.EDIT
                // "обычный" режим отображения
                else -> CardMode.NORMAL
            }

            Card(
                data = card,
                texHeadline = StringVO.Resource(R.string.deposit_settings_card_last_numbers, lastDigits),
                uiMode = mode
            )
        }

        // An empty card list still yields Data with no items, not Loading.
        return CardWalletState.Data(cardStates)
    }



    fun mapReceiptChannel(
        resReceiptChannel: Resource<ReceiptsPreferredChannel?>,
        optReceiptChannelSelected: Optional<ReceiptsPreferredChannel>
    ): ReceiptChannelState {
        return when (resReceiptChannel) {
            is Resource.Loading -> ReceiptChannelState.Loading
            is Resource.Error -> ReceiptChannelState.Error(resReceiptChannel.getErrorData())
            is Resource.Failure -> ReceiptChannelState.Error(resReceiptChannel.errorData)
            is Resource.Success -> {
                // A Some selection overrides the loaded channel; otherwise the loaded value is
                // used, and if that is null no option is enabled.
                val receiptChannelSelected = when (optReceiptChannelSelected) {
                    is Some -> optReceiptChannelSelected.value
                    else -> resReceiptChannel.data
                }

                // The three options are always listed in this fixed order, and at most one is
                // enabled because each is compared with the same single selected value.
                ReceiptChannelState.Data(
                    listOf(
                        ReceiptChannel(
                            preferredChannel = ReceiptsPreferredChannel.DO_NOT_SEND,
                            text = StringVO.Resource(R.string.deposit_settings_receipt_do_not_send),
                            isEnabled = ReceiptsPreferredChannel.DO_NOT_SEND == receiptChannelSelected
                        ),
                        ReceiptChannel(
                            preferredChannel = ReceiptsPreferredChannel.EMAIL,
                            text = StringVO.Resource(R.string.deposit_settings_receipt_email),
                            isEnabled = ReceiptsPreferredChannel.EMAIL == receiptChannelSelected
                        ),
                        ReceiptChannel(
                            preferredChannel = ReceiptsPreferredChannel.SMS,
                            text = StringVO.Resource(R.string.deposit_settings_receipt_sms),
                            isEnabled = ReceiptsPreferredChannel.SMS == receiptChannelSelected
                        )
                    )
                )
            }
        }
    }

}
