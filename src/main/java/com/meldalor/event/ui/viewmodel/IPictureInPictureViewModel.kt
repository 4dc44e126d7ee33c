/*
 * Contract for a picture-in-picture playback screen: it exposes landscape state, play status and a
 * one-shot event id, and takes setup, retry, playback toggling, exit and resume calls.
 */
package com.meldalor.event.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.event.ui.data.PictureInPicturePayload
import com.meldalor.event.ui.model.EventLandscapeState

interface IPictureInPictureViewModel : IViewModel {

    val translationVO: LiveData<EventLandscapeState>
    val openEventScreenEvent: LiveData<Int>
    val isPipModeFinished: Boolean
    val isTranslationPlaying: LiveData<Boolean>

    fun setup(eventInfo: PictureInPicturePayload)
    fun retry()
    fun finishPiPMode()
    fun toggleTranslation(isPlaying: Boolean)
    fun onResume()
}
