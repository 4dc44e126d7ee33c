/*
 * Four singleton states with no data: Header, Fullscreen, PictureInPicture and Unspecified.
 */
package com.meldalor.event.ui.vo

sealed class EventTranslationState {
    object Header : EventTranslationState()
    object Fullscreen : EventTranslationState()
    object PictureInPicture : EventTranslationState()
    object Unspecified : EventTranslationState()
}
