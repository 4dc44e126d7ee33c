/*
 * Holds one game of a history coupon, where score and status are nullable and may be absent.
 */
package com.meldalor.superexpress.domain.history.model

data class SuperexpressHistoryGameData(
        val id: String,
        val disciplineId: Int,
        val bet: String,
        val name: String,
        val score: String?,
        val status: SuperexpressHistoryGameStatus?
)
