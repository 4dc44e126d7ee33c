package com.solrerix.domain.core.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so with kotlinx.serialization each key must
 * appear in the JSON, even as null. A missing key fails decoding unless the Json instance sets
 * explicitNulls = false. The properties are private, so only members of this class can read them.
 */
@Serializable
data class ExternalConfig(
    @SerialName("requestTimeout") private val requestTimeout: Long?,
    @SerialName("configUrls") private val configUrls: List<String>?,
    @SerialName("updateUrls") private val updateUrls: List<String>?,
    @SerialName("endpoints") private val endpoints: List<ApiEndpoint>?,
    @SerialName("features") private val features: Features?,
    @SerialName("azureInfo") private val azureInfo: AzureInfo?,
    @SerialName("infoPageBaseUrl") private val infoPageBaseUrl: String?,
    @SerialName("casinoUrl") private val casinoUrl: String?,
    @SerialName("casinoSearchUrl") private val casinoSearchUrl: String?,
    @SerialName("liveCasinoUrl") private val liveCasinoUrl: String?,
    @SerialName("virtualGamesUrl") private val virtualGamesUrl: String?,
    @SerialName("tvgamesUrl") private val tvgamesUrl: String?,
    @SerialName("virtualsUrl") private val virtualsUrl: String?,
    @SerialName("statsUrl") private val statsUrl: String?,
    @SerialName("staticUrl") private val staticUrl: String?,
    @SerialName("domainUrl") private val domainUrl: String?,
    @SerialName("defaultScopeMarket") private val defaultScopeMarket: String?
) {

    /**
     * This override replaces the generated data class toString. A property added to the
     * constructor will not appear in the output unless it is also added here.
     */
    override fun toString(): String {
        // Nested values print through their own generated toString, so Features and AzureInfo show
        // every one of their fields.
        return "ExternalConfig(requestTimeout=$requestTimeout, configUrls=$configUrls, updateUrls=$updateUrls," +
                " endpoints=$endpoints, features=$features, azureInfo=$azureInfo, " +
                "infoPageBaseUrl=$infoPageBaseUrl, casinoUrl=$casinoUrl," +
                " casinoSearchUrl=$casinoSearchUrl, liveCasinoUrl=$liveCasinoUrl," +
                " virtualGamesUrl=$virtualGamesUrl," +
                " tvgamesUrl=$tvgamesUrl, virtualsUrl=$virtualsUrl, statsUrl=$statsUrl," +
                " staticUrl=$staticUrl, domainUrl=$domainUrl, defaultScopeMarket=$defaultScopeMarket)"
    }

    /**
     * All three fields default to null, so a missing key or an empty object decodes to nulls
     * instead of failing.
     */
    @Serializable
    data class AzureInfo(
        @SerialName("service") val service: String? = null,
        @SerialName("hubName") val hubName: String? = null,
        @SerialName("key") val key: String? = null
    )

    /**
     * Every field has a default, so a partial or empty object decodes. A missing
     * isCouponSellAllowed means allowed (true), and a missing useBettingTermsV2 means false. Every
     * other missing section is null, so callers must handle null for each one.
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
    )
}
