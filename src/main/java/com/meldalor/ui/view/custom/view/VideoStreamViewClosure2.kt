/*
 * Maps an auth placeholder's sign-in event to a new stream-view sign-in event, for use as an
 * RxJava map function.
 */
package com.meldalor.ui.view.custom.view

import io.reactivex.functions.Function

internal object VideoStreamViewClosure2 : Function<TranslationAuthPlaceholder.UIEvent, VideoStreamView.UIEvent.SignInAttempt> {
    override fun apply(event: TranslationAuthPlaceholder.UIEvent): VideoStreamView.UIEvent.SignInAttempt {
        // The expression form of when must cover every input, so each event yields a new
        // SignInAttempt that carries no data.
        return when (event) {
            is TranslationAuthPlaceholder.UIEvent.SignInAttempt ->
                VideoStreamView.UIEvent.SignInAttempt()
        }
    }
}
