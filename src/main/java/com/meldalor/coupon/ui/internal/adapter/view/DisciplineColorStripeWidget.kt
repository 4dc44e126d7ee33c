package com.meldalor.coupon.ui.internal.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * The stripe at the edge of a coupon row, filled with the colour of the event's discipline.
 */
class DisciplineColorStripeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun setColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }
}
