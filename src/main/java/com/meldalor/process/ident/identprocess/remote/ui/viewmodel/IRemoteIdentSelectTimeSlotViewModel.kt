/*
 * Contract for the time slot page: the user picks a day slot, a time slot and a messenger, then
 * either submits a SelectTimeSlot request or cancels the process.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.vo.DaySlotVO
import com.meldalor.process.ident.identprocess.remote.ui.vo.TimeSlotVO
import com.meldalor.tsupis.remoteident.SelectTimeSlot

interface IRemoteIdentSelectTimeSlotViewModel: IBaseRemoteIdentViewModel<RemoteIdentViewState.SelectTimeSlotViewState> {
    fun selectDaySlot(daySlot: DaySlotVO)
    fun selectTimeSlot(timeSlot: TimeSlotVO)
    fun selectMessenger(messenger: SelectTimeSlot.Messenger)
    fun submit(selectTimeSlot: SelectTimeSlot)
    fun cancelProcess()
}
