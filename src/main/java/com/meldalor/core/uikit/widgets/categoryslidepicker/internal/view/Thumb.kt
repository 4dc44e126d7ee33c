/*
 * Turns touches on the thumb into callback events through a GestureDetector: taps, the start,
 * movement and end of a manual drag, and layouts that change its bounds. With
 * shouldDetectSingleTap on, a tap reports onThumbSingleTapUp and a drag starts by scrolling or by
 * a long press. With it off, long press is disabled and a drag starts on the first touch down.
 * isScrolling records that a drag start was reported, and onTouch reports the finish on an
 * ACTION_UP that the detector leaves unhandled.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class Thumb @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    interface Callback {
        fun onThumbLaidOut()
        fun onThumbManualScrollStarted()
        fun onThumbManualScrollPositionChanged(fromX: Float, toX: Float)
        fun onThumbManualScrollFinished()
        fun onThumbSingleTapUp()
    }

    init {
        setOnTouchListener(this)
    }

    /**
     * Must be assigned before the first touch or layout, because every handler here calls it
     * without a check.
     */
    lateinit var callback: Callback

    /**
     * The setter switches long-press detection along with the flag. The initial true is never
     * passed to the detector, which already has long press enabled by default.
     */
    var shouldDetectSingleTap = true
        set(value) {
            detector.setIsLongpressEnabled(value)
            field = value
        }

    private var isScrolling = false
    private val detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            if (!shouldDetectSingleTap)
                startManualScroll(e)

            // Returning true makes onTouch claim the ACTION_DOWN, so the view keeps receiving the
            // rest of the gesture.
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (shouldDetectSingleTap) {
                callback.onThumbSingleTapUp()
                return true
            }
            return false
        }

        override fun onShowPress(e: MotionEvent) {
            //empty
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!isScrolling) {
                callback.onThumbManualScrollStarted()
                isScrolling = true
            }

            // Both values are raw screen X coordinates, and e1 is the gesture's down event, so the
            // pair spans the whole drag so far rather than the last step.
            callback.onThumbManualScrollPositionChanged(e1.rawX, e2.rawX)

            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Returning false leaves a fast release unhandled, so it still reaches the ACTION_UP
            // branch in onTouch and the drag is reported finished.
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            isScrolling = true
            startManualScroll(e)
        }

        private fun startManualScroll(e: MotionEvent) {
            callback.onThumbManualScrollStarted()
            if (shouldDetectSingleTap) {
                // With tap detection on, a copy of the event marked ACTION_UP goes through
                // onTouch, and so through the detector and the finish branch. The copy is recycled
                // because obtain takes it from the MotionEvent pool.
                val event = MotionEvent.obtain(e)
                event.action = MotionEvent.ACTION_UP
                onTouch(this@Thumb, event)

                event.recycle()
            }
        }
    })

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        val handled = detector.onTouchEvent(event)

        // An ACTION_UP ends a drag only when a drag was reported or tap detection is off. Any
        // unhandled ACTION_UP is consumed either way.
        if (!handled && event.actionMasked == MotionEvent.ACTION_UP) {
            if (isScrolling || !shouldDetectSingleTap) {
                callback.onThumbManualScrollFinished()
                isScrolling = false
            }

            return true
        }

        return handled
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            callback.onThumbLaidOut()
        }
    }
}
