/*
 * Renders one monetary-stake carousel card from a CarouselItemVO.Stake.MonetaryBet. acceptState
 * dispatches on the subtype: Min, Max and AllIn get a localized title and share acceptTitledState,
 * while Favourite shows only the monetary amount. Both paths end in updateBackground, which picks
 * text colors and the bonus icon from availability and the background from selection. The state is
 * stored after rendering, and the click listener reads it at click time.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

class CarouselItemMonetaryBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the view properties, because Kotlin runs initializers in declaration
     * order, and the findViewById lookups below need the inflated children to already exist.
     */
    init {
        inflate(context, R.layout.vh_bet_carousel_monetary_bet, this)
    }

    private val mainContainer: View = findViewById(R.id.main_container)
    private val titleTv: TextView = mainContainer.findViewById(R.id.title_tv)
    private val monetaryStakeTv: TextView = mainContainer.findViewById(R.id.monetary_stake_tv)
    private val plusTv: TextView = mainContainer.findViewById(R.id.plus_tv)
    private val bonusIconIv: ImageView = mainContainer.findViewById(R.id.bonus_stake_icon)
    private val bonusStakeTv: TextView = mainContainer.findViewById(R.id.bonus_stake_tv)

    private var state: CarouselItemVO.Stake.MonetaryBet? = null

    fun acceptState(state: CarouselItemVO.Stake.MonetaryBet) {
        // The when is an expression whose result goes to ensureExhaustive. The state field is
        // assigned only after the chosen branch has updated the views.
        return when (state) {
            is CarouselItemVO.Stake.MonetaryBet.Min -> {
                acceptTitledState(resources.getString(R.string.stake_input_carousel_min), state)
            }
            is CarouselItemVO.Stake.MonetaryBet.Max -> {
                acceptTitledState(resources.getString(R.string.stake_input_carousel_max), state)
            }
            is CarouselItemVO.Stake.MonetaryBet.AllIn -> {
                acceptTitledState(resources.getString(R.string.stake_input_carousel_all_in), state)
            }
            is CarouselItemVO.Stake.MonetaryBet.Favourite -> {
                acceptFavouriteState(state)
            }
        }.ensureExhaustive()
            .also { this.state = state }
    }

    /**
     * Each call replaces any earlier click listener on this view. The callback receives the
     * payload only when a state has been accepted and it is available.
     */
    fun setOnItemClickListener(listener: (payload: CarouselItemPayload.Stake.Monetary) -> Unit) {
        setOnClickListener {
            state?.takeIf { it.isAvailable }?.also {
                listener(it.payload)
            }
        }
    }

    private fun acceptTitledState(title: String, state: CarouselItemVO.Stake.MonetaryBet) {
        // The title is made visible again because a Favourite state may have hidden it on this
        // reused view.
        titleTv.visibility = View.VISIBLE
        titleTv.text = title
        val monetaryStake = state.stakeFormatted
        val bonusStake = state.bonusStakeFormatted
        // Either amount may be null. With both present the card shows "monetary + icon bonus".
        // With only a bonus it shows the icon and bonus without the plus. With only a monetary
        // stake the bonus parts are hidden. With neither, only the title remains.
        if (monetaryStake == null) {
            monetaryStakeTv.visibility = View.GONE
        } else {
            monetaryStakeTv.setText(monetaryStake)
            monetaryStakeTv.visibility = View.VISIBLE
        }
        if (bonusStake == null) {
            plusTv.visibility = View.GONE
            bonusIconIv.visibility = View.GONE
            bonusStakeTv.visibility = View.GONE
        } else {
            bonusStakeTv.setText(bonusStake)
            plusTv.visibility = if (monetaryStake != null) View.VISIBLE else View.GONE // "+" only joins a monetary stake to the bonus stake
            bonusIconIv.visibility = View.VISIBLE
            bonusStakeTv.visibility = View.VISIBLE
        }
        updateBackground(state.isSelected, state.isAvailable)
    }

    /**
     * Only the monetary amount shows here. The plus sign, bonus icon and bonus amount are hidden,
     * because this view may be reused after a titled state.
     */
    private fun acceptFavouriteState(state: CarouselItemVO.Stake.MonetaryBet.Favourite) {
        titleTv.visibility = View.GONE
        plusTv.visibility = View.GONE
        bonusIconIv.visibility = View.GONE
        bonusStakeTv.visibility = View.GONE
        monetaryStakeTv.setText(state.stakeFormatted)
        monetaryStakeTv.visibility = View.VISIBLE
        updateBackground(state.isSelected, state.isAvailable)
    }

    /**
     * Text colors and the icon depend only on isAvailable (grey_900_100 and the active icon, or
     * grey_900_40 and the inactive one). The background depends only on isSelected: its first
     * color is grey_700_10 when selected and bg_content_100 otherwise, and its second color is
     * grey_500_40 in every case.
     */
    private fun updateBackground(isSelected: Boolean, isAvailable: Boolean) {
        if (isAvailable) {
            // Colors are resolved from theme attributes against the current context on each call
            // rather than cached.
            titleTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
            monetaryStakeTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
            bonusStakeTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
            plusTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
            bonusIconIv.setImageDrawable(context.getDrawable(R.drawable.ic_bonus_balance))
            if (isSelected) {
                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_grey_700_10),
                    IColorVO.Attribute(R.attr.color_grey_500_40)
                )
            } else {
                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    IColorVO.Attribute(R.attr.color_grey_500_40)
                )
            }
        } else {
            titleTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
            monetaryStakeTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
            bonusStakeTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
            plusTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
            bonusIconIv.setImageDrawable(context.getDrawable(R.drawable.ic_bonus_balance_inactive))
            if (isSelected) {
                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_grey_700_10),
                    IColorVO.Attribute(R.attr.color_grey_500_40)
                )
            } else {
                mainContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    IColorVO.Attribute(R.attr.color_grey_500_40)
                )
            }
        }
    }

}
