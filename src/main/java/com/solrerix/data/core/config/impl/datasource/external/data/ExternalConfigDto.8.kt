package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalConfigDto(
    // Секции (могут отсутствовать)
    @SerialName("features") val features: Features? = null
) {

    /**
     * Each section stays null when its key is absent, so an absent section can be told apart from
     * one sent with all defaults.
     */
    @Serializable
    data class Features(
        // Bet settings
        @SerialName("bet") val bet: BetSettings? = null,
        @SerialName("news") val news: NewsSettings? = null,
        @SerialName("inAppMessages") val inAppMessages: InAppMessagesSettings? = null,
    ) {

        /**
         * A missing favoriteBetsPercentEnabled key decodes as true, like the enabled flags below.
         */
        @Serializable
        data class BetSettings(
            @SerialName("favoriteBetsPercentEnabled") val favoriteBetsPercentEnabled: Boolean = true
        )

        @Serializable
        data class NewsSettings(
            // если ключ enabled отсутствует — считаем, что новости включены
            @SerialName("enabled") val isEnabled: Boolean = true
        )

        @Serializable
        data class InAppMessagesSettings(
            // если ключ enabled отсутствует — считаем, что функция включена
            @SerialName("enabled") val isEnabled: Boolean = true
        )
    }
}
