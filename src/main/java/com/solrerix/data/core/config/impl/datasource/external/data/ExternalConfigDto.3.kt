package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.Serializable

/**
 * This class has no fields of its own and only groups the nested serializable types. Every
 * Features field has a default, so a config that leaves out a key still decodes. A missing section
 * becomes null, and a missing isCouponSellAllowed becomes true, which keeps coupon selling on
 * unless the config turns it off. kotlinx.serialization still reads the private constructor
 * properties from JSON, since it handles them regardless of visibility.
 */
@Serializable
class ExternalConfigDto {

    // Per-feature settings of the remote configuration; every section is optional.
    @Serializable
    data class Features(
        val betSettings: BetSettings? = null,
        val bet: Bet? = null,
        val isCouponSellAllowed: Boolean = true,
        val helpCenterSettings: HelpCenterSettings? = null,
        val inAppMessagesSettings: InAppMessagesSettings? = null,
        val clubsAddressesSettings: ClubsAddressesSettings? = null,
        val newsSettings: NewsSettings? = null,
        val resultsSettings: ResultsSettings? = null,
        val bonusesSettings: BonusesSettings? = null,
        private val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,
        private val pinCodeSettings: PinCodeSettings? = null,
        private val selfExclusionSettings: SelfExclusionSettings? = null,
        private val paymentSettingsSettings: PaymentSettingsSettings? = null,
        private val payment: Payment? = null,
        private val goldBetSettings: GoldBetSettings? = null,
        private val appAccessDeniedSettings: AppAccessDeniedSettings? = null,
        private val supportSettings: SupportSettings? = null,
        private val matchCenterEventStatistics: MatchCenterEventStatistics? = null,
        private val eventStatistics: EventStatistics? = null,
        private val feedback: Feedback? = null,
        private val translationTimeout: TranslationTimeout? = null,
        private val transfer: Transfer? = null,
        private val quickGames: QuickGames? = null,
        private val fanThemes: List<String>? = null,
        private val customSplash: CustomSplash? = null,
        private val casino: Casino? = null,
        private val appSettings: AppSettings? = null,
        private val aboutSettings: AboutSettings? = null,
        private val promoSettings: PromoSettings? = null,
        private val chat: Chat? = null,
        private val landingCookies: LandingCookies? = null,
        private val meldalorStatistics: MeldalorStatistics? = null,
        private val footer: Footer? = null,
        private val balanceSettings: BalanceSettings? = null,
        private val hmsPush: HmsPush? = null,
        private val accessDeniedForBuilds: BlockedBuilds? = null,
        private val bettingTermsV2: BettingTermsV2? = null,
        private val offersSettings: OffersSettings? = null,
        private val defaultBetLimits: DefaultBetLimits? = null,
        private val supertopSortOrder: String? = null,
        private val eventSettings: EventsSettings? = null,
    )
}
