/*
 * Describes the remote configuration payload as a tree of kotlinx.serialization data classes.
 * ExternalConfig holds the request timeout, config and update URL lists, API endpoints, Azure
 * info, service base URLs and a Features tree of per-area settings. Each class is filled from JSON
 * keys that match its property names or their @SerialName values. Almost every field is nullable
 * or has a default, so a missing key leaves a null or a default value and does not stop decoding.
 * The only logic is ApiEndpoint.scheme's fallback and a hand-written toString, so code that reads
 * these values must check for null at each level.
 */
package com.solrerix.domain.core.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding an empty JSON object gives an
 * instance whose fields are all null. The service base URLs are kept as raw strings, and nothing
 * here checks that they are well formed or end in a slash.
 */
@Serializable
data class ExternalConfig(
    val requestTimeout: Long? = null,
    val configUrls: List<String>? = null,
    val updateUrls: List<String>? = null,
    val endpoints: List<ApiEndpoint>? = null,
    val features: Features? = null,
    val azureInfo: AzureInfo? = null,

    // Базовые URL сервисов
    val infoPageBaseUrl: String? = null,
    val casinoUrl: String? = null,
    val casinoSearchUrl: String? = null,
    val liveCasinoUrl: String? = null,
    val virtualGamesUrl: String? = null,
    val tvgamesUrl: String? = null,
    val virtualsUrl: String? = null,
    val statsUrl: String? = null,
    val staticUrl: String? = null,
    val domainUrl: String? = null,

    val defaultScopeMarket: String? = null
) {

    /**
     * Lists every constructor property in declaration order as name=value. Nested values print
     * through their own data class toString, so endpoints and features print in full. A property
     * added to the constructor does not appear here unless this string is extended by hand.
     */
    override fun toString(): String {
        return "ExternalConfig(requestTimeout=$requestTimeout, configUrls=$configUrls, updateUrls=$updateUrls," +
                " endpoints=$endpoints, features=$features, azureInfo=$azureInfo, " +
                "infoPageBaseUrl=$infoPageBaseUrl, casinoUrl=$casinoUrl," +
                " casinoSearchUrl=$casinoSearchUrl, liveCasinoUrl=$liveCasinoUrl," +
                " virtualGamesUrl=$virtualGamesUrl," +
                " tvgamesUrl=$tvgamesUrl, virtualsUrl=$virtualsUrl, statsUrl=$statsUrl," +
                " staticUrl=$staticUrl, domainUrl=$domainUrl, defaultScopeMarket=$defaultScopeMarket)"
    }

    @Serializable
    data class ApiEndpoint(
        val serverName: String? = null,
        private val _scheme: String? = null,
        val hosts: List<Host>? = null,
        val isCheckApiState: Boolean? = null
    ) {
        // Falls back to "https" when no scheme is configured.
        val scheme: String
            get() = if (_scheme.isNullOrBlank()) "https" else _scheme

        /**
         * A single host address. url may be null, so a host can give nothing to combine with
         * scheme.
         */
        @Serializable
        data class Host(
            val url: String? = null
        )
    }

    @Serializable
    data class AzureInfo(
        @SerialName("service") val service: String? = null,
        @SerialName("hubName") val hubName: String? = null,
        @SerialName("key") val key: String? = null
    )

    /**
     * Transfer and Casino read their flag from the JSON key enabled, not isEnabled as most
     * settings below do, so a payload that sends isEnabled does not set enabled.
     */
    @Serializable
    data class Transfer(
        val enabled: Boolean? = null,
        val appDownloadLink: String? = null,
    )

    /**
     * freespinsEnabled is a separate nullable flag, so it can be present while enabled is null or
     * false. No link between the two is enforced here.
     */
    @Serializable
    data class Casino(
        val enabled: Boolean? = null,
        val freespinsEnabled: Boolean? = null,
    )

    /**
     * Every property has a default, so a payload that omits any key still decodes: missing
     * sections become null and missing flags take their defaults.
     */
    @Serializable
    data class Features(
        @SerialName("betSettings") val betSettings: BetSettings? = null,
        @SerialName("bet") val bet: Bet? = null,
        @SerialName("helpCenterSettings") val helpCenterSettings: HelpCenterSettings? = null,
        @SerialName("isCouponSellAllowed") val isCouponSellAllowed: Boolean = true,
        @SerialName("inAppMessagesSettings") val inAppMessagesSettings: InAppMessagesSettings? = null,
        @SerialName("clubsAddressesSettings") val clubsAddressesSettings: ClubsAddressesSettings? = null,
        @SerialName("newsSettings") val newsSettings: NewsSettings? = null,
        @SerialName("resultsSettings") val resultsSettings: ResultsSettings? = null,
        @SerialName("bonusesSettings") val bonusesSettings: BonusesSettings? = null,
        @SerialName("responsibleGamblingSettings") val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,
        @SerialName("pinCodeSettings") val pinCodeSettings: PinCodeSettings? = null,
        @SerialName("selfExclusionSettings") val selfExclusionSettings: SelfExclusionSettings? = null,
        @SerialName("paymentSettingsSettings") val paymentSettingsSettings: PaymentSettingsSettings? = null,
        @SerialName("payment") val payment: Payment? = null,
        @SerialName("goldBetSettings") val goldBetSettings: GoldBetSettings? = null,
        @SerialName("appAccessDeniedSettings") val appAccessDeniedSettings: AppAccessDeniedSettings? = null,
        @SerialName("supportSettings") val supportSettings: SupportSettings? = null,
        @SerialName("matchCenterEventStatistics") val matchCenterEventStatistics: MatchCenterEventStatistics? = null,
        @SerialName("eventStatistics") val eventStatistics: EventStatistics? = null,
        @SerialName("feedback") val feedback: Feedback? = null,
        @SerialName("translationTimeout") val translationTimeout: TranslationTimeout? = null,
        @SerialName("transfer") val transfer: Transfer? = null,
        @SerialName("quickGames") val quickGames: QuickGames? = null,
        @SerialName("fanThemes") val fanThemes: List<String>? = null,
        @SerialName("customSplash") val customSplash: CustomSplash? = null,
        @SerialName("casino") val casino: Casino? = null,
        @SerialName("appSettings") val appSettings: AppSettings? = null,
        @SerialName("aboutSettings") val aboutSettings: AboutSettings? = null,
        @SerialName("promoSettings") val promoSettings: PromoSettings? = null,
        @SerialName("chat") val chat: Chat? = null,
        @SerialName("landingCookies") val landingCookies: LandingCookies? = null,
        @SerialName("meldalorStatistics") val meldalorStatistics: MeldalorStatistics? = null,
        @SerialName("footer") val footer: Footer? = null,
        @SerialName("balanceSettings") val balanceSettings: BalanceSettings? = null,
        @SerialName("accessDeniedForBuilds") val accessDeniedForBuilds: BlockedBuilds? = null,
        @SerialName("hmsPush") val hmsPush: HmsPush? = null,
        @SerialName("useBettingTermsV2") val useBettingTermsV2: Boolean = false,
        @SerialName("offersSettings") val offersSettings: OffersSettings? = null,
        @SerialName("defaultBetLimits") val defaultBetLimits: DefaultBetLimits? = null,
        @SerialName("supertopSortOrder") val supertopSortOrder: String? = null,
        @SerialName("eventsSettings") val eventsSettings: EventsSettings? = null
    ) {

        // As in all nested settings, a null flag means the key was absent or sent as JSON null,
        // and this stays distinct from an explicit false.
        @Serializable
        data class BetSettings(
            val favoriteBetsPercentEnabled: Boolean? = null,
        )

        @Serializable
        data class NewsSettings(
            val isEnabled: Boolean? = null,
        )

        @Serializable
        data class InAppMessagesSettings(
            val isEnabled: Boolean? = null,
        )

        // Groups flags for bet operations with an optional in-app block. inapp is null when that
        // object is absent.
        @Serializable
        data class Bet(
            val isBetsOperationsWithdrawalEnabled: Boolean? = null,
            val inapp: BetInApp? = null,
            val calculatedBetsIndicatorEnabled: Boolean? = null
        ) {
            /**
             * autoDismissTimer is a raw Long with no unit or range check here, so zero or negative
             * values pass decoding unchanged.
             */
            @Serializable
            data class BetInApp(
                val winInAppEnabled: Boolean? = null,
                val autoDismissTimer: Long? = null
            )
        }

        // Help center, clubs addresses and results, each with an optional enabled flag.
        @Serializable
        data class HelpCenterSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class ClubsAddressesSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class ResultsSettings(
            val isEnabled: Boolean? = null
        )

        // ResponsibleGamblingSettings, PinCodeSettings and SelfExclusionSettings share the
        // single-flag shape. Each is null in Features when its key is missing.
        @Serializable
        data class ResponsibleGamblingSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class PinCodeSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class SelfExclusionSettings(
            val isEnabled: Boolean? = null
        )

        // Payment and PaymentSettingsSettings are read from separate keys, payment and
        // paymentSettingsSettings, so either can be present without the other.
        @Serializable
        data class Payment(val isEnabled: Boolean? = null)

        @Serializable
        data class PaymentSettingsSettings(
            val isShowReceiptSettings: Boolean? = null,
            val isCardAddingEnabled: Boolean? = null,
            val isCardEditingEnabled: Boolean? = null,
        )

        // maxStake is a Double with no bound checked here. A missing value stays null rather than
        // becoming zero.
        @Serializable
        data class GoldBetSettings(val maxStake: Double? = null)

        @Serializable
        data class AppAccessDeniedSettings(val isEnabled: Boolean? = null)

        // templatesCacheTTLMinutes is an Int taken as sent, with no conversion or range check.
        @Serializable
        data class SupportSettings(
            val isEnabled: Boolean? = null,
            val isTickets2Enabled: Boolean? = null,
            val templatesCacheTTLMinutes: Int? = null,
        )

        @Serializable
        data class BonusesSettings(
            val isEnabled: Boolean? = null
        )

        @Serializable
        data class AboutSettings(
            val isEnabled: Boolean? = null
        )

        // customUrl is optional and independent of isEnabled, so a URL can arrive while the flag
        // is null or false.
        @Serializable
        data class PromoSettings(
            val isEnabled: Boolean? = null,
            val customUrl: String? = null
        )

        @Serializable
        data class MatchCenterEventStatistics(
            val isEnabled: Boolean? = null
        )

        // availableSources lists pairs of alias and url. Nothing here requires unique aliases or
        // non-null urls.
        @Serializable
        data class EventStatistics(
            val isEnabled: Boolean? = null,
            val availableSources: List<Source>? = null,
        ) {
            @Serializable
            data class Source(
                val alias: String? = null,
                val url: String? = null,
            )
        }

        @Serializable
        data class Feedback(
            val isEnabled: Boolean? = null
        )

        // games is a list of plain strings, decoded in payload order with any duplicates kept.
        @Serializable
        data class QuickGames(
            val isEnabled: Boolean? = null,
            val games: List<String>? = null,
            val isNativeLobbyEnabled: Boolean? = null
        )

        // serverName is a plain string, and nothing here ties it to an ApiEndpoint.serverName.
        @Serializable
        data class MeldalorStatistics(
            val isEnabled: Boolean? = null,
            val serverName: String? = null
        )

        // The profit flag sits one level deeper, under totalBetsProfit, so reading it takes two
        // null checks.
        @Serializable
        data class BalanceSettings(
            val totalBetsProfit: TotalBetsProfit? = null,
        ) {
            @Serializable
            data class TotalBetsProfit(
                val isEnabled: Boolean? = null,
            )
        }

        @Serializable
        data class TranslationTimeout(
            val isEnabled: Boolean? = null,
        )

        // Chat also uses the key enabled, both at its top level and in ChatInapp, whose
        // autoDismissTimer is an unchecked Long like the one in BetInApp.
        @Serializable
        data class Chat(
            val enabled: Boolean? = null,
            val eltebexChatConfiguration: EltebexChatConfiguration? = null,
            val inapp: ChatInapp? = null,
        ) {
            @Serializable
            data class EltebexChatConfiguration(
                val urlChat: String? = null,
                val urlChatApi: String? = null,
                val companyId: String? = null,
                val channelId: String? = null
            )

            @Serializable
            data class ChatInapp(
                val enabled: Boolean? = null,
                val autoDismissTimer: Long? = null
            )
        }

        @Serializable
        data class LandingCookies(
            val isEnabled: Boolean? = null,
            val hosts: List<String>? = null
        )

        // type and each CustomFooter.type are free strings, and this class does not fix which
        // values mean anything.
        @Serializable
        data class Footer(
            val isEnabled: Boolean? = null,
            val type: String? = null,
            val customFooters: List<CustomFooter>? = null,
            val icons: List<FooterIcons>? = null
        ) {
            @Serializable
            data class CustomFooter(
                val screen: String? = null,
                val type: String? = null,
            )

            /**
             * Holds one optional string for each of the properties en, el and ru, so an entry can
             * carry any subset of them.
             */
            @Serializable
            data class FooterIcons(
                val en: String? = null,
                val el: String? = null,
                val ru: String? = null
            )
        }

        @Serializable
        data class CustomSplash(
            val isEnabled: Boolean? = null,
            val type: String? = null,
        )

        // Decoded from the Features key accessDeniedForBuilds, so the JSON key and the type name
        // differ. buildNumbers keeps payload order and duplicates.
        @Serializable
        data class BlockedBuilds(
            val buildNumbers: List<Int>? = null
        )

        @Serializable
        data class HmsPush(
            val isEnabled: Boolean? = null,
        )

        // offerVersionUpdateSeconds has no default, unlike every other field in this file. An
        // offersSettings object without it makes decoding of the whole payload fail. An absent
        // offersSettings key is accepted and leaves the property null.
        @Serializable
        data class OffersSettings(
            val offerVersionUpdateSeconds: Long,
        )

        // minSingle and max are independent, and nothing here checks that minSingle is below max.
        @Serializable
        data class DefaultBetLimits(
            val minSingle: Double? = null,
            val max: Double? = null,
        )

        @Serializable
        data class EventsSettings(
            val displayedScore: DisplayedScore? = null
        ) {
            /**
             * sports lists Int identifiers under displayedScore. Both levels are nullable, so a
             * missing displayedScore and a missing list both read as null.
             */
            @Serializable
            data class DisplayedScore(
                val sports: List<Int>? = null
            )
        }

        @Serializable
        data class AppSettings(
            val marketingSettings: MarketingSettings? = null
        ) {
            /**
             * items are plain strings decoded in payload order, and the whole block is null when
             * appSettings or marketingSettings is absent.
             */
            @Serializable
            data class MarketingSettings(
                val items: List<String>? = null
            )
        }
    }
}
