/*
 * Converts reload requests from the error placeholder into the fragment's own Reload event, for
 * use as an RxJava map step.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.TranslationErrorPlaceholder

import io.reactivex.functions.Function

internal object EventHeaderVideoStreamFragmentOnStartClosure5 : Function<TranslationErrorPlaceholder.UIEvent, EventHeaderVideoStreamFragment.UIEvent> {
    /**
     * Nothing from the source event is copied into the new Reload instance built on each call.
     */
    override fun apply(event: TranslationErrorPlaceholder.UIEvent): EventHeaderVideoStreamFragment.UIEvent =
        when (event) {
            is TranslationErrorPlaceholder.UIEvent.Reload -> EventHeaderVideoStreamFragment.UIEvent.Reload()
        }
}
