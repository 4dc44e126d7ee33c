/*
 * Contract for the translation agent: a toggle for HLS playback state and a stream of translation
 * items per request.
 */
package com.meldalor.event.domain.agent

import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.domain.model.translationagent.TranslationRequestInfo

import io.reactivex.Observable

interface ITranslationAgent {
    fun toggleHlsPlayer(isPlaying: Boolean)

    fun getTranslations(
        request: TranslationRequestInfo,
    ): Observable<List<TranslationItem>>
}
