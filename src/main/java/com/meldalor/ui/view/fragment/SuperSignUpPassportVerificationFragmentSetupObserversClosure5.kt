package com.meldalor.ui.view.fragment

import io.reactivex.functions.Function

// Falls back to a zero timestamp when the source fails
internal object SuperSignUpPassportVerificationFragmentSetupObserversClosure5 : Function<Throwable, Long> {

    /**
     * Any error maps to 0L, so the stream continues rather than terminating.
     */
    override fun apply(it: Throwable) = 0L
}
