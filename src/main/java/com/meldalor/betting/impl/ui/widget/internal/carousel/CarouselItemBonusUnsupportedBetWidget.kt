/*
 * Shows the stake of a bonus bet that is marked as unsupported, coloured by whether it is
 * available and selected. setViewObject updates the text and colours, then stores the state. The
 * click listener reads that stored state and forwards its payload only when the item is available,
 * so clicks made before setViewObject do nothing.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

internal class CarouselItemBonusUnsupportedBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must precede the property initializers so that findViewById finds the inflated views.
     */
    init {
        inflate(context, R.layout.vh_bet_carousel_bonus_bet, this)
    }

    private val mainContainer: View = findViewById(R.id.main_container)
    private val bonusIv: ImageView = mainContainer.findViewById(R.id.icon_iv)
    private val stakeTv: TextView = mainContainer.findViewById(R.id.stake_tv)

    /**
     * Typed as the wider BonusBet, but only setViewObject assigns it, always with an
     * UnsupportedBet.
     */
    private var state: CarouselItemVO.Stake.BonusBet? = null

    fun setViewObject(state: CarouselItemVO.Stake.BonusBet.UnsupportedBet) {
        acceptBonusState(state)
        this.state = state
    }

    fun setOnItemClickListener(listener: (CarouselItemPayload.Stake.Bonus) -> Unit) {
        // Registered on the widget itself rather than on mainContainer, and it reads the state at
        // click time, so the listener can be set before or after setViewObject.
        setOnClickListener {
            state?.let {
                if (it.isAvailable) {
                    listener(it.payload)
                }
            }
        }
    }

    private fun acceptBonusState(state: CarouselItemVO.Stake.BonusBet.UnsupportedBet) {
        stakeTv.setText(state.stakeFormatted)
        updateBackground(state.isSelected, state.isAvailable)
    }

    /**
     * Chooses one of three looks: available and selected gives a white icon and text on a solid
     * positive-accent background; available and not selected gives grey-900 on the content
     * background with a positive-accent colour; unavailable gives the 40 variants whatever the
     * selection.
     */
    private fun updateBackground(isSelected: Boolean, isAvailable: Boolean) {
        if (isAvailable) {
            if (isSelected) {
                bonusIv.imageTintList =
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_white_100).get(context))
                stakeTv.setTextColor(IColorVO.Attribute(R.attr.color_white_100).get(context))
                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_accent_positive_100),
                )
            } else {
                bonusIv.imageTintList =
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
                stakeTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    IColorVO.Attribute(R.attr.color_accent_positive_100),
                )
            }
        } else {
            // isSelected has no effect here, so a selected but unavailable bet looks the same as
            // an unselected one.
            bonusIv.imageTintList =
                ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
            stakeTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
            mainContainer.background = BackgroundCreator.createBackground(
                context,
                IColorVO.Attribute(R.attr.color_bg_content_100),
                IColorVO.Attribute(R.attr.color_accent_positive_40),
            )
        }
    }
}
