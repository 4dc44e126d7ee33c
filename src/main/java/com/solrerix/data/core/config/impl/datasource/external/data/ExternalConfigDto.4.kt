package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds no properties of its own and serves only as an enclosing scope, so the nested types are
 * referenced as ExternalConfigDto.Features and so on.
 */
@Serializable
internal class ExternalConfigDto {

    /**
     * Every property has a default, so a key missing from the config JSON decodes to null, or to
     * false for isCouponSellAllowed, instead of failing the whole decode. The SerialName values
     * are the wire contract and several differ from the property names. For example,
     * "paymentSettings" fills paymentSettingsSettings while "payment" fills payment, and
     * "matchCenterEventStatistic" fills the plural matchCenterEventStatistics. Properties can be
     * renamed freely, but changing a SerialName silently leaves that field null. Elements of
     * fanThemes are nullable, so a null inside the array still decodes.
     */
    @Serializable
    internal data class Features(
        @SerialName("betSettings")
        val betSettings: BetSettings? = null,


        @SerialName("bet")
        val bet: Bet? = null,

        @SerialName("isCouponSellAllowed")
        val isCouponSellAllowed: Boolean = false,

        @SerialName("helpCenterSettings")
        val helpCenterSettings: HelpCenterSettings? = null,

        @SerialName("inAppMessagesSettings")
        val inAppMessagesSettings: InAppMessagesSettings? = null,

        @SerialName("clubsAndAddressesSettings")
        val clubsAddressesSettings: ClubsAddressesSettings? = null,

        @SerialName("newsSettings")
        val newsSettings: NewsSettings? = null,

        @SerialName("resultsSettings")
        val resultsSettings: ResultsSettings? = null,

        @SerialName("bonusesSettings")
        val bonusesSettings: BonusesSettings? = null,

        @SerialName("responsibleGamblingSettings")
        val responsibleGamblingSettings: ResponsibleGamblingSettings? = null,

        @SerialName("pinCodeSettings")
        val pinCodeSettings: PinCodeSettings? = null,

        @SerialName("selfExclusionSettings")
        val selfExclusionSettings: SelfExclusionSettings? = null,

        @SerialName("paymentSettings")
        val paymentSettingsSettings: PaymentSettingsSettings? = null,

        @SerialName("payment")
        val payment: Payment? = null,

        @SerialName("goldBetSettings")
        val goldBetSettings: GoldBetSettings? = null,

        @SerialName("appAccessDeniedSettings")
        val appAccessDeniedSettings: AppAccessDeniedSettings? = null,

        @SerialName("supportSettings")
        val supportSettings: SupportSettings? = null,

        @SerialName("matchCenterEventStatistic")
        val matchCenterEventStatistics: MatchCenterEventStatistics? = null,

        @SerialName("eventStatistics")
        val eventStatistics: EventStatistics? = null,

        @SerialName("feedback")
        val feedback: Feedback? = null,

        @SerialName("translationTimeout")
        val translationTimeout: TranslationTimeout? = null,

        @SerialName("transfer")
        val transfer: Transfer? = null,

        @SerialName("quickGames")
        val quickGames: QuickGames? = null,

        @SerialName("fanThemes")
        val fanThemes: List<String?>? = null,

        @SerialName("customSplash")
        val customSplash: CustomSplash? = null,

        @SerialName("casino")
        val casino: Casino? = null,

        @SerialName("app")
        val appSettings: AppSettings? = null,

        @SerialName("about")
        val aboutSettings: AboutSettings? = null,

        @SerialName("promo")
        val promoSettings: PromoSettings? = null,

        @SerialName("chat")
        val chat: Chat? = null,

        @SerialName("landingCookies")
        val landingCookies: LandingCookies? = null,

        @SerialName("meldalorStatistic")
        val meldalorStatistics: MeldalorStatistics? = null,

        @SerialName("footer")
        val footer: Footer? = null,

        @SerialName("balance")
        val balanceSettings: BalanceSettings? = null,

        @SerialName("hms")
        val hmsPush: HmsPush? = null,

        @SerialName("accessDeniedForBuilds")
        val accessDeniedForBuilds: BlockedBuilds? = null,

        @SerialName("bettingTermsV2")
        val bettingTermsV2: BettingTermsV2? = null,

        @SerialName("offers")
        val offersSettings: OffersSettings? = null,

        @SerialName("defaultBetLimits")
        val defaultBetLimits: DefaultBetLimits? = null,

        @SerialName("supertopSortOrder")
        val supertopSortOrder: String? = null,

        @SerialName("events")
        val eventSettings: EventsSettings? = null
    )

}
