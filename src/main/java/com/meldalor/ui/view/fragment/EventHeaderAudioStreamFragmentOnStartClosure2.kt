/*
 * Maps the translation error placeholder's reload event to a new reload event of the audio stream
 * fragment, for use as an RxJava mapping step.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.TranslationErrorPlaceholder
import io.reactivex.functions.Function

internal object EventHeaderAudioStreamFragmentOnStartClosure2 : Function<TranslationErrorPlaceholder.UIEvent, EventHeaderAudioStreamFragment.UIEvent> {

    override fun apply(t: TranslationErrorPlaceholder.UIEvent): EventHeaderAudioStreamFragment.UIEvent {
        // Reload is the only branch, and the when has no else, so a new placeholder event type
        // must be mapped here before this compiles.
        return when (t) {
            is TranslationErrorPlaceholder.UIEvent.Reload -> EventHeaderAudioStreamFragment.UIEvent.Reload()
        }
    }
}
