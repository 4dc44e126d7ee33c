/*
 * Keeps a TimerIndicator's progress in step with a caller-set value and ties its visibility to a
 * lifecycle. The caller registers the handle with a LifecycleOwner. The indicator is shown on
 * start, and on stop it is hidden and its displayed progress is cleared.
 */
package com.meldalor.ui.view.custom.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.annotation.FloatRange

import com.meldalor.ui.view.custom.view.TimerIndicator
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

class TimerIndicatorHandle(private val timerIndicatorView: TimerIndicator) {

    @Suppress("JoinDeclarationAndAssignment")
    var progress = 0f
        set(@FloatRange(from = 0.0, to = 1.0) value) {
            field = value
            timerIndicatorView.progress = value
        }

    /**
     * Each call adds a new observer, so registering twice with one owner makes every start and
     * stop run twice.
     */
    fun registerTimerIndicatorFragment(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(Observer())
    }

    private inner class Observer : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun start() = timerIndicatorView.visible()

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun stop() {
            timerIndicatorView.gone()
            // Only the view is reset; the progress property keeps its last value.
            timerIndicatorView.progress = 0f
        }

    }

}
