/*
 * Wraps a SwitchCompat inflated from a layout and exposed as switch. It replaces the switch's
 * background with a rounded drawable colored from the theme's color_100 attribute.
 */
package com.meldalor.top.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.SwitchCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.RoundedRectDrawable

class TopLiveSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val switch: SwitchCompat

    init {
        inflate(context, R.layout.v_top_live_switch, this)

        switch = findViewById(R.id.live_switch)

        // The color is resolved from the current theme once, at construction. A 6 dip corner
        // treatment is applied to all corners.
        val backgroundDrawable = RoundedRectDrawable.Builder()
            .color(ColorVO.Attribute(R.attr.color_100).get(context))
            .height(-1)
            .allCornersTreatment(RoundedRectDrawable.SideTreatment(0, dip(6)))
            .build()

        switch.background = backgroundDrawable
    }
}
