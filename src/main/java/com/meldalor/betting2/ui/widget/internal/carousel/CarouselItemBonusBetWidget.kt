/*
 * A carousel tile showing a bonus-bet stake. acceptState routes every bonus subtype to one method,
 * which sets the stake text and picks one of three color schemes from the selected and available
 * flags; it then stores the state. Clicks on the whole frame pass the stored payload to the
 * listener, but only for an available state.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.core.extension.ensureExhaustive

internal class CarouselItemBonusBetWidget : FrameLayout {

    private val mainContainer: View

    private val bonusIv: ImageView
    private val stakeTv: TextView

    /**
     * Null until the first acceptState, so earlier clicks are ignored.
     */
    private var state: CarouselItemVO.Stake.BonusBet? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.vh_bet_carousel_bonus_bet, this)

        mainContainer = findViewById(R.id.main_container)

        bonusIv = mainContainer.findViewById(R.id.icon_iv)
        stakeTv = mainContainer.findViewById(R.id.stake_tv)
    }

    fun acceptState(state: CarouselItemVO.Stake.BonusBet) {
        // Each subtype is listed separately even though all share one handler, and the when is
        // used as an expression passed to ensureExhaustive.
        when (state) {
            is CarouselItemVO.Stake.BonusBet.FreeBet -> acceptBonusState(state)
            is CarouselItemVO.Stake.BonusBet.RiskFreeBet -> acceptBonusState(state)
            is CarouselItemVO.Stake.BonusBet.UnsupportedBet -> acceptBonusState(state)

        }.ensureExhaustive()

        // Stored after the views are updated; the click handler reads this value.
        this.state = state
    }

    fun setOnItemClickListener(listener: (CarouselItemPayload.Stake.Bonus) -> Unit) {
        setOnClickListener {
            val s = state
            // Only availability is checked, so a selected item still reports its payload on each
            // click.
            if (s == null || !s.isAvailable) {
                return@setOnClickListener
            }

            listener(s.payload)
        }
    }

    private fun acceptBonusState(state: CarouselItemVO.Stake.BonusBet) {
        // The formatted stake is resolved against the context at bind time.
        stakeTv.text = state.stakeFormatted.get(context)
        updateBackground(state.isSelected, state.isAvailable)
    }

    /**
     * Selected and available gives a filled positive background with color_100 content. Available
     * and unselected uses color_100 with positive as the second color, and color_900 content.
     * Unavailable keeps the unselected background and dims only the icon and text, to
     * color_900_a40.
     */
    private fun updateBackground(isSelected: Boolean, isAvailable: Boolean) {
        if (isAvailable) {
            if (isSelected) {
                bonusIv.setColorFilter(ColorVO.Attribute(R.attr.color_100).get(context))
                stakeTv.setTextColor(ColorVO.Attribute(R.attr.color_100).get(context))

                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    ColorVO.Attribute(R.attr.color_positive)
                )
            } else {
                bonusIv.setColorFilter(ColorVO.Attribute(R.attr.color_900).get(context))
                stakeTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))

                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    ColorVO.Attribute(R.attr.color_100), ColorVO.Attribute(R.attr.color_positive)
                )
            }
        } else {
            bonusIv.setColorFilter(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            stakeTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))

            mainContainer.background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100), ColorVO.Attribute(R.attr.color_positive)
            )
        }
    }

}
