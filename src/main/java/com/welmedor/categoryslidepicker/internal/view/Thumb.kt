/*
 * Turns touches on this container into tap and drag callbacks. A GestureDetector classifies each
 * event, and onTouch forwards it there, then ends any active drag on an up event the detector left
 * unconsumed. The isScrolling flag is shared by the gesture listener and onTouch, so the started
 * callback fires once per drag and the finished callback only after a start. The callback must be
 * assigned before any touch or layout, or the lateinit access throws.
 */
package com.welmedor.categoryslidepicker.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class Thumb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnTouchListener {

    lateinit var callback: Callback

    private var isScrolling: Boolean = false
    private val detector = GestureDetector(
        context,
        object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) = Unit

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                callback.onThumbSingleTapUp()
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                callback.onThumbManualScrollStarted()
                isScrolling = true

                // Fires the started callback, then routes an up copy of this event through onTouch
                // so the finish path runs at once.
                val cancelEvent = MotionEvent.obtain(e)
                cancelEvent.action = MotionEvent.ACTION_UP
                onTouch(this@Thumb, cancelEvent)
                cancelEvent.recycle()
            }

            override fun onDown(e: MotionEvent) = true

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (!isScrolling) {
                    callback.onThumbManualScrollStarted()
                    isScrolling = true
                }
                // Passes the screen X of the first down and of the current event, so the receiver
                // gets the total drag distance, not the per-event delta.
                callback.onThumbManualScrollPositionChanged(e1!!.rawX, e2.rawX)
                return true
            }
        }
    )

    init {
        setOnTouchListener(this)
    }

    interface Callback {
        fun onThumbSingleTapUp()
        fun onThumbLaidOut()
        fun onThumbManualScrollStarted()
        fun onThumbManualScrollPositionChanged(fromX: Float, toX: Float)
        fun onThumbManualScrollFinished()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        val consumed = detector.onTouchEvent(event)

        // After a scroll, onFling returning false leaves the up event unconsumed, so this branch
        // closes the drag.
        if (!consumed && event.actionMasked == MotionEvent.ACTION_UP) {
            if (isScrolling) {
                callback.onThumbManualScrollFinished()
                isScrolling = false
            }
            return true
        }

        return consumed
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, not only when the size changed.
        callback.onThumbLaidOut()
    }
}
