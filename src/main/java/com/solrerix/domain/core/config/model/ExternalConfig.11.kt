package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

// Remote configuration; the nested Features type holds optional payment flags.
@Serializable
class ExternalConfig(
    private val features: Features? = null,
) {
    @Serializable
    data class Features(private val payment: Payment? = null) {
        /**
         * Null default lets the key be absent when decoding; null means the flag was not sent,
         * distinct from false.
         */
        @Serializable
        data class Payment(val isEnabled: Boolean? = null)
        
        @Serializable
        data class PaymentSettingsSettings(
            val isShowReceiptSettings: Boolean? = null,
            val isCardAddingEnabled: Boolean? = null,
            val isCardEditingEnabled: Boolean? = null,
        )
    }
}
