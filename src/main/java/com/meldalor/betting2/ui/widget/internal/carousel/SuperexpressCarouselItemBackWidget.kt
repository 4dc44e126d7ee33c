/*
 * Renders the back carousel item as a cancel or revert icon and forwards its payload on click. The
 * public acceptState picks the icon through a private overload for each Back subtype. That
 * overload tints the icon and rebuilds the container background from the availability flag alone.
 * The state is then stored for the click listener to read when the item is tapped.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.core.extension.ensureExhaustive

internal class SuperexpressCarouselItemBackWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mainContainer: View
    private val iconIv: ImageView

    /**
     * Stays null until the first acceptState, so earlier clicks are ignored.
     */
    private var state: SuperexpressCarouselItemVO.Back? = null

    init {
        inflate(context, R.layout.vh_superexpress_bet_carousel_back, this)

        mainContainer = findViewById(R.id.main_container)
        iconIv = mainContainer.findViewById(R.id.icon_iv)
    }

    fun acceptState(state: SuperexpressCarouselItemVO.Back) {
        // Smart casts route each branch to the matching private overload. ensureExhaustive makes
        // the when an expression, so a Back subtype without a branch fails to compile.
        when (state) {
            is SuperexpressCarouselItemVO.Back.CancelSelection -> acceptState(state)
            is SuperexpressCarouselItemVO.Back.RevertSelection -> acceptState(state)
        }.ensureExhaustive()
        this.state = state
    }

    fun setOnItemClickListener(listener: (SuperexpressCarouselItemPayload.Back) -> Unit) {
        setOnClickListener {
            // An unavailable state consumes the click without calling the listener.
            state
                ?.takeIf { it.isAvailable }
                ?.let { listener(it.payload) }
        }
    }

    private fun acceptState(state: SuperexpressCarouselItemVO.Back.CancelSelection) {
        iconIv.setImageResource(R.drawable.ic_outcomes_cancel)

        updateBackground(
            isAvailable = state.isAvailable
        )
    }

    private fun acceptState(state: SuperexpressCarouselItemVO.Back.RevertSelection) {
        iconIv.setImageResource(R.drawable.ic_outcomes_revert)

        updateBackground(
            isAvailable = state.isAvailable
        )
    }

    /**
     * There is no selected look here: the first background color is color_100 in both cases.
     * Availability switches the icon tint between color_900 and color_900_a40, and the second
     * color between color_500_a40 and color_500_a20.
     */
    private fun updateBackground(isAvailable: Boolean) {
        if (isAvailable) {
            iconIv.setColorFilter(ColorVO.Attribute(R.attr.color_900).get(context))
            mainContainer.background =
                BackgroundCreator.createBackground(
                    context,
                    ColorVO.Attribute(R.attr.color_100),
                    ColorVO.Attribute(R.attr.color_500_a40)
                )
        } else {
            iconIv.setColorFilter(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            mainContainer.background =
                BackgroundCreator.createBackground(
                    context,
                    ColorVO.Attribute(R.attr.color_100),
                    ColorVO.Attribute(R.attr.color_500_a20)
                )
        }
    }
}
