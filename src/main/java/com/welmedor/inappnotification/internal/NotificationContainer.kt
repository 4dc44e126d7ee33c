/*
 * A full-width, wrap-content FrameLayout that holds one notification view and lets the user swipe
 * it away sideways. Touch events go to a gesture detector. onScroll moves the view with the finger
 * and, past 20% of its width, slides it off that side while fading it out, then reports
 * onDragListener(true). Releasing short of that snaps it back and reports false. While attached,
 * it pads its top by the parent's system window inset and owns the parent's insets listener until
 * the last container leaves.
 */
package com.welmedor.inappnotification.internal

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.children

import com.welmedor.inappnotification.R

import kotlin.math.abs

class NotificationContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs),
    GestureDetector.OnGestureListener {

    private companion object {
        const val REMOVING_DURATION = 200L
        const val SWIPE_PERCENT_FOR_REMOVING = 0.2f
    }

    /**
     * Container x when the current drag began; null between drags.
     */
    private var initialX: Float? = null

    var isDragging: Boolean = false
        private set
    /**
     * Set once the slide-out starts; after that, scroll events no longer move the view and a
     * release no longer snaps it back.
     */
    private var isRemoving: Boolean = false
    /**
     * Receives true when a slide-out animation ends and false when a drag is released without
     * removal.
     */
    var onDragListener: ((Boolean) -> Unit)? = null
    var isSwipeEnabled = true

    private val gestureDetector = GestureDetectorCompat(context, this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notification_container, this)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Also removes the layout inflated in init, so the container holds only the given view.
     */
    fun setView(view: View){
        removeAllViews()
        addView(view)
    }

    fun setView(@LayoutRes layoutId: Int){
        // attachToRoot is false so that setView can clear the old children before adding it.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        setView(view)
    }

    /**
     * Resets leftover drag or slide-out state, position and alpha, so the container starts visible
     * at x = 0 each time it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isRemoving = false
        isDragging = false
        initialX = null
        x = 0f
        alpha = 1f
        val parentView = parent
        if (parentView is View) {
            // Pads only the top by the system window inset and returns the insets unconsumed;
            // requestApplyInsets asks for a pass so the padding is set without waiting for an
            // inset change.
            parentView.setOnApplyWindowInsetsListener { v, insets ->
                val top = insets.systemWindowInsetTop
                setPadding(0,top,0,0)
                insets
            }
            parentView.requestApplyInsets()
        }
    }

    override fun onDetachedFromWindow() {
        // The next notification's container is added to the same parent before this one is
        // removed and has already set its own listener there; that one is kept.
        (parent as? ViewGroup)?.let { parentView ->
            if (parentView.children.none { it is NotificationContainer && it !== this }) {
                parentView.setOnApplyWindowInsetsListener(null)
            }
        }
        super.onDetachedFromWindow()
    }

    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isSwipeEnabled) {
            // Releasing or cancelling a drag that did not reach the removal threshold snaps the
            // view back to x = 0 and reports the drag ended.
            if (isDragging && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                if (!isRemoving) {
                    isDragging = false
                    initialX = null
                    x = 0f
                    onDragListener?.invoke(false)
                }
                return true
            }
            // Events the detector does not consume fall through to FrameLayout's default handling.
            return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
        } else {
            return super.onTouchEvent(event)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * e1 is the gesture's down event, so the offset is the total travel since touch-down, not the
     * per-call distanceX. Example: with width 1000 and the finger 250 px to the left, x becomes
     * initialX − 250, and 250 > 200 starts the slide to the left.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        isDragging = true
        if (initialX == null) {
            initialX = this.x
        }
        if (!isRemoving) {
            val fromX = e1!!.rawX
            val toX = e2.rawX
            x = initialX!! + (toX - fromX)
            startRemoveIfNeed(fromX, toX)
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * A positive fromX − toX means the finger moved left, so the view leaves on that side.
     */
    private fun startRemoveIfNeed(fromX: Float, toX: Float) {
        if (needRemove(fromX, toX)) {
            isRemoving = true
            val animator: ViewPropertyAnimatorCompat
            if (fromX - toX > 0) {
                animator = slideToLeft()
            } else {
                animator = slideToRight()
            }
            animator.setListener(animatorListener)
            animator.start()
        }
    }

    private fun needRemove(fromX: Float, toX: Float): Boolean {
        // Strict comparison: travel of exactly 20% of the width does not remove.
        return width * SWIPE_PERCENT_FOR_REMOVING < abs(fromX - toX)
    }

    private fun slideToRight(): ViewPropertyAnimatorCompat {
        // Moves to x = width, past the right edge, while fading out over REMOVING_DURATION ms.
        val animator = ViewCompat.animate(this@NotificationContainer)
            .x(width.toFloat())
            .alpha(0f)
            .setDuration(REMOVING_DURATION)
        return animator
    }

    private fun slideToLeft(): ViewPropertyAnimatorCompat {
        // Mirrors slideToRight, moving to x = −width.
        val animator = ViewCompat.animate(this@NotificationContainer)
            .x(-width.toFloat())
            .alpha(0f)
            .setDuration(REMOVING_DURATION)
        return animator
    }

    /**
     * Reports removal only when the animation ends; a cancelled slide-out reports nothing.
     */
    private val animatorListener = object: VPAnimationListener {
        override fun onAnimationEnd(view: View) {
            onDragListener?.invoke(true)
        }
    }
}
