/*
 * Mirrors a detached audio translation agent into LiveData for the UI. Construction subscribes to
 * the agent's translation and noise streams and posts each emission, and both subscriptions are
 * disposed with the onClear scope. The remaining members read current values from the agent or
 * forward commands to it without keeping state of their own.
 */
package com.meldalor.event.impl.ui.delegate.audiotranslation

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.event.api.domain.agent.IAudioTranslationAgent
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationVMDelegate

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class DetachedAudioTranslationVMDelegate @Inject constructor(
    private val audioTranslationAgent: IAudioTranslationAgent.IDetachedTranslation,
    scopesProvider: IScopesProvider
) : IDetachedAudioTranslationVMDelegate {

    /**
     * Holds no value until the agent's stream first emits, so observers see nothing before that.
     */
    override val translationState: MutableLiveData<AudioTranslationState> = MutableLiveData()
    /**
     * Starts as Absent so observers get a noise value even before the agent emits.
     */
    override val noiseState: MutableLiveData<NoiseState> = MutableLiveData(NoiseState.Absent)

    init {
        // postValue accepts emissions from any thread and delivers them to observers on the main
        // thread.
        audioTranslationAgent.rxTranslationState
          .subscribe { translationState.postValue(it) }
          .addTo(scopesProvider.onClearDisposables)

        audioTranslationAgent.rxNoiseState
          .subscribe { noiseState.postValue(it) }
          .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Null when the agent has no current translation info.
     */
    override val eventId: Int? get() =
      audioTranslationAgent.translationInfo?.eventId

    override val isPlaying: Boolean get() =
      audioTranslationAgent.isPlaying()

    override fun toggleTranslation() {
        audioTranslationAgent.toggleTranslation()
    }

    override fun finishTranslation() {
        audioTranslationAgent.finishTranslation()
    }

    /**
     * Asks the agent to resync its playing flag; isPlaying then reads the refreshed value straight
     * from the agent.
     */
    override fun syncTranslationState() {
        audioTranslationAgent.syncIsPlaying()
    }
}
