/*
 * Shows a restriction message as a tappable horizontal row. Each acceptState call sets the text
 * and rebuilds the styling: a ripple over a rounded alert-coloured shape with a 4dp radius, plus
 * fixed margins and padding. Taps go to a single listener.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.commons.ui.vo.GoldBetRestrictionVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

internal class GoldBetRestrictionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val goldBetMessageTv: TextView

    init {
        inflate(context, R.layout.v_gold_bet_restriction, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        goldBetMessageTv = findViewById(R.id.gold_bet_message_tv)
    }

    fun acceptState(state: GoldBetRestrictionVO) {
        goldBetMessageTv.setText(state.message)

        // With a null mask, the ripple is clipped to the rounded content drawable.
        background = RippleDrawable(
            ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_ripple).get(context)),
            BackgroundCreator.createBackground(
                context,
                IColorVO.Attribute(R.attr.color_bg_alert_500),
                IColorVO.Attribute(R.attr.color_grey_500_80),
                dip(4).toFloat()
            ),
            null
        )
        // This cast needs the view to already sit in a parent whose layout params are
        // MarginLayoutParams. Before it is attached, or inside any other kind of parent,
        // acceptState throws.
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = dip(16)
            rightMargin = dip(16)
            bottomMargin = dip(8)
        }

        // Styling is set again on every state, so repeated calls give the same result rather than
        // adding to it.
        setPadding(dip(10), dip(8), dip(10), dip(8))
    }

    /**
     * Setting a new listener replaces the previous one, because the row holds only one click
     * listener.
     */
    fun setOnGoToGoldBetSettingsListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
