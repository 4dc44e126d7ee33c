package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Nested Features settings holders of the config: language selector, statistics, balance,
// superexpress, world cup, translation timeout and chat with its sub-settings.
class ConfigDTO() : Serializable {
    /**
     * Only superexpress and chat are read from JSON here. The other nested classes are holders
     * with no field in Features. Superexpress falls back to a disabled instance when the key is
     * missing.
     */
    data class Features(
        @SerializedName("tote_v_3")
        val superexpress: Superexpress = Superexpress(false),

        @SerializedName("chat")
        val chat: Chat? = null
    ) {
        data class LanguageSelectorOnLaunch(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        )

        data class MeldalorStatistics(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,

            @SerializedName("server_name")
            val serverName: String? = null
        )

        data class BalanceSettings(
            @SerializedName("total_bets_profit")
            val  totalBetsProfit:TotalBetsProfit? = null
        ) {
            data class TotalBetsProfit(
                @SerializedName("enabled")
                val isEnabled: Boolean = false
            )
        }

        /**
         * Bound to the "tote_v_3" key in Features, not to a key named after the class.
         */
        data class Superexpress(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,

            /**
             * Url to the superexpress information page.
             */
            @SerializedName("toto_info_url")
            val superexpressInfoUrl: String? = null
        )

        data class WorldCup(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        )

        /**
         * Unlike the other flags, this defaults to enabled, so a missing "enabled" key turns the
         * timeout on.
         */
        data class TranslationTimeout(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        )

        data class Chat(
            @SerializedName("enabled")
            val enabled: Boolean = false,

            @SerializedName("eltebex")
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,

            @SerializedName("inapp")
            val inapp: ChatInapp? = null

        ): Serializable {
            /**
             * No parameter has a default, so Kotlin generates no no-argument constructor. Gson
             * then creates the object without running the constructor, and a missing key leaves
             * that non-null String as null.
             */
            data class EltebexChatConfiguration(
                @SerializedName("urlChat")
                val urlChat: String,

                @SerializedName("urlChatApi")
                val urlChatApi: String,

                @SerializedName("companyId")
                val companyId: String,

                @SerializedName("channelId")
                val channelId: String
            )

            /**
             * Both timers are optional. Null means the key was absent, not a zero-length timer.
             */
            data class ChatInapp(
                @SerializedName("enabled")
                val enabled: Boolean = false,

                @SerializedName("autoDismissTimer")
                val autoDismissTimer: Long? = null,

                @SerializedName("minAutoDismissTimer")
                val minAutoDismissTimer: Long? = null
            )
        }
    }

}
