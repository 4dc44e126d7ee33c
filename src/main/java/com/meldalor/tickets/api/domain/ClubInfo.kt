package com.meldalor.tickets.api.domain

/**
 * Информация о клубе в тикете
 */
class ClubInfo(
    /**
     * Идентификатор клуба
     */
    val geoId: Int,
    /**
     * Адрес клуба
     */
    val address: String
)
