package com.meldalor.core.commons.ui.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Base FrameLayout of the app's containers (for example the overlay container of the navigator).
 */
open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onInterceptTouchEventHandler: ((MotionEvent) -> Boolean)? = null

    /**
     * The handler returns true to take the touch events from the children.
     */
    fun setOnInterceptTouchEventHandler(handler: ((MotionEvent) -> Boolean)?) {
        onInterceptTouchEventHandler = handler
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        onInterceptTouchEventHandler?.invoke(ev) == true || super.onInterceptTouchEvent(ev)
}
