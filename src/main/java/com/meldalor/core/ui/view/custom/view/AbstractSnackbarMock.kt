/*
 * Base for a bottom-anchored banner view that is added to its anchor ViewGroup on show and removed
 * on dismiss, sliding in and out by translationY. A shared weak map records one current banner per
 * anchor, so showing a new one dismisses the previous one without animation. Public show and
 * dismiss set or clear shouldShow, while ON_START and ON_STOP from lifecycleOwner re-show or hide
 * the banner according to that flag. Subclasses must set anchor before showing, and may set
 * durationMillis to schedule an automatic dismiss.
 */
package com.meldalor.core.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.WeakHashMap

/**
 * A lightweight analogue of a Snackbar: slides in at the bottom of [anchor],
 * keeps only one instance per anchor and follows the start/stop events of [lifecycleOwner].
 */
abstract class AbstractSnackbarMock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {


    companion object {

        private const val ANIMATION_DURATION_MS = 250L


        /**
         * Applied to the state getter, which holds one of the two constants below.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class State
        const val STATE_DISMISSED = 0
        const val STATE_SHOWN = 1

        /**
         * Current banner per anchor, shared by all instances and subclasses, with the anchors held
         * as weak keys.
         */
        private val snackbars = WeakHashMap<ViewGroup, AbstractSnackbarMock>()
    }

    private val interpolator = FastOutSlowInInterpolator() // both for show and dismiss
    /**
     * Non-null only while the slide-in runs; it makes repeated animated shows no-ops and is
     * cancelled by dismiss.
     */
    private var animShow: ViewPropertyAnimatorCompat? = null
    /**
     * Non-null only while the slide-out runs; it makes repeated animated dismisses no-ops and is
     * cancelled by show.
     */
    private var animDismiss: ViewPropertyAnimatorCompat? = null

    /**
     * When non-null, each show schedules dismiss after this many milliseconds; null keeps the
     * banner until it is dismissed.
     */
    protected var durationMillis: Long? = null

    /**
     * Assigning an owner registers this view as its observer, so ON_START and ON_STOP drive the
     * private show and dismiss.
     */
    protected var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            value?.lifecycle?.addObserver(this)
        }

    /**
     * Read by show before anything else, so an unset anchor makes show throw.
     */
    protected lateinit var anchor: ViewGroup

    @get:State
    var state = STATE_DISMISSED
        protected set

    /**
     * Pending auto-dismiss; it is removed before a new one is posted and on every dismiss.
     */
    internal var dismissRunnable: Runnable? = null

    init {
        layoutParams = ViewGroup.LayoutParams(-1 /* match parent */, -2 /* wrap content */)
    }

    /**
     * Set by public show and cleared by public dismiss; lifecycle calls only read it, so ON_START
     * brings back only a banner that was shown and not dismissed.
     */
    private var shouldShow = false

    fun show(animate: Boolean) = show(animate, false)

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun showThroughLifecycle()
            = show(true, true)

    private fun show(animate: Boolean, causedByLifecycle: Boolean = true) {
        // Places the view at rest and makes it visible; if durationMillis is set, it replaces any
        // pending auto-dismiss with one that reuses this call's animate flag.
        fun onShow() {
            translationY = 0f
            visibility = View.VISIBLE
            durationMillis?.let { duration ->
                dismissRunnable?.let { removeCallbacks(it) }
                dismissRunnable = Runnable { dismiss(animate) }
                                    .also { postDelayed(it, duration) }
            }
        }

        // Lifecycle calls return early unless a public show is still in effect.
        if(causedByLifecycle) {
            if (!shouldShow)
                return
        } else shouldShow = true

        // remove old snackbars
        // and consider this snackbar current
        if(snackbars[anchor] != this) {
            // The previous banner on this anchor is removed at once, without animation, before
            // this one takes its place.
            snackbars[anchor]?.dismiss(animate = false)
            snackbars[anchor] = this
        }

        // cancel a pending dismiss animation
        animDismiss?.cancel()

        // Reparents only when needed, so repeated show calls keep the view where it is.
        if(parent != anchor) {
            if (parent != null)
                (parent as? ViewGroup)?.removeView(this)
            anchor.addView(this)

            (anchor as? CoordinatorLayout)?.let {
                (layoutParams as CoordinatorLayout.LayoutParams).gravity = Gravity.BOTTOM
            }
        }

        // Animates only if the banner is not already shown; a running slide-in makes the call a
        // no-op.
        if(animate && state != STATE_SHOWN) {
            if(animShow != null) return
            // An unmeasured view reports height 0, so it is measured first to learn its start
            // offset; a height of 48 px starts the slide at translationY 48.
            if(measuredHeight == 0) measure(0, 0)
            translationY = measuredHeight.toFloat()
            animShow = ViewCompat.animate(this)
                        .translationY(0f)
                        .setInterpolator(interpolator)
                        .setDuration(ANIMATION_DURATION_MS)
                        .setListener(object: ViewPropertyAnimatorListenerAdapter() {
                            override fun onAnimationStart(view: View)
                                    = onShow()
                            override fun onAnimationEnd(view: View) {
                                state = STATE_SHOWN // consider shown
                                animShow = null
                            }
                            override fun onAnimationCancel(view: View) {
                                // A cancel, such as one from dismiss, still marks the banner
                                // shown; the dismiss path then sets STATE_DISMISSED itself.
                                state = STATE_SHOWN // consider shown
                                animShow = null
                            }
                        })
                        .also { it.start() }
        } else {
            // Without animation, or when the banner is already shown, this only resets its
            // position and restarts the auto-dismiss timer.
            onShow()
            state = STATE_SHOWN // consider shown, because of w/o anim
        }
    }

    fun dismiss(animate: Boolean) = dismiss(animate, false)

    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun dismissThroughLifecycle()
            = dismiss(true, true)

    /**
     * Public calls clear shouldShow so that ON_START will not bring the banner back; lifecycle
     * calls keep it so that the banner returns on the next start.
     */
    private fun dismiss(animate: Boolean, causedByLifecycle: Boolean = true) {
        fun onDismiss() {
            // Leaves the view off-screen, detaches it and marks it dismissed; the snackbars map
            // entry is left unchanged.
            translationY = height.toFloat()
            parent?.let {
                if(it is ViewGroup)
                    it.removeView(this)
            }
            state = STATE_DISMISSED
            visibility = GONE
        }

        dismissRunnable?.let {
            removeCallbacks(it)
        }
        if(!causedByLifecycle)
            shouldShow = false

        // Stops a slide-in in progress so that the slide-out starts from the current position.
        animShow?.cancel()

        if(animate) {
            if(animDismiss != null) return
            animDismiss = ViewCompat.animate(this)
                        .translationY(height.toFloat())
                        .setInterpolator(interpolator)
                        .setDuration(ANIMATION_DURATION_MS)
                        .setListener(object: ViewPropertyAnimatorListenerAdapter() {
                            override fun onAnimationStart(view: View) {}
                            override fun onAnimationEnd(view: View) {
                                onDismiss()
                                animDismiss = null
                            }
                            override fun onAnimationCancel(view: View) {
                                // A cancelled slide-out still detaches the view; show cancels it
                                // before its reparenting step, which then adds the view back.
                                onDismiss()
                                animDismiss = null
                            }
                        })
                        .also { it.start() }
        } else {
            // Without animation the view is detached at once, as when a newer banner replaces it
            // on the same anchor.
            onDismiss()
        }
    }
}
