package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Holds no properties of its own; it only encloses Features, and Features gets its own serializer,
 * which does not depend on this class's.
 */
@Serializable
class ExternalConfig {
    
    /**
     * Every field has a default, so a payload that omits any key still decodes. A missing section
     * becomes null, and a missing flag becomes false, so that feature reads as off. Callers must
     * treat null as "not configured" rather than as an error.
     */
    @Serializable
    data class Features(
        val betSettings: BetSettings? = null,
        val bet: Bet? = null,
        val helpCenterSettings: HelpCenterSettings? = null,
        val isCouponSellAllowed: Boolean = false,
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
        val accessDeniedForBuilds: BlockedBuilds? = null,
        val hmsPush: HmsPush? = null,
        val useBettingTermsV2: Boolean = false,
        val offersSettings: OffersSettings? = null,
        val defaultBetLimits: DefaultBetLimits? = null,
        val supertopSortOrder: String? = null,
        val eventsSettings: EventsSettings? = null
    )
}
