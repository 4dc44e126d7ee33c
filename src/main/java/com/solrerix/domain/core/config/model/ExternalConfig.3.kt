package com.solrerix.domain.core.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the remote config, decoded with kotlinx.serialization. The top-level properties have no
 * default values, unlike those in Features. So kotlinx.serialization treats each key as required
 * unless the Json instance is configured otherwise, and a present key may still hold null. The
 * JSON key "extra" is read into companyInfo, so renaming the property does not change the wire
 * format, but renaming the SerialName does. "appSettings" is read both here and inside Features as
 * two separate values; neither fills in the other. Inside Features, a missing
 * "isCouponSellAllowed" means true and a missing "bettingTermsV2" means false.
 */
@Serializable
data class ExternalConfig(
    @SerialName("appSettings") val appSettings: AppSettings?,
    @SerialName("features") val features: Features?,
    @SerialName("app") val app: App?,
    @SerialName("backgrounds") val backgrounds: Backgrounds?,
    @SerialName("extra") val companyInfo: ExtraCompanyInfo?
) {

    // Per-feature settings and switches of the remote config; every entry is optional.
    @Serializable
    data class Features(
        @SerialName("betSettings") val betSettings: BetSettings? = null,
        @SerialName("bet") val bet: Bet? = null,
        @SerialName("helpCenterSettings") val helpCenterSettings: HelpCenterSettings? = null,
        @SerialName("isCouponSellAllowed") val isCouponSellAllowed: Boolean = true,
        @SerialName("inAppMessages") val inAppMessagesSettings: InAppMessagesSettings? = null,
        @SerialName("clubs") val clubsAddressesSettings: ClubsAddressesSettings? = null,
        @SerialName("news") val newsSettings: NewsSettings? = null,
        @SerialName("results") val resultsSettings: ResultsSettings? = null,
        @SerialName("bonuses")private val bonusesSettings: BonusesSettings? = null,
        @SerialName("responsibleGamblingSettings")private val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,
        @SerialName("pinCodeSettings")private val pinCodeSettings: PinCodeSettings? = null,
        @SerialName("selfExclusionSettings")private val selfExclusionSettings: SelfExclusionSettings? = null,
        @SerialName("payment-settings")private val paymentSettingsSettings: PaymentSettingsSettings? = null,
        @SerialName("payment")private val payment: Payment? = null,
        @SerialName("goldBetSettings")private val goldBetSettings: GoldBetSettings? = null,
        @SerialName("appAccessDeniedSettings")private val appAccessDeniedSettings: AppAccessDeniedSettings? = null,
        @SerialName("supportSettings")private val supportSettings: SupportSettings? = null,
        @SerialName("matchCenterEventStatistics")private val matchCenterEventStatistics: MatchCenterEventStatistics? = null,
        @SerialName("eventStatistics")private val eventStatistics: EventStatistics? = null,
        @SerialName("feedback")private val feedback: Feedback? = null,
        @SerialName("translationTimeout")private val translationTimeout: TranslationTimeout? = null,
        @SerialName("transfer")private val transfer: Transfer? = null,
        @SerialName("quickGames")private val quickGames: QuickGames? = null,
        @SerialName("fanThemes")private val fanThemes: List<String>? = null,
        @SerialName("customSplash")private val customSplash: CustomSplash? = null,
        @SerialName("casino")private val casino: Casino? = null,
        @SerialName("appSettings")private val appSettings: AppSettings? = null,
        @SerialName("aboutSettings")private val aboutSettings: AboutSettings? = null,
        @SerialName("promoSettings")private val promoSettings: PromoSettings? = null,
        @SerialName("chat")private val chat: Chat? = null,
        @SerialName("landingCookies")private val landingCookies: LandingCookies? = null,
        @SerialName("meldalorStatistics")private val meldalorStatistics: MeldalorStatistics? = null,
        @SerialName("footer")private val footer: Footer? = null,
        @SerialName("balanceSettings")private val balanceSettings: BalanceSettings? = null,
        @SerialName("accessDeniedForBuilds")private val accessDeniedForBuilds: BlockedBuilds? = null,
        @SerialName("hms_push")private val hmsPush: HmsPush? = null,
        @SerialName("bettingTermsV2")private val useBettingTermsV2: Boolean = false,
        @SerialName("offersSettings")private val offersSettings: OffersSettings? = null,
        @SerialName("defaultBetLimits")private val defaultBetLimits: DefaultBetLimits? = null,
        @SerialName("supertopSortOrder")private val supertopSortOrder: String? = null,
        @SerialName("eventsSettings")private val eventsSettings: EventsSettings? = null,
    )
}
