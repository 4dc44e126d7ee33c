/*
 * Describes a catalog group by its title, optional event kind and showScore flag.
 */
package com.meldalor.event.domain.model

data class EventCatalogGroupModel(
    val title: String,
    val eventKind: String?,
    val showScore: Boolean
)
