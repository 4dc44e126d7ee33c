/*
 * Provides a ceiling view: a frame tinted with the theme's toolbar background attribute, holding a
 * TimerIndicator that fills it.
 */
package com.meldalor.android.ui.contract

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.impl.fon.ui.widget.TimerIndicator
import com.meldalor.core.android.R

class TimerIndicatorCeilingViewProvider : CeilingViewProvider<FrameLayout> {

    /**
     * Transient, so it is not serialized with the provider; after deserialization it stays
     * uninitialized until getCeilingView runs again, and each call replaces it with a new
     * indicator.
     */
    @Transient
    lateinit var timerIndicator: TimerIndicator

    override fun getCeilingView(context: Context): FrameLayout =
        FrameLayout(context).also { container ->
            timerIndicator = TimerIndicator(context)

            container.setBackgroundColor(
                ColorVO.Attribute(R.attr.color_toolbar_bg).get(context)
            )

            container.addView(
                timerIndicator, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
        }
}
