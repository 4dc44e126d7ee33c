/*
 * Chooses between test and actual withdrawal restrictions. The test list is returned only when it
 * is non-empty and the boolean is true. For example, an empty test list with true still yields the
 * actual list.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function3

internal object UserControllerIsWithdrawalRestrictedClosure3 :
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
