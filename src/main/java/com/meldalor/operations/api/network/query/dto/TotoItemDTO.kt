/*
 * Server data record for one toto item: id, tournament, name, start time, score, sport id, and
 * optional bet and result.
 */
package com.meldalor.operations.api.network.query.dto

data class TotoItemDTO(
    val id: Long,
    val tournament: String,
    val name: String,
    val startTime: Long,
    val bet: String?,
    val score: String,
    val result: String?,
    val eventSportId: Int
)
