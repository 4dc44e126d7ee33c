/*
 * Holds one event's audio translation name, tournament and optional id; a null audioTranslationId
 * means no id was supplied.
 */
package com.meldalor.event.api.domain.model.translationagent.audio

import com.solrerix.ui.core.common.vo.IStringVO

data class AudioTranslationInfo(
        val eventId: Int,
        val name: IStringVO,
        val tournament: IStringVO,
        val audioTranslationId: Int?,
)
