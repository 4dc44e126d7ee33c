package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Decoding succeeds only when a "features" object is present, since it is the sole property and
 * has no default.
 */
@Serializable
data class ExternalConfig(
    val features: Features,
) {
    /**
     * No property has a default, so with default kotlinx.serialization settings every key must be
     * present; nullable ones accept an explicit null. featureFlag and secondaryFeatureFlag are
     * non-null Booleans, so a null or missing value for either fails decoding of the whole config.
     */
    @Serializable
    data class Features(
        val betSettings: BetSettings?,
        val bet: Bet?,
        val helpCenterSettings: HelpCenterSettings?,
        val featureFlag: Boolean,
        val inAppMessagesSettings: InAppMessagesSettings?,
        val clubsAddressesSettings: ClubsAddressesSettings?,
        val newsSettings: NewsSettings?,
        val resultsSettings: ResultsSettings?,
        val bonusesSettings: BonusesSettings?,
        val responsibleGamblingSettings: ResponsibleGamblingSettings?,
        val pinCodeSettings: PinCodeSettings?,
        val selfExclusionSettings: SelfExclusionSettings?,
        val paymentSettingsSettings: PaymentSettingsSettings?,
        val payment: Payment?,
        val goldBetSettings: GoldBetSettings?,
        val appAccessDeniedSettings: AppAccessDeniedSettings?,
        val supportSettings: SupportSettings?,
        val matchCenterEventStatistics: MatchCenterEventStatistics?,
        val eventStatistics: EventStatistics?,
        val feedback: Feedback?,
        val translationTimeout: TranslationTimeout?,
        val transfer: Transfer?,
        val quickGames: QuickGames?,
        val listValues: List<String>?,
        val customSplash: CustomSplash?,
        val casino: Casino?,
        val appSettings: AppSettings?,
        val aboutSettings: AboutSettings?,
        val promoSettings: PromoSettings?,
        val chat: Chat?,
        val landingCookies: LandingCookies?,
        val statistics: MeldalorStatistics?,
        val footer: Footer?,
        val balanceSettings: BalanceSettings?,
        val blockedBuilds: BlockedBuilds?,
        val hmsPush: HmsPush?,
        val secondaryFeatureFlag: Boolean,
        val offersSettings: OffersSettings?,
        val defaultBetLimits: DefaultBetLimits?,
        val stringValue: String?,
        val eventsSettings: EventsSettings?,
    )
}
