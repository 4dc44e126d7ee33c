package com.meldalor.core.sportbook.api.event

/**
 * Модель Умного фильтра.
 */
data class SmartFilter(
    val id: Int,
    val name: String,
    val backgroundColor: Int?,
    val disciplines: List<Discipline>,
)
