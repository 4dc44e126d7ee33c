/*
 * Converts domain bet data into superexpress widget state. mapBetInfo picks a title resource and
 * count text from the variant and selected-quote counts. mapCarouselItems turns each carousel item
 * into an icon, text or deposit view object, puts vertical dividers between neighbours, then wraps
 * the list in SuperexpressBetCarouselState. The balance text comes from the injected currency
 * formatter, and the deposit button's visibility comes from the payment feature flag. Neither
 * method keeps state, so they can be called repeatedly and in any order.
 */
package com.meldalor.superexpress.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.R
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetInfo
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressCarouselItem
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetCarouselState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetInfoState
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemIconVO
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemMakeDepositVO
import com.meldalor.superexpress.impl.fon.ui.widget.carouselitems.SuperexpressCarouselItemTextVO
import javax.inject.Inject

class SuperexpressBetStateMapper @Inject constructor(
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures,
) : ISuperexpressBetStateMapper {

    /**
     * Title and count switch on the same test. A positive variantsCount shows the variants title
     * with that number, e.g. 4 gives "4". Zero or a negative count falls back to the quotes title
     * and "selected/15", e.g. 3 selected quotes give "3/15".
     */
    override fun mapBetInfo(state: SuperexpressBetInfo) = SuperexpressBetInfoState(
        title = IStringVO.Resource(
            if (state.variantsCount > 0) {
                R.string.superexpress_bottom_sheet_title_variants
            } else {
                R.string.superexpress_bottom_sheet_title_quotes
            },
        ),
        count = IStringVO.Plain(
            if (state.variantsCount > 0) {
                state.variantsCount.toString()
            } else {
                "${state.selectedQuotesCount}/15"
            },
        ),
    )

    override fun mapCarouselItems(
        carouselItems: List<SuperexpressCarouselItem>,
    ): SuperexpressBetCarouselState {
        // withIndex lets each item know whether it is last, and flatMap joins the one- or
        // two-element lists. So 3 items yield item, divider_0, item, divider_1, item, and an empty
        // input yields an empty carousel state.
        return carouselItems.withIndex().flatMap { (index, item) ->
            buildList {
                when (item) {
                    is SuperexpressCarouselItem.MakeDeposit -> {
                        // The raw balance and currency are wrapped in Amount before formatting.
                        // Highlight and availability pass through from the item, while the deposit
                        // button's visibility depends only on the payment feature flag, not on the
                        // balance.
                        val balance = currencyFormatter.balanceFormat(
                            Amount(item.balance, item.currency),
                        )
                        add(
                            SuperexpressCarouselItemMakeDepositVO(
                                id = "balance",
                                balance = balance.asVO(),
                                isMonetaryBalanceHighlighted = item.isHighlighted,
                                isAvailable = item.isAvailable,
                                isDepositButtonVisible = appFeatures.payment.isEnabled,
                            ),
                        )
                    }

                    is SuperexpressCarouselItem.AutoSelect.Random -> {
                        // Random auto-select is shown as an icon carrying the Random payload, with
                        // selection and availability copied from the item.
                        add(
                            SuperexpressCarouselItemIconVO(
                                id = "autoselect_random",
                                icon = IImageVO.Resource(R.drawable.ic_outcomes_random),
                                isAvailable = item.isAvailable,
                                isSelected = item.isSelected,
                                payload = SuperexpressCarouselItemPayload.AutoSelect.Random,
                            ),
                        )
                    }

                    is SuperexpressCarouselItem.AutoSelect.Bookmakers -> {
                        // The bookmakers entry is a text item in the key accent colour, but its
                        // payload is AutoSelect.Favorites, so anything reading the payload sees
                        // Favorites, not a bookmakers value.
                        add(
                            SuperexpressCarouselItemTextVO(
                                id = "autoselect_bookmakers",
                                title = IStringVO.Resource(
                                    R.string.superexpress_bottom_sheet_carousel_item_bookmakers,
                                ),
                                accentColor = IColorVO.Attribute(R.attr.color_accent_key_100),
                                isAvailable = item.isAvailable,
                                isSelected = item.isSelected,
                                payload = SuperexpressCarouselItemPayload.AutoSelect.Favorites,
                            ),
                        )
                    }

                    is SuperexpressCarouselItem.AutoSelect.Pool -> {
                        // The pool entry mirrors the bookmakers one with a grey accent and carries
                        // the AutoSelect.Outsiders payload.
                        add(
                            SuperexpressCarouselItemTextVO(
                                id = "autoselect_pool",
                                title = IStringVO.Resource(
                                    R.string.superexpress_bottom_sheet_carousel_item_pool,
                                ),
                                accentColor = IColorVO.Attribute(R.attr.color_grey_900_60),
                                isAvailable = item.isAvailable,
                                isSelected = item.isSelected,
                                payload = SuperexpressCarouselItemPayload.AutoSelect.Outsiders,
                            ),
                        )
                    }

                    is SuperexpressCarouselItem.CancelSelection -> {
                        // Cancel and revert are icons under the Back payload family. isSelected is
                        // fixed to false, so only the item's availability changes how they look.
                        add(
                            SuperexpressCarouselItemIconVO(
                                id = "cancel_selection",
                                icon = IImageVO.Resource(R.drawable.ic_outcomes_cancel),
                                isAvailable = item.isAvailable,
                                isSelected = false,
                                payload = SuperexpressCarouselItemPayload.Back.CancelSelection,
                            ),
                        )
                    }

                    is SuperexpressCarouselItem.RevertSelection -> {
                        add(
                            SuperexpressCarouselItemIconVO(
                                id = "revert_selection",
                                icon = IImageVO.Resource(R.drawable.ic_outcomes_revert),
                                isAvailable = item.isAvailable,
                                isSelected = false,
                                payload = SuperexpressCarouselItemPayload.Back.RevertSelection,
                            ),
                        )
                    }
                }
                // Skipping the last index means dividers only ever sit between two entries. Each
                // divider id embeds the preceding item's index, which keeps the ids distinct.
                if (index != carouselItems.lastIndex) {
                    add(
                        DividerVO.Vertical(
                            id = "divider_$index",
                            width = ISizeVO.Dip(4),
                        ),
                    )
                }
            }
        }.toSuperexpressBetCarouselState()
    }

    private fun List<IViewObject>.toSuperexpressBetCarouselState() =
        SuperexpressBetCarouselState(this)
}
