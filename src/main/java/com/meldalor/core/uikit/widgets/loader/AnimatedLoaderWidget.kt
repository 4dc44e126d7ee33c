/*
 * Shows a shimmering loader that alternates between a start and an end logo and title on a timer.
 * setViewObject binds the content and starts the flipping once. Attach and detach replace or
 * cancel the Timer. The shimmer is driven by updateAnimator, so it runs only while the view is
 * visible and attached.
 */
package com.meldalor.core.uikit.widgets.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.ext.setText
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.core.uikit.widgets.databinding.VAnimatedLoaderV2Binding
import java.util.Timer
import java.util.TimerTask

class AnimatedLoaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ShimmerFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VAnimatedLoaderV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Tilted highlight sweep lasting 1250 ms that repeats with no pause; it is built and applied
     * once in init.
     */
    private val shimmer = Shimmer.AlphaHighlightBuilder().apply {
        setTilt(15f)
        setDuration(1250L)
        setRepeatDelay(0L)
    }

    /**
     * Set true by the first setViewObject call and never reset, so later binds don't schedule
     * again and reattachment resumes flipping.
     */
    @Volatile
    private var isTimerRunning = false
    private var timer = Timer()

    // Periodically flips the logo and title switchers on the UI thread
    private val timerTask = object : TimerTask() {
        override fun run() {
            // run executes on the Timer's background thread; handler is null while detached, and
            // posting moves the switcher changes onto the UI thread.
            if (isAttachedToWindow)
                handler.post {
                    binding.logoVs.showNext()
                    binding.titleVs.showNext()
                }
        }
    }

    init {
        setShimmer(shimmer.build())
    }

    fun setViewObject(viewObject: AnimatedLoaderVO) {
        binding.titleStartTv.setText(viewObject.startText)
        binding.titleEndTv.setText(viewObject.endText)
        viewObject.startLogo.into(binding.logoStartIv)
        viewObject.endLogo.into(binding.logoEndIv)
        if (!isTimerRunning) {
            isTimerRunning = true
            // First flip after 600 ms, then one every 2000 ms.
            timer.scheduleAtFixedRate(timerTask, 600L, 2000L)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimator(visibility, true)
        timer.cancel()
        timer = Timer()
        if (isTimerRunning) {
            // A TimerTask can be scheduled only once, so a fresh wrapper that delegates to
            // timerTask is scheduled on the new Timer.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() = timerTask.run()
            }, 600L, 2000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimator(visibility, false)
        // A cancelled Timer cannot be rescheduled, so a new one is created on reattachment.
        timer.cancel()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateAnimator(visibility, isAttachedToWindow)
    }

    private fun updateAnimator(visibility: Int, isAttachedToWindow: Boolean) {
        // Shimmer starts only when visible and attached; the isShimmerStarted checks keep repeated
        // calls from restarting or re-stopping it.
        if (visibility == View.VISIBLE && isAttachedToWindow) {
            if (!isShimmerStarted) {
                startShimmer()
            }
        } else {
            if (isShimmerStarted) {
                stopShimmer()
            }
        }
    }
}
