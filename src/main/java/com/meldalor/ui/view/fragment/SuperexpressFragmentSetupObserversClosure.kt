/*
 * Maps each TimerIndicatorDTO to its requiresDataUpdate flag, giving a Boolean stream that says
 * whether data must be updated.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.TimerIndicatorDTO

import io.reactivex.functions.Function

internal object SuperexpressFragmentSetupObserversClosure : Function<TimerIndicatorDTO, Boolean> {

    override fun apply(indicator: TimerIndicatorDTO): Boolean = indicator.requiresDataUpdate

}
