/*
 * Shows a share-coupon tile in the bet carousel whose border strength follows availability, and
 * forwards the coupon Uri on tap. acceptState repaints the background and stores the state that
 * the click listener later reads, so taps do nothing until a state has been accepted.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator

class CarouselItemShareCouponWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: View

    private var state: CarouselItemVO.ShareCoupon? = null

    init {
        inflate(context, R.layout.vh_bet_carousel_share_coupon, this)
        mainContainer = findViewById(R.id.main_container)
    }

    fun acceptState(state: CarouselItemVO.ShareCoupon) {
        // Availability is the only part of the state that changes the look of this tile.
        updateBackground(isAvailable = state.isAvailable)
        this.state = state
    }

    fun setOnItemClickListener(listener: (Uri) -> Unit) {
        setOnClickListener {
            val safeState = state
            // Unlike the monetary bet tile, availability is not checked here, so an unavailable
            // coupon still forwards its Uri.
            if (safeState != null) {
                listener(safeState.couponUri)
            }
        }
    }

    private fun updateBackground(
            isAvailable: Boolean
    ) {
        // The fill is color_100 in both branches; only the stroke differs, color_500_a40 when
        // available and color_500_a20 otherwise.
        if (isAvailable) {
            mainContainer.background = BackgroundCreator.createBackground(
                    context = context,
                    fillColor = ColorVO.Attribute(R.attr.color_100),
                    strokeColor = ColorVO.Attribute(R.attr.color_500_a40)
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
