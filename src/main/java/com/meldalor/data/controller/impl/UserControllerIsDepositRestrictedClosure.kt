/*
 * Turns a boolean flag into deposit restrictions. True gives one Restriction.Deposit whose reason
 * is VERIFICATION when DebugConfig.testRestrictionsAreVerification is set and MANUAL otherwise.
 * False gives an empty list.
 */
package com.meldalor.data.controller.impl

import com.meldalor.DebugConfig
import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function

internal object UserControllerIsDepositRestrictedClosure : Function<Boolean, List<Restriction.Deposit>> {
    override fun apply(t: Boolean): List<Restriction.Deposit> {
        return if (t) {
            listOf(
                    Restriction.Deposit(
                            if (DebugConfig.testRestrictionsAreVerification) Restriction.Reason.VERIFICATION
                            else Restriction.Reason.MANUAL
                    )
            )
        } else
            listOf()
    }
}
