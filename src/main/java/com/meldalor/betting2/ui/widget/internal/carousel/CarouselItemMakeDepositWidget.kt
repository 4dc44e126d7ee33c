/*
 * Adapts a CarouselItemVO.MakeDeposit state to the inherited acceptState overload and exposes the
 * inherited internal click-listener setter under a public name.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet

import com.meldalor.betting2.ui.vo.CarouselItemVO

class CarouselItemMakeDepositWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractCarouselItemMakeDepositWidget(context, attrs, defStyleAttr) {

    fun acceptState(state: CarouselItemVO.MakeDeposit) {
        // Passes balance, highlight and availability by name to the parent overload.
        acceptState(
                balance = state.balance,
                isHighlighted = state.isHighlighted,
                isAvailable = state.isAvailable
        )
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        setOnItemClickListenerInternal(listener)
    }
}
