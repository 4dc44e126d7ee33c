/*
 * Shows a coupon item that failed, with the error's description and a remove button, in a
 * horizontal row clipped to rounded corners. acceptState must be called before the remove button
 * is clicked, because the click handler reads the stored state to report its compositeQuoteID.
 * setOnItemRemovedListener may be called before or after acceptState, since the state is read only
 * at click time.
 */
package com.meldalor.coupon.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import com.meldalor.coupon.commons.ui.vo.CouponItemVO
import com.meldalor.feature.coupon.impl.R

class CouponItemErrorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val errorTv: TextView
    private val removeItemBtn: View

    /**
     * Set only in acceptState; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var state: CouponItemVO.Error

    init {
        inflate(context, R.layout.vh_coupon_item_error, this)

        orientation = HORIZONTAL

        errorTv = findViewById(R.id.error_text_tv)
        removeItemBtn = findViewById(R.id.remove_coupon_item_btn)

        // Clipping together with this outline provider rounds the corners by 4 dp, recomputed from
        // the view's current width and height.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    this@CouponItemErrorWidget.dip(4).toFloat()
                )
            }
        }

        background = BackgroundCreator.createBackground(
            context,
            IColorVO.Attribute(R.attr.color_bg_content_100),
            IColorVO.Attribute(R.attr.color_grey_500_40),
            dip(4).toFloat()
        )
    }

    fun acceptState(state: CouponItemVO.Error) {
        this.state = state

        // The text is rebuilt on every call, so a reused widget always shows the latest error.
        errorTv.text = state.error.errorData.getUiDescription(context)
    }

    fun setOnItemRemovedListener(listener: (CompositeQuoteID) -> Unit) {
        removeItemBtn.setOnClickListener {
            listener(state.compositeQuoteID)
        }
    }
}
