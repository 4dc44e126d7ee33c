/*
 * Shows a notification view inside a parent found by Utils.findSuitableParent, with showing and
 * dismissing scheduled through InAppNotificationManager. Callers build one with make, configure it
 * with chainable setters, then call show(). The manager later calls managerCallback's show or
 * dismiss, which adds the container and animates it in, or animates it out. Hiding through the
 * manager, a swipe drag, or the end of the out-animation all finish in onViewHidden. That method
 * reports dismissal to the manager and the callback, then detaches the container. A listener on
 * the parent reports dismissal to the manager if the parent leaves the window, and a parent
 * already detached at construction is reported as dismissed at once.
 */
package com.welmedor.inappnotification

import com.welmedor.inappnotification.R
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

import com.welmedor.inappnotification.internal.AnimationListener
import com.welmedor.inappnotification.internal.InAppNotificationManager
import com.welmedor.inappnotification.internal.NotificationContainer
import com.welmedor.inappnotification.internal.Utils

class InAppNotification private constructor(
    private val parent: ViewGroup
) {

    private val context = parent.context
    private val container = NotificationContainer(context)

    /**
     * Passed unchanged to the manager; what null means is decided there.
     */
    private var durationMillis: Long? = null
    private var callback: Callback? = null
    private var behavior: CoordinatorLayout.Behavior<View>? = null
    private var parentListener: View.OnAttachStateChangeListener? = null

    @AnimRes
    private var outAnim = R.anim.out_anim

    @AnimRes
    private var inAnim = R.anim.in_anim

    @Gravity
    private var gravity = GRAVITY_TOP

    /**
     * Passed to every InAppNotificationManager call as this notification's handle; the manager
     * answers through its show and dismiss.
     */
    internal val managerCallback = object : InAppNotificationManager.Callback {
        override fun show() {
            showView()
        }

        override fun dismiss() {
            hideView()
        }
    }

    init {
        container.setOnClickListener {
            // Inside this lambda, this is the InAppNotification, so the callback receives the
            // notification rather than the container.
            callback?.onNotificationClicked(this)
        }
        // A drag that swipes the notification away removes it; releasing without removal asks the
        // manager to restart its timeout.
        container.onDragListener = { isDragging ->
            if (isDragging) {
                onViewHidden()
            } else {
                InAppNotificationManager.restoreTimeout(managerCallback)
            }
        }
        // With no window to show in, the manager is told at once that this notification is
        // dismissed, and no detach listener is registered.
        if (!ViewCompat.isAttachedToWindow(parent)) {
            InAppNotificationManager.onDismissed(managerCallback)
        } else {
            parent.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        // Removing itself first makes the listener fire only once per
                        // registration.
                        parent.removeOnAttachStateChangeListener(this)
                        InAppNotificationManager.onDismissed(managerCallback)
                    }
                }.also { parentListener = it }
            )
        }
    }

    fun show() {
        // onViewHidden unregisters the listener, so a repeated show re-adds it. Removing it first
        // keeps it registered exactly once.
        parentListener?.let {
            parent.removeOnAttachStateChangeListener(it)
            parent.addOnAttachStateChangeListener(it)
        }
        InAppNotificationManager.show(durationMillis, managerCallback)
    }

    fun dismiss() {
        dispatchDismiss()
    }

    /**
     * The setters return this notification so calls can be chained before show().
     */
    fun setDuration(durationMillis: Long?) = this.also { it.durationMillis = durationMillis }

    fun setCallback(callback: Callback?) = this.also { it.callback = callback }

    fun setSwipeRemovingEnabled(isEnabled: Boolean) = this.also {
        container.isSwipeEnabled = isEnabled
    }

    fun setInAnimation(@AnimRes animation: Int) = this.also { it.inAnim = animation }

    fun setOutAnimation(@AnimRes animation: Int) = this.also { it.outAnim = animation }

    /**
     * Gravity and behavior are read only when the container is first added to the parent, so
     * changing them while it is attached has no effect.
     */
    fun setGravity(@Gravity gravity: Int) = this.also { it.gravity = gravity }

    fun setBehavior(behavior: CoordinatorLayout.Behavior<View>) = this.also {
        this.behavior = behavior
    }

    fun isShown() = InAppNotificationManager.isCurrent(managerCallback)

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

    private fun showView() {
        // The container is added only if it is not already in a parent. It starts INVISIBLE so
        // nothing is seen before the in-animation makes it VISIBLE.
        if (container.parent == null) {
            val layoutParams =
                parent.buildLayoutParamsForContainer(container)

            container.visibility = View.INVISIBLE
            parent.addView(container, layoutParams)
        }
        animateViewIn()
    }

    private fun ViewGroup.buildLayoutParamsForContainer(view: View): ViewGroup.LayoutParams {
        return when (this) {
            is FrameLayout -> {
                // Copies the container's existing layout params into the parent's type so that
                // gravity can be set on them.
                FrameLayout.LayoutParams(view.layoutParams).apply {
                    gravity = getViewGravity()
                }
            }
            is CoordinatorLayout -> {
                CoordinatorLayout.LayoutParams(view.layoutParams).apply {
                    gravity = getViewGravity()
                    // A null behavior leaves the container without a CoordinatorLayout behavior.
                    setBehavior(this@InAppNotification.behavior)
                }
            }
            else -> view.layoutParams
        }
    }

    /**
     * GRAVITY_BOTTOM (2) maps to Gravity.BOTTOM; GRAVITY_TOP and any other value map to
     * Gravity.TOP.
     */
    private fun getViewGravity(): Int {
        return when (gravity) {
            GRAVITY_BOTTOM -> android.view.Gravity.BOTTOM
            GRAVITY_TOP -> android.view.Gravity.TOP
            else -> android.view.Gravity.TOP
        }
    }

    private fun animateViewIn() {
        val animationIn =
            AnimationUtils.loadAnimation(context, inAnim)

        animationIn.setAnimationListener(
            object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    container.visibility = View.VISIBLE
                }

                // The user's onShown runs before the manager learns the notification is shown.
                override fun onAnimationEnd(animation: Animation) {
                    callback?.onShown(this@InAppNotification)
                    InAppNotificationManager.onShown(managerCallback)
                }
            }
        )
        container.startAnimation(animationIn)
    }

    private fun animateViewOut() {
        val animationOut =
            AnimationUtils.loadAnimation(context, outAnim)

        animationOut.setAnimationListener(
            object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    onViewHidden()
                }
            }
        )
        container.startAnimation(animationOut)
    }

    private fun hideView() {
        // A container that never became visible skips the out-animation and finishes at once.
        // While it is being dragged, nothing happens here and the drag listener decides the
        // outcome.
        if (container.visibility != View.VISIBLE) {
            onViewHidden()
        } else {
            if (!container.isDragging) {
                animateViewOut()
            }
        }
    }

    /**
     * Unregistering the parent listener stops a later parent detach from reporting a second
     * dismissal. If the container was never added, its parent is null and no removal is attempted.
     */
    private fun onViewHidden() {
        parentListener?.let { parent.removeOnAttachStateChangeListener(it) }
        InAppNotificationManager.onDismissed(managerCallback)
        callback?.onDismissed(this)

        (container.parent as? ViewGroup)?.removeView(container)
    }

    /**
     * Restricts values annotated with Gravity to GRAVITY_TOP and GRAVITY_BOTTOM for lint checks.
     */
    @IntDef(GRAVITY_TOP, GRAVITY_BOTTOM)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Gravity

    /**
     * The default empty bodies let implementers override only the events they need.
     */
    interface Callback {
        fun onShown(notification: InAppNotification) {}
        fun onDismissed(notification: InAppNotification) {}
        fun onNotificationClicked(notification: InAppNotification) {}
    }

    companion object {
        const val GRAVITY_TOP = 1
        const val GRAVITY_BOTTOM = 2

        /**
         * Builds the notification on the parent found from view. Construction also decides between
         * registering the detach listener and reporting dismissal right away.
         */
        fun make(
            view: View,
            notificationView: View,
            durationMillis: Long? = null
        ): InAppNotification {
            val parent = Utils.findSuitableParent(view)

            return InAppNotification(parent)
                .apply {
                    setDuration(durationMillis)
                    setNotificationView(notificationView)
                }
        }

        /**
         * Same as the other make, except the container inflates the view from a layout resource.
         */
        fun make(
            view: View,
            @LayoutRes layoutId: Int,
            durationMillis: Long? = null
        ): InAppNotification {
            val parent = Utils.findSuitableParent(view)

            return InAppNotification(parent)
                .apply {
                    setDuration(durationMillis)
                    setNotificationView(layoutId)
                }
        }
    }

}
