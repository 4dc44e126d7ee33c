/*
 * Chooses between test and actual deposit restrictions. The test list is returned only when it is
 * non-empty and the boolean is true. For example, a non-empty test list with false still yields
 * the actual list.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function3

internal object UserControllerIsDepositRestrictedClosure3 :
        Function3<List<Restriction>, List<Restriction>, Boolean, List<Restriction>> {
    override fun apply(
            testRestrictions: List<Restriction>,
            actualRestrictions: List<Restriction>,
            verificationStatus: Boolean) =
            when {
                testRestrictions.isNotEmpty() && verificationStatus -> testRestrictions
                else -> actualRestrictions
            }
}
