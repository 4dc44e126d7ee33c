/*
 * Turns card-wallet and receipt-channel domain states into flat lists of view objects for a list
 * screen. Each public map overload switches on the sealed state: loading, error and not-authorized
 * states return a single placeholder item, while the data state expands into a header, per-item
 * rows and dividers. The card path builds its rows through a private overload picked by the
 * smart-cast Data type, then surrounds them with fixed header, divider and add-action items.
 */
package com.meldalor.paymentsettings.ui.util

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.paymentsettings.domain.depositsettings.model.CardMode
import com.meldalor.paymentsettings.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletAddActionVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletHeaderVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.CardWalletNoticeVO
import com.meldalor.paymentsettings.ui.holder.cardwallet.EditCardVO
import com.meldalor.paymentsettings.ui.holder.receipt.ReceiptChannelHeaderVO
import com.meldalor.paymentsettings.ui.holder.receipt.ReceiptChannelVO
import com.meldalor.paymentsettings.ui.widget.depositsettings.CardWidget

object DepositSettingsViewModelUtil {

    fun map(cardWalletState: CardWalletState): List<IViewObject> {
        val viewObjects = mutableListOf<IViewObject>()
        // True only when the state holds data and at least one card is in EDIT mode; an empty card
        // list or any non-data state gives false, and the flag is passed to the header, the empty
        // notice and the add action.
        val isEditMode = (cardWalletState as? CardWalletState.Data)?.cards?.any {
            it.mode == CardMode.EDIT
        } ?: false

        when (cardWalletState) {
            is CardWalletState.Loading -> {
                return listOf(LoadingVO)
            }

            is CardWalletState.Data -> {
                // Here cardWalletState is smart-cast to Data, so this call resolves to the private
                // overload below rather than recursing.
                val cardsVO = map(cardWalletState)
                viewObjects.add(CardWalletHeaderVO(
                        "card_header",
                        StringVO.Resource(R.string.deposit_settings_my_cards),
                        isEditMode))
                viewObjects.add(DividerVO(
                        "top_divider_1",
                        SizeVO.Dip(1),
                        backgroundColorVal = ColorVO.Attribute(
                                R.attr.color_500_a20
                        ),
                        dividerColorVal = ColorVO.Attribute(R.attr.color_100),
                        marginTopVal = SizeVO.Zero,
                        marginBottomVal = SizeVO.Zero,
                        marginLeftVal = SizeVO.Dip(16),
                        marginRightVal = SizeVO.Zero))
                // With no cards the data list has five items: header, top divider, notice, last
                // divider, add action; two cards give seven: header, divider, card, divider, card,
                // last divider, add action.
                if (cardsVO.isEmpty()) {
                    viewObjects.add(CardWalletNoticeVO(
                            "card_empty_notice",
                            StringVO.Resource(R.string.deposit_settings_empty_cards),
                            isEditMode))
                } else {
                    viewObjects.addAll(cardsVO)
                }
                viewObjects.add(DividerVO.getDivider(
                        "card_last_divider",
                        SizeVO.Dip(1),
                        ColorVO.Attribute(R.attr.color_500_a20),
                        backgroundColorVal = ColorVO.Attribute(R.attr.color_100)))
            }

            is CardWalletState.Error -> {
                // The description is not resolved now; the callback derives it from the error data
                // when invoked with its argument.
                return listOf(ProblemStateVO(
                        ImageVO.Attribute(R.attr.empty_state_binoculars),
                        StringVO.Callback {
                            cardWalletState.errorData.getUiDescription(it)
                        },
                        showRefresh = true
                ))
            }

            is CardWalletState.NotAuthorized -> {
                return listOf(AuthRequiredVO())
            }
        }

        // Only the Data branch reaches this point, since every other branch returns early, so the
        // add action always ends the data list.
        viewObjects.add(CardWalletAddActionVO(isEditMode))
        return viewObjects
    }

    /**
     * Builds one row per card in list order, picking the row type by card mode, with an indented
     * divider between consecutive rows but none after the last.
     */
    private fun map(data: CardWalletState.Data): List<IViewObject> {
        val viewObjects = mutableListOf<IViewObject>()
        data.cards.forEachIndexed { idx, state ->
            val model = if (state.mode == CardMode.EDIT) {
                EditCardVO(
                        state.card.mask,
                        state.card.bankName?.let { StringVO.Plain(it) } ?: state.title,
                        state.title,
                        state.card.logoIcon
                )
            } else {
                CardVO(
                        state.card.mask,
                        state.title,
                        state.cardLastNumbers,
                        state.card.cardIcon,
                        state.card.logoIcon,
                        when (state.mode) {
                            CardMode.DISABLED -> CardWidget.State.DISABLED
                            CardMode.NORMAL -> CardWidget.State.NORMAL
                            // Unreachable, because EDIT cards take the branch above; it exists so
                            // the when expression covers every mode.
                            CardMode.EDIT -> throw IllegalStateException(
                                    "This card mode must be render into another view object")
                        }
                )
            }
            viewObjects.add(model)
            // For n cards this adds n - 1 dividers, card_divider_0 through card_divider_{n-2}; a
            // single card gets none.
            if (idx != data.cards.size - 1) {
                viewObjects.add(DividerVO(
                        "card_divider_$idx",
                        SizeVO.Dip(1),
                        backgroundColorVal = ColorVO.Attribute(
                                R.attr.color_500_a20
                        ),
                        dividerColorVal = ColorVO.Attribute(R.attr.color_100),
                        marginTopVal = SizeVO.Zero,
                        marginBottomVal = SizeVO.Zero,
                        marginLeftVal = SizeVO.Dip(52),
                        marginRightVal = SizeVO.Zero
                ))
            }
        }
        return viewObjects
    }

    fun map(receiptChannelState: ReceiptChannelState): List<IViewObject> {
        val viewObjects = mutableListOf<IViewObject>()
        when (receiptChannelState) {
            ReceiptChannelState.Loading -> {
                return listOf(LoadingVO)
            }
            is ReceiptChannelState.Data -> {
                // Unlike card rows, every channel, including the last, is followed by a divider;
                // two channels end up as header, channel, divider, channel, divider once the
                // header is inserted below, and an empty channel list yields only the header.
                receiptChannelState.channels.forEachIndexed { idx, ch ->
                    viewObjects.add(ReceiptChannelVO("ReceiptChannelVO ${ch.channel.value}", ch))
                    viewObjects.add(DividerVO.getDivider(
                            "receipt_divider_$idx",
                            SizeVO.Dip(1),
                            ColorVO.Attribute(R.attr.color_500_a20)))
                }

                // The header item is inserted before all channels, so it comes first in the list.
                viewObjects.add(0, ReceiptChannelHeaderVO(
                        "choose_receipt_channel",
                        StringVO.Resource(R.string.deposit_settings_choose_receipt_channel)
                ))
            }
            is ReceiptChannelState.Error -> {
                return listOf(ProblemStateVO(
                        ImageVO.Attribute(R.attr.empty_state_binoculars),
                        StringVO.Callback {
                            receiptChannelState.errorData.getUiDescription(it)
                        },
                        showRefresh = true
                ))
            }
            ReceiptChannelState.NotAuthorized -> {
                return listOf(AuthRequiredVO())
            }
        }
        return viewObjects
    }
}
