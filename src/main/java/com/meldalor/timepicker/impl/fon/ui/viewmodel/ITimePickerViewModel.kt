/*
 * Time picker screen model contract: report hours and minutes, watch whether a time is set,
 * submit, then read submitted milliseconds.
 */
package com.meldalor.timepicker.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface ITimePickerViewModel : IViewModel {
    val submittedTimeMills: Long
    val finishEvent: LiveData<Unit>

    fun timeChanged(hours: Int, minutes: Int)
    fun isTimeSet(): LiveData<Boolean>
    fun submit()
}
