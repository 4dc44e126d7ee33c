/*
 * Closed set of screen states for the remote identification process. Each state that waits for
 * user input carries a StateCallback typed to the answer it expects. Init, ProcessingState and
 * Completed carry no data.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.remoteident.CreateProcess
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.tsupis.remoteident.SendSmsCode
import com.meldalor.tsupis.remoteident.time_slots.TimeSlotsHandle

sealed class RemoteIdentScreenState {

    object Init : RemoteIdentScreenState()

    class CreateProcessState(
            val callback: StateCallback<CreateProcess>
    ) : RemoteIdentScreenState()

    /**
     * Besides the required phone number, both the code length and the error may be null.
     */
    class SendSmsCodeState(
            val callback: StateCallback<SendSmsCode>,
            val phoneNumber: String,
            val codeLength: Int?,
            val error: AbstractProcessState.Error?
    ) : RemoteIdentScreenState()

    /**
     * Time slots come as a TimeSlotsHandle rather than a ready list.
     */
    class SelectTimeSlotState(
            val callback: StateCallback<SelectTimeSlot>,
            val selectTimeComment: String?,
            val timeSlotsHandle: TimeSlotsHandle,
            val error: AbstractProcessState.Error?
    ) : RemoteIdentScreenState()

    /**
     * Holds the chosen messenger and its account, plus a callNow flag beside a nullable start and
     * end time.
     */
    class PlannedState(
            val phoneNumber: String,
            val messenger: SelectTimeSlot.Messenger,
            val messengerAccount: String,
            val callNow: Boolean,
            val callTimeFrom: Long?,
            val callTimeTo: Long?
    ) : RemoteIdentScreenState()

    class ProcessingState() : RemoteIdentScreenState()

    class Completed() : RemoteIdentScreenState()

}
