/*
 * Pairs an event id with its translation details, which may be null.
 */
package com.meldalor.event.api.domain.model.translationagent

import com.meldalor.core.sportbook.api.event.TranslationInfo

data class TranslationRequestInfo(
    val eventId: Int,
    val translationInfo: TranslationInfo?
)
