package com.meldalor.event.tablet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter

/**
 * Motion layout that reports transition progress state and can ignore nested pre-scroll callbacks.
 */
class FloatingEventMotionLayout : MotionLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    /**
     * The listener is installed here, so a later setTransitionListener call replaces it and stops
     * transactionCompletion updates.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                // Only exact 0 or 1 progress counts as settled; every other value reports false,
                // so listeners get a call per frame.
                if (progress == 1.0f || progress == 0.0f) transactionCompletion?.invoke(true)
                else transactionCompletion?.invoke(false)
            }
        })
    }

    // -- attributes ---------------------------------------------------------------------------------------------------

    /**
     * Called on every transition change; receives true when the transition is at its start or end.
     */
    var transactionCompletion: ((Boolean) -> Unit)? = null
    /**
     * Defaults to true, so nested pre-scrolls drive the transition until disabled.
     */
    private var isNestedScrollEnabled: Boolean = true

    // -- public methods -----------------------------------------------------------------------------------------------

    /**
     * Enable/disable Nested Scroll Callbacks
     */
    fun setNestedScrollEnabled(isEnabled: Boolean) {
        this.isNestedScrollEnabled = isEnabled
    }

    // -- override methods ---------------------------------------------------------------------------------------------

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // When disabled, the pre-scroll is not passed to MotionLayout, so the transition does not
        // move with nested scrolling and nothing in consumed is set here.
        if (isNestedScrollEnabled) super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
