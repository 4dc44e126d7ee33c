/*
 * Shows a risk-free bet carousel chip. Epoxy passes the view object and an optional click callback
 * as props, and each is stored in a field; afterPropsSet then applies them once all props are set.
 * It writes the stake sum and bet count, shows or hides the counter and adjusts padding to match,
 * marks selection and availability, and installs a click handler. At tap time the handler reads
 * the stored fields and forwards the item's payload only when the item is available.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.viewTreeIsEnabled
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.databinding.VCarouselItemRiskFreeBetWidgetBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CarouselItemRiskFreeBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VCarouselItemRiskFreeBetWidgetBinding.inflate(LayoutInflater.from(context), this)
    private var state: CarouselItemVO.Stake.BonusBet.RiskFreeBet? = null
    private var clickListener: ((CarouselItemPayload.Stake.Bonus.RiskFreeBet) -> Unit)? = null

    @ModelProp
    fun setViewObject(state: CarouselItemVO.Stake.BonusBet.RiskFreeBet) {
        this.state = state
    }

    @ModelProp
    fun setOnItemClickListener(listener: ((CarouselItemPayload.Stake.Bonus.RiskFreeBet) -> Unit)?) {
        this.clickListener = listener
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // This runs first but reads state, so it relies on afterPropsSet coming after
        // setViewObject; called from the setter instead, it could see the previous item.
        updateContainerPadding()

        // With no view object yet, the texts and counter visibility keep their previous values,
        // and the padding falls back to 8 dp.
        state?.run {
            binding.riskFreeBetSumTv.setText(stakeFormatted)
            binding.riskFreeBetCountTv.setText(numberOfRiskFreeBets)
            if (shouldShowRiskFreeBetsCount) {
                binding.riskFreeBetCountTv.visible()
            } else {
                binding.riskFreeBetCountTv.gone()
            }

            // The label is needed because inside run a bare isSelected is the view object's, so
            // this assigns to the view itself.
            this@CarouselItemRiskFreeBetWidget.isSelected = isSelected

            viewTreeIsEnabled = isAvailable
        }
        // The handler is reinstalled on each bind, and it reads state and clickListener when
        // tapped, so it follows the latest props.
        setOnClickListener {
            state?.let {
                if (it.isAvailable) {
                    clickListener?.invoke(it.payload)
                }
            }
        }
    }

    // Less right padding when the bets counter is shown.
    private fun updateContainerPadding() {
        val rightPadding = if (state?.shouldShowRiskFreeBetsCount == true) {
            context.dip(4)
        } else {
            context.dip(8)
        }
        binding.riskFreeBetContainerLl.setPadding(
            binding.riskFreeBetContainerLl.paddingLeft,
            binding.riskFreeBetContainerLl.paddingTop,
            rightPadding,
            binding.riskFreeBetContainerLl.paddingBottom
        )
    }

}
