package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested serializable config types. No property of
 * Features has a default value, so kotlinx.serialization needs every key in the input unless the
 * Json instance relaxes this. The nullable groups accept an explicit null, but isCouponSellAllowed
 * and useBettingTermsV2 must be real booleans or decoding fails.
 */
@Serializable
class ExternalConfig {

    // Feature toggles and settings groups of the external configuration.
    @Serializable
    data class Features(
        val betSettings: BetSettings?,
        val bet: Bet?,
        val helpCenterSettings: HelpCenterSettings?,
        val isCouponSellAllowed: Boolean,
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
        val fanThemes: List<String>?,
        val customSplash: CustomSplash?,
        val casino: Casino?,
        val appSettings: AppSettings?,
        val aboutSettings: AboutSettings?,
        val promoSettings: PromoSettings?,
        val chat: Chat?,
        val landingCookies: LandingCookies?,
        val meldalorStatistics: MeldalorStatistics?,
        val footer: Footer?,
        val balanceSettings: BalanceSettings?,
        val accessDeniedForBuilds: BlockedBuilds?,
        val hmsPush: HmsPush?,
        val useBettingTermsV2: Boolean,
        val offersSettings: OffersSettings?,
        val defaultBetLimits: DefaultBetLimits?,
        val supertopSortOrder: String?,
        val eventsSettings: EventsSettings?
    )

}
