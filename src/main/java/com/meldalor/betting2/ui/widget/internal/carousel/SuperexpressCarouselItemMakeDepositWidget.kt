/*
 * Adapts a superexpress MakeDeposit state to the shared make-deposit item. It passes the balance,
 * highlight and availability values to the base class and wires clicks through the base class's
 * internal listener setter.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO

internal class SuperexpressCarouselItemMakeDepositWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCarouselItemMakeDepositWidget(context, attrs, defStyleAttr) {
    fun acceptState(state: SuperexpressCarouselItemVO.MakeDeposit) {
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
