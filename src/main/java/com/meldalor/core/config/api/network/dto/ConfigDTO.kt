package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without running its constructor because there is no no-argument one, so
 * any key missing from the JSON leaves its field null. Every property is nullable so callers have
 * to handle that case.
 */
data class ConfigDTO(
    @SerializedName("request_timeout") val requestTimeout: Long?,
    @SerializedName("config_url") val configUrls: List<String>?,
    @SerializedName("update_v2") val updateUrls: List<String>?,
    @SerializedName("apiEndpoints") val endpoints: List<ApiEndpoint>?,
    @SerializedName("features") val features: Features?,
    @SerializedName("azureInfo") val azureInfo: AzureInfo?,
    @SerializedName("info_pages") val infoPageBaseUrl: String?,
    @SerializedName("casino_url") val casinoUrl: String?,
    @SerializedName("casino_search_url") val casinoSearchUrl: String?,
    @SerializedName("live_casino_url") val liveCasinoUrl: String?,
    @SerializedName("virtual_games_url") val virtualGamesUrl: String?,
    @SerializedName("tvgames_url") val tvgamesUrl: String?,
    @SerializedName("virtuals_url") val virtualsUrl: String?,
    @SerializedName("stats_page") val statsUrl: String?,
    @SerializedName("static_url") val staticUrl: String?,
    @SerializedName("domain_url") val domainUrl: String?,
    @SerializedName("defaultScopeMarket") val defaultScopeMarket: String?,
) : Serializable {

    /**
     * The types are non-null, but Gson fills them by reflection and does not enforce Kotlin
     * nullability. A missing key therefore still leaves null in a field declared non-null.
     */
    data class AzureInfo(
        @SerializedName("service") val service: String,
        @SerializedName("hubName") val hubName: String,
        @SerializedName("key") val key: String
    ) : Serializable

    /**
     * Gson can call the no-argument constructor here, so the initializers run first. Keys absent
     * from the JSON keep these defaults of null or false, rather than being zeroed by Gson.
     */
    class Features {

        /**
         * Every constructor parameter has a default, so Kotlin also generates a no-argument
         * constructor. An object without "enabled" reads as false.
         */
        class MatchCenterEventStatistics(
            @SerializedName("enabled") val isEnabled: Boolean = false
        ) : Serializable

        /**
         * These fields are private vals, yet Gson still writes them through reflection after
         * construction. The JSON keys must match the SerializedName values exactly, case included.
         */
        @SerializedName("betSettings")
        private val betSettings: BetSettings? = null

        @SerializedName("bet")
        private val bet: Bet? = null

        /**
         * A primitive Boolean. An absent or null "couponSell" keeps false.
         */
        @SerializedName("couponSell")
        private val isCouponSellAllowed: Boolean = false

        @SerializedName("help_center")
        private val helpCenterSettings: HelpCenterSettings? = null

        @SerializedName("inapp")
        private val inAppMessagesSettings: InAppMessagesSettings? = null

        @SerializedName("clubs_addresses")
        private val clubsAddressesSettings: ClubsAddressesSettings? = null

        @SerializedName("news")
        private val newsSettings: NewsSettings? = null

        @SerializedName("results")
        private val resultsSettings: ResultsSettings? = null

        @SerializedName("bonuses")
        private val bonusesSettings: BonusesSettings? = null

        @SerializedName("responsible_gambling")
        private val responsibleGamblingSettings: ResponsibleGamblingSettings? = null

        @SerializedName("pin_code")
        private val pinCodeSettings: PinCodeSettings? = null

        @SerializedName("selfexclusion")
        private val selfExclusionSettings: SelfExclusionSettings? = null

        @SerializedName("paymentSettings")
        private val paymentSettingsSettings: PaymentSettingsSettings? = null

        @SerializedName("payment")
        private val payment: Payment? = null

        @SerializedName("goldBet")
        private val goldBetSettings: GoldBetSettings? = null

        @SerializedName("access_denied")
        private val appAccessDeniedSettings: AppAccessDeniedSettings? = null

        @SerializedName("support")
        private val supportSettings: SupportSettings? = null

        @SerializedName("remote_ident")
        private val remoteIdent: RemoteIdent? = null

        /**
         * "event_statistics" and "ev_stats" are separate keys that map to different types. Each
         * field reads only its own key.
         */
        @SerializedName("event_statistics")
        private val matchCenterEventStatistics: MatchCenterEventStatistics? = null

        @SerializedName("smart_filter_events")
        private val smartFilterEvents: SmartFilterEvents? = null

        @SerializedName("ev_stats")
        private val eventStatistics: EventStatistics? = null

        @SerializedName("app_review")
        private val feedback: Feedback? = null

        @SerializedName("translation_timeout")
        private val translationTimeout: TranslationTimeout? = null

        @SerializedName("transfer")
        private val transfer: Transfer? = null

        @SerializedName("quick_games")
        private val quickGames: QuickGames? = null

        @SerializedName("lottery")
        private val lottery: Lottery? = null

        /**
         * The Kotlin property names here differ from their JSON keys. Renaming a property is safe,
         * but changing the annotation value changes which key is read.
         */
        @SerializedName("tote_v_3")
        private val superexpress: Superexpress? = null

        @SerializedName("world_cup_22")
        private val worldCup: WorldCup? = null

        /**
         * Holds the strings in JSON order. This is null when the key is absent, which is not the
         * same as an empty list.
         */
        @SerializedName("fan_themes")
        private val fanThemes: List<String>? = null

        @SerializedName("custom_splash")
        private val customSplash: CustomSplash? = null

        @SerializedName("casino")
        private val casino: Casino? = null

        @SerializedName("settings")
        private val appSettings: AppSettings? = null

        @SerializedName("about")
        private val aboutSettings: AboutSettings? = null

        @SerializedName("promo")
        private val promoSettings: PromoSettings? = null

        @SerializedName("chat")
        private val chat: Chat? = null

        @SerializedName("landing_cookies")
        private val landingCookies: LandingCookies? = null

        @SerializedName("landing_deeplinks")
        private val landingDeeplinks: LandingDeeplinks? = null

        @SerializedName("fav_team")
        private val favoriteTeams: FavoriteTeams? = null

        @SerializedName("meldalor_stats")
        private val meldalorStatistics: MeldalorStatistics? = null

        @SerializedName("language_selector_on_launch")
        private val languageSelectorOnLaunch: LanguageSelectorOnLaunch? = null

        @SerializedName("all_page_footer")
        private val footer: Footer? = null

        @SerializedName("balance_settings")
        private val balanceSettings: BalanceSettings? = null

        @SerializedName("access_denied_for_builds")
        private val accessDeniedForBuilds: BlockedBuilds? = null

        @SerializedName("hms_push")
        private val hmsPush: HmsPush? = null

        @SerializedName("newTerms")
        private val bettingTermsV2: BettingTermsV2? = null

        @SerializedName("offers")
        private val offers: Offers? = null

        @SerializedName("defaultBetLimits")
        private val defaultBetLimits: DefaultBetLimits? = null

        @SerializedName("supertop_sort_order")
        private val supertopSortOrder: String? = null

        @SerializedName("advert_info")
        private val advertInfo: AdvertInfo? = null

        @SerializedName("events_settings")
        private val eventSettings: EventsSettings? = null
    }
}
