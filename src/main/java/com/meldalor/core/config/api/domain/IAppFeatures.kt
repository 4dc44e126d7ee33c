/*
 * Declares the read-only feature configuration the app reads at runtime, which covers base URLs,
 * on/off switches and nested settings groups, each held in its own immutable data class.
 * Implementations supply every value, and consumers read properties without calling anything in a
 * set order. Nullable properties can be absent, so callers must handle null. Statistics and
 * CustomSplashState are sealed, so a `when` over them covers the disabled case and the enabled
 * case, which carries its payload, without an `else` branch.
 */
package com.meldalor.core.config.api.domain

import java.math.BigDecimal

interface IAppFeatures {

    /**
     * staticUrl and siteBaseUrl are non-null, unlike the other URL properties, so implementations
     * must always provide them.
     */
    val staticUrl: String

    val casinoUrl: String?

    val casinoSearchUrl: String?

    val defaultScopeMarket: String?

    val news: News

    val results: Results

    val payment: Payment

    val paymentSettings: PaymentSettings

    val allowBonusBetsForSystemBetType: Boolean

    val bonusSettings: BonusSettings

    val virtualGamesUrl: String?

    val siteBaseUrl: String

    val statistics: Statistics

    val bet: Bet

    val favoriteTeams: FavoriteTeams

    val balanceSettings: BalanceSettings

    val defaultBetLimits: DefaultBetLimits

    val offersSettings: OffersSettings

    val promo: PromoSettings

    val azureInfo: AzureInfo?

    val transfer: Transfer

    val pinCode: PinCode

    @Deprecated("deprecated")
    val smartFilterEvents: SmartFilterEvents

    val feedback: Feedback

    val quickGames: QuickGames

    @Deprecated("deprecated")
    val superexpress: Superexpress?

    @Deprecated("deprecated")
    val worldCup: WorldCup

    val casino: CasinoConfig

    val translationTimeoutAllowed: Boolean

    val betSettingsPercentAllowed: Boolean

    val lottery: LotteryConfig

    val eventsSettings: EventsSettings

    val supertopSortOrder: SupertopSortOrder

    val supportSettings: SupportSettings

    val liveCasinoUrl: String?

    val appSettings: AppSettings

    /**
     * Despite the name, this holds an HmsPush object rather than a Boolean, and the flag itself is
     * its isEnabled field.
     */
    val hmsPushEnabled: HmsPush

    val tournamentTitleInSingleLine: Boolean

    val useBettingTermsV2: Boolean

    val footer: Footer

    val customSplashState: CustomSplashState

    val isCouponSellAllowed: Boolean

    val inAppMessages: InAppMessages

    val chat: Chat

    val eventStatistics: EventStatistics

    val matchCenterEventStatistics: MatchCenterEventStatistics

    /**
     * Both host and deeplink lists are nullable, so null and an empty list are distinct values
     * that a reader may need to treat differently.
     */
    val landingHosts: List<String>?

    val landingDeeplinks: List<String>?

    @Deprecated("deprecated")
    val remoteIdent: RemoteIdent

    val helpCenter: HelpCenter

    val clubsAddresses: ClubsAddresses

    val aboutSettings: AboutSettings

    val responsibleGambling: ResponsibleGambling

    val meldalorStatistics: MeldalorStatistics

    val fanThemes: List<String>

    val goldBetDefaultSettings: GoldBet

    val advertInfoSettings: AdvertInfoSettings

    val languageSelectorOnLaunch: LanguageSelectorOnLaunch

    data class LanguageSelectorOnLaunch(
        val isEnabled: Boolean
    )

    data class MeldalorStatistics(
        val isEnabled: Boolean,
        val serverName: String?
    )

    data class AppSettings(
        val marketingSettings: MarketingSettings
    ) {
        data class MarketingSettings(
            val communicationItems: List<String>
        )
    }

    data class InAppMessages(
        val isEnabled: Boolean
    )

    data class HelpCenter(
        val isEnabled: Boolean
    )

    data class ClubsAddresses(
        val isEnabled: Boolean
    )

    data class News(
        val isEnabled: Boolean
    )

    /**
     * Disabled is a singleton object, so it can be matched with `is` or `==`. Only Enabled carries
     * a url, so the URL cannot be read unless statistics are on.
     */
    sealed class Statistics {
        object Disabled : Statistics()
        data class Enabled(val url: String) : Statistics()
    }

    data class Results(
        val isEnabled: Boolean
    )

    /**
     * maxStake is a BigDecimal, and BigDecimal equals also compares scale.
     * GoldBet(BigDecimal("1.0")) is therefore not equal to GoldBet(BigDecimal("1.00")) under data
     * class equality, so compare stakes with compareTo.
     */
    data class GoldBet(
        val maxStake: BigDecimal
    )

    data class ResponsibleGambling(
        val isEnabled: Boolean,
        val isSelfExclusionEnabled: Boolean
    )

    data class PaymentSettings(
        val isEnabled: Boolean,
        val cardsPaymentSettings: CardsPaymentSettings,
        val withReceiptSettings: Boolean
    )

    data class Payment(
        val isEnabled: Boolean
    )

    data class CardsPaymentSettings(
        val isCardAddingEnabled: Boolean,
        val isCardEditingEnabled: Boolean
    )

    /**
     * templatesCacheTTLMinutes is a raw Long that is not range-checked here, so zero or negative
     * values pass through unchanged.
     */
    data class SupportSettings(
        val isEnabled: Boolean,
        val isTickets2Enabled: Boolean,
        val templatesCacheTTLMinutes: Long
    )

    /**
     * inAppAutoDismissTimerMillis may be null, which leaves its meaning to the reader.
     * betTypeNamesForTickets is a Set, so duplicate names collapse to one entry, and null differs
     * from an empty set.
     */
    data class Bet(
        val isBetsOperationsWithdrawalEnabled: Boolean,
        val isWinInAppEnabled: Boolean,
        val inAppAutoDismissTimerMillis: Long?,
        val calculatedBetsIndicatorEnabled: Boolean,
        val isBetsHistoryApiEnabled: Boolean,
        val betTypeNamesForTickets: Set<String>?
    )

    data class BonusSettings(
        val isEnabled: Boolean
    )

    data class AboutSettings(
        val isEnabled: Boolean
    )

    /**
     * Each Team pairs an Int id with a display name, and nothing here keeps ids unique within the
     * list.
     */
    data class FavoriteTeams(
        val isEnabled: Boolean,
        val teams: List<Team>
    ) {
        data class Team(
            val id: Int,
            val name: String
        )
    }

    data class BalanceSettings(
        val totalBetsProfit: TotalBetsProfit
    ) {
        /**
         * Because isEnabled defaults to false, TotalBetsProfit() with no arguments builds the
         * disabled state.
         */
        data class TotalBetsProfit(
            val isEnabled: Boolean = false
        )
    }

    /**
     * Both limits are nullable Doubles, so either may be missing independently of the other. No
     * ordering between minSingle and max is enforced.
     */
    data class DefaultBetLimits(
        val minSingle: Double?,
        val max: Double?
    )

    data class PromoSettings(
        val isEnabled: Boolean,
        val customUrl: String?
    )

    data class AzureInfo(
        val service: String,
        val hubName: String,
        val key: String
    )

    data class RemoteIdent(
        val messengers: List<String>
    )

    data class MatchCenterEventStatistics(
        val isEnabled: Boolean
    )

    data class EventStatistics(
        val isEnabled: Boolean,
        val availableSources: List<Source>
    ) {
        data class Source(
            val alias: String,
            val url: String
        )
    }

    data class PinCode(
        val isEnabled: Boolean
    )

    data class SmartFilterEvents(
        val isEnabled: Boolean,
        val filterId: Int?
    )

    data class Feedback(
        val isEnabled: Boolean
    )

    data class QuickGames(
        val isEnabled: Boolean,
        val games: List<String>?,
        val isNativeLobbyEnabled: Boolean
    )

    data class Superexpress(
        val isEnabled: Boolean,
        val superexpressInfoUrl: String?
    )

    data class WorldCup(
        val isEnabled: Boolean
    )

    data class Transfer(
        val isEnabled: Boolean,
        val appDownloadLink: String
    )

    data class CasinoConfig(
        val isEnabled: Boolean,
        val isFreespinsEnabled: Boolean
    )

    data class LotteryConfig(
        val isEnabled: Boolean
    )

    /**
     * Chat keeps an auto-dismiss timer and a minimum timer, both nullable, and nothing here
     * requires the timer to be at least the minimum. usedescConfiguration can be null even when
     * isEnabled is true.
     */
    data class Chat(
        val isEnabled: Boolean,
        val usedescConfiguration: UsedescConfiguration?,
        val inAppEnabled: Boolean,
        val inAppAutoDismissTimerMillis: Long?,
        val minInAppAutoDismissTimerMillis: Long?,
    ) {
        data class UsedescConfiguration(
            val urlChat: String,
            val urlChatApi: String,
            val companyId: String,
            val channelId: String
        )
    }

    /**
     * This follows the same pattern as Statistics: only Enabled carries a type string.
     */
    sealed class CustomSplashState {
        object Disabled : CustomSplashState()
        data class Enabled(val type: String) : CustomSplashState()
    }

    data class Footer(
        val isEnabled: Boolean,
        val type: String?,
        val customFooters: List<CustomFooter>?,
        val icons: List<FooterIcons>?
    ) {
        data class CustomFooter(
            val screen: String,
            val type: String?
        )

        /**
         * Each icon set has one nullable string per language field, so a missing language entry is
         * null rather than falling back to another language.
         */
        data class FooterIcons(
            val en: String?,
            val el: String?,
            val ru: String?
        )
    }

    data class HmsPush(
        val isEnabled: Boolean,
    )

    data class OffersSettings(
        val offerVersionUpdateSeconds: Long
    )

    /**
     * Besides the top-level timeoutMillis, each identifier source has its own timeoutMillis. The
     * first two sources also carry an enabled flag, and nothing here ties the per-source timeouts
     * to the overall one.
     */
    data class AdvertInfoSettings(
        val timeoutMillis: Long,
        // - AdId
        val adidSettings: AdidSettings,
        // - OAID
        val oaidSettings: OaidSettings,
        // - AppsFlyerUID
        val appsFlyerUIDSettings: AppsFlyerUIDSettings
    ) {
        data class AdidSettings(
            val enabled: Boolean,
            val timeoutMillis: Long
        )

        data class OaidSettings(
            val enabled: Boolean,
            val timeoutMillis: Long
        )

        data class AppsFlyerUIDSettings(
            val timeoutMillis: Long
        )
    }

    /**
     * The two constants are declared in this order, so their ordinals are SPORT = 0 and PRIORITY =
     * 1. Reordering them changes ordinal-based comparisons and anything persisted by ordinal.
     */
    enum class SupertopSortOrder {
        SPORT,
        PRIORITY
    }

    data class EventsSettings(
        val displayedScore: DisplayedScore
    ) {
        /**
         * The sports list holds Int identifiers and may contain duplicates, since it is a List
         * rather than a Set.
         */
        data class DisplayedScore(
            val sports: List<Int>
        )
    }

}
