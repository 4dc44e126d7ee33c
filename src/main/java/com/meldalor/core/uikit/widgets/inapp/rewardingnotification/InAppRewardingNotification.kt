/*
 * Shows an animated, centered in-app reward notification inside a parent found from any view of
 * the window, and leaves timing and queueing to InAppNotificationManager. Callers build it with
 * make, configure it through the chained setters, then call show. The manager later drives
 * managerCallback into showView or hideView. Showing adds the container to the parent once and
 * plays the in-animation. Finished hides go through onViewHidden, which informs the manager and
 * the callback and detaches the container. A swipe past the threshold hides it at once, while a
 * swipe released early asks the manager to restore the timeout.
 */
package com.meldalor.core.uikit.widgets.inapp.rewardingnotification

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationAnimationListener
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationDismissalReason
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationManager
import com.meldalor.core.uikit.widgets.inapp.commons.Utils

class InAppRewardingNotification private constructor(private val parent: ViewGroup) {
    companion object {
        /**
         * Creates a custom in-app notification for the specified view.
         *
         * @param view        View to find a suitable parent to display the notification in.
         *                    Can be any view from the required window.
         * @param durationMillis time in millis, when notification displays
         *
         */
        fun make(view: View, notificationView: View, durationMillis: Long? = null): InAppRewardingNotification {
            return InAppRewardingNotification(Utils.findSuitableParent(view)).apply {
                setDuration(durationMillis)
                setNotificationView(notificationView)
            }
        }

        /**
         * Creates a custom in-app notification for the specified view.
         *
         * @param view        View to find a suitable parent to display the notification in.
         *                    Can be any view from the required window.
         * @param durationMillis time in millis, when notification displays
         *
         */
        fun make(view: View, @LayoutRes layoutId: Int, durationMillis: Long? = null): InAppRewardingNotification {
            // The layout variant inflates layoutId through the container, so the widget is built
            // here and not when it is shown.
            return InAppRewardingNotification(Utils.findSuitableParent(view)).apply {
                setDuration(durationMillis)
                setNotificationView(layoutId)
            }
        }
    }

    private val context: Context = parent.context
    /**
     * Taps on the dimmed area around the widget reach onNotificationAreaClicked. The empty widget
     * listener makes the widget clickable, so taps on the widget itself are consumed there and
     * never count as area clicks.
     */
    private val container = RewardingNotificationContainer(context = context).apply {
        setOnClickListener {
            callback?.onNotificationAreaClicked(this@InAppRewardingNotification)
        }
        setOnWidgetClickListener {}
        // true means the swipe-out animation finished, so the notification is hidden as
        // SWIPED_AWAY. false means the drag was released short of the threshold, so the manager
        // restores the paused timeout.
        onDragListener = {
            if (it) {
                onViewHidden(InAppNotificationDismissalReason.SWIPED_AWAY)
            } else {
                InAppNotificationManager.restoreTimeout(managerCallback)
            }
        }
    }
    /**
     * Used only when the parent is a CoordinatorLayout; other parents ignore it.
     */
    private var behavior: CoordinatorLayout.Behavior<View>? = null
    /**
     * Passed to the manager unchanged on show, including null.
     */
    private var durationMillis: Long? = null
    private var callback: Callback? = null
    private var attachListener: View.OnAttachStateChangeListener? = null
    @AnimRes
    private var outAnim = R.anim.inapp_rewarding_fade_out
    @AnimRes
    private var inAnim = R.anim.inapp_rewarding_fade_in

    /**
     * Interface for notification event callbacks.
     */
    interface Callback {
        fun onShown(notification: InAppRewardingNotification) {}

        fun onDismissed(notification: InAppRewardingNotification,
                        reason: InAppNotificationDismissalReason) {
        }

        /**
         * Вызывается при клике на область, фактически не принадлежащую виджету, а отображаемую по краям
         * для наглядности
         */
        fun onNotificationAreaClicked(notification: InAppRewardingNotification) {}
    }

    /**
     * The manager identifies this notification by this single object. Every show, dismiss, query
     * and report passes the same instance.
     */
    private val managerCallback = object: InAppNotificationManager.Callback {
        override fun show() {
            showView()
        }

        override fun dismiss(reason: InAppNotificationDismissalReason) {
            hideView(reason)
        }
    }

    /**
     * If the parent is not attached yet, the manager is told right away that this notification is
     * dismissed. Otherwise dismissal is reported when the parent detaches, and the listener
     * removes itself. onViewHidden also removes it, so it does not fire after a normal hide.
     */
    init {
        ViewCompat.isAttachedToWindow(parent).let { isAttached ->
            if (!isAttached) {
                InAppNotificationManager.onDismissed(managerCallback)
            } else {
                parent.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        parent.removeOnAttachStateChangeListener(this)
                        InAppNotificationManager.onDismissed(managerCallback)
                    }
                }.also { attachListener = it })
            }
        }
    }

    /**
     * Only queues the request; the view appears when the manager calls managerCallback.show.
     */
    fun show() {
        InAppNotificationManager.show(durationMillis, managerCallback)
    }

    /**
     * Routed through the manager, which calls back into hideView with its chosen reason instead of
     * hiding directly.
     */
    fun dismiss() {
        dispatchDismiss()
    }

    /**
     * Sets the duration of displaying the notification.
     *
     * @param durationMillis - duration of notification's showing, in millis
     */
    fun setDuration(durationMillis: Long?) = apply {
        this.durationMillis = durationMillis
    }

    /**
     * Set the callback to be invoked when notification shown or hide
     */
    fun setCallback(callback: Callback?) = apply {
        this.callback = callback
    }

    /**
     * Set swipe removing enable or disable
     */
    fun setSwipeRemovingEnabled(isEnabled: Boolean) = apply {
        container.isSwipeEnabled = isEnabled
    }

    /**
     * Set the animation for show notification.
     *
     * @param animation animation resource
     */
    fun setInAnimation(@AnimRes animation: Int) = apply {
        inAnim = animation
    }

    /**
     * Set the animation for hide the notification.
     *
     * @param animation animation resource
     */
    fun setOutAnimation(@AnimRes animation: Int) = apply {
        outAnim = animation
    }

    /**
     * Set behavior for controlling the movement of the notification.
     */
    fun setBehavior(behavior: CoordinatorLayout.Behavior<View>) = apply {
        this.behavior = behavior
    }

    /**
     * @return true if this notification is showing
     */
    fun isShown() = InAppNotificationManager.isCurrent(managerCallback)
    /**
     * Also true while the notification waits in the manager's queue behind another one.
     */
    fun isShownOrInQueue() = InAppNotificationManager.isCurrentOrNext(managerCallback)

    private fun dispatchDismiss() {
        InAppNotificationManager.dismiss(managerCallback)
    }

    private fun setNotificationView(view: View) {
        container.setView(view)
    }

    private fun setNotificationView(@LayoutRes layoutId: Int) {
        container.setView(layoutId)
    }

    /**
     * The container is added only on the first show and starts INVISIBLE, so it does not flash
     * before the in-animation makes it visible. hideView relies on that visibility to skip the
     * out-animation.
     */
    private fun showView() {
        if (container.parent == null) {
            container.visibility = View.INVISIBLE
            parent.addView(container, buildLayoutParamsForContainer(parent, container))
        }
        animateViewIn()
    }

    /**
     * Both known parent types copy the container's MATCH_PARENT params and center it. Any other
     * parent gets the container's own params unchanged, without gravity or behavior.
     */
    private fun buildLayoutParamsForContainer(parent: ViewGroup, container: View): ViewGroup.LayoutParams {
        return when (parent) {
            is FrameLayout -> {
                FrameLayout.LayoutParams(container.layoutParams).apply {
                    gravity = Gravity.CENTER
                }
            }
            is CoordinatorLayout -> {
                CoordinatorLayout.LayoutParams(container.layoutParams).apply {
                    gravity = Gravity.CENTER
                    behavior = this@InAppRewardingNotification.behavior
                }
            }
            else -> {
                container.layoutParams
            }
        }
    }

    /**
     * Clicks are off while animating. At the end the callback's onShown runs first, and only then
     * does the manager learn the notification is shown.
     */
    private fun animateViewIn() {
        container.startAnimation(AnimationUtils.loadAnimation(context, inAnim).apply {
            setAnimationListener(object: InAppNotificationAnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                    container.visibility = View.VISIBLE
                    container.isClickable = false
                }

                override fun onAnimationEnd(animation: Animation?) {
                    callback?.onShown(this@InAppRewardingNotification)
                    InAppNotificationManager.onShown(managerCallback)
                    container.isClickable = true
                }
            })
        })
    }

    /**
     * Clicks stay off until the fade-out ends and onViewHidden has run.
     */
    private fun animateViewOut(reason: InAppNotificationDismissalReason) {
        container.startAnimation(AnimationUtils.loadAnimation(context, outAnim).apply {
            setAnimationListener(object: InAppNotificationAnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    container.isClickable = false
                }

                override fun onAnimationEnd(animation: Animation?) {
                    onViewHidden(reason)
                    container.isClickable = true
                }
            })
        })
    }

    /**
     * An invisible container was never animated in, so it is hidden at once. During a drag nothing
     * happens here; the drag's outcome decides through onDragListener. Otherwise the out-animation
     * runs first.
     */
    private fun hideView(reason: InAppNotificationDismissalReason) {
        when {
            container.visibility != View.VISIBLE -> onViewHidden(reason)
            container.isDragging -> { /* do nothing */ }
            else -> animateViewOut(reason)
        }
    }

    /**
     * The manager is told first so it can move on, then the callback, and the container is removed
     * last. It also works if the container was never added to a parent.
     */
    private fun onViewHidden(reason: InAppNotificationDismissalReason) {
        InAppNotificationManager.onDismissed(managerCallback)
        callback?.onDismissed(this, reason)
        attachListener?.let { parent.removeOnAttachStateChangeListener(it) }
        (container.parent as? ViewGroup)?.removeView(container)
    }
}
