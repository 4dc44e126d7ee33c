package com.meldalor.core.commons.ui.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base FrameLayout of the app's containers (for example the overlay container of the navigator).
 */
open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
