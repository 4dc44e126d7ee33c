/*
 * Renders one auto-select carousel item in one of three looks and reports clicks on it. The public
 * acceptState dispatches on the AutoSelect subtype to a private overload, which shows either the
 * image or the text label. Each of those overloads then calls updateBackground to color the icon,
 * label and container from the availability and selection flags. The state is stored after
 * rendering. The click listener reads that stored state when the item is tapped, so clicks before
 * the first acceptState, or while the state is unavailable, do nothing.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.core.extension.ensureExhaustive

internal class SuperexpressCarouselItemAutoSelectWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mainContainer: View
    private val randomSelectionIv: ImageView
    private val labelTv: TextView

    /**
     * Last rendered state. It stays null until acceptState is first called, and it is read on each
     * click rather than captured when the listener is set.
     */
    private var state: SuperexpressCarouselItemVO.AutoSelect? = null

    init {
        inflate(context, R.layout.vh_superexpress_bet_carousel_auto_select, this)

        mainContainer = findViewById(R.id.main_container)
        randomSelectionIv = mainContainer.findViewById(R.id.random_selection_iv)
        labelTv = mainContainer.findViewById(R.id.label_tv)
    }

    fun acceptState(state: SuperexpressCarouselItemVO.AutoSelect) {
        // Inside each branch the smart cast makes acceptState resolve to the more specific private
        // overload instead of recursing into this one. Chaining ensureExhaustive uses the when as
        // an expression, so an AutoSelect subtype without a branch fails to compile.
        when (state) {
            is SuperexpressCarouselItemVO.AutoSelect.Random -> acceptState(state)
            is SuperexpressCarouselItemVO.AutoSelect.Favorites -> acceptState(state)
            is SuperexpressCarouselItemVO.AutoSelect.Outsiders -> acceptState(state)
        }.ensureExhaustive()
        // Assigned after rendering, so the click handler sees the state that was last drawn.
        this.state = state
    }

    fun setOnItemClickListener(listener: (SuperexpressCarouselItemPayload.AutoSelect) -> Unit) {
        // Replaces any earlier click listener on this view. An unavailable state swallows the
        // click, and only the payload reaches the listener.
        setOnClickListener {
            state
                ?.takeIf { it.isAvailable }
                ?.let { listener(it.payload) }
        }
    }

    private fun acceptState(state: SuperexpressCarouselItemVO.AutoSelect.Random) {
        // Random shows only the image. Each visibility is written only when its check fails, so
        // repeated binds leave an already correct view alone.
        if (!randomSelectionIv.isVisible) {
            randomSelectionIv.visibility = View.VISIBLE
        }

        if (!labelTv.isGone) {
            labelTv.visibility = View.GONE
        }

        updateBackground(
            isSelected = state.isSelected,
            isAvailable = state.isAvailable
        )
    }

    private fun acceptState(state: SuperexpressCarouselItemVO.AutoSelect.Favorites) {
        if (!randomSelectionIv.isGone) {
            randomSelectionIv.visibility = View.GONE
        }

        if (!labelTv.isVisible) {
            labelTv.visibility = View.VISIBLE
        }
        // The text is set on every bind because the same TextView serves both Favorites and
        // Outsiders.
        labelTv.text = resources.getString(R.string.superexpress_favourites)

        updateBackground(
            isSelected = state.isSelected,
            isAvailable = state.isAvailable
        )
    }

    private fun acceptState(state: SuperexpressCarouselItemVO.AutoSelect.Outsiders) {
        if (!randomSelectionIv.isGone) {
            randomSelectionIv.visibility = View.GONE
        }

        if (!labelTv.isVisible) {
            labelTv.visibility = View.VISIBLE
        }
        labelTv.text = resources.getString(R.string.superexpress_outsiders)

        updateBackground(
            isSelected = state.isSelected,
            isAvailable = state.isAvailable
        )
    }

    /**
     * Availability picks the foreground tint and the second background color: color_900 with
     * color_500_a40 when available, color_900_a40 with color_500_a20 when not. Selection picks
     * only the first color, color_700_a10 when selected and color_100 otherwise. For example,
     * selected but unavailable gives color_700_a10 with color_500_a20. A new background is built
     * on every call.
     */
    private fun updateBackground(isSelected: Boolean, isAvailable: Boolean) {
        if (isAvailable) {
            randomSelectionIv.setColorFilter(ColorVO.Attribute(R.attr.color_900).get(context))
            labelTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            mainContainer.background =
                if (isSelected) {
                    BackgroundCreator.createBackground(
                        context,
                        ColorVO.Attribute(R.attr.color_700_a10),
                        ColorVO.Attribute(R.attr.color_500_a40)
                    )
                } else {
                    BackgroundCreator.createBackground(
                        context,
                        ColorVO.Attribute(R.attr.color_100),
                        ColorVO.Attribute(R.attr.color_500_a40)
                    )
                }
        } else {
            randomSelectionIv.setColorFilter(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            labelTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            mainContainer.background =
                if (isSelected) {
                    BackgroundCreator.createBackground(
                        context,
                        ColorVO.Attribute(R.attr.color_700_a10),
                        ColorVO.Attribute(R.attr.color_500_a20)
                    )
                } else {
                    BackgroundCreator.createBackground(
                        context,
                        ColorVO.Attribute(R.attr.color_100),
                        ColorVO.Attribute(R.attr.color_500_a20)
                    )
                }
        }
    }
}
