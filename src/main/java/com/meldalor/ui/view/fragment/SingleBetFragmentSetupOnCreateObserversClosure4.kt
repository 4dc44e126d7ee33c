/*
 * Packs a Boolean, a verification status and a second Boolean into one Triple, keeping the
 * argument order as first, second and third.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

import io.reactivex.functions.Function3

/**
 * Объединяет три значения в [Triple]
 */
internal object SingleBetFragmentSetupOnCreateObserversClosure4 :
    Function3<Boolean, VerificationStatusDTO, Boolean, Triple<Boolean, VerificationStatusDTO, Boolean>> {
    /**
     * Function3 is the combiner type that RxJava's three-source zip and combineLatest operators
     * accept.
     */
    override fun apply(
        first: Boolean,
        verificationStatus: VerificationStatusDTO,
        third: Boolean
    ): Triple<Boolean, VerificationStatusDTO, Boolean> {
        return Triple(first, verificationStatus, third)
    }
}
