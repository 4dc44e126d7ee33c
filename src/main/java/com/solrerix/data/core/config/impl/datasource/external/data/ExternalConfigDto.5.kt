package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.Serializable

/**
 * The serialization plugin reads and writes private constructor properties like public ones. A
 * null features must still appear as an explicit key.
 */
@Serializable
data class ExternalConfigDto(
    private val features: Features?,
) {

    /**
     * isCouponSellAllowed is the only non-nullable field here, so a missing or null value fails
     * decoding of the whole config. The nullable fields have no defaults, so kotlinx.serialization
     * still requires each key to be present unless the Json instance sets explicitNulls = false.
     */
    @Serializable
    data class Features(
        private val betSettings: BetSettings?,
        private val bet: Bet?,
        private val isCouponSellAllowed: Boolean,
        private val helpCenterSettings: HelpCenterSettings?,
        private val inAppMessagesSettings: InAppMessagesSettings?,
        private val clubsAddressesSettings: ClubsAddressesSettings?,
        private val newsSettings: NewsSettings?,
        private val resultsSettings: ResultsSettings?,
        private val bonusesSettings: BonusesSettings?,
        private val responsibleGamblingSettings: ResponsibleGamblingSettings?,
        private val pinCodeSettings: PinCodeSettings?,
        private val selfExclusionSettings: SelfExclusionSettings?,
        private val paymentSettingsSettings: PaymentSettingsSettings?,
        private val payment: Payment?,
        private val goldBetSettings: GoldBetSettings?,
        private val appAccessDeniedSettings: AppAccessDeniedSettings?,
        private val supportSettings: SupportSettings?,
        private val matchCenterEventStatistics: MatchCenterEventStatistics?,
        private val eventStatistics: EventStatistics?,
        private val feedback: Feedback?,
        private val translationTimeout: TranslationTimeout?,
        private val transfer: Transfer?,
        private val quickGames: QuickGames?,
        private val fanThemes: List<String>?,
        private val customSplash: CustomSplash?,
        private val casino: Casino?,
        private val appSettings: AppSettings?,
        private val aboutSettings: AboutSettings?,
        private val promoSettings: PromoSettings?,
        private val chat: Chat?,
        private val landingCookies: LandingCookies?,
        private val meldalorStatistics: MeldalorStatistics?,
        private val footer: Footer?,
        private val balanceSettings: BalanceSettings?,
        private val hmsPush: HmsPush?,
        private val accessDeniedForBuilds: BlockedBuilds?,
        private val bettingTermsV2: BettingTermsV2?,
        private val offersSettings: OffersSettings?,
        private val defaultBetLimits: DefaultBetLimits?,
        private val supertopSortOrder: String?,
        private val eventSettings: EventsSettings?,
    )
}
