/*
 * Immutable game record; only bet and result may be null, compared by value.
 */
package com.meldalor.operations.api.domain.data

data class Game(
    val id: Long,
    val tournament: String,
    val name: String,
    val startTime: Long,
    val bet: String?,
    val score: String,
    val result: String?,
    val disciplineId: Int
)
