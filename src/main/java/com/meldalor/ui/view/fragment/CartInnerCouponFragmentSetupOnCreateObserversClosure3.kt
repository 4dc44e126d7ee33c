/*
 * Packs two booleans and a verification status into one Triple for an RxJava three-source
 * combiner. Argument order is kept, so the Triple's first, second and third components match the
 * sources.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

import io.reactivex.functions.Function3

object CartInnerCouponFragmentSetupOnCreateObserversClosure3 :
    Function3<Boolean, VerificationStatusDTO, Boolean, Triple<Boolean, VerificationStatusDTO, Boolean>> {
    override fun apply(
        t1: Boolean,
        verificationStatus: VerificationStatusDTO,
        t3: Boolean
    ): Triple<Boolean, VerificationStatusDTO, Boolean> {
        return Triple(
            t1,
            verificationStatus,
            t3
        )
    }
}
