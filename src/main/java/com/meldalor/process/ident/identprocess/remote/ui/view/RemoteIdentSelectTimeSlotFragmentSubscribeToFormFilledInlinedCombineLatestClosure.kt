/*
 * Joins the latest confirmation flag with a select-time-slot view state. The flag passes through
 * only when a time slot is selected inside a selected day; in every other case the result is
 * false.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import io.reactivex.functions.BiFunction

class RemoteIdentSelectTimeSlotFragmentSubscribeToFormFilledInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, state: T2): R {
        state as RemoteIdentViewState.SelectTimeSlotViewState
        val confirmationIsOk = t1 as Boolean

        // For example, if no day is selected, or the selected day has no selected slot, the chain
        // is null and false is returned even when confirmationIsOk is true.
        return (state.daySlots.firstOrNull { it.isSelected }?.timeSlots?.firstOrNull { it.isSelected }
            ?.let {
                confirmationIsOk
            }
            ?: false) as R
    }
}
