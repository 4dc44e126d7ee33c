/*
 * Turns hour and minute input into a millisecond total and publishes, after a short debounce,
 * whether that total is nonzero. timeChanged feeds a relay whose stream the init block pipes into
 * LiveData. submit freezes the current total and then fires a one-shot finish event, so
 * submittedTimeMills holds a real value only after submit.
 */
package com.meldalor.timepicker.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class TimePickerViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider) : BaseViewModel(scopesProvider, schedulerProvider), ITimePickerViewModel {

    private var timeMills: Long = 0
    private var submittedTime: Long = 0

    private val rxIsTimeSet: BehaviorRelay<Boolean> = BehaviorRelay.createDefault<Boolean>(false)
    private val isTimeSetLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    override val finishEvent = SingleLiveEvent<Unit>()

    /**
     * debounce with a TimeUnit emits on RxJava's computation scheduler by default, which is why
     * postValue is used instead of setValue; the subscription is disposed through the scope's
     * on-clear disposables.
     */
    init {
        rxIsTimeSet
            .distinctUntilChanged()
            .debounce(DEBOUNCE_INTERVAL_MILLS, TimeUnit.MILLISECONDS)
            .subscribe { isTimeSet().postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    // properties

    override fun isTimeSet(): MutableLiveData<Boolean> {
        return isTimeSetLiveData
    }

    // actions

    override fun submit() {
        // Copied before the event fires so observers that read submittedTimeMills see the new
        // value.
        submittedTime = timeMills
        finishEvent.call()
    }

    override val submittedTimeMills: Long
        get() = submittedTime

    override fun timeChanged(hours: Int, minutes: Int) {
        // For example 1 h 30 min gives 3600000 + 1800000 = 5400000 ms, which counts as set; 0 h 0
        // min gives 0, which counts as not set.
        timeMills = TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
        rxIsTimeSet.accept(timeMills != 0L)
    }

    companion object {
        private const val DEBOUNCE_INTERVAL_MILLS = 200L
    }
}
