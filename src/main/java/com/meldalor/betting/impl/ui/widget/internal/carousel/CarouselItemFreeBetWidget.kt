/*
 * Renders one free-bet carousel card showing the formatted stake, an optional free-bet count,
 * selection and availability. setViewObject and setOnItemClickListener only store their arguments,
 * and nothing reaches the views until afterPropsSet runs. Callers therefore set both and then call
 * afterPropsSet.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setViewTreeIsEnabled
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.databinding.VCarouselItemFreeBetWidgetBinding

class CarouselItemFreeBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var clickListener: ((payload: CarouselItemPayload.Stake.Bonus.FreeBet) -> Unit)? = null

    private var state: CarouselItemVO.Stake.BonusBet.FreeBet? = null

    fun setViewObject(state: CarouselItemVO.Stake.BonusBet.FreeBet) {
        this.state = state
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setOnItemClickListener(listener: ((payload: CarouselItemPayload.Stake.Bonus.FreeBet) -> Unit)?) {
        this.clickListener = listener
    }

    private val binding = VCarouselItemFreeBetWidgetBinding.inflate(LayoutInflater.from(context), this)

    fun afterPropsSet() {
        updateContainerPadding()
        // With no state yet, the previous text, visibility and selection are left as they were,
        // and only the padding and click handler are refreshed.
        state?.let {
            binding.freeBetSumTv.setText(it.stakeFormatted)
            binding.freeBetCountTv.setText(it.numberOfFreeBets)
            binding.freeBetCountTv.visibility = if (it.shouldShowFreeBetsCount) View.VISIBLE else View.GONE
            isSelected = it.isSelected
            setViewTreeIsEnabled(it.isAvailable)
        }
        // State and listener are read at click time, so later setter calls take effect without
        // reapplying. The listener is skipped while the item is unavailable or either value is
        // unset.
        setOnClickListener {
            val vo = state
            val listener = clickListener
            if (vo != null && vo.isAvailable && listener != null) {
                listener(vo.payload)
            }
        }
    }

    private fun updateContainerPadding() {
        // The right padding shrinks when the count is shown: 4dp if shouldShowFreeBetsCount is
        // true, otherwise 8dp, which includes a null state. The left, top and bottom padding keep
        // their current values.
        val paddingRight = if (state?.shouldShowFreeBetsCount == true) {
            context.dip(4)
        } else {
            context.dip(8)
        }
        val view = binding.freeBetContainerLl
        view.setPadding(view.paddingLeft, view.paddingTop, paddingRight, view.paddingBottom)
    }

}
