/*
 * Converts superexpress domain state into view objects. Each public map overload takes one domain
 * state. The carousel overload passes every item through the private per-item map, handing along
 * the carousel-wide currency and the formatter. Of all the item types, only MakeDeposit items,
 * which show a balance, actually use the currency and formatter.
 */
package com.meldalor.betting2.ui.mapper

import com.meldalor.betting2.domain.data.SuperexpressBetCarouselState
import com.meldalor.betting2.domain.data.SuperexpressBetInfoState
import com.meldalor.betting2.domain.data.SuperexpressCarouselItem
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO
import com.meldalor.betting2.ui.widget.SuperexpressBetCarouselStateVO
import com.meldalor.betting2.ui.widget.SuperexpressBetInfoStateVO
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter

object SuperexpressBetStateMapper {

    /**
     * Only outcomesCount is carried over to the view object.
     */
    fun map(state: SuperexpressBetInfoState): SuperexpressBetInfoStateVO {
        return SuperexpressBetInfoStateVO(
            outcomesCount = state.outcomesCount,
        )
    }

    fun map(
        carouselState: SuperexpressBetCarouselState,
        currencyFormatter: CurrencyFormatter,
    ): SuperexpressBetCarouselStateVO {
        // Item order is kept because map transforms the list element by element, and every item
        // receives the same currency.
        return SuperexpressBetCarouselStateVO(
            items = carouselState
                .items
                .map { map(
                    carouselItem = it,
                    currency = carouselState.currency,
                    currencyFormatter = currencyFormatter
                ) },
        )
    }

    /**
     * Used as an expression without else, so the compiler requires a branch for every
     * SuperexpressCarouselItem subtype, and adding a subtype means adding a case here. Auto-select
     * items keep availability and selection, the back items (CancelSelection, RevertSelection)
     * keep only availability, and MakeDeposit wraps the formatted balance in StringVO.Plain
     * alongside its availability and highlight flags.
     */
    private fun map(
        carouselItem: SuperexpressCarouselItem,
        currency: ICurrency,
        currencyFormatter: CurrencyFormatter,
    ): SuperexpressCarouselItemVO = when (carouselItem) {
        is SuperexpressCarouselItem.AutoSelect.Favorites -> SuperexpressCarouselItemVO.AutoSelect.Favorites(
            isAvailable = carouselItem.isAvailable,
            isSelected = carouselItem.isSelected,
        )
        is SuperexpressCarouselItem.AutoSelect.Outsiders -> SuperexpressCarouselItemVO.AutoSelect.Outsiders(
            isAvailable = carouselItem.isAvailable,
            isSelected = carouselItem.isSelected,
        )
        is SuperexpressCarouselItem.AutoSelect.Random -> SuperexpressCarouselItemVO.AutoSelect.Random(
            isAvailable = carouselItem.isAvailable,
            isSelected = carouselItem.isSelected,
        )
        is SuperexpressCarouselItem.CancelSelection -> SuperexpressCarouselItemVO.Back.CancelSelection(
            isAvailable = carouselItem.isAvailable,
        )
        is SuperexpressCarouselItem.RevertSelection -> SuperexpressCarouselItemVO.Back.RevertSelection(
            isAvailable = carouselItem.isAvailable,
        )
        is SuperexpressCarouselItem.MakeDeposit -> SuperexpressCarouselItemVO.MakeDeposit(
            balance = StringVO.Plain(
                currencyFormatter.balanceFormat(
                    amount = Amount(
                        value = carouselItem.balance,
                        currency = currency,
                    )
                )
            ),
            isAvailable = carouselItem.isAvailable,
            isHighlighted = carouselItem.isHighlighted,
        )
    }

}
