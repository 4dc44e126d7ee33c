package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meldalor.betting.impl.ui.widget.internal.carousel.AbstractCarouselItemMakeDepositWidget

@ModelView (saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SuperexpressCarouselItemMakeDepositWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCarouselItemMakeDepositWidget(context, attrs, defStyleAttr) {

    @ModelProp
    fun acceptState(state: SuperexpressCarouselItemMakeDepositVO) {
        // Superexpress is paid from the monetary balance only, so no bonus balance is shown.
        acceptState(
            monetaryBalance = state.balance,
            bonusBalance = null,
            isMonetaryBalanceHighlighted = state.isMonetaryBalanceHighlighted,
            isBonusBalanceHighlighted = false,
            isAvailable = state.isAvailable,
            isDepositButtonVisible = state.isDepositButtonVisible
        )
    }

    @CallbackProp
    fun setOnItemClickListener(listener: (() -> Unit)?) {
        // A null listener replaces any handler already set with one that does nothing.
        setOnItemClickListenerInternal(listener ?: {})
    }
}
