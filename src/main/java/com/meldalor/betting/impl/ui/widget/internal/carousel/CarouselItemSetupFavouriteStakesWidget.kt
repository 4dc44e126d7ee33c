/*
 * Shows the carousel chip that leads to setting up favourite stakes. acceptState picks the title
 * text from the useBettingTermsV2 flag, refreshes the container background and stores the state.
 * The click callback prop installs a handler that checks that stored state when tapped and calls
 * the listener only if the item is available.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CarouselItemSetupFavouriteStakesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the findViewById fields: initializers run in declaration order,
     * so the layout has to be inflated before the views are looked up.
     */
    init {
        inflate(context, R.layout.vh_bet_setup_favourite_stakes, this)
    }

    private val mainContainer: View = findViewById(R.id.main_container)
    private val inputCarouselTitleTv: TextView = findViewById(R.id.input_carousel_title_tv)

    private var state: CarouselItemVO.SetupFavouriteStakes? = null

    @ModelProp
    fun acceptState(state: CarouselItemVO.SetupFavouriteStakes) {
        updateBackground(isAvailable = state.isAvailable)
        if (state.useBettingTermsV2) {
            inputCarouselTitleTv.text =
                resources.getString(R.string.stake_input_carousel_setup_fav_stakes_2)
        } else {
            inputCarouselTitleTv.text =
                resources.getString(R.string.stake_input_carousel_setup_fav_stakes)
        }
        this.state = state
    }

    @CallbackProp
    fun setOnItemClickListener(listener: (() -> Unit)?) {
        // Each call replaces the view's click handler, and a null listener still leaves a handler
        // that does nothing.
        setOnClickListener {
            state?.let { state ->
                if (state.isAvailable) listener?.invoke()
            }
        }
    }

    private fun updateBackground(isAvailable: Boolean) {
        // The background is built from two fixed theme attributes.
        mainContainer.background = BackgroundCreator.createBackground(
            context,
            IColorVO.Attribute(R.attr.color_bg_content_100),
            IColorVO.Attribute(R.attr.color_accent_key_100)
        )
    }
}
