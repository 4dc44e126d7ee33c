/*
 * Lets the Epoxy-based list report, through noChildClickListener, a touch that starts over empty
 * space.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView

/**
 * Сообщает о нажатии на область списка, где нет дочерних элементов
 */
class TouchableEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    var noChildClickListener: (() -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Hit-test at the touch point; the listener fires on ACTION_DOWN, before it is known
            // whether the gesture is a tap.
            val isTouchChild = findChildViewUnder(event.x, event.y) != null
            if (!isTouchChild) {
                noChildClickListener?.invoke()
            }
        }

        // The event always continues to normal dispatch, so scrolling and child touches still
        // work.
        return super.dispatchTouchEvent(event)
    }
}
