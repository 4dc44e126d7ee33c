/*
 * Joins a verification status and a boolean flag into one Pair, with the status first and the flag
 * second.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

import io.reactivex.functions.BiFunction

import kotlin.Pair

internal object TicketsFragmentSetupObserversClosure9 :
    BiFunction<VerificationStatusDTO, Boolean, Pair<VerificationStatusDTO, Boolean>> {
    override fun apply(
        status: VerificationStatusDTO,
        flag: Boolean
    ): Pair<VerificationStatusDTO, Boolean> = status to flag
}
