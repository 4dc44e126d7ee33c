/*
 * Renders one monetary stake option in the bet carousel as a title and a formatted stake inside a
 * container whose background and text colours reflect selection and availability. acceptState
 * gives the Min, Max and AllIn variants a title and hides the title for Favourite, then remembers
 * the state. The click listener reads that remembered state when tapped, so nothing is forwarded
 * until acceptState has run. Colours and backgrounds are rebuilt through updateBackground on every
 * accepted state.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.core.extension.ensureExhaustive

class CarouselItemMonetaryBetWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: View
    private val titleTv: TextView
    private val stakeTv: TextView

    /**
     * Last accepted state, null until acceptState first runs; taps before then are ignored by the
     * click listener.
     */
    private var state: CarouselItemVO.Stake.MonetaryBet? = null

    init {
        inflate(context, R.layout.vh_bet_carousel_monetary_bet, this)
        mainContainer = findViewById(R.id.main_container)
        titleTv = mainContainer.findViewById(R.id.title_tv)
        stakeTv = mainContainer.findViewById(R.id.stake_tv)
    }

    fun acceptState(state: CarouselItemVO.Stake.MonetaryBet) {
        // The when is evaluated as an expression for ensureExhaustive, so each MonetaryBet subtype
        // needs its own branch here.
        when (state) {
            is CarouselItemVO.Stake.MonetaryBet.Min -> {
                acceptTitledState(
                        resources.getString(R.string.stake_input_carousel_min),
                        state
                )
            }
            is CarouselItemVO.Stake.MonetaryBet.Max -> {
                acceptTitledState(
                        resources.getString(R.string.stake_input_carousel_max),
                        state
                )
            }
            is CarouselItemVO.Stake.MonetaryBet.AllIn -> {
                acceptTitledState(
                        resources.getString(R.string.stake_input_carousel_all_in),
                        state
                )
            }
            is CarouselItemVO.Stake.MonetaryBet.Favourite -> {
                acceptFavouriteState(state)
            }
        }.ensureExhaustive()
        // Stored after the views are updated, so a tap always forwards the payload of the state
        // currently on screen.
        this.state = state
    }

    fun setOnItemClickListener(listener: (CarouselItemPayload.Stake.Monetary) -> Unit) {
        setOnClickListener {
            // Copied to a local because state is a mutable property, which allows the smart cast
            // and the availability check on one snapshot.
            val safeState = state
            // Unavailable options still render, with dimmed colours, but their taps are swallowed
            // here.
            if (safeState != null && safeState.isAvailable) {
                listener(safeState.payload)
            }
        }
    }

    private fun acceptTitledState(
            title: String,
            state: CarouselItemVO.Stake
    ) {
        // The same view may earlier have shown a Favourite state, which hides the title, so it is
        // made visible again whenever it is not.
        titleTv
                .takeIf { !it.isVisible }
                ?.run {
                    visibility = View.VISIBLE
                }
        titleTv.text = title
        stakeTv.text = state.stakeFormatted.get(context)
        updateBackground(
                isSelected = state.isSelected,
                isAvailable = state.isAvailable
        )
    }

    private fun acceptFavouriteState(
            state: CarouselItemVO.Stake
    ) {
        // Favourite items show only the stake; GONE rather than INVISIBLE also frees the space the
        // title would take.
        titleTv
                .takeIf { !it.isGone }
                ?.run {
                    visibility = View.GONE
                }
        stakeTv.text = state.stakeFormatted.get(context)
        updateBackground(
                isSelected = state.isSelected,
                isAvailable = state.isAvailable
        )
    }

    /**
     * Availability decides text colour and stroke: available uses color_900 text with a
     * color_500_a40 stroke, unavailable uses color_900_a40 text with a color_500_a20 stroke.
     * Selection alone switches the fill from color_100 to color_700_a10, so an unavailable
     * selected item gets a color_700_a10 fill with a color_500_a20 stroke.
     */
    private fun updateBackground(
            isSelected: Boolean,
            isAvailable: Boolean
    ) {
        if (isAvailable) {
            titleTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            stakeTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            if (isSelected) {
                mainContainer.background = BackgroundCreator.createBackground(
                        context = context,
                        fillColor = ColorVO.Attribute(R.attr.color_700_a10),
                        strokeColor = ColorVO.Attribute(R.attr.color_500_a40)
                )
            } else {
                mainContainer.background = BackgroundCreator.createBackground(
                        context = context,
                        fillColor = ColorVO.Attribute(R.attr.color_100),
                        strokeColor = ColorVO.Attribute(R.attr.color_500_a40)
                )
            }
        } else {
            titleTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            stakeTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            if (isSelected) {
                mainContainer.background = BackgroundCreator.createBackground(
                        context = context,
                        fillColor = ColorVO.Attribute(R.attr.color_700_a10),
                        strokeColor = ColorVO.Attribute(R.attr.color_500_a20)
                )
            } else {
                mainContainer.background = BackgroundCreator.createBackground(
                        context = context,
                        fillColor = ColorVO.Attribute(R.attr.color_100),
                        strokeColor = ColorVO.Attribute(R.attr.color_500_a20)
                )
            }
        }
    }
}
