package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.Serializable

/**
 * Every field is nullable but has no default, so with default Json settings each key must still
 * appear in the payload, even if only as null. A missing key fails decoding of the whole config.
 */
@Serializable
internal data class ExternalConfigDto (
    val requestTimeout: Long?,
    val configUrls: List<String>?,
    val updateUrls: List<String>?,
    val endpoints: List<ApiEndpoint>?,
    val features: Features?,
    val azureInfo: AzureInfo?,
    val infoPageBaseUrl: String?,
    val casinoUrl: String?,
    val casinoSearchUrl: String?,
    val liveCasinoUrl: String?,
    val virtualGamesUrl: String?,
    val tvgamesUrl: String?,
    val virtualsUrl: String?,
    val statsUrl: String?,
    val staticUrl: String?,
    val domainUrl: String?,
    val defaultScopeMarket: String?,
){
    /**
     * Every field here has a default, so any feature block may be left out of the payload. A
     * missing isCouponSellAllowed decodes as true. An explicit null for it is not a valid Boolean
     * and fails under default Json settings.
     */
    @Serializable
    internal data class Features(
        val betSettings: BetSettings? = null,
        val bet: Bet? = null,
        val isCouponSellAllowed: Boolean = true,
        val helpCenterSettings: HelpCenterSettings? = null,
        val inAppMessagesSettings: InAppMessagesSettings? = null,
        val clubsAddressesSettings: ClubsAddressesSettings? = null,
        val newsSettings: NewsSettings? = null,
        val resultsSettings: ResultsSettings? = null,
        val bonusesSettings: BonusesSettings? = null,
        val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,
        val pinCodeSettings: PinCodeSettings? = null,
        val selfExclusionSettings: SelfExclusionSettings? = null,
        val paymentSettingsSettings: PaymentSettingsSettings? = null,
        val payment: Payment? = null,
        val goldBetSettings: GoldBetSettings? = null,
        val appAccessDeniedSettings: AppAccessDeniedSettings? = null,
        val supportSettings: SupportSettings? = null,
        val matchCenterEventStatistics: MatchCenterEventStatistics? = null,
        val eventStatistics: EventStatistics? = null,
        val feedback: Feedback? = null,
        val translationTimeout: TranslationTimeout? = null,
        val transfer: Transfer? = null,
        val quickGames: QuickGames? = null,
        val fanThemes: List<String>? = null,
        val customSplash: CustomSplash? = null,
        val casino: Casino? = null,
        val appSettings: AppSettings? = null,
        val aboutSettings: AboutSettings? = null,
        val promoSettings: PromoSettings? = null,
        val chat: Chat? = null,
        val landingCookies: LandingCookies? = null,
        val meldalorStatistics: MeldalorStatistics? = null,
        val footer: Footer? = null,
        val balanceSettings: BalanceSettings? = null,
        val hmsPush : HmsPush? = null,
        val accessDeniedForBuilds: BlockedBuilds? = null,
        val bettingTermsV2: BettingTermsV2? = null,
        val offersSettings: OffersSettings? = null,
        val defaultBetLimits: DefaultBetLimits? = null,
        val supertopSortOrder: String? = null,
        val eventSettings: EventsSettings? = null,
    )

    /**
     * azureInfo itself may be null, but once present it needs all three keys with non-null
     * strings, or decoding fails.
     */
    @Serializable
    internal data class AzureInfo (
        val service: String,
        val hubName: String,
        val key: String,
    )
}
