/*
 * Turns a boolean flag into bet restrictions. True gives one Restriction.Bet whose reason is
 * VERIFICATION when DebugConfig.testRestrictionsAreVerification is set and MANUAL otherwise. False
 * gives an empty list.
 */
package com.meldalor.data.controller.impl

import com.meldalor.DebugConfig
import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function

internal object UserControllerIsBetRestrictedClosure : Function<Boolean, List<Restriction.Bet>> {
    override fun apply(t: Boolean): List<Restriction.Bet> {
        return if (t) {
            listOf(
                    Restriction.Bet(
                            if (DebugConfig.testRestrictionsAreVerification) Restriction.Reason.VERIFICATION
                            else Restriction.Reason.MANUAL
                    )
            )
        } else
            listOf()
    }
}
