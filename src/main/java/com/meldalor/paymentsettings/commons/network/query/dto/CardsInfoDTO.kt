package com.meldalor.paymentsettings.commons.network.query.dto

import com.google.gson.annotations.SerializedName

/**
 * Информация о картах пользователя
 */
class CardsInfoDTO(
        /**
         * Пользователь может добавить новую карту
         */
        val addAllowed: Boolean,
        // причина, по которой пользователю нельзя добавлять новые карты
        val reason: String?,
        // сообщение с причиной запрета добавления новой карты
        val reasonMessage: String?,
        // максимальное доступное кол-во карт
        @SerializedName(value = "max_cards")
        val maxCards: Int
)
