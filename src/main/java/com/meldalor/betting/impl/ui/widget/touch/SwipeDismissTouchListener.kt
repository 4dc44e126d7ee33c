package com.meldalor.betting.impl.ui.widget.touch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Makes a view dismissable by a horizontal swipe, after Roman Nurik's SwipeDismissTouchListener.
 * A swipe further than half the view's width, or a fast enough fling in the same direction,
 * animates the view out and calls [DismissCallbacks.onDismiss]; the view is left translated and
 * faded, so the callback restores it. A shorter swipe animates the view back.
 */
internal class SwipeDismissTouchListener(
    private val view: View,
    private val token: Any?,
    private val callbacks: DismissCallbacks
) : View.OnTouchListener {

    interface DismissCallbacks {
        fun canDismiss(token: Any?): Boolean
        fun onDismiss(view: View, token: Any?)
    }

    private val slop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val animationTime: Long

    private var viewWidth = 1
    private var downX = 0f
    private var downY = 0f
    private var swiping = false
    private var swipingSlop = 0
    private var velocityTracker: VelocityTracker? = null
    private var translationX = 0f

    init {
        val vc = ViewConfiguration.get(view.context)
        slop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        animationTime = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        motionEvent.offsetLocation(translationX, 0f)
        if (viewWidth < 2) {
            viewWidth = view.width
        }
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain().also { it.addMovement(motionEvent) }
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker ?: return false
                val deltaX = motionEvent.rawX - downX
                tracker.addMovement(motionEvent)
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                val absVelocityX = abs(velocityX)
                val absVelocityY = abs(tracker.yVelocity)
                var dismiss = false
                var dismissRight = false
                if (abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity &&
                    absVelocityY < absVelocityX && swiping
                ) {
                    // A fling dismisses only when it goes the same way as the swipe.
                    dismiss = (velocityX < 0) == (deltaX < 0)
                    dismissRight = tracker.xVelocity > 0
                }
                if (dismiss) {
                    view.animate()
                        .translationX(if (dismissRight) viewWidth.toFloat() else -viewWidth.toFloat())
                        .alpha(0f)
                        .setDuration(animationTime)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                performDismiss()
                            }
                        })
                } else if (swiping) {
                    view.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(animationTime)
                        .setListener(null)
                }
                tracker.recycle()
                velocityTracker = null
                translationX = 0f
                downX = 0f
                downY = 0f
                swiping = false
            }
            MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker ?: return false
                view.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(animationTime)
                    .setListener(null)
                tracker.recycle()
                velocityTracker = null
                translationX = 0f
                downX = 0f
                downY = 0f
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val tracker = velocityTracker ?: return false
                tracker.addMovement(motionEvent)
                val deltaX = motionEvent.rawX - downX
                val deltaY = motionEvent.rawY - downY
                if (abs(deltaX) > slop && abs(deltaY) < abs(deltaX) / 2) {
                    swiping = true
                    swipingSlop = if (deltaX > 0) slop else -slop
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    // Cancel the view's own touch handling while the swipe is in progress.
                    val cancelEvent = MotionEvent.obtain(motionEvent)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or
                        (motionEvent.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (swiping) {
                    translationX = deltaX
                    view.translationX = deltaX - swipingSlop
                    view.alpha = 0f.coerceAtLeast(1f.coerceAtMost(1f - 2f * abs(deltaX) / viewWidth))
                    return true
                }
            }
        }
        return false
    }

    /** Collapses the view's height to zero, then reports the dismissal and restores the height. */
    private fun performDismiss() {
        val lp = view.layoutParams
        val originalHeight = view.height
        val animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationTime)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                callbacks.onDismiss(view, token)
                view.alpha = 1f
                view.translationX = 0f
                lp.height = originalHeight
                view.layoutParams = lp
            }
        })
        animator.addUpdateListener { valueAnimator ->
            lp.height = valueAnimator.animatedValue as Int
            view.layoutParams = lp
        }
        animator.start()
    }
}
