/*
 * Declares the video translation contract: a request yields a stream of translation item lists,
 * and the player behind it can be paused, blocked or released.
 */
package com.meldalor.event.api.domain.agent

import com.meldalor.event.api.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import io.reactivex.Observable

/**
 * The agent handles visual (video) event translations
 */
interface IVisualTranslationAgent {
    fun getTranslations(request: TranslationRequestInfo): Observable<List<VisualTranslationItem>>
    fun releasePlayer()
    fun blockTranslation(isBlocked: Boolean)

    /**
     * Pause/continue player
     */
    fun toggleHlsPlayer(isPlaying: Boolean)
}
