/*
 * Closed set of four singleton translation modes, so a `when` over them can be exhaustive.
 */
package com.meldalor.event.api.ui.state

sealed class EventTranslationState {
    object Header : EventTranslationState()
    object Fullscreen : EventTranslationState()
    object PictureInPicture : EventTranslationState()
    object Unspecified : EventTranslationState()
}
