/*
 * Fades a controller view and its background in and out together, and hides both after a timeout.
 * A touch on the controller calls show, which cancels running fades, animates both views to full
 * opacity and queues a delayed message on the main looper. When that message arrives, hide fades
 * both views to transparent. Each show restarts the countdown.
 */
package com.meldalor.event.ui.widget.eventheader.internal

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Manages controller animation.
 */
class ControllerAnimationManager(
    val controller: View,
    val background: View
) {

    companion object {

        private const val CONTROLLER_DURATION = 3000L

        private const val ANIMATION_DURATION = 200L

        private const val MSG_TIMEOUT = 0
    }

    private var controllerAnimator: ViewPropertyAnimator? = null

    private var backgroundAnimator: ViewPropertyAnimator? = null

    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            MSG_TIMEOUT -> hide()
            else -> return@Callback false
        }

        true
    })

    init {
        controller.setOnTouchListener { _, _ ->
            show()
            // Returning false leaves the touch unconsumed, so the controller's own touch handling
            // still runs.
            false
        }
    }

    fun show() {
        // Cancelling first stops any unfinished fade before the new fade-in starts.
        controllerAnimator?.cancel()
        backgroundAnimator?.cancel()

        controllerAnimator = controller.animate().apply {
            duration = ANIMATION_DURATION
            alpha(1f)
            start()
        }

        backgroundAnimator = background.animate().apply {
            duration = ANIMATION_DURATION
            alpha(1f)
            start()
        }

        hideDelayed()
    }

    fun hideDelayed() {
        // Dropping the pending timeout first means only the latest call's 3-second delay counts.
        handler.removeMessages(MSG_TIMEOUT)
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT), CONTROLLER_DURATION)
    }

    fun hide() {
        controllerAnimator?.cancel()
        backgroundAnimator?.cancel()

        controllerAnimator = controller.animate().apply {
            duration = ANIMATION_DURATION
            alpha(0f)
            start()
        }

        backgroundAnimator = background.animate().apply {
            duration = ANIMATION_DURATION
            alpha(0f)
            start()
        }
    }
}
