/*
 * Epoxy model view that shows the v_fancy_progress_bar layout and has no bindable properties.
 */
package com.meldalor.core.uikit.widgets.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT
import com.meldalor.core.uikit.widgets.R

/**
 * The generated model gives this view wrap_content width and height.
 */
@ModelView(autoLayout = WRAP_WIDTH_WRAP_HEIGHT)
class FancyProgressBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Attaches the inflated layout directly as this FrameLayout's child.
        inflate(context, R.layout.v_fancy_progress_bar, this)
    }
}
