/*
 * Turns a boolean flag into withdrawal restrictions. True gives one Restriction.Withdrawal whose
 * reason is VERIFICATION when DebugConfig.testRestrictionsAreVerification is set and MANUAL
 * otherwise. False gives an empty list.
 */
package com.meldalor.data.controller.impl

import com.meldalor.DebugConfig
import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function

internal object UserControllerIsWithdrawalRestrictedClosure : Function<Boolean, List<Restriction.Withdrawal>> {
    override fun apply(t: Boolean): List<Restriction.Withdrawal> {
        return if (t) {
            listOf(
                    Restriction.Withdrawal(
                            if (DebugConfig.testRestrictionsAreVerification) Restriction.Reason.VERIFICATION
                            else Restriction.Reason.MANUAL
                    )
            )
        } else
            listOf()
    }
}
