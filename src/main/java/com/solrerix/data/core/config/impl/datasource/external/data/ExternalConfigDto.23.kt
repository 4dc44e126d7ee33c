package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so "{}" decodes with features = null and callers must handle an
 * absent features block.
 */
@Serializable
data class ExternalConfigDto(
    val features: Features? = null,
) {

    @Serializable
    data class Features(
        val betSettings: BetSettings? = null,

        val bet: Bet? = null,

        val couponSell: Boolean = false,

        @SerialName("help_center")
        val helpCenter: HelpCenterSettings? = null,

        @SerialName("inapp")
        val inAppMessages: InAppMessagesSettings? = null,

        @SerialName("clubs_addresses")
        val clubsAddresses: ClubsAddressesSettings? = null,

        val news: NewsSettings? = null,

        val results: ResultsSettings? = null,

        val bonuses: BonusesSettings? = null,

        @SerialName("responsible_gambling")
        val responsibleGambling: ResponsibleGamblingSettings? = null,

        @SerialName("pin_code")
        val pinCode: PinCodeSettings? = null,

        @SerialName("selfexclusion")
        val selfExclusion: SelfExclusionSettings? = null,

        val paymentSettings: PaymentSettingsSettings? = null,

        val payment: Payment? = null,

        val goldBet: GoldBetSettings? = null,

        @SerialName("access_denied")
        val accessDenied: AppAccessDeniedSettings? = null,

        val support: SupportSettings? = null,

        @SerialName("event_statistics")
        val eventStatistics: MatchCenterEventStatistics? = null,

        @SerialName("ev_stats")
        val evStats: EventStatistics? = null,

        @SerialName("app_review")
        val appReview: Feedback? = null,

        @SerialName("translation_timeout")
        val translationTimeout: TranslationTimeout? = null,

        val transfer: Transfer? = null,

        @SerialName("quick_games")
        val quickGames: QuickGames? = null,

        @SerialName("fan_themes")
        val fanThemes: List<String>? = null,

        @SerialName("custom_splash")
        val customSplash: CustomSplash? = null,

        val casino: Casino? = null,

        val settings: AppSettings? = null,

        val about: AboutSettings? = null,

        val promo: PromoSettings? = null,

        val chat: Chat? = null,

        @SerialName("landing_cookies")
        val landingCookies: LandingCookies? = null,

        @SerialName("meldalor_stats")
        val stats: MeldalorStatistics? = null,

        @SerialName("all_page_footer")
        val allPageFooter: Footer? = null,

        @SerialName("balance_settings")
        val balanceSettings: BalanceSettings? = null,

        @SerialName("hms_push")
        val hmsPush: HmsPush? = null,

        @SerialName("access_denied_for_builds")
        val accessDeniedForBuilds: BlockedBuilds? = null,

        val newTerms: BettingTermsV2? = null,

        val offers: OffersSettings? = null,

        val defaultBetLimits: DefaultBetLimits? = null,

        @SerialName("supertop_sort_order")
        val supertopSortOrder: String? = null,

        @SerialName("events_settings")
        val eventsSettings: EventsSettings? = null,

    ) {

        // "displayed_score" is optional, so an empty events_settings object decodes to
        // displayedScore = null.
        @Serializable
        data class EventsSettings(
            @SerialName("displayed_score")
            val displayedScore: DisplayedScore? = null,
        ) {

            /**
             * A missing "sports" key gives null, while an explicit [] decodes to an empty list, so
             * callers can tell the two apart.
             */
            @Serializable
            data class DisplayedScore(
                val sports: List<Int>? = null,
            )
        }
    }
}
