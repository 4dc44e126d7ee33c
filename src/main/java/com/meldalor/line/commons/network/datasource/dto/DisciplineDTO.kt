/*
 * Holds one discipline record as received; translations and sortOrder may be null.
 */
package com.meldalor.line.commons.network.datasource.dto

data class DisciplineDTO(
    val id: Int,
    val name: String,
    val translations: List<String>?,
    val time: Long,
    val sortOrder: String?,
    val rootEventsCount: Int
)
