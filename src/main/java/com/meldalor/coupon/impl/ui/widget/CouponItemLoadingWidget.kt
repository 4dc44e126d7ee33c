/*
 * Shows a coupon item that is still loading, as a horizontal row with rounded corners and a remove
 * button. acceptState only stores the state. Its compositeQuoteID is read when the remove button
 * is clicked, so acceptState must run before any click.
 */
package com.meldalor.coupon.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.feature.coupon.impl.R

class CouponItemLoadingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val removeItemBtn: View

    /**
     * Must be set by acceptState before a click, or the listener throws on the uninitialized
     * property.
     */
    private lateinit var state: CouponItemVO.Loading

    init {
        inflate(context, R.layout.vh_coupon_item_loading, this)

        orientation = HORIZONTAL

        removeItemBtn = findViewById(R.id.remove_coupon_item_btn)

        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    this@CouponItemLoadingWidget.dip(4).toFloat()
                )
            }
        }

        // Passes the same 4 dp value that the outline uses for its corners.
        background = BackgroundCreator.createBackground(
            context,
            IColorVO.Attribute(R.attr.color_bg_content_100),
            IColorVO.Attribute(R.attr.color_grey_500_40),
            dip(4).toFloat()
        )
    }

    fun acceptState(state: CouponItemVO.Loading) {
        this.state = state
    }

    /**
     * Replaces any earlier listener on the button; each click passes the ID from the state current
     * at click time.
     */
    fun setOnItemRemovedListener(listener: (CompositeQuoteID) -> Unit) {
        removeItemBtn.setOnClickListener {
            listener(state.compositeQuoteID)
        }
    }
}
