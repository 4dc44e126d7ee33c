/*
 * Shows a shimmering loader that switches between two logo-and-title pairs. setViewObject fills
 * both pairs and starts a fixed-rate Timer. The timer's background task posts showNext to both
 * ViewSwitchers through the view's handler. The shimmer runs only while the view is both visible
 * and attached, and attach, detach and setVisibility all pass through updateAnimator to keep that
 * true. Detaching cancels the timer.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.solrerix.ui.core.common.ext.setText
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.core.uikit.widgets.loader.AnimatedLoaderVO
import com.meldalor.core.impl.fon.R
import java.util.Timer
import java.util.TimerTask

@Deprecated(
    message = "Deprecated in favor of com.meldalor.core.uikit.widgets.loader.AnimatedLoaderWidget",
    replaceWith = ReplaceWith(
        expression = "com.meldalor.core.uikit.widgets.loader.AnimatedLoaderWidget",
        imports = []
    )
)
internal class AnimatedLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once the task is scheduled, so later setViewObject calls don't schedule the same
     * TimerTask again. Timer throws IllegalStateException if asked to schedule a task that is
     * already scheduled.
     */
    @Volatile
    private var isTimerRunning = false

    /**
     * The highlight is tilted 15 degrees, takes 1250 ms per sweep and has no pause between sweeps.
     * init builds it into the Shimmer that is applied.
     */
    private val shimmer: Shimmer.AlphaHighlightBuilder = Shimmer.AlphaHighlightBuilder().apply {
        setTilt(15f)
        setDuration(1250)
        setRepeatDelay(0)
    }

    /**
     * Lazy, so the timer's background thread is only created when setViewObject first schedules
     * the task.
     */
    private val timer: Timer by lazy { Timer() }

    private val logoSwitcher: ViewSwitcher
    private val titleSwitcher: ViewSwitcher
    private val logoStartIv: ImageView
    private val logoEndIv: ImageView
    private val titleStartTv: TextView
    private val titleEndTv: TextView

    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            // run executes on the timer thread, not the UI thread. Ticks that arrive while the
            // view is detached are skipped, and ViewSwitcher calls are posted to the UI thread
            // through handler.
            if (!isAttachedToWindow) {
                return
            }
            handler?.post {
                logoSwitcher.showNext()
                titleSwitcher.showNext()
            }
        }
    }

    init {
        inflate(context, R.layout.v_animated_loader, this)

        logoSwitcher = requireViewById(R.id.logo_switcher)
        titleSwitcher = requireViewById(R.id.title_switcher)

        logoStartIv = requireViewById(R.id.logo_start_iv)
        logoEndIv = requireViewById(R.id.logo_end_iv)
        titleStartTv = requireViewById(R.id.title_start_tv)
        titleEndTv = requireViewById(R.id.title_end_tv)

        setShimmer(shimmer.build())
    }

    fun setViewObject(viewObject: AnimatedLoaderVO) {
        titleStartTv.setText(viewObject.startText)
        titleEndTv.setText(viewObject.endText)
        viewObject.startLogo.into(logoStartIv)
        viewObject.endLogo.into(logoEndIv)

        if (!isTimerRunning) {
            isTimerRunning = true
            // The first switch comes after 600 ms, then one every 2000 ms. At a fixed rate, late
            // runs are made up in quick succession.
            timer.scheduleAtFixedRate(timerTask, 600, 2000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimator(visibility, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimator(visibility, false)
        // A cancelled Timer takes no new tasks. isTimerRunning stays true, so a later
        // setViewObject does not try to schedule again.
        if (isTimerRunning) timer.cancel()
    }

    /**
     * Keeps the shimmer in step with visibility changes made while the view is attached.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateAnimator(visibility, isAttachedToWindow)
    }

    /**
     * The isShimmerStarted checks stop an already-running shimmer from being started again and a
     * stopped one from being stopped again.
     */
    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        if (visibility == View.VISIBLE && isAttachedToWindow) {
            if (!isShimmerStarted) startShimmer()
        } else {
            if (isShimmerStarted) stopShimmer()
        }
    }
}
