/*
 * Contract for a time picker view model: feed hours and minutes, observe whether the time is
 * nonzero, submit, then observe finish.
 */
package com.meldalor.timepicker.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ITimePickerViewModel : IViewModel {

    // values
    val submittedTimeMills: Long

    // events
    val finishEvent: LiveData<Unit>

    // properties
    fun isTimeSet(): LiveData<Boolean>

    // actions
    fun timeChanged(hours: Int, minutes: Int)

    fun submit()
}
