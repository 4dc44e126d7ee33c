/*
 * Turns a remote-identification process state into a string callback that builds the planned-call
 * notice once it is given an Android Context. The messenger is resolved to a localized name, the
 * call times go through the creator's date format factory, and one of three string templates is
 * chosen: call now, a scheduled window, or unknown time.
 */
package com.meldalor.restriction.domain.usecase.util

import android.content.Context
import com.meldalor.core.vo.StringVO
import com.meldalor.tsupis.RemoteIdentHandle
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import io.reactivex.functions.Function

internal class RestrictionCreatorExtractRemotePlannedMessageClosure(
    private val creator: RestrictionCreator
) : Function<RemoteIdentHandle.ProcessState, StringVO.Callback> {

    override fun apply(
        status: RemoteIdentHandle.ProcessState
    ): StringVO.Callback {
        // Everything inside runs only when the callback is invoked with a Context, so the captured
        // state is read and formatted at that time, not when apply is called.
        return StringVO.Callback { context: Context ->
            val messengerName: String? = status.messenger
                ?.let(SelectTimeSlot.Messenger::fromJsonValue)
                ?.let { messenger: SelectTimeSlot.Messenger ->
                    when (messenger) {
                        SelectTimeSlot.Messenger.SKYPE ->
                            context.getString(com.meldalor.R.string.messenger_skype)
                        SelectTimeSlot.Messenger.WHATS_APP ->
                            context.getString(com.meldalor.R.string.messenger_whats_app)
                        // Any other messenger, like an absent messenger value, leaves
                        // messengerName null, and null is passed to the template as it is.
                        SelectTimeSlot.Messenger.VIBER ->
                            context.getString(com.meldalor.R.string.messenger_viber)
                        else ->
                            null
                    }
                }
            // call times come in seconds, the formatters expect milliseconds
            val callTimeFromDate: String? = status.callTimeFrom
                ?.let { seconds: Long -> creator.dateFormatFactory.getWeekdayWithDate().format(1000 * seconds) }
            // Example: a callTimeFrom of 3600 seconds becomes 3,600,000 ms. The same instant feeds
            // both the weekday-with-date formatter and the time-only formatter, which gives
            // separate date and start-time strings for the template.
            val callTimeFromTime: String? = status.callTimeFrom
                ?.let { seconds: Long -> creator.dateFormatFactory.getTimeOnly().format(1000 * seconds) }
            val callTimeToTime: String? = status.callTimeTo
                ?.let { seconds: Long -> creator.dateFormatFactory.getTimeOnly().format(1000 * seconds) }

            when {
                // isCallNow wins even when both call times are set, and the formatted time strings
                // then go unused.
                status.isCallNow ->
                    context.getString(
                        com.meldalor.R.string.remote_ident_notice_call_planned_now,
                        messengerName,
                        status.messengerAccount
                    )
                // The scheduled template needs both ends of the window. If only one is set, the
                // unknown-time template is used instead.
                status.callTimeFrom != null && status.callTimeTo != null ->
                    context.getString(
                        com.meldalor.R.string.remote_ident_notice_call_planned_later,
                        messengerName,
                        status.messengerAccount,
                        callTimeFromDate,
                        callTimeFromTime,
                        callTimeToTime
                    )
                else ->
                    context.getString(
                        com.meldalor.R.string.remote_ident_notice_call_planned_unknown,
                        messengerName,
                        status.messengerAccount
                    )
            }
        }
    }
}
