/*
 * Holds the application's configuration as one immutable value: a top-level data class whose
 * properties are flags, strings, URLs and nested feature groups declared inside it. Beyond the
 * members Kotlin generates for data classes (equals, hashCode, toString, copy, componentN), no
 * methods are declared, so two configs with equal fields compare equal and a changed config is
 * built with copy. Optional data is modelled either as nullable properties or as sealed classes
 * whose enabled case alone carries its payload.
 */
package com.solrerix.domain.core.config.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AppConfig(
    val isDebug: Boolean,
    val isRunningTestApi: Boolean,
    val appVariant: AppVariant,
    val distributionChannel: DistributionChannel,
    val applicationId: String,
    val versionName: String,
    val semanticBuildNumber: SemanticBuildNumber,
    val isTablet: Boolean,
    val isDeveloperOnlyBuild: Boolean,
    val shouldUseGeoBlockOnDebug: Boolean,
    val userAgentAppName: String,
    val supportedLocales: List<String>,
    val isRootDeviceEnabled: Boolean,
    val isEmulatorEnabled: Boolean,
    val defaultCountriesIso: List<String>,
    val siteBaseUrl: String,
    val staticUrl: String,
    val updateUrls: List<String>,
    val infoPageBaseUrl: String,
    val inAppMessages: InAppMessages,
    val helpCenter: HelpCenter,
    val clubsAddresses: ClubsAddresses,
    val news: News,
    val statistics: Statistics,
    val results: Results,
    val responsibleGambling: ResponsibleGambling,
    val pinCode: PinCode,
    val promo: PromoSettings,
    val bonusSettings: BonusSettings,
    val bet: Bet,
    val paymentSettings: PaymentSettings,
    val payment: Payment,
    val supportSettings: SupportSettings,
    val goldBetDefaultSettings: GoldBet,
    val azureInfo: AzureInfo?,
    val matchCenterEventStatistics: MatchCenterEventStatistics,
    val eventStatistics: EventStatistics,
    val casinoUrl: String?,
    val casinoSearchUrl: String?,
    val liveCasinoUrl: String?,
    val virtualGamesUrl: String?,
    val transfer: Transfer,
    val quickGames: QuickGames,
    val fanThemes: List<String>,
    val chat: Chat,
    val customSplashState: CustomSplashState,
    val aboutSettings: AboutSettings,
    val footer: Footer,
    val balanceSettings: BalanceSettings,
    val meldalorStatistics: MeldalorStatistics,
    val accessDeniedForBuilds: BlockedBuilds,
    val hmsPush: HmsPush,
    val offersSettings: OffersSettings,
    val useBettingTermsV2: Boolean,
    val httpAuthCredentials: HttpAuthCredentials,
    val defaultBetLimits: DefaultBetLimits,
    val supertopSortOrder: SupertopSortOrder,
    val eventSettings: EventsSettings,
    val betSettingsPercentAllowed: Boolean,
    val allowBonusBetsForSystemBetType: Boolean,
    val isCouponSellAllowed: Boolean,
    val defaultScopeMarket: String?,
    val feedback: Feedback,
    val translationTimeoutAllowed: Boolean,
    val casino: CasinoConfig,
    val appSettings: AppSettings,
    val landingHosts: List<String>?
) {

    @Keep
    data class InAppMessages(
        val isEnabled: Boolean
    )

    @Keep
    data class HelpCenter(val isEnabled: Boolean)

    @Keep
    data class ClubsAddresses(
        val isEnabled: Boolean
    )

    @Keep
    data class News(val isEnabled: Boolean)

    // Sealed so a when over Statistics is exhaustive with two cases. The url exists only in
    // Enabled, so a disabled state can never carry a stale address, and callers must match Enabled
    // before reading it.
    @Keep
    sealed class Statistics {
        object Disabled : Statistics()
        data class Enabled(val url: String) : Statistics()
    }

    @Keep
    data class Results(
        val isEnabled: Boolean
    )

    @Keep
    data class ResponsibleGambling(
        val isEnabled: Boolean,
        val isSelfExclusionEnabled: Boolean
    )

    @Keep
    data class PinCode(
        val isEnabled: Boolean
    )

    @Keep
    data class PromoSettings(
        val isEnabled: Boolean,
        val customUrl: String?
    )

    @Keep
    data class BonusSettings(
        val isEnabled: Boolean
    )

    // inAppAutoDismissTimerMillis is nullable, so an unset timer stays distinct from a timer of 0
    // ms.
    @Keep
    data class Bet(
        val isBetsOperationsWithdrawalEnabled: Boolean,
        val isWinInAppEnabled: Boolean,
        val inAppAutoDismissTimerMillis: Long?,
        val calculatedBetsIndicatorEnabled: Boolean
    )

    @Keep
    data class PaymentSettings(
        val cardsPaymentSettings: CardsPaymentSettings,
        val withReceiptSettings: Boolean
    )

    @Keep
    data class CardsPaymentSettings(
        val isCardAddingEnabled: Boolean,
        val isCardEditingEnabled: Boolean
    )

    @Keep
    data class Payment(
        val isEnabled: Boolean
    )

    // The TTL is given in minutes, so code working in milliseconds has to multiply, for example 5
    // minutes becomes 300000 ms.
    @Keep
    data class SupportSettings(
        val isEnabled: Boolean,
        val isTickets2Enabled: Boolean,
        val templatesCacheTTLMinutes: Long
    )

    // BigDecimal keeps the stake exact in decimal, but the generated equals compares scale too:
    // GoldBet(1.0) and GoldBet(1.00) are not equal.
    @Keep
    data class GoldBet(
        val maxStake: BigDecimal
    )

    @Keep
    data class AzureInfo(
        val service: String,
        val hubName: String,
        val key: String
    )

    @Keep
    data class MatchCenterEventStatistics(
        val isEnabled: Boolean
    )

    @Keep
    data class EventStatistics(
        val isEnabled: Boolean,
        val availableSources: List<Source>
    ) {
        @Keep
        data class Source(
            val alias: String,
            val url: String
        )
    }

    @Keep
    data class Transfer(
        val isEnabled: Boolean,
        val appDownloadLink: String
    )

    @Keep
    data class QuickGames(
        val isEnabled: Boolean,
        val games: List<String>?,
        val isNativeLobbyEnabled: Boolean
    )

    @Keep
    data class Chat(
        val isEnabled: Boolean,
        val usedescConfiguration: UsedescConfiguration?,
        val inAppEnabled: Boolean,
        val inAppAutoDismissTimerMillis: Long?
    ) {
        @Keep
        data class UsedescConfiguration(
            val urlChat: String,
            val urlChatApi: String,
            val companyId: String,
            val channelId: String
        )
    }

    // Same pattern as Statistics: Disabled is a singleton, and only Enabled holds a type string.
    @Keep
    sealed class CustomSplashState {

        object Disabled : CustomSplashState()

        data class Enabled(val type: String) : CustomSplashState()
    }

    data class AboutSettings(val isEnabled: Boolean)

    @Keep
    data class Footer(
        val isEnabled: Boolean,
        val type: String?,
        val customFooters: List<CustomFooter>?,
        val icons: List<FooterIcons>?
    ) {

        @Keep
        data class CustomFooter(val screen: String, val type: String?)

        /**
         * Each property is nullable on its own, so an icon can be present for some of en, el and
         * ru and absent for others.
         */
        @Keep
        data class FooterIcons(
            val en: String?,
            val el: String?,
            val ru: String?
        )
    }

    @Keep
    data class BalanceSettings(
        val totalBetsProfit: TotalBetsProfit
    ) {
        /**
         * Because of the default, TotalBetsProfit() builds a disabled instance with no argument.
         */
        data class TotalBetsProfit(
            val isEnabled: Boolean = false
        )
    }

    @Keep
    data class BlockedBuilds(
        val buildNumbers: List<Int>
    )

    @Keep
    data class HmsPush(val isEnabled: Boolean)

    @Keep
    data class DefaultBetLimits(
        val minSingle: Double?,
        val max: Double?
    )

    @Keep
    data class MeldalorStatistics(
        val isEnabled: Boolean,
        val serverName: String?
    )

    // Enum order matters: PRIORITY has ordinal 0 and SPORT has ordinal 1. compareTo and any sort
    // on these values follow that order, so reordering the constants changes the results.
    @Keep
    enum class SupertopSortOrder {
        PRIORITY,
        SPORT
    }

    @Keep
    data class Feedback(
        val isEnabled: Boolean
    )

    @Keep
    data class CasinoConfig(
        val isEnabled: Boolean,
        val isFreespinsEnabled: Boolean
    )

    @Keep
    data class AppSettings(
        val marketingSettings: MarketingSettings
    ) {
        data class MarketingSettings(
            val communicationItems: List<String>
        )
    }

    // Unlike the millisecond timers above, this interval is in seconds, for example 30 here means
    // 30000 ms.
    @Keep
    data class OffersSettings(
        val offerVersionUpdateSeconds: Long
    )

    @Keep
    data class HttpAuthCredentials(
        val username: String,
        val password: String
    )

    // Both levels default to null, so EventsSettings() has no DisplayedScore, while
    // DisplayedScore() has sports as null, which differs from an empty list.
    @Keep
    data class EventsSettings(
        val displayedScore: DisplayedScore? = null
    ) {
        data class DisplayedScore(val sports: List<Int>? = null)
    }
}
