/*
 * Contract between the settings screen and its view model. The screen observes LiveData for the
 * title, loading, the item list, the save state and one-off events, and reports user actions back
 * through the callbacks.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsWeekVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

internal interface IAvailabilityPeriodsSettingsViewModel : IViewModel {

    val title: LiveData<IStringVO>

    val isLoading: LiveData<Boolean>

    /**
     * Rendered by updateItemsAction, which wires the delete, week-day, start-time, finish-time and
     * add-more callbacks to the matching widgets.
     */
    val items: LiveData<List<IViewObject>>

    val savingState: LiveData<SavingState>

    val event: LiveData<AvailabilityPeriodsChangingEvent>

    fun onRetryClick()

    fun onSaveClick()

    fun onUpdateConfirmClick()

    fun onLogOutClick()

    fun onAddMoreClick()

    fun onItemDeleteClick(item: AvailabilityPeriodsSettingsItemVO)

    fun onItemWeekDayClick(item: AvailabilityPeriodsSettingsItemVO, daySetting: AvailabilityPeriodsWeekVO.DaySetting)

    fun onItemStartTimeClick(item: AvailabilityPeriodsSettingsItemVO)

    fun onItemFinishTimeClick(item: AvailabilityPeriodsSettingsItemVO)

    /**
     * Receives a picked time, identified by the period id and by whether it is the start or finish
     * time.
     */
    fun onTimePicked(periodId: String, timeType: AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type, hourOfDay: Int, minute: Int)
}
