/*
 * Chooses between test and actual bet restrictions. The test list wins only when it is non-empty
 * and the boolean is true; otherwise the actual list is returned, even if empty.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function3

internal object UserControllerIsBetRestrictedClosure3 :
        Function3<List<Restriction>, List<Restriction>, Boolean, List<Restriction>> {
    override fun apply(
            testRestrictions: List<Restriction>,
            actualRestrictions: List<Restriction>,
            verificationStatus: Boolean) =
            if (testRestrictions.isNotEmpty() && verificationStatus) testRestrictions
            else actualRestrictions
}
