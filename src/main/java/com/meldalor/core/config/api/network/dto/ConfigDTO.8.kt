package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigDTO : Serializable {
    @SerializedName("active")
    val active: Boolean? = null

    class FeaturesDeposit(
        @SerializedName("min")
        val min: Int?,

        @SerializedName("max")
        val max: Int?,
    )

    val banner: Banner? = null

    /**
     * Gson creates instances without running Kotlin constructors, so non-null types such as footer
     * and offers can still hold null when the key is absent.
     */
    class Features(
        @SerializedName("all_page_footer")
        private val footer: Footer,

        @SerializedName("offers")
        private val offers: Offers,
    ) {
        data class LandingLinks(
            @SerializedName("types")
            val types: List<String>
        )

        data class LandingSettings(
            @SerializedName("show_back_button")
            val showBackButton: Boolean? = null,
            @SerializedName("show_title")
            val showTitle: Boolean? = null
        )

        data class LandingCookies(
            @SerializedName("enabled")
            val isEnabled: Boolean,

            @SerializedName("hosts")
            val hosts: List<String>
        )

        data class LandingDeeplinks(
            @SerializedName("enabled")
            val isEnabled: Boolean,

            @SerializedName("hosts")
            val hosts: List<String>
        )

        data class SentryTracesSampleRate(
            @SerializedName("traces_sample_rate")
            val tracesSampleRate: Double?,
            @SerializedName("profiles_sample_rate")
            val profilesSampleRate: Double?
        )

        data class Mindbox(
            @SerializedName("enableMindboxClient")
            val enableMindboxClient: Boolean,
            @SerializedName("useMindboxClientPhaseTwo")
            val useMindboxClientPhaseTwo: Boolean
        )

        /**
         * Gson skips Kotlin default arguments, so a missing "enabled" yields false only through
         * the JVM default, not through this initializer.
         */
        data class CustomSplash(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("type")
            val type: String? = null,
        )

        data class Footer(
            @SerializedName("enabled")
            val isEnabled: Boolean,

            @SerializedName("type")
            val type: String?,

            @SerializedName("custom_footers")
            val customFooters: List<CustomFooter>?,

            @SerializedName("icons")
            val footerIcons: List<FooterIcons>?,
        ) {
            data class CustomFooter(
                @SerializedName("screen")
                val screen: String,

                @SerializedName("type")
                val type: String?,
            )

            data class FooterIcons(
                @SerializedName("en")
                val en: String?,

                @SerializedName("el")
                val el: String?,

                @SerializedName("ru")
                val ru: String?,
            )
        }

        /**
         * A null list means the key was absent, which is not the same as an empty list.
         */
        data class BlockedBuilds(
            @SerializedName("build_numbers")
            val buildNumbers: List<Int>?,
        )

        data class HmsPush(
            @SerializedName("enabled")
            val isEnabled: Boolean
        )

        /**
         * Gson reads a missing offerVersionUpdate as 0.
         */
        data class Offers(
            @SerializedName("enabled")
            val isEnabled: Boolean,

            @SerializedName("offerVersionUpdate")
            val offerVersionUpdate: Long,
        )

        data class BetHistory(
            @SerializedName("isEnabledAdditionalMenuInBet")
            val isEnabledAdditionalMenuInBet: Boolean,

            @SerializedName("isEnabledAdditionalMenuInEventList")
            val isEnabledAdditionalMenuInEventList: Boolean,

            @SerializedName("isEnabledAdditionalMenuInCanFund")
            val isEnabledAdditionalMenuInCanFund: Boolean,

            @SerializedName("isEnabledAdditionalMenuCaptionEventListAndCanFund")
            val isEnabledAdditionalMenuCaptionEventListAndCanFund: Boolean
        )

        data class Express(
            @SerializedName("single_summary")
            val isBettingSingleSummeryHideSummmaySingleAloneInTheCoupon: Boolean,
        )

        data class BettingTermsV2(
            val enabled: Boolean?,
        )

        data class DefaultBetLimits(
            @SerializedName("minSingle")
            val minSingle: Double? = null,

            @SerializedName("max")
            val max: Double? = null,
        )
    }
}
