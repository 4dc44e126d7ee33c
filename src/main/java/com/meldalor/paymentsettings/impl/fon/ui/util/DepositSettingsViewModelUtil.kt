/*
 * Builds the flat view-object lists for the deposit settings screen from CardWalletState and
 * ReceiptChannelState. Each state maps to one of four things: a single sponsor loader item, a
 * composed list, a single problem item from its error data, or a single AuthRequiredVO. For card
 * data, the public map lays out the surrounding section and delegates the card rows, with dividers
 * between them, to the private map. Feature flags from IAppFeatures decide whether the empty
 * notice, the add action and card renaming are offered.
 */
package com.meldalor.paymentsettings.impl.fon.ui.util

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredVO
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardMode
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.paymentsettings.impl.fon.R
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddActionVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddBlockedReasonVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletHeaderVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletNoticeVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.EditCardVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.receipt.ReceiptChannelHeaderVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.receipt.ReceiptChannelVO
import com.meldalor.paymentsettings.impl.fon.ui.widget.depositsettings.CardWidget

internal object DepositSettingsViewModelUtil {

    /**
     * For Data, the order is: header, top divider, card rows or the empty notice, last divider,
     * then either the add action or the blocked-reason item.
     */
    fun map(
        appMetaInfo: IAppMetaInfo,
        cardWalletState: CardWalletState,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        appFeatures: IAppFeatures
    ): List<IViewObject> = when (cardWalletState) {
        is CardWalletState.Loading -> {
            listOf(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            )
        }
        is CardWalletState.Data -> {
            // cards holds the card rows and in-between dividers from the private map, so it is
            // empty exactly when the state has no cards.
            map(appFeatures, cardWalletState).let { cards ->
                mutableListOf<IViewObject>().apply {
                    // If any card is in EDIT mode, the header, notice, add action and
                    // blocked-reason items are all told the screen is in global edit mode.
                    val hasCardEditing = cardWalletState.cards.any { it.mode == CardMode.EDIT }
                    add(
                        CardWalletHeaderVO(
                            id = "card_header",
                            text = IStringVO.Resource(R.string.deposit_settings_my_cards),
                            isInGlobalEditMode = hasCardEditing
                        )
                    )
                    add(
                        DividerVO.Horizontal(
                            id = "top_divider_1",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
                            height = ISizeVO.Dip(1),
                            paddingStart = ISizeVO.Dip(16)
                        )
                    )
                    // With no cards, the empty-state notice is shown only when card adding is
                    // enabled. Otherwise the top and last dividers sit directly next to each
                    // other.
                    if (cards.isEmpty()) {
                        if (appFeatures.paymentSettings.cardsPaymentSettings.isCardAddingEnabled) {
                            add(
                                CardWalletNoticeVO(
                                    id = "card_empty_notice",
                                    text = IStringVO.Resource(R.string.deposit_settings_empty_cards),
                                    isInGlobalEditMode = hasCardEditing
                                )
                            )
                        }
                    } else {
                        addAll(cards)
                    }
                    add(
                        DividerVO.Horizontal(
                            id = "card_last_divider",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100),
                            height = ISizeVO.Dip(1),
                        )
                    )
                    // The condition `!= false` treats a null cardsInfo or a null isAddAllowed as
                    // allowed. Only an explicit false shows the blocked reason instead of the add
                    // action.
                    if (cardWalletState.cardsInfo?.isAddAllowed != false) {
                        // Even when adding is allowed by cardsInfo, the add action also requires
                        // the feature flag. isTermsTextAvailable is false only for the FON_CY
                        // variant.
                        if (appFeatures.paymentSettings.cardsPaymentSettings.isCardAddingEnabled) {
                            add(
                                CardWalletAddActionVO(
                                    isInGlobalEditMode = hasCardEditing,
                                    isTermsTextAvailable = (appMetaInfo.appVariant == AppVariant.FON_CY).not()
                                )
                            )
                        }
                    } else {
                        // If adding is blocked but there is no reasonMessage, nothing is added in
                        // this slot.
                        cardWalletState.cardsInfo?.reasonMessage?.let {
                            add(
                                CardWalletAddBlockedReasonVO(
                                    reasonMessage = it.asVO(),
                                    isInGlobalEditMode = hasCardEditing,
                                )
                            )
                        }
                    }
                }
            }
        }
        is CardWalletState.Error -> listOf(cardWalletState.errorData.toProblemStateVO())
        is CardWalletState.NotAuthorized -> listOf(AuthRequiredVO())
    }

    /**
     * counter tracks the index of the current card, so a divider is placed after every card except
     * the last. Example: three cards give card, card_divider_0, card, card_divider_1, card, which
     * is five items.
     */
    private fun map(appFeatures: IAppFeatures, data: CardWalletState.Data): List<IViewObject> =
        mutableListOf<IViewObject>().apply {
            var counter = 0
            for (card in data.cards) {
                // A card without its own title falls back to the generic bank-card string. That
                // fallback is used both as the display name and as the edit name.
                val title = card.title ?: IStringVO.Resource(R.string.deposit_settings_bank_card)
                add(
                    when (card.mode) {
                        // An editing card gets its own view object. Its default name is the bank
                        // name as plain text when present, otherwise the title.
                        CardMode.EDIT -> EditCardVO(
                            maskId = card.card.mask,
                            defaultName = card.card.bankName?.let(IStringVO::Plain) ?: title,
                            name = title,
                            logo = card.card.logoIcon
                        )
                        else -> CardVO(
                            maskId = card.card.mask,
                            cardName = title,
                            cardLastNumbers = card.cardLastNumbers,
                            cardIcon = card.card.cardIcon,
                            logo = card.card.logoIcon,
                            widgetState = when (card.mode) {
                                CardMode.DISABLED -> CardWidget.State.DISABLED
                                CardMode.NORMAL -> CardWidget.State.NORMAL
                                // This branch cannot be reached, because EDIT is already taken by
                                // the outer when. The nested when still needs a value for every
                                // CardMode, so this branch throws.
                                CardMode.EDIT -> error("This card mode must be render into another view object")
                            },
                            isRenameEnabled = appFeatures.paymentSettings.cardsPaymentSettings.isCardEditingEnabled
                        )
                    }
                )
                // The comparison uses data.cards.size, so for a single card no divider is added.
                if (counter != data.cards.size - 1) {
                    add(
                        DividerVO.Horizontal(
                            id = "card_divider_$counter",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            backgroundColor = IColorVO.Attribute(R.attr.color_bg_page_100),
                            height = ISizeVO.Dip(1),
                            paddingStart = ISizeVO.Dip(52)
                        )
                    )
                }
                counter++
            }
        }

    /**
     * Unlike the card rows, every receipt channel is followed by a divider, including the last
     * one. Given CardWalletMapper's three channels, the Data result has seven items: the header
     * plus three row-and-divider pairs.
     */
    fun map(
        receiptChannelState: ReceiptChannelState,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        appVariant: AppVariant
    ): List<IViewObject> {
        return when (receiptChannelState) {
            ReceiptChannelState.Loading -> {
                listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo,
                        appVariant = appVariant,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                    )
                )
            }
            is ReceiptChannelState.Data -> {
                val channels = mutableListOf<IViewObject>()
                var counter = 0
                for (channel in receiptChannelState.channels) {
                    channels.add(
                        ReceiptChannelVO(
                            id = "ReceiptChannelVO ${channel.channel.value}",
                            data = channel
                        )
                    )
                    channels.add(
                        DividerVO.Horizontal(
                            id = "receipt_divider_$counter",
                            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                            height = ISizeVO.Dip(1),
                        )
                    )
                    counter++
                }
                // The header is inserted above the rows.
                channels.add(
                    0,
                    ReceiptChannelHeaderVO(
                        id = "choose_receipt_channel",
                        text = IStringVO.Resource(R.string.deposit_settings_choose_receipt_channel)
                    )
                )

                channels
            }
            is ReceiptChannelState.Error -> listOf(receiptChannelState.errorData.toProblemStateVO())
            // Loading and NotAuthorized are matched as objects, without is, while Data and Error
            // are matched by type.
            ReceiptChannelState.NotAuthorized -> listOf(AuthRequiredVO())
        }
    }
}
