package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No top-level field has a default, so all five must be present in the JSON.
 */
@Serializable
data class ExternalConfigDto(
    @SerialName("version")
    override val version: Int,
    @SerialName("exclude_version")
    override val excludeVersion: Int,
    @SerialName("gen")
    override val gen: String,
    @SerialName("rol")
    override val rol: String,
    @SerialName("features")
    override val features: Features,
) : GenericConfigDto {

    /**
     * Every feature defaults to null, so an absent key yields null instead of a decoding error.
     */
    @Serializable
    data class Features(
        @SerialName("chat")
        val chat: Chat? = null,
        @SerialName("landing_cookies")
        val landingCookies: LandingCookies? = null,
        @SerialName("splash")
        val splash: CustomSplash? = null,
        @SerialName("footer")
        val footer: Footer? = null,
        // Расширить конфиг новыми фичами здесь :)
    ) : GenericConfigDto.FeatureDto {

        /**
         * Without "enabled" the chat counts as off.
         */
        @Serializable
        data class Chat(
            /** Включен ли чат */
            @SerialName("enabled")
            val enabled: Boolean = false,
            @SerialName("eltebex")
            val eltebex: EltebexChatConfiguration? = null,
            @SerialName("inapp")
            val inapp: ChatInapp? = null,
        )

        /**
         * Neither field has a default, so a landing_cookies object missing "enabled" or "hosts"
         * fails decoding of the whole config.
         */
        @Serializable
        data class LandingCookies(
            /** Включена ли фича */
            @SerialName("enabled")
            val isEnabled: Boolean,
            /** Список хостов на которые надо установить куки */
            @SerialName("hosts")
            val hosts: List<String>,
        )

        @Serializable
        data class CustomSplash(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
            @SerialName("type")
            val type: String? = null,
        )

        /**
         * Only footerIcons has a SerialName, so the other keys are read exactly as "isEnabled",
         * "type" and "customFooters". isEnabled has no default, so a footer object without it
         * fails to decode.
         */
        @Serializable
        data class Footer(
            val isEnabled: Boolean,
            val type: String? = null,
            val customFooters: List<CustomFooter>? = null,
            @SerialName("socials_footer")
            val footerIcons: List<FooterIcons>? = null,
        ) {

            @Serializable
            data class CustomFooter(
                val url: String,
                val icon: String, // url to the icon
            )

            @Serializable
            data class FooterIcons(
                val type: FooterIconType,
                val icon: String,
                val title: String,
                val url: String,
            )

        }
    }
}
