/*
 * Unpacks a CarouselItemVO.MakeDeposit field by field into the acceptState of
 * AbstractCarouselItemMakeDepositWidget, which does the rendering, and hands the click callback to
 * that parent's internal setter.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import com.meldalor.betting.commons.ui.vo.CarouselItemVO

class CarouselItemMakeDepositWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCarouselItemMakeDepositWidget(context, attrs, defStyleAttr) {

    fun acceptState(state: CarouselItemVO.MakeDeposit) {
        acceptState(
            monetaryBalance = state.monetaryBalance,
            bonusBalance = state.bonusBalance,
            isMonetaryBalanceHighlighted = state.isMonetaryBalanceHighlighted,
            isBonusBalanceHighlighted = state.isBonusBalanceHighlighted,
            isAvailable = state.isAvailable,
            isDepositButtonVisible = state.isDepositButtonVisible
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setOnItemClickListener(listener: () -> Unit) {
        setOnItemClickListenerInternal(listener)
    }

}
