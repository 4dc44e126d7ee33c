/*
 * Maps the remote app configuration JSON onto Kotlin classes for Gson. The top level holds the
 * request timeout, lists of config and update URLs, API endpoint descriptions, web page URLs and a
 * nested Features block whose small objects each switch or tune one area of the app. Each
 * @SerializedName string fixes the JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged, while editing an annotation changes it. If every constructor parameter of a class has
 * a default, Kotlin emits a JVM no-argument constructor, which Gson uses, so a missing key keeps
 * the Kotlin default. Other classes are built by Gson without running a constructor, so a missing
 * key leaves an object field null and a primitive field false or zero, even when the Kotlin type
 * is non-null.
 */
package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor property is nullable, so an absent key arrives as null and each reader picks
 * its own fallback. Most parameters have no default, so there is no no-argument constructor; the
 * null in token and version comes from Gson leaving the field unset, not from the default
 * expressions.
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
    @SerializedName("a") val token: String? = null,
    @SerializedName("version") val version: String? = null,
) : Serializable {

    /**
     * Declared in the class body, so Gson still fills it from the "active" key through its field.
     * The data class equals, hashCode, toString, copy and componentN functions ignore it, so two
     * configs that differ only here compare equal.
     */
    @SerializedName("active")
    val active: Boolean? = null

    /**
     * All three strings are required and have no defaults, so Gson builds this without a
     * constructor; a missing key leaves a null in a non-null property, and that null only surfaces
     * when the value is later used.
     */
    data class AzureInfo(
        @SerializedName("service") val service: String,
        @SerializedName("hubName") val hubName: String,
        @SerializedName("key") val key: String
    ) : Serializable

    /**
     * A plain class, not a data class, so two instances with the same min and max are not equal;
     * both limits are null when their keys are absent.
     */
    class FeaturesDeposit(
        @SerializedName("min")
        val min: Int?,

        @SerializedName("max")
        val max: Int?,
    )

    /**
     * Every parameter has a default, so Gson uses the generated no-argument constructor and an
     * absent key keeps its default: null for the sub-objects, false for isCouponSellAllowed. An
     * explicit JSON null is skipped for the primitive isCouponSellAllowed field, so it stays
     * false, but it is written into every nullable field.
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
        val translationTimeout: TranslationTimeout? = null,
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
        // Read from "event_statistics", separate from EventStatistics under "ev_stats". As a plain
        // class it compares by identity, and "enabled" is off unless it is sent as true.
        class MatchCenterEventStatistics(
            @SerializedName("enabled") val isEnabled: Boolean = false
        ) : Serializable


        // marketingSettings has no default, so Gson creates this without a constructor and a
        // missing key leaves it null.
        data class AppSettings(
            @SerializedName("marketing_settings")
            val marketingSettings: MarketingSettings?
        ) : Serializable {

            /**
             * With no annotation, the list is read from the key "items" and is null when that key
             * is absent.
             */
            data class MarketingSettings(
                val items: List<String>?
            ) : Serializable
        }

        // Withdrawal operations default to on, while the indicator and history API default to off.
        // betTypeNamesForTickets is built by Gson as a LinkedHashSet, so ["A","B","A"] becomes {A,
        // B} in first-seen order.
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
             * winInAppEnabled has no default, so there is no no-argument constructor; a missing
             * key reads as false and a missing autoDismissTimer as null.
             */
            data class BetInApp(
                @SerializedName("winInAppEnabled")
                val winInAppEnabled: Boolean,
                @SerializedName("autoDismissTimer")
                val autoDismissTimer: Long?
            )
        }

        // The flag stays true when "betSettings" is sent without it; only when the whole object is
        // absent is Features.betSettings null.
        data class BetSettings(
            @SerializedName("favoriteBetsPercentEnabled")
            val favoriteBetsPercentEnabled: Boolean = true
        )

        // This and the other enabled-only switches that default to true read an empty object {} as
        // on, so only an explicit false turns the area off. An absent "news" object leaves the
        // Features field null rather than on.
        data class NewsSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable

        data class InAppMessagesSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable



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

        // All four flags default to true, so {"enabled":false} disables the section and keeps
        // receipt, card adding and card editing on.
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

        data class GoldBetSettings(
            @SerializedName("maxStake")
            val maxStake: Double? = null
        )

        // The default here is off, unlike the true-default switches, so an empty object leaves
        // access allowed.
        data class AppAccessDeniedSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        ): Serializable

        // The defaults are mixed: {} gives enabled false, tickets1 false, tickets2 true and a null
        // cache lifetime.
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


        data class BonusesSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable

        data class AboutSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        ) : Serializable

        // customUrl stays null when absent; enabled still defaults to true.
        data class PromoSettings(
            @SerializedName("enabled")
            val isEnabled: Boolean = true,
            @SerializedName("custom_url")
            val customUrl: String? = null
        ) : Serializable

        // messengers is null, not an empty list, when the key is absent.
        data class RemoteIdent(
            @SerializedName("messengers")
            val messengers: List<String>? = null
        ) : Serializable

        // An empty object gives disabled with a null filterId.
        data class SmartFilterEvents(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("filter_id")
            val filterId: Int? = null
        ) : Serializable

        // availableSources falls back to an empty list only when the key is absent; an explicit
        // JSON null is written into this non-primitive field, leaving null in a non-null List.
        data class EventStatistics(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("available_sources")
            val availableSources: List<Source> = emptyList()
        ) : Serializable {
            /**
             * There are no annotations or defaults, so entries are read from "alias" and "url",
             * and a missing key leaves null in a non-null String.
             */
            data class Source(
                val alias: String,
                val url: String
            )
        }

        data class Feedback(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        )

        // The feature and the native lobby both default to off, and games is null when it is not
        // sent.
        data class QuickGames(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("games")
            val games: List<String>? = null,
            @SerializedName("native_lobby_enabled")
            val isNativeLobbyEnabled: Boolean = false
        )

        data class Lottery(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        )

        // teams is an empty list when absent. Team has no no-argument constructor, so a missing
        // "id" reads as 0 and a missing "name" as null.
        data class FavoriteTeams(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("teams")
            val teams: List<Team> = emptyList()
        ) {
            data class Team(
                val id: Int,
                val name: String
            )
        }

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

        // The single field defaults to null, so Gson uses the no-argument constructor; the nested
        // switch defaults to off.
        data class BalanceSettings(
            @SerializedName("total_bets_profit")
            val  totalBetsProfit:TotalBetsProfit? = null
        ) {
            data class TotalBetsProfit(
                @SerializedName("enabled")
                val isEnabled: Boolean = false
            )
        }

        // Read from the "tote_v_3" key of Features and off unless it is sent as true.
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

        data class TranslationTimeout(
            @SerializedName("enabled")
            val isEnabled: Boolean = true
        )

        // Off by default, with both nested configurations null unless they are sent.
        data class Chat(
            @SerializedName("enabled")
            val enabled: Boolean = false,

            @SerializedName("eltebex")
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,

            @SerializedName("inapp")
            val inapp: ChatInapp? = null

        ): Serializable {
            /**
             * All four strings are required with no defaults, so Gson builds this without a
             * constructor, and any missing key leaves null in a non-null String.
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
             * Both timers are null when absent. Nothing here relates minAutoDismissTimer to
             * autoDismissTimer, so any lower bound must be applied by the reader.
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

        // types is required and has no default; a missing key leaves it null.
        data class LandingLinks(
            @SerializedName("types")
            val types: List<String>
        )

        // Both flags are nullable, so null means "not sent" and stays distinct from an explicit
        // false.
        data class LandingSettings(
            @SerializedName("show_back_button")
            val showBackButton: Boolean? = null,
            @SerializedName("show_title")
            val showTitle: Boolean? = null
        )

        // No defaults: a missing "enabled" reads as false and missing "hosts" as null.
        // LandingDeeplinks below has the same shape under "landing_deeplinks".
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

        // Both rates are nullable Doubles and null when their keys are absent; this class maps the
        // JSON only and keeps no range rule.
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

        // Off by default; type is null unless it is sent.
        data class CustomSplash(
            @SerializedName("enabled")
            val isEnabled: Boolean = false,
            @SerializedName("type")
            val type: String? = null,
        )

        // No defaults, so a missing "enabled" reads as false and the type and both lists read as
        // null.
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
            // screen is required but has no default, so a missing key leaves null there.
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

        // Build numbers are parsed as Int values, and the list is null when "build_numbers" is
        // absent.
        data class BlockedBuilds(
            @SerializedName("build_numbers")
            val buildNumbers: List<Int>?,
        )

        data class HmsPush(
            @SerializedName("enabled")
            val isEnabled: Boolean
        )

        // Both values are primitives without defaults, so missing keys read as false and 0.
        data class Offers(
            @SerializedName("enabled")
            val isEnabled: Boolean,

            @SerializedName("offerVersionUpdate")
            val offerVersionUpdate: Long,
        )

        // All four flags are primitives without defaults, so each reads as false when its key is
        // missing.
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

        // Read from "single_summary"; false when absent.
        data class Express(
            @SerializedName("single_summary")
            val isBettingSingleSummeryHideSummmaySingleAloneInTheCoupon: Boolean,
        )

        // There is no annotation, so the value is read from "enabled". It is nullable, so an
        // absent key gives null rather than false, and Features reads this object from "newTerms".
        data class BettingTermsV2(
            val enabled: Boolean?,
        )

        // Both limits are null when not sent; no ordering between minSingle and max is enforced
        // here.
        data class DefaultBetLimits(
            @SerializedName("minSingle")
            val minSingle: Double? = null,

            @SerializedName("max")
            val max: Double? = null,
        )

        // The sport ids are read from "sports" and are null when that key is absent.
        data class EventsSettings(
            @SerializedName("displayed_score")
            val displayedScore: DisplayedScore? = null,
        ) {
            data class DisplayedScore(
                val sports: List<Int>? = null,
            )
        }

        // The top-level timeoutMillis sits beside per-source timeouts; nothing here combines them,
        // so the reader chooses which one applies.
        data class AdvertInfo(
            @SerializedName("timeout_millis")
            val timeoutMillis: Long?,
            @SerializedName("adid_settings")
            val adidSettings: AdidSettings?,
            @SerializedName("oaid_settings")
            val oaidSettings: OaidSettings?,
            @SerializedName("appsFlyerUID_settings")
            val appsFlyerUIDSettings: AppsFlyerUIDSettings?
        ) {
            data class AdidSettings(
                @SerializedName("enabled")
                val enabled: Boolean?,
                @SerializedName("timeout_millis")
                val timeoutMillis: Long?
            )

            data class OaidSettings(
                @SerializedName("enabled")
                val enabled: Boolean?,
                @SerializedName("timeout_millis")
                val timeoutMillis: Long?
            )

            data class AppsFlyerUIDSettings(
                @SerializedName("timeout_millis")
                val timeoutMillis: Long?
            )
        }
    }

    /**
     * serverName has no default, so Gson builds this without a constructor. Keys follow the field
     * names "serverName", "_scheme" and "hosts", plus "checkApiState". A missing checkApiState
     * reads as false, and missing hosts as null.
     */
    data class ApiEndpoint(
        val serverName: String,
        private val _scheme: String? = null,
        val hosts: List<Host>? = null,
        @SerializedName("checkApiState")
        val isCheckApiState: Boolean = false
    ) : Serializable {
        /**
         * Computed on every access by an immediately invoked lambda, and it has no backing field,
         * so neither Gson nor Java serialization stores it. A null, "" or " " _scheme gives
         * "https"; "http" gives "http".
         */
        val scheme: String
            get() = {
                if (_scheme.isNullOrBlank()) "https"
                else _scheme
            }()

        /**
         * Each host is read from an object with a "url" key.
         */
        data class Host(val url: String) : Serializable
    }

    /**
     * Features reads this from "transfer". With no defaults, a missing "enabled" reads as false
     * and a missing link as null.
     */
    data class Transfer(
        val enabled: Boolean,
        @SerializedName("app_download_link")
        val appDownloadLink: String
    ) : Serializable

    /**
     * Features reads this from "casino"; both flags are primitives without defaults and read as
     * false when absent.
     */
    data class Casino(val enabled: Boolean, val freespinsEnabled: Boolean) :
        Serializable
}
