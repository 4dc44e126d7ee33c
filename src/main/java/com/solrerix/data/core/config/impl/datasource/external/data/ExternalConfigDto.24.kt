package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.Serializable

/**
 * Every Features property has a default, so kotlinx.serialization can decode a payload that leaves
 * out any key. A missing section comes back as null and a missing enabled comes back as false, not
 * as a decoding error. A new property added without a default would make every payload lacking
 * that key fail with a missing-field error.
 */
@Serializable
class ExternalConfigDto {

    // Groups the settings sections of the external config.
    @Serializable
    data class Features(
        val betSettings: BetSettings? = null,
        val bet: Bet? = null,
        val enabled: Boolean = false,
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
        val labels: List<String>? = null,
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
        val hmsPush: HmsPush? = null,
        val blockedBuilds: BlockedBuilds? = null,
        val bettingTermsV2: BettingTermsV2? = null,
        val offersSettings: OffersSettings? = null,
        val defaultBetLimits: DefaultBetLimits? = null,
        val note: String? = null,
        val eventsSettings: EventsSettings? = null
    )
}
