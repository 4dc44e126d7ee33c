/*
 * Hosts one notification view, pads it below the parent's top system inset and lets the user swipe
 * it sideways to dismiss it. Touches pass through a GestureDetectorCompat: onScroll moves the
 * container with the finger and, once horizontal travel passes a fifth of the width, starts a
 * slide-and-fade animation. onDragListener reports the outcome: true when that animation ends,
 * false when the finger lifts short of the threshold and the view snaps back. isDragging,
 * isRemoving and initialX carry the gesture across events and are reset each time the container is
 * attached.
 */
package com.meldalor.core.uikit.widgets.inapp.defaultnotification

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.WindowInsetsCompat

import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationVPAnimationListener

import kotlin.math.abs

class DefaultNotificationContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), GestureDetector.OnGestureListener {

    /**
     * True from the first scroll of a gesture until a release that snaps back; it stays true once
     * a swipe-away has started.
     */
    var isDragging = false
        private set

    private val gestureDetector = GestureDetectorCompat(context, this)

    private val animatorListener = object : InAppNotificationVPAnimationListener {
        override fun onAnimationEnd(view: View?) {
            // The same listener serves both slide directions, so any completed removal animation
            // reports a dismissal.
            onDragListener?.invoke(true)
        }
    }

    /**
     * Container x when the current drag began; null between gestures and set on the first
     * onScroll.
     */
    private var initialX: Float? = null

    /**
     * Set once a removal animation starts; it blocks further movement and the snap-back until the
     * container is attached again.
     */
    private var isRemoving = false

    var onDragListener: ((isDismissed: Boolean) -> Unit)? = null

    /**
     * When false, touches bypass the detector and go straight to FrameLayout handling.
     */
    var isSwipeEnabled: Boolean = true

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.v_default_notification_container, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setView(view: View) {
        // Only one child is kept, so the layout inflated in init is also removed here.
        removeAllViews()
        addView(view)
    }

    fun setView(layoutId: Int) {
        // The container is passed as root only for its layout params; setView then clears the old
        // child before adding this one.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        setView(view)
    }

    /**
     * Applies the top system window inset of the parent as the top padding of this container.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets the swipe state so a container detached mid-swipe, possibly shifted or faded,
        // appears again in place.
        isRemoving = false
        isDragging = false
        initialX = null
        x = 0f
        alpha = 1f
        (parent as? View)?.apply {
            // The listener sits on the parent, which receives the insets, and turns the top inset
            // into this container's padding.
            setOnApplyWindowInsetsListener { _, insets ->
                val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
                this@DefaultNotificationContainer.setPadding(0, insetsCompat.systemWindowInsetTop, 0, 0)
                insets
            }
            // Asks for a new inset pass so the padding is set now rather than on the next system
            // change.
            requestApplyInsets()
        }
    }

    override fun onDetachedFromWindow() {
        // The next notification's container is added to the same parent before this one is
        // removed and has already set its own listener there; that one is kept.
        (parent as? ViewGroup)?.let { parentView ->
            if (parentView.children.none { it is DefaultNotificationContainer && it !== this }) {
                parentView.setOnApplyWindowInsetsListener(null)
            }
        }
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnabled) return super.onTouchEvent(event)

        if (isDragging) {
            // Once dragging, ACTION_UP and ACTION_CANCEL are handled here before the detector;
            // other actions still go to the detector.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // After removal has started, the release is consumed without a snap-back; the
                // animation's end reports the dismissal instead.
                if (!isRemoving) {
                    // Return back
                    isDragging = false
                    initialX = null
                    x = 0f
                    onDragListener?.invoke(false)
                }
                return true
            }
        }
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning false leaves ACTION_DOWN to FrameLayout's own handling in onTouchEvent.
        return false
    }

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // Set before the isRemoving check, so a scroll during the removal animation still counts
        // as dragging and its release is consumed in onTouchEvent.
        isDragging = true
        if (initialX == null)
            initialX = x
        if (isRemoving) return true
        val sx = e1.rawX
        val dx = e2.rawX
        // e1 is the gesture's down event, so x follows total travel from the start rather than
        // summing distanceX. Example: initialX 0, down at rawX 100, now at 160, so x becomes 60.
        x = initialX!! + (dx - sx)
        startRemoveIfNeed(sx, dx)
        return true
    }

    override fun onLongPress(e: MotionEvent) = Unit

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ) = false

    private fun startRemoveIfNeed(sx: Float, dx: Float) {
        if (!needRemove(sx, dx)) return
        isRemoving = true
        // A finger that moved left (start greater than current) slides the view left; otherwise it
        // slides right.
        val animator = if (sx - dx > 0) slideToLeft() else slideToRight()
        animator.setListener(animatorListener)
        animator.start()
    }

    private fun needRemove(sx: Float, dx: Float): Boolean {
        // Example: width 500 gives a threshold of 100 px, so travel of more than 100 px in either
        // direction starts removal.
        return width * SWIPE_PERCENT_FOR_REMOVING < abs(sx - dx)
    }

    private fun slideToRight(): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(this).apply {
            // Ends one full width to the right, fully transparent, after 200 ms.
            x(width.toFloat())
            alpha(0f)
            duration = REMOVING_DURATION
        }
    }

    private fun slideToLeft(): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(this).apply {
            x(-width.toFloat())
            alpha(0f)
            duration = REMOVING_DURATION
        }
    }

    private companion object {
        const val REMOVING_DURATION: Long = 200
        const val SWIPE_PERCENT_FOR_REMOVING: Float = 0.2f
    }

}
