/*
 * Claims every touch gesture for the list itself and also passes each event to all of its
 * children. As a result, scrolling and child touch handling both see the same stream.
 */
package com.meldalor.event.tablet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler view that intercepts every touch event and forwards it to all of its children.
 */
class FloatingEventRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // -- override methods ---------------------------------------------------------------------------------------------

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The result is discarded, but RecyclerView still updates its drag tracking for this
        // event.
        super.onInterceptTouchEvent(e)
        return true
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Every child receives the same event object, unchanged.
        children.forEach { it.dispatchTouchEvent(e) }

        super.onTouchEvent(e)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

}
