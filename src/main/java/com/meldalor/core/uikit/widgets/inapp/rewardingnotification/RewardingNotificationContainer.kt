/*
 * A full-size FrameLayout with a background drawable that holds the notification widget in an
 * inner layout and lets the user swipe it sideways to remove it. Touches pass through a
 * GestureDetector, whose onScroll moves the inner layout by the finger's horizontal distance. Once
 * that distance exceeds 20% of the container width, a 200 ms slide-and-fade runs, and
 * onDragListener receives true when it ends. Releasing earlier snaps the widget back and reports
 * false. The isDragging and isRemoving flags are shared between onTouchEvent and onScroll.
 */
package com.meldalor.core.uikit.widgets.inapp.rewardingnotification

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationVPAnimationListener

internal class RewardingNotificationContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs), GestureDetector.OnGestureListener {
    private companion object {
        /**
         * For example, a container 1080 px wide needs more than 216 px of horizontal travel to
         * start removal.
         */
        private const val SWIPE_PERCENT_FOR_REMOVING = 0.2f
        private const val REMOVING_DURATION = 200L
    }
    private val gestureDetector = GestureDetectorCompat(context, this)
    private val animatorListener = object : InAppNotificationVPAnimationListener {
        override fun onAnimationEnd(view: View?) {
            onDragListener?.invoke(true)
        }
    }
    private val rewardingNotificationLayout: FrameLayout
    /**
     * The inner layout's x when the current drag began; null when no drag is in progress.
     */
    private var initialX: Float? = null
    private var isRemoving = false
    /**
     * Read by InAppRewardingNotification.hideView to hold off the out-animation while the finger
     * is down.
     */
    var isDragging = false
        private set
    /**
     * Off by default, so touches go to the normal click handling until the owner enables it.
     */
    var isSwipeEnabled = false
    var onDragListener: ((needHide: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_rewarding_notification_container, this)
        // These MATCH_PARENT params are what buildLayoutParamsForContainer later copies when the
        // container is added.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        rewardingNotificationLayout = requireViewById(R.id.rewarding_notification)
        // Clipping is disabled so the sliding widget can draw outside its own bounds during a
        // swipe.
        clipToPadding = false
        clipChildren = false

        background = ContextCompat.getDrawable(context, R.drawable.bg_frame_s_900_40)
    }


    fun setView(view: View) {
        rewardingNotificationLayout.removeAllViews()
        rewardingNotificationLayout.addView(view)
    }

    fun setView(@LayoutRes layoutId: Int) {
        // The container serves only as the root for layout params (attachToRoot false); the view
        // is then placed in the inner layout.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        setView(view)
    }

    fun setOnWidgetClickListener(clickListener: () -> Unit) {
        rewardingNotificationLayout.setOnClickListener {
            clickListener.invoke()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnabled) {
            return super.onTouchEvent(event)
        }
        // Releasing or cancelling a drag that did not reach the threshold snaps back and reports
        // false; while removal runs, the release is still consumed but changes nothing.
        if (isDragging && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            if (!isRemoving) {
                isDragging = false
                rewardingNotificationLayout.x = initialX ?: 0f
                initialX = null
                onDragListener?.invoke(false)
            }
            return true
        }
        // ACTION_DOWN falls through to super because onDown returns false. Since the container has
        // a click listener, it is clickable and still receives the following move events for
        // onScroll.
        return if (gestureDetector.onTouchEvent(event)) true else super.onTouchEvent(event)
    }

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * e1 is the gesture's down event, so the offset is the total travel since touch-down, not
     * distanceX. Example: initialX 40, down at rawX 100, now at 300 gives x = 240 and a distance
     * of 200.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        isDragging = true
        if (initialX == null) {
            initialX = rewardingNotificationLayout.x
        }
        // Once removal starts, further moves no longer reposition the widget, but the event is
        // still consumed.
        if (!isRemoving) {
            val fromX: Float = e1.rawX
            val toX: Float = e2.rawX
            rewardingNotificationLayout.x = initialX!! + (toX - fromX)
            startRemoveIfNeed(fromX, toX)
        }
        return true
    }

    private fun startRemoveIfNeed(fromX: Float, toX: Float) {
        if (needRemove(fromX, toX)) {
            isRemoving = true
            // A finger moving left (fromX greater than toX) slides the widget out to the left;
            // otherwise, including zero travel, it slides right.
            if (fromX - toX > 0f) {
                slideToLeft()
            } else {
                slideToRight()
            }.setListener(animatorListener)
                .start()
        }
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }


    /**
     * The comparison is strict, so travel exactly at 20% of the width does not trigger removal.
     */
    private fun needRemove(fromX: Float, toX: Float): Boolean {
        val percentOfContainerWidth = width * SWIPE_PERCENT_FOR_REMOVING
        return percentOfContainerWidth < Math.abs(fromX - toX)
    }

    /**
     * Both slides target an x one full container width away, moving the widget past the edge while
     * fading it to transparent.
     */
    private fun slideToRight(): ViewPropertyAnimatorCompat = ViewCompat.animate(rewardingNotificationLayout)
        .x(width.toFloat())
        .alpha(0f)
        .setDuration(REMOVING_DURATION)

    private fun slideToLeft(): ViewPropertyAnimatorCompat = ViewCompat.animate(rewardingNotificationLayout)
        .x(-width.toFloat())
        .alpha(0f)
        .setDuration(REMOVING_DURATION)


}
