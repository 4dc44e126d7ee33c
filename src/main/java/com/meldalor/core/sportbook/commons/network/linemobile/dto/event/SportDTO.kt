/*
 * Describes one sport node as received, linked to its parent by parentId, with naming and ordering
 * fields.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

class SportDTO(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val kind: String,
    val sortOrder: String,
    val regionId: Int?,
    val tabCaption: String,
    val outrightTableOraIds: List<Int>?
)
