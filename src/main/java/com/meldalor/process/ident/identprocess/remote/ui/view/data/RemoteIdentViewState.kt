/*
 * Describes each screen state of the remote identification flow as a serializable sealed
 * hierarchy. Every state passes a fixed string tag to the base class, one constant per subtype.
 * The tag names the state without a type check, for example to match a state to its screen. States
 * hold only the data that screen shows: phone number, SMS code length and error, day slots, or the
 * planned call details.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.data

import com.meldalor.process.ident.identprocess.remote.ui.vo.DaySlotVO
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.tsupis.remoteident.SelectTimeSlot

import java.io.Serializable

/**
 * The tag is fixed by each subtype's constructor and cannot be chosen by callers. Serializable
 * requires every property type to be serializable too.
 */
sealed class RemoteIdentViewState private constructor(
        val tag: String
) : Serializable {

    class InitViewState() : RemoteIdentViewState(TAG_INIT)

    class CreateProcessViewState(
            val phoneNumber: String?
    ) : RemoteIdentViewState(TAG_CREATE_PROCESS)

    /**
     * Data classes compare by field values; the plain classes compare by identity, so two separate
     * instances are never equal.
     */
    data class SendSmsCodeViewState(
            val phoneNumber: String,
            val codeLength: Int?,
            val error: AbstractProcessState.Error?
    ) : RemoteIdentViewState(TAG_SEND_SMS_CODE)

    /**
     * The phone number is nullable here, while the planned state requires one.
     */
    data class SelectTimeSlotViewState(
            val phoneNumber: String?,
            val selectTimeComment: String?,
            val messenger: SelectTimeSlot.Messenger,
            val daySlots: List<DaySlotVO>
    ) : RemoteIdentViewState(TAG_SELECT_TIME_SLOT)

    /**
     * The call date and both time bounds are nullable and sit next to the callNow flag.
     */
    class PlannedViewState(
            val phoneNumber: String,
            val messenger: SelectTimeSlot.Messenger,
            val messengerAccount: String,
            val callNow: Boolean,
            val callDate: String?,
            val callTimeFrom: String?,
            val callTimeTo: String?
    ) : RemoteIdentViewState(TAG_PLANNED)

    class ProcessingViewState : RemoteIdentViewState(TAG_PROCESSING)

    class CompleteViewState() : RemoteIdentViewState(TAG_COMPLETE)

    /**
     * Each tag must stay unique so that a tag maps to exactly one subtype.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SELECT_TIME_SLOT = "selectTimeSlot"
        const val TAG_PLANNED = "planned"
        const val TAG_PROCESSING = "processing"
        const val TAG_COMPLETE = "complete"
    }
}
