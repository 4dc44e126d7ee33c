package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root of the config JSON; nested types are read by Gson through the serialized names. Non-null
 * declared types such as node and api are not checked during parsing, so a response lacking those
 * keys still yields an instance holding null there. It implements Serializable, but Features does
 * not, so serializing an instance with non-null features fails at runtime.
 */
data class ConfigDTO(
    @SerializedName("node")
    val node: NodeDTO,
    @SerializedName("subscription")
    val subscription: Subscription,
    @SerializedName("a")
    val token: String?,
    @SerializedName("params")
    val params: Params? = null,
    @SerializedName("connector")
    val connector: Connector? = null,
    @SerializedName("api")
    val api: List<ApiUrl>,
    @SerializedName("features")
    private val features: Features?,
    @SerializedName("version")
    val version: String? = null
) : Serializable {

    /**
     * Several flags here declare Kotlin defaults (true for some, false for others), but Gson
     * builds objects without calling the Kotlin constructor, so a key missing from the JSON leaves
     * a Boolean false and a reference null regardless of the declared default. Treat the defaults
     * as applying only to objects built in Kotlin code.
     */
    data class Features(
        @SerializedName("betSettings")
        val betSettings: BetSettings? = null,
        @SerializedName("bet")
        val bet: Bet? = null,
        @SerializedName("couponSell")
        val isCouponSellAllowed: Boolean = false,
        @SerializedName("help_center")
        val helpCenterSettings: HelpCenterSettings? = null,
        @SerializedName("inapp")
        val inAppMessagesSettings: InAppMessagesSettings? = null,
        @SerializedName("clubs_addresses")
        val clubsAddressesSettings: ClubsAddressesSettings? = null,
        @SerializedName("news")
        val newsSettings: NewsSettings? = null,
        @SerializedName("results")
        val resultsSettings: ResultsSettings? = null,
        @SerializedName("bonuses")
        val bonusesSettings: BonusesSettings? = null,
        @SerializedName("responsible_gambling")
        val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,
        @SerializedName("pin_code")
        val pinCodeSettings: PinCodeSettings? = null,
        @SerializedName("selfexclusion")
        val selfExclusionSettings: SelfExclusionSettings? = null,
        @SerializedName("paymentSettings")
        val paymentSettingsSettings: PaymentSettingsSettings? = null,
        @SerializedName("payment")
        val payment: Payment? = null,
        @SerializedName("goldBet")
        val goldBetSettings: GoldBetSettings? = null,
        @SerializedName("access_denied")
        val appAccessDeniedSettings: AppAccessDeniedSettings? = null,
        @SerializedName("support")
        val supportSettings: SupportSettings? = null,
        @SerializedName("remote_ident")
        val remoteIdent: RemoteIdent? = null,
        @SerializedName("event_statistics")
        val matchCenterEventStatistics: MatchCenterEventStatistics? = null,
        @SerializedName("smart_filter_events")
        val smartFilterEvents: SmartFilterEvents? = null,
        @SerializedName("ev_stats")
        val eventStatistics: EventStatistics? = null,
        @SerializedName("app_review")
        val feedback: Feedback? = null,
        @SerializedName("translation_timeout")
        private val translationTimeout: TranslationTimeout? = null,
        @SerializedName("transfer")
        val transfer: Transfer? = null,
        @SerializedName("quick_games")
        val quickGames: QuickGames? = null,
        @SerializedName("lottery")
        val lottery: Lottery? = null,
        @SerializedName("tote_v_3")
        val superexpress: Superexpress? = null,
        @SerializedName("world_cup_22")
        val worldCup: WorldCup? = null,
        @SerializedName("fan_themes")
        val fanThemes: List<String>? = null,
        @SerializedName("custom_splash")
        val customSplash: CustomSplash? = null,
        @SerializedName("casino")
        val casino: Casino? = null,
        @SerializedName("settings")
        val appSettings: AppSettings? = null,
        @SerializedName("about")
        val aboutSettings: AboutSettings? = null,
        @SerializedName("promo")
        val promoSettings: PromoSettings? = null,
        @SerializedName("chat")
        val chat: Chat? = null,
        @SerializedName("landing_cookies")
        val landingCookies: LandingCookies? = null,
        @SerializedName("landing_deeplinks")
        val landingDeeplinks: LandingDeeplinks? = null,
        @SerializedName("fav_team")
        val favoriteTeams: FavoriteTeams? = null,
        @SerializedName("meldalor_stats")
        val meldalorStatistics: MeldalorStatistics? = null,
        @SerializedName("language_selector_on_launch")
        val languageSelectorOnLaunch: LanguageSelectorOnLaunch? = null,
        @SerializedName("all_page_footer")
        val footer: Footer? = null,
        @SerializedName("balance_settings")
        val balanceSettings: BalanceSettings? = null,
        @SerializedName("access_denied_for_builds")
        val accessDeniedForBuilds: BlockedBuilds? = null,
        @SerializedName("hms_push")
        val hmsPush: HmsPush? = null,
        @SerializedName("newTerms")
        val bettingTermsV2: BettingTermsV2? = null,
        @SerializedName("offers")
        val offers: Offers? = null,
        @SerializedName("defaultBetLimits")
        val defaultBetLimits: DefaultBetLimits? = null,
        @SerializedName("supertop_sort_order")
        val supertopSortOrder: String? = null,
        @SerializedName("advert_info")
        val advertInfo: AdvertInfo? = null,
        @SerializedName("events_settings")
        val eventSettings: EventsSettings? = null
    ) {

        // Serializable so it can travel on its own, even though the enclosing Features cannot.
        data class AppSettings(
            @SerializedName("marketing_settings")
            val marketingSettings: MarketingSettings?
        ) : Serializable {

            /**
             * No SerializedName here, so the JSON key must match the property name "items"
             * exactly; renaming the property breaks parsing.
             */
            data class MarketingSettings(
                val items: List<String>?
            ) : Serializable
        }

        // isBetsOperationsWithdrawalEnabled defaults to true only when constructed from Kotlin;
        // when parsed by Gson without the key it comes out false.
        data class Bet(
            @SerializedName("isBetsOperationsWithdrawalEnabled")
            val isBetsOperationsWithdrawalEnabled: Boolean = true,
            @SerializedName("inapp")
            val inapp: BetInApp? = null,
            @SerializedName("calculatedBetsIndicatorEnabled")
            val calculatedBetsIndicatorEnabled: Boolean = false,
            @SerializedName("betsHistoryApiEnabled")
            val betsHistoryApiEnabled: Boolean = false,
            @SerializedName("betTypeNamesForTickets")
            val betTypeNamesForTickets: Set<String>? = null
        ) {

            /**
             * winInAppEnabled has no default, so Kotlin callers must always pass it;
             * autoDismissTimer is nullable, and null means the JSON carried no timer value.
             */
            data class BetInApp(
                @SerializedName("winInAppEnabled")
                val winInAppEnabled: Boolean,
                @SerializedName("autoDismissTimer")
                val autoDismissTimer: Long?
            )
        }

        // A config omitting favoriteBetsPercentEnabled parses to false, while Kotlin code building
        // this class with no argument gets true.
        data class BetSettings(
            @SerializedName("favoriteBetsPercentEnabled")
            val favoriteBetsPercentEnabled: Boolean = true
        )

        // Serializable, unlike the enclosing Features; with the key "enabled" absent, Gson yields
        // false, not the declared true.
        data class NewsSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable

        // Same rule as NewsSettings: true only as a Kotlin-side default, false after parsing JSON
        // without "enabled".
        data class InAppMessagesSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable
    }
}
