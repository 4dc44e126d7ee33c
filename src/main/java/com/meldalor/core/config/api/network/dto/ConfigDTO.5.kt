package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigDTO: Serializable {

    /**
     * The payment key has no default, so it is left null when absent from the JSON.
     */
    class Features(
        @SerializedName("payment")
        private val payment: Payment?
    ) {


        /**
         * Every parameter here has a default, so Kotlin emits a no-arg constructor; Gson uses it,
         * and keys missing from the JSON keep these defaults instead of false.
         */
        data class HelpCenterSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        data class ClubsAddressesSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        data class ResultsSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        data class ResponsibleGamblingSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        data class PinCodeSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        data class SelfExclusionSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        data class PaymentSettingsSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true,
            @SerializedName("showReceiptSettings")
            val isShowReceiptSettings: Boolean = true,
            @SerializedName("isCardAddingEnabled")
            val isCardAddingEnabled: Boolean = true,
            @SerializedName("isCardEditingEnabled")
            val isCardEditingEnabled: Boolean = true
        ): Serializable

        data class Payment(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ): Serializable

        /**
         * maxStake stays null when the key is absent or null in the JSON.
         */
        data class GoldBetSettings(
            @SerializedName("maxStake")
            val maxStake: Double? = null
        )

        /**
         * Defaults to false, so a config without this section never marks access as denied.
         */
        data class AppAccessDeniedSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        ): Serializable

        /**
         * The defaults differ per flag: with an empty object only tickets2 is on, and the cache
         * TTL stays null.
         */
        data class SupportSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("tickets1enabled")
            val isTickets1Enabled: Boolean = false,
            @SerializedName("tickets2enabled")
            val isTickets2Enabled: Boolean = true,
            @SerializedName("templatesCacheTTLMinutes")
            val templatesCacheTTLMinutes: Int? = null
        ): Serializable
    }
}
