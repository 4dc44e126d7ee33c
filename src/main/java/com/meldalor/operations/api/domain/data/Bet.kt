/*
 * Single bet within a line coupon; its parameter and event start time may be null.
 */
package com.meldalor.operations.api.domain.data

data class Bet(
    val factor: String,
    val selection: String,
    val param: String?,
    val result: String,
    val score: String,
    val event: String,
    val eventStartTime: Long?,
    val disciplineId: Int,
    val eventID: Int
)
