/*
 * Defines the picture-in-picture view model's contract, which is configured through setup with a
 * PictureInPicturePayload. It exposes translation content, playback, forced muting and requests to
 * open the event screen as LiveData. Its isTranslationMuted and isPipModeFinished properties are
 * plain values that are read directly.
 */
package com.meldalor.event.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.event.api.ui.state.EventLandscapeState

interface IPictureInPictureViewModel : IViewModel {
    val openEventScreenEvent: LiveData<PictureInPictureViewModel.EventInfo>
    val translationVO: LiveData<EventLandscapeState>
    val isTranslationPlaying: LiveData<Boolean>
    val isTranslationMuted: Boolean
    val mustMuteEvent: LiveData<Boolean>
    val isPipModeFinished: Boolean

    fun setMuted(isMuted: Boolean)
    fun retry()
    fun setup(eventInfo: PictureInPicturePayload)
    fun onResume()
    fun toggleTranslation(isPlaying: Boolean)
    fun finishPiPMode()
}
