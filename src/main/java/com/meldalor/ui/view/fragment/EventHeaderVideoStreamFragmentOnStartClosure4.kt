/*
 * Converts sign-in attempts from the auth placeholder into the fragment's own SignInAttempt event,
 * for use as an RxJava map step.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.TranslationAuthPlaceholder

import io.reactivex.functions.Function

internal object EventHeaderVideoStreamFragmentOnStartClosure4 : Function<TranslationAuthPlaceholder.UIEvent, EventHeaderVideoStreamFragment.UIEvent> {
    /**
     * The when must stay exhaustive, so a new placeholder event type needs a branch here.
     */
    override fun apply(event: TranslationAuthPlaceholder.UIEvent): EventHeaderVideoStreamFragment.UIEvent =
        when (event) {
            is TranslationAuthPlaceholder.UIEvent.SignInAttempt -> EventHeaderVideoStreamFragment.UIEvent.SignInAttempt()
        }
}
