package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// External configuration; every field is optional and defaults to null.
@Serializable
data class ExternalConfigDto(
    @SerialName("requestTimeout") val requestTimeout: Long? = null,
    @SerialName("configUrls") val configUrls: List<String>? = null,
    @SerialName("updateUrls") val updateUrls: List<String>? = null,
    @SerialName("endpoints") val endpoints: List<ApiEndpoint>? = null,
    @SerialName("features") val features: Features? = null,
    @SerialName("azureInfo") val azureInfo: AzureInfo? = null,
    @SerialName("infoPageBaseUrl") val infoPageBaseUrl: String? = null,
    @SerialName("casinoUrl") val casinoUrl: String? = null,
    @SerialName("casinoSearchUrl") val casinoSearchUrl: String? = null,
    @SerialName("liveCasinoUrl") val liveCasinoUrl: String? = null,
    @SerialName("virtualGamesUrl") val virtualGamesUrl: String? = null,
    @SerialName("tvgamesUrl") val tvgamesUrl: String? = null,
    @SerialName("virtualsUrl") val virtualsUrl: String? = null,
    @SerialName("statsUrl") val statsUrl: String? = null,
    @SerialName("staticUrl") val staticUrl: String? = null,
    @SerialName("domainUrl") val domainUrl: String? = null,
    @SerialName("defaultScopeMarket") val defaultScopeMarket: String? = null
) {

    /**
     * serverName has no default, so decoding fails without it; an omitted hosts stays null, not
     * empty.
     */
    @Serializable
    data class ApiEndpoint(
        @SerialName("serverName")
        val serverName: String,

        @SerialName("_scheme")
        private val _scheme: String? = null,

        @SerialName("hosts")
        val hosts: List<Host>? = null,

        @SerialName("checkApiState")
        val isCheckApiState: Boolean = false
    ) {
        // Falls back to https when no scheme is configured or it is blank.
        val scheme: String
            get() = _scheme?.takeIf { it.isNotBlank() } ?: "https"

        @Serializable
        data class Host(
            @SerialName("url")
            val url: String,
        )
    }

    /**
     * azureInfo itself may be null, but once present it needs all three keys with non-null
     * strings, or decoding fails.
     */
    @Serializable
    data class AzureInfo (
        val service: String,
        val hubName: String,
        val key: String,
    )

    /**
     * Both fields lack defaults, so decoding fails when either key is absent.
     */
    @Serializable
    data class Transfer(
        val enabled: Boolean,
        @SerialName("app_download_link")
        val appDownloadLink: String
    )

    /**
     * No SerialName on freespinsEnabled, so it is read from the camelCase key "freespinsEnabled",
     * unlike the snake_case keys elsewhere.
     */
    @Serializable
    data class Casino(
        val enabled: Boolean,
        val freespinsEnabled: Boolean
    )

    /**
     * Every property has a default, so a key missing from the config JSON decodes to null, or to
     * false for isCouponSellAllowed, instead of failing the whole decode. The SerialName values
     * are the wire contract and several differ from the property names. For example,
     * "paymentSettings" fills paymentSettingsSettings while "payment" fills payment, and
     * "matchCenterEventStatistic" fills the plural matchCenterEventStatistics. Properties can be
     * renamed freely, but changing a SerialName silently leaves that field null. Elements of
     * fanThemes are nullable, so a null inside the array still decodes.
     */
    @Serializable
    data class Features(
        @SerialName("betSettings")
        val betSettings: BetSettings? = null,


        @SerialName("bet")
        val bet: Bet? = null,

        @SerialName("isCouponSellAllowed")
        val isCouponSellAllowed: Boolean = false,

        @SerialName("helpCenterSettings")
        val helpCenterSettings: HelpCenterSettings? = null,

        @SerialName("inAppMessagesSettings")
        val inAppMessagesSettings: InAppMessagesSettings? = null,

        @SerialName("clubsAndAddressesSettings")
        val clubsAddressesSettings: ClubsAddressesSettings? = null,

        @SerialName("newsSettings")
        val newsSettings: NewsSettings? = null,

        @SerialName("resultsSettings")
        val resultsSettings: ResultsSettings? = null,

        @SerialName("bonusesSettings")
        val bonusesSettings: BonusesSettings? = null,

        @SerialName("responsibleGamblingSettings")
        val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,

        @SerialName("pinCodeSettings")
        val pinCodeSettings: PinCodeSettings? = null,

        @SerialName("selfExclusionSettings")
        val selfExclusionSettings: SelfExclusionSettings? = null,

        @SerialName("paymentSettings")
        val paymentSettingsSettings: PaymentSettingsSettings? = null,

        @SerialName("payment")
        val payment: Payment? = null,

        @SerialName("goldBetSettings")
        val goldBetSettings: GoldBetSettings? = null,

        @SerialName("appAccessDeniedSettings")
        val appAccessDeniedSettings: AppAccessDeniedSettings? = null,

        @SerialName("supportSettings")
        val supportSettings: SupportSettings? = null,

        @SerialName("matchCenterEventStatistic")
        val matchCenterEventStatistics: MatchCenterEventStatistics? = null,

        @SerialName("eventStatistics")
        val eventStatistics: EventStatistics? = null,

        @SerialName("feedback")
        val feedback: Feedback? = null,

        @SerialName("translationTimeout")
        val translationTimeout: TranslationTimeout? = null,

        @SerialName("transfer")
        val transfer: Transfer? = null,

        @SerialName("quickGames")
        val quickGames: QuickGames? = null,

        @SerialName("fanThemes")
        val fanThemes: List<String?>? = null,

        @SerialName("customSplash")
        val customSplash: CustomSplash? = null,

        @SerialName("casino")
        val casino: Casino? = null,

        @SerialName("app")
        val appSettings: AppSettings? = null,

        @SerialName("about")
        val aboutSettings: AboutSettings? = null,

        @SerialName("promo")
        val promoSettings: PromoSettings? = null,

        @SerialName("chat")
        val chat: Chat? = null,

        @SerialName("landingCookies")
        val landingCookies: LandingCookies? = null,

        @SerialName("meldalorStatistic")
        val meldalorStatistics: MeldalorStatistics? = null,

        @SerialName("footer")
        val footer: Footer? = null,

        @SerialName("balance")
        val balanceSettings: BalanceSettings? = null,

        @SerialName("hms")
        val hmsPush: HmsPush? = null,

        @SerialName("accessDeniedForBuilds")
        val accessDeniedForBuilds: BlockedBuilds? = null,

        @SerialName("bettingTermsV2")
        val bettingTermsV2: BettingTermsV2? = null,

        @SerialName("offers")
        val offersSettings: OffersSettings? = null,

        @SerialName("defaultBetLimits")
        val defaultBetLimits: DefaultBetLimits? = null,

        @SerialName("supertopSortOrder")
        val supertopSortOrder: String? = null,

        @SerialName("events")
        val eventSettings: EventsSettings? = null
    ) {

        /**
         * A missing favoriteBetsPercentEnabled key decodes as true, like the enabled flags below.
         */
        @Serializable
        data class BetSettings(
            @SerialName("favoriteBetsPercentEnabled") val favoriteBetsPercentEnabled: Boolean = true
        )

        @Serializable
        data class NewsSettings(
            // если ключ enabled отсутствует — считаем, что новости включены
            @SerialName("enabled") val isEnabled: Boolean = true
        )

        @Serializable
        data class InAppMessagesSettings(
            // если ключ enabled отсутствует — считаем, что функция включена
            @SerialName("enabled") val isEnabled: Boolean = true
        )

        /**
         * Keys absent from the payload take these defaults, so withdrawal stays enabled, the
         * indicator stays off and in-app is null.
         */
        @Serializable
        data class Bet(
            @SerialName("isBetsOperationsWithdrawalEnabled")
            val isBetsOperationsWithdrawalEnabled: Boolean = true,
            @SerialName("inapp")
            val inapp: BetInApp? = null,
            @SerialName("calculatedBetsIndicatorEnabled")
            val calculatedBetsIndicatorEnabled: Boolean = false,
        ) {
            /**
             * winInAppEnabled has no default, so an "inapp" object without it fails decoding.
             */
            @Serializable
            data class BetInApp(
                @SerialName("winInAppEnabled")
                val winInAppEnabled: Boolean,
                @SerialName("autoDismissTimer")
                val autoDismissTimer: Long? = null,
            )
        }

        // Each settings flag defaults to true when it is absent from the config.
        @Serializable
        data class HelpCenterSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class ClubsAddressesSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class ResultsSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        /**
         * An object without "enabled" decodes as enabled, so only an explicit false turns the
         * feature off; the same holds for the two classes below.
         */
        @Serializable
        data class ResponsibleGamblingSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class PinCodeSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class SelfExclusionSettings(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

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

        @Serializable
        data class GoldBetSettings(
            val maxStake: Double? = null,
        )

        /**
         * JSON key "enabled" maps to isEnabled; unlike other fields, a missing key decodes as
         * false rather than null.
         */
        @Serializable
        data class AppAccessDeniedSettings(
            @SerialName("enabled") val isEnabled: Boolean = false,
        )

        /**
         * Missing keys fall back to these defaults: support off, tickets2 on, and a null TTL means
         * the payload gave none.
         */
        @Serializable
        data class SupportSettings(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
            @SerialName("tickets2enabled")
            val isTickets2Enabled: Boolean = true,
            @SerialName("templatesCacheTTLMinutes")
            val templatesCacheTTLMinutes: Int? = null,
        )

        /**
         * Bonuses stay enabled when the payload omits this block or its flag.
         */
        @Serializable
        data class BonusesSettings(
            @SerialName("enabled")
            val isEnabled: Boolean = true,
        )

        @Serializable
        data class AboutSettings(

            @SerialName("enabled")
            val isEnabled: Boolean = true
        )

        /**
         * Promo stays on when "enabled" is absent; customUrl is null unless sent.
         */
        @Serializable
        data class PromoSettings(

            @SerialName("enabled")
            val isEnabled: Boolean = true,

            @SerialName("custom_url")
            val customUrl: String? = null
        )

        /**
         * Unlike the other sections, statistics stay off when "enabled" is absent.
         */
        @Serializable
        class MatchCenterEventStatistics(

            @SerialName("enabled")
            val isEnabled: Boolean = false
        )

        /**
         * An absent "available_sources" key decodes as an empty list.
         */
        @Serializable
        data class EventStatistics(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
            @SerialName("available_sources")
            val availableSources: List<Source> = emptyList(),
        ) {

            /**
             * Neither field has a default, so a source missing "alias" or "url" fails decoding.
             */
            @Serializable
            data class Source(
                val alias: String,
                val url: String,
            )
        }

        /**
         * Feedback stays on when the "enabled" key is missing, unlike event statistics, which
         * default to off.
         */
        @Serializable
        data class Feedback(
            @SerialName("enabled")
            val isEnabled: Boolean = true,
        )

        /**
         * Every field has a default, so missing keys still decode, leaving the feature disabled
         * and optional values null.
         */
        @Serializable
        data class QuickGames(
            @SerialName("enabled") val isEnabled: Boolean = false,
            val games: List<String>? = null,
            @SerialName("native_lobby_enabled") val isNativeLobbyEnabled: Boolean = false,
        )

        /**
         * The JSON key is "enabled", matching QuickGames.
         */
        @Serializable
        data class MeldalorStatistics(
            @SerialName("enabled") val isEnabled: Boolean = false,
            @SerialName("server_name") val serverName: String? = null,
        )

        /**
         * A missing "enabled" leaves chat off.
         */
        @Serializable
        data class Chat(
            @SerialName("enabled") val enabled: Boolean = false,
            @SerialName("eltebex_chat_configuration")
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            @SerialName("inapp") val inapp: ChatInapp? = null,
        ) {
            /**
             * Once this object is present, all four strings are required, and a missing one fails
             * decoding of the whole config.
             */
            @Serializable
            data class EltebexChatConfiguration(
                @SerialName("urlChat")
                val urlChat: String,
                @SerialName("urlChatApi")
                val urlChatApi: String,
                @SerialName("companyId")
                val companyId: String,
                @SerialName("channelId")
                val channelId: String,
            )

            /**
             * An absent object or field leaves in-app chat disabled with no timer.
             */
            @Serializable
            data class ChatInapp(
                @SerialName("enabled")
                val enabled: Boolean = false,
                @SerialName("autoDismissTimer")
                val autoDismissTimer: Long? = null
            )
        }

        /**
         * Unlike the other flags, this one defaults to true, so a "translation_timeout" object
         * without "enabled" turns the timeout on.
         */
        @Serializable
        data class TranslationTimeout(
            @SerialName("enabled") val isEnabled: Boolean = true,
        )

        @Serializable
        data class BalanceSettings(
            @SerialName("total_bets_profit")
            val totalBetsProfit: TotalBetsProfit? = null,
        ){
            @Serializable
            data class TotalBetsProfit(
                @SerialName("enabled") val isEnabled: Boolean = false,
            )
        }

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
         * isEnabled has no default, so a payload missing it fails to decode; the other keys may be
         * absent and become null.
         */
        @Serializable
        data class Footer(
            val isEnabled: Boolean,
            val type: String? = null,
            val customFooters: List<CustomFooter>? = null,
            val footerIcons: List<FooterIcons>? = null,
        ) {
            @Serializable
            data class CustomFooter(
                val screen: String,
                val type: String? = null,
            )

            /**
             * No defaults here, so each language key must be present, even as null, unless the
             * Json instance relaxes that.
             */
            @Serializable
            data class FooterIcons(
                val en: String?,
                val el: String?,
                val ru: String?,
            )
        }

        @Serializable
        data class BlockedBuilds(
            @SerialName("build_numbers")
            val buildNumbers: List<Int>? = null,
        )

        /**
         * A missing "enabled" key decodes as false, so the feature stays off.
         */
        @Serializable
        data class HmsPush(
            @SerialName("enabled")
            val isEnabled: Boolean = false,
        )

        /**
         * The JSON key is "offerVersionUpdate"; only the Kotlin name carries the Seconds suffix.
         */
        @Serializable
        data class OffersSettings(
            @SerialName("offerVersionUpdate")
            val offerVersionUpdateSeconds: Long? = null,
        )

        @Serializable
        data class BettingTermsV2(
            val enabled: Boolean? = null,
        )

        @Serializable
        data class DefaultBetLimits(
            val minSingle: Double? = null,
            val max: Double? = null,
        )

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

        @Serializable
        data class AppSettings(
            @SerialName("marketing_settings")
            val marketingSettings: MarketingSettings? = null,
        ) {
            @Serializable
            data class MarketingSettings(
                val items: List<String>? = null,
            )
        }
    }

    companion object
}
