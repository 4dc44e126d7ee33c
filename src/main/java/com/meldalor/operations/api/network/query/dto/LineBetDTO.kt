package com.meldalor.operations.api.network.query.dto

/**
 * A single line bet inside a [LineCouponBodyDTO].
 */
data class LineBetDTO(
    val factorValue: Double,
    val stakeName: String,
    val result: String,
    val score: String?,
    val resultScore: String,
    val sportId: Int,
    val eventName: String,
    val eventId: Int,
    val live: Boolean,
    val eventStartTime: Long?,
    val param: Double?,
    val paramText: String?,
)
