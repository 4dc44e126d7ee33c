/*
 * Shows the share-coupon carousel chip. acceptState repaints the background and icon tint for the
 * item's availability and stores the state. The click prop installs a handler that passes the
 * stored coupon Uri to the listener only when the item is available, and taps made before any
 * state arrives do nothing.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CarouselItemShareCouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This block is kept ahead of the view fields below, because their findViewById lookups need
     * the inflated layout.
     */
    init {
        inflate(context, R.layout.vh_bet_carousel_share_coupon, this)
    }

    private val mainContainer: View = findViewById(R.id.main_container)
    private val iconView: ImageView = findViewById(R.id.random_selection_iv)

    private var state: CarouselItemVO.ShareCoupon? = null

    @ModelProp
    fun acceptState(state: CarouselItemVO.ShareCoupon) {
        updateBackground(isAvailable = state.isAvailable)
        this.state = state
    }

    @ModelProp
    fun setOnItemClickListener(listener: (Uri) -> Unit) {
        // The Uri is read from state at tap time, so it follows the latest acceptState call.
        setOnClickListener {
            state?.let { state ->
                if (state.isAvailable) listener(state.couponUri)
            }
        }
    }

    private fun updateBackground(isAvailable: Boolean) {
        mainContainer.background = BackgroundCreator.createBackground(
            context,
            IColorVO.Attribute(R.attr.color_bg_content_100),
            IColorVO.Attribute(R.attr.color_grey_500_40)
        )
        // Only the icon tint depends on availability: it uses the grey_900_100 colour when
        // available and grey_900_40 otherwise, resolved against the view's theme.
        ImageViewCompat.setImageTintList(
            iconView,
            ColorStateList.valueOf(
                IColorVO.Attribute(
                    if (isAvailable) R.attr.color_grey_900_100 else R.attr.color_grey_900_40
                ).get(context)
            )
        )
    }
}
