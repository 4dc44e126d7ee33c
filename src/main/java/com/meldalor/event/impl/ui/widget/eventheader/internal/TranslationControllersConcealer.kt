/*
 * Shows and hides a set of overlay views inside a container with an AutoTransition, and can hide
 * them again automatically three seconds after they are shown. show sets the auto-hide mode and
 * restarts the timer. Touch events passed to onTouchEvent cancel any pending hide while a finger
 * is down, restart it on release, and re-show the views on a single tap. The single hideAction
 * Runnable, posted to and removed from the container, serves as the shared timer.
 */
package com.meldalor.event.impl.ui.widget.eventheader.internal

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

class TranslationControllersConcealer(
    private val container: ViewGroup,
    private val animateHiddenViews: List<View>,
    private val animateExcludedViews: List<View>? = null,
) {

    /**
     * Called only when at least one hidden view actually changes visibility, not on every show or
     * hide.
     */
    var visibilityChangeListener: (isVisible: Boolean) -> Unit = {}

    var isHiddenViewsVisible = true
        private set

    /**
     * True while auto-hide mode is on; show replaces it with its argument and hideDelayed switches
     * it on.
     */
    private var shouldHide = false

    // Kept as a single Runnable so the same instance can be posted and removed.
    private val hideAction = Runnable { hide() }

    private val gestureDetector =
        GestureDetectorCompat(
            container.context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onDown(e: MotionEvent) = true.also {
                    removeHideCallback()
                }

                // A tap re-shows the views in the current auto-hide mode, which cancels the timer
                // and restarts it if auto-hide is on.
                override fun onSingleTapUp(e: MotionEvent) = true.also {
                    show(shouldHide)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ) = true.also {
                    removeHideCallback()
                }

            }
        )

    fun onTouchEvent(event: MotionEvent) {
        // Lifting the finger or a cancelled gesture restarts the hide timer, because onDown and
        // onScroll cancelled it while the finger was down.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && shouldHide) {
            hideDelayed()
        }
        gestureDetector.onTouchEvent(event)
    }

    fun show(shouldHide: Boolean) {
        this.shouldHide = shouldHide
        removeHideCallback()
        animateVisibleOrGoneHiddenViews(true)
        isHiddenViewsVisible = true
        if (shouldHide) {
            hideDelayed()
        }
    }

    fun hideDelayed() {
        // Calling this also turns auto-hide mode on, so later finger lifts restart the timer.
        container.postDelayed(hideAction, DEFAULT_SHOWING_DURATION)
        shouldHide = true
    }

    private fun removeHideCallback() {
        container.removeCallbacks(hideAction)
    }

    private fun hide() {
        animateVisibleOrGoneHiddenViews(false)
        isHiddenViewsVisible = false
    }

    private fun animateVisibleOrGoneHiddenViews(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        // Skips both the transition and the listener when every view already has the target
        // visibility. Children of excluded views are left out of the animation, and
        // beginDelayedTransition must run before the visibility changes for them to be animated.
        if (animateHiddenViews.any { it.visibility != visibility }) {
            TransitionManager.beginDelayedTransition(
                container,
                AutoTransition().also { transition ->
                    animateExcludedViews?.forEach {
                        transition.excludeChildren(it, true)
                    }
                }
            )
            animateHiddenViews.forEach {
                it.visibility = visibility
            }
            visibilityChangeListener.invoke(isVisible)
        }
    }

    companion object {
        private const val DEFAULT_SHOWING_DURATION = 3_000L
    }
}
