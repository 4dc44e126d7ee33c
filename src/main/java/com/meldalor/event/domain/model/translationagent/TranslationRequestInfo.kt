/*
 * Bundles an event id with its stream, web and match-center provider ids.
 */
package com.meldalor.event.domain.model.translationagent

data class TranslationRequestInfo(
    val eventId: Int,
    val streamProviderIds: List<Int>,
    val webProviderIds: List<Int>,
    val matchCenterProviderIds: List<Int>
)
