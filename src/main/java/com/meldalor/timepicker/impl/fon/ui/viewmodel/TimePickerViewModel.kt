/*
 * Turns picked hours and minutes into a millisecond duration, reports whether that duration is
 * non-zero, and keeps the value captured at submit. timeChanged sets timeMills, and its setter
 * pushes a flag into a relay. The init chain drops repeated flags, debounces them and hands them
 * to isTimeSet. submit copies the current value and then fires a one-shot finish event, so
 * submittedTimeMills holds the final value by the time that event arrives.
 */
package com.meldalor.timepicker.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TimePickerViewModel @Inject constructor(
        scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulerProvider), ITimePickerViewModel {

    private val rxIsTimeSet = BehaviorRelay.createDefault(false)

    private val isTimeSet: MutableLiveData<Boolean> = MutableLiveData(false)

    override val finishEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    private var timeMills: Long = 0
        set(value) {
            field = value
            // Zero means no time is set, so picking 0 hours and 0 minutes leaves the flag false.
            rxIsTimeSet.accept(value != 0L)
        }

    private var submittedTime: Long = 0
    override val submittedTimeMills: Long get() = submittedTime

    init {
        // The relay's default false goes through first, and when flags change within 200 ms only
        // the last one is delivered.
        rxIsTimeSet.distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeTo(isTimeSet)
    }

    override fun isTimeSet(): MutableLiveData<Boolean> {
        return isTimeSet
    }

    override fun timeChanged(hours: Int, minutes: Int) {
        // Example: 1 hour 30 minutes gives 3,600,000 + 1,800,000 = 5,400,000 ms.
        timeMills = TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
    }

    override fun submit() {
        submittedTime = timeMills
        finishEvent.call()
    }
}
