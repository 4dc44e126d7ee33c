/*
 * Describes one game on a coupon; its bet is compared with the status value to count won games.
 */
package com.meldalor.operations.impl.ui.data

data class SuperexpressHistoryGameData(
    val id: String,
    val disciplineId: Int,
    val bet: String?,
    val name: String,
    val score: String?,
    val status: SuperexpressHistoryGameStatus?
)
