/*
 * Shows a notification view inside a parent ViewGroup, while InAppNotificationManager decides when
 * it appears and disappears. `make` picks the parent and content, the chained setters configure
 * it, and `show` hands `managerCallback` to the manager. When the manager invokes that callback,
 * the container is added, animated in, and reported back through `onShown`. Every dismissal path
 * ends in `onViewHidden`, whether it starts from `dismiss`, a finished swipe or the parent
 * detaching. `onViewHidden` tells the manager and the user callback, then removes the container
 * from its parent.
 */
package com.meldalor.core.uikit.widgets.inapp.defaultnotification

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationAnimationListener
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationDismissalReason
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationManager
import com.meldalor.core.uikit.widgets.inapp.commons.Utils

@SuppressLint("ClickableViewAccessibility")
class InAppDefaultNotification private constructor(private val parent: ViewGroup) {

    /**
     * Serves as this notification's identity in every manager call, and sends the manager's show
     * and dismiss requests to `showView` and `hideView`.
     */
    private val managerCallback: InAppNotificationManager.Callback = object :
        InAppNotificationManager.Callback {
        override fun show() {
            showView()
        }

        override fun dismiss(reason: InAppNotificationDismissalReason) {
            hideView(reason)
        }
    }

    private val context: Context = parent.context
    private val container: DefaultNotificationContainer = DefaultNotificationContainer(context)
    private var callback: Callback? = null
    /**
     * Passed to the manager unchanged on each `show`, so null is left for the manager to
     * interpret.
     */
    private var durationMillis: Long? = null
    private var parentListener: View.OnAttachStateChangeListener? = null

    @AnimRes
    private var outAnim: Int = R.anim.inapp_rewarding_fade_out

    @AnimRes
    private var inAnim: Int = R.anim.inapp_rewarding_fade_in
    private var behavior: CoordinatorLayout.Behavior<View>? = null

    @Gravity
    private var gravity = GRAVITY_TOP

    init {
        initContainerCallbacks()
        initParentCallbacks()
    }

    private fun initContainerCallbacks() {
        container.setOnClickListener {
            callback?.onNotificationClicked(this)
        }
        // True means the swipe already took the container off screen, so it skips the
        // out-animation and finishes with SWIPED_AWAY. False means the drag was released, so the
        // manager's timeout is restored.
        container.onDragListener = { hasDismissed ->
            if (hasDismissed) {
                onViewHidden(InAppNotificationDismissalReason.SWIPED_AWAY)
            } else {
                InAppNotificationManager.restoreTimeout(managerCallback)
            }
        }
    }

    /**
     * If the parent is attached now, a self-removing listener reports dismissal when the parent
     * detaches, and it is kept in `parentListener` for later re-registration. If the parent is not
     * attached, the notification is reported dismissed at once and `parentListener` stays null.
     */
    private fun initParentCallbacks() {
        val view = parent
        if (ViewCompat.isAttachedToWindow(view)) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Do nothing.
                }

                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    InAppNotificationManager.onDismissed(managerCallback)
                }
            }.also { parentListener = it })
        } else {
            InAppNotificationManager.onDismissed(managerCallback)
        }
    }

    fun show() {
        // The listener may have removed itself on detach, or been removed in `onViewHidden`.
        // Removing before adding re-registers it exactly once.
        parentListener?.let {
            parent.removeOnAttachStateChangeListener(it)
            parent.addOnAttachStateChangeListener(it)
        }
        InAppNotificationManager.show(durationMillis, managerCallback)
    }

    fun dismiss() {
        dispatchDismiss()
    }

    fun setDuration(durationMillis: Long?): InAppDefaultNotification =
            apply { this.durationMillis = durationMillis }

    fun setCallback(callback: Callback?): InAppDefaultNotification =
            apply { this.callback = callback }

    fun setSwipeRemovingEnabled(isEnabled: Boolean): InAppDefaultNotification =
            apply { container.isSwipeEnabled = isEnabled }

    fun setInAnimation(@AnimRes animation: Int): InAppDefaultNotification {
        inAnim = animation
        return this
    }

    fun setOutAnimation(@AnimRes animation: Int): InAppDefaultNotification {
        outAnim = animation
        return this
    }

    fun setGravity(
            @Gravity gravity: Int
    ): InAppDefaultNotification {
        this.gravity = gravity
        return this
    }

    fun setBehavior(
            behavior: CoordinatorLayout.Behavior<View>
    ): InAppDefaultNotification {
        this.behavior = behavior
        return this
    }

    fun isShown(): Boolean = InAppNotificationManager.isCurrent(managerCallback)

    fun isShownOrInQueue(): Boolean = InAppNotificationManager.isCurrentOrNext(managerCallback)

    private fun dispatchDismiss() {
        InAppNotificationManager.dismiss(managerCallback)
    }

    private fun setNotificationView(view: View) {
        container.setView(view)
    }

    private fun setNotificationView(@LayoutRes layoutId: Int) {
        container.setView(layoutId)
    }

    private fun showView() {
        // Adding only when there is no parent avoids attaching the container twice on a repeated
        // show. It stays INVISIBLE until the in-animation starts.
        if (container.parent == null) {
            container.visibility = View.INVISIBLE
            parent.addView(container, buildLayoutParamsForContainer(parent, container))
        }
        animateViewIn()
    }

    /**
     * FrameLayout and CoordinatorLayout parents get the configured gravity, and CoordinatorLayout
     * also gets `behavior`, which may be null. Any other parent reuses the container's own layout
     * params.
     */
    private fun buildLayoutParamsForContainer(parent: ViewGroup, view: View): ViewGroup.LayoutParams {
        return when (parent) {
            is FrameLayout -> FrameLayout.LayoutParams(view.layoutParams).also {
                it.gravity = viewGravity
            }
            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(view.layoutParams).also {
                it.gravity = viewGravity
                it.behavior = behavior
            }
            else -> view.layoutParams
        }
    }

    private val viewGravity: Int
        get() = if (gravity == GRAVITY_BOTTOM) android.view.Gravity.BOTTOM else android.view.Gravity.TOP

    private fun animateViewIn() {
        val animation = AnimationUtils.loadAnimation(context, inAnim)
        animation.setAnimationListener(object : InAppNotificationAnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                container.visibility = View.VISIBLE
            }

            // The user callback hears `onShown` before the manager does.
            override fun onAnimationEnd(animation: Animation?) {
                callback?.onShown(this@InAppDefaultNotification)
                InAppNotificationManager.onShown(managerCallback)
            }
        })
        container.startAnimation(animation)
    }

    private fun animateViewOut(reason: InAppNotificationDismissalReason) {
        val animation = AnimationUtils.loadAnimation(context, outAnim)
        animation.setAnimationListener(object : InAppNotificationAnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                onViewHidden(reason)
            }
        })
        container.startAnimation(animation)
    }

    /**
     * A container that is not yet VISIBLE, because it was never shown or its animation has not
     * started, is finished immediately without animating. A VISIBLE container mid-drag is left
     * alone, and the drag listener later either finishes it or restores the timeout.
     */
    private fun hideView(reason: InAppNotificationDismissalReason) {
        when {
            container.visibility != View.VISIBLE -> onViewHidden(reason)
            !container.isDragging -> animateViewOut(reason)
        }
    }

    private fun onViewHidden(reason: InAppNotificationDismissalReason) {
        // Dropping the parent listener first stops a later detach from reporting this dismissal a
        // second time.
        parentListener?.let { parent.removeOnAttachStateChangeListener(it) }
        InAppNotificationManager.onDismissed(managerCallback)
        callback?.onDismissed(this, reason)

        // The parent is null if the container was never added, and then nothing is removed.
        container.parent.run {
            if (this is ViewGroup) {
                removeView(container)
            }
        }
    }

    /**
     * Limits gravity arguments to GRAVITY_TOP and GRAVITY_BOTTOM.
     */
    @IntDef(GRAVITY_TOP, GRAVITY_BOTTOM)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Gravity

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface Callback {

        fun onShown(notification: InAppDefaultNotification) {}

        fun onDismissed(notification: InAppDefaultNotification, reason: InAppNotificationDismissalReason) {}

        fun onNotificationClicked(notification: InAppDefaultNotification) {}
    }

    companion object {

        const val GRAVITY_TOP = 1
        const val GRAVITY_BOTTOM = 2

        /**
         * Looks up the host through `Utils.findSuitableParent` and inflates the content from a
         * layout resource. The parent attach check runs in the constructor, before this returns.
         */
        fun make(view: View, @LayoutRes layoutId: Int, durationMillis: Long? = null): InAppDefaultNotification {
            val notification = InAppDefaultNotification(Utils.findSuitableParent(view))
            notification.setDuration(durationMillis)
            notification.setNotificationView(layoutId)
            return notification
        }

        /**
         * Same as the layout variant, but takes an already built content view.
         */
        fun make(view: View, notificationView: View, durationMillis: Long? = null): InAppDefaultNotification {
            val parent = Utils.findSuitableParent(view)
            val notification = InAppDefaultNotification(parent)
            notification.setDuration(durationMillis)
            notification.setNotificationView(notificationView)
            return notification
        }
    }
}
