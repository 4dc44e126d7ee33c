package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a config without "features" or "payment" still decodes.
 */
@Serializable
class ExternalConfigDto(
    @SerialName("features")
    private val features: Features = Features()
) {

    @Serializable
    class Features(
        @SerialName("payment")
        private val payment: Payment = Payment()
    ) {

        @Serializable
        data class Payment(
            @SerialName("enabled")
            val isEnabled: Boolean = true,
        )

        @Serializable
        data class PaymentSettingsSettings(
            @SerialName("showReceiptSettings")
            val isShowReceiptSettings: Boolean = true,
            @SerialName("isCardAddingEnabled")
            val isCardAddingEnabled: Boolean = true,
            @SerialName("isCardEditingEnabled")
            val isCardEditingEnabled: Boolean = true,
        )
    }
}
