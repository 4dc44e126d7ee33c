/*
 * Describes a table group's title, optional event kind and whether scores are shown.
 */
package com.meldalor.event.api.domain.model

data class EventCatalogGroupModel(
    val title: String,
    val eventKind: String?,
    val showScore: Boolean
)
