/*
 * Exposes a TimerIndicatorHandle; Child lets a component hand out an ITimerIndicatorView and so
 * reach its handle.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.ui.view.custom.helper.TimerIndicatorHandle

interface ITimerIndicatorView {
    val timerIndicatorHandle: TimerIndicatorHandle

    interface Child  {
        fun getTimerIndicatorView(): ITimerIndicatorView
    }
}
