/*
 * Turns the remote configuration held by the config controller into the typed feature settings
 * that the rest of the app reads through IAppFeatures. Every property is a getter that reads
 * configController.config again on each access, so the values follow whatever config the
 * controller holds at that moment and nothing is cached here. When a section or field is missing,
 * each feature falls back to its own default. Many older toggles default to on, most newer ones to
 * off, and a few defaults come from the app variant or the device locale instead. Timer values
 * given in seconds are converted to milliseconds before being handed out.
 */
package com.meldalor.core.config.impl.fon.domain

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.config.api.network.dto.ConfigDTO
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no state beyond the three injected dependencies, so two reads of the same property can
 * differ if the controller's config changes between them.
 */
class AppFeatures @Inject constructor(
    private val configController: IConfigController,
    private val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo
) : IAppFeatures {

    /**
     * Each use of config below calls the controller again, so a getter that reads several fields
     * makes several calls rather than holding one snapshot.
     */
    private val config: ConfigDTO
        get() = configController.config

    /**
     * removeSuffix strips a single trailing slash, so a value ending in "/" loses it and one
     * ending in "//" keeps one slash. A null domain gives an empty string, so callers cannot tell
     * a missing value from an empty one.
     */
    override val siteBaseUrl: String
        get() = config.domainUrl?.removeSuffix("/") ?: ""

    /**
     * Uses the same single-slash trimming and empty-string fallback as siteBaseUrl.
     */
    override val staticUrl: String
        get() = config.staticUrl?.removeSuffix("/") ?: ""

    override val inAppMessages: IAppFeatures.InAppMessages
        get() = IAppFeatures.InAppMessages(
            config.features?.inAppMessagesSettings?.isEnabled ?: true
        )

    override val helpCenter: IAppFeatures.HelpCenter
        get() = IAppFeatures.HelpCenter(
            config.features?.helpCenterSettings?.isEnabled ?: true
        )

    /**
     * When the config gives no explicit flag, this feature is on only for the FON_RU variant and
     * off for every other variant.
     */
    override val clubsAddresses: IAppFeatures.ClubsAddresses
        get() = IAppFeatures.ClubsAddresses(
            config.features?.clubsAddressesSettings?.isEnabled ?: (appMetaInfo.appVariant == AppVariant.FON_RU)
        )

    override val news: IAppFeatures.News
        get() = IAppFeatures.News(
            config.features?.newsSettings?.isEnabled ?: true
        )

    override val statistics: IAppFeatures.Statistics
        get() {
            // The URL is read into a local once, so the blank check and the concatenation below
            // work on the same value.
            val url = config.statsUrl
            // A null, empty or whitespace-only URL disables statistics entirely.
            return if (url != null && url.isNotBlank()) {
                val suffix = deviceInfo.localeISO2
                // The device's two-letter locale is appended as a last path segment, adding a
                // slash only when needed. For example, base "stats/" and locale "en" give
                // "stats/en", and base "stats" gives the same result.
                val fullUrl = if (url.endsWith('/')) {
                    "$url$suffix"
                } else {
                    "$url/$suffix"
                }
                IAppFeatures.Statistics.Enabled(fullUrl)
            } else {
                IAppFeatures.Statistics.Disabled
            }
        }

    override val results: IAppFeatures.Results
        get() = IAppFeatures.Results(
            config.features?.resultsSettings?.isEnabled ?: true
        )

    override val paymentSettings: IAppFeatures.PaymentSettings
        get() {
            // All three values come from the same config section. If that section is absent, every
            // value defaults to true; if it is present, the two card flags are taken as given,
            // with no per-field fallback.
            val enabled = config.features?.paymentSettingsSettings?.isEnabled ?: true
            val cardsSettings = config.features?.paymentSettingsSettings?.let { settings ->
                IAppFeatures.CardsPaymentSettings(
                    settings.isCardAddingEnabled,
                    settings.isCardEditingEnabled
                )
            } ?: IAppFeatures.CardsPaymentSettings(
                isCardAddingEnabled = true,
                isCardEditingEnabled = true
            )
            val showReceiptSettings = config.features?.paymentSettingsSettings?.isShowReceiptSettings ?: true
            return IAppFeatures.PaymentSettings(
                enabled,
                cardsSettings,
                showReceiptSettings
            )
        }

    override val payment: IAppFeatures.Payment
        get() = IAppFeatures.Payment(
            config.features?.payment?.isEnabled ?: true
        )

    /**
     * The template cache TTL is configured in minutes. When it is absent, the default is 24 hours
     * expressed in minutes, that is 1440.
     */
    override val supportSettings: IAppFeatures.SupportSettings
        get() = IAppFeatures.SupportSettings(
            config.features?.supportSettings?.isEnabled ?: true,
            config.features?.supportSettings?.isTickets2Enabled ?: true,
            config.features?.supportSettings?.templatesCacheTTLMinutes?.toLong()
            ?: TimeUnit.HOURS.toMinutes(24)
        )

    override val responsibleGambling: IAppFeatures.ResponsibleGambling
        get() = IAppFeatures.ResponsibleGambling(
            config.features?.responsibleGamblingSettings?.isEnabled ?: true,
            config.features?.selfExclusionSettings?.isEnabled ?: true
        )

    override val pinCode: IAppFeatures.PinCode
        get() = IAppFeatures.PinCode(
            config.features?.pinCodeSettings?.isEnabled ?: true
        )

    override val bonusSettings: IAppFeatures.BonusSettings
        get() = IAppFeatures.BonusSettings(
            config.features?.bonusesSettings?.isEnabled ?: true
        )

    /**
     * The auto-dismiss timer arrives in seconds and is converted to milliseconds, so 5 becomes
     * 5000. A missing timer stays null rather than taking a default.
     */
    override val bet: IAppFeatures.Bet
        get() = IAppFeatures.Bet(
            config.features?.bet?.isBetsOperationsWithdrawalEnabled ?: true,
            config.features?.bet?.inapp?.winInAppEnabled ?: false,
            config.features?.bet?.inapp?.autoDismissTimer?.let { TimeUnit.SECONDS.toMillis(it) },
            config.features?.bet?.calculatedBetsIndicatorEnabled ?: false,
            config.features?.bet?.betsHistoryApiEnabled ?: false,
            config.features?.bet?.betTypeNamesForTickets
        )

    override val aboutSettings: IAppFeatures.AboutSettings
        get() = IAppFeatures.AboutSettings(
            config.features?.aboutSettings?.isEnabled ?: true
        )

    override val promo: IAppFeatures.PromoSettings
        get() = IAppFeatures.PromoSettings(
            config.features?.promoSettings?.isEnabled ?: true,
            config.features?.promoSettings?.customUrl
        )

    /**
     * Defaults to allowed when the bet settings section or its flag is missing.
     */
    override val betSettingsPercentAllowed: Boolean
        get() = config.features?.betSettings?.favoriteBetsPercentEnabled ?: true

    override val isCouponSellAllowed: Boolean
        get() = config.features?.isCouponSellAllowed ?: true

    /**
     * The Double is converted through its string form, so the default 1.0 becomes BigDecimal "1.0"
     * rather than the exact binary expansion that BigDecimal(Double) would produce.
     */
    override val goldBetDefaultSettings: IAppFeatures.GoldBet
        get() = IAppFeatures.GoldBet(
            BigDecimal((config.features?.goldBetSettings?.maxStake ?: 1.0).toString())
        )

    /**
     * Returns null when the config has no azure block; otherwise the three fields are copied
     * across unchanged.
     */
    override val azureInfo: IAppFeatures.AzureInfo?
        get() = config.azureInfo?.let {
            IAppFeatures.AzureInfo(
                it.service,
                it.hubName,
                it.key
            )
        }

    /**
     * A null or empty messenger list falls back to the two built-in entries, so the result never
     * has an empty list.
     */
    @Deprecated("deprecated")
    override val remoteIdent: IAppFeatures.RemoteIdent
        get() {
            val messengers = config.features?.remoteIdent?.messengers
            return IAppFeatures.RemoteIdent(
                messengers = if (messengers.isNullOrEmpty()) listOf("skype", "viber") else messengers
            )
        }

    override val casinoUrl: String?
        get() = config.casinoUrl

    override val casinoSearchUrl: String?
        get() = config.casinoSearchUrl

    override val liveCasinoUrl: String?
        get() = config.liveCasinoUrl

    override val virtualGamesUrl: String?
        get() = config.virtualGamesUrl

    /**
     * When the transfer section is present, its values are used exactly as sent. When it is
     * absent, the feature is disabled with an empty download link rather than null.
     */
    override val transfer: IAppFeatures.Transfer
        get() = config.features?.transfer?.let {
            IAppFeatures.Transfer(
                it.enabled,
                it.appDownloadLink
            )
        } ?: IAppFeatures.Transfer(
            isEnabled = false,
            appDownloadLink = ""
        )

    /**
     * The games list is passed through and may be null, while both flags default to off.
     */
    override val quickGames: IAppFeatures.QuickGames
        get() = IAppFeatures.QuickGames(
            isEnabled = config.features?.quickGames?.isEnabled ?: false,
            games = config.features?.quickGames?.games,
            isNativeLobbyEnabled = config.features?.quickGames?.isNativeLobbyEnabled ?: false
        )

    override val lottery: IAppFeatures.LotteryConfig
        get() = IAppFeatures.LotteryConfig(
            isEnabled = config.features?.lottery?.isEnabled ?: false
        )

    @Deprecated("deprecated")
    override val superexpress: IAppFeatures.Superexpress
        get() = IAppFeatures.Superexpress(
            isEnabled = config.features?.superexpress?.isEnabled ?: false,
            superexpressInfoUrl = config.features?.superexpress?.superexpressInfoUrl
        )

    @Deprecated("deprecated")
    override val worldCup: IAppFeatures.WorldCup
        get() = IAppFeatures.WorldCup(
            isEnabled = config.features?.worldCup?.isEnabled ?: false
        )

    /**
     * A missing list becomes empty, so callers never see null.
     */
    override val fanThemes: List<String>
        get() = config.features?.fanThemes ?: emptyList()

    /**
     * The result is Enabled only when the section exists, its flag is true and a type is given. A
     * missing section, a false flag or a null type each lead to Disabled.
     */
    override val customSplashState: IAppFeatures.CustomSplashState
        get() = config.features?.customSplash
            ?.takeIf { it.isEnabled }
            ?.let {
                it.type?.let { type ->
                    IAppFeatures.CustomSplashState.Enabled(type)
                } ?: IAppFeatures.CustomSplashState.Disabled
            } ?: IAppFeatures.CustomSplashState.Disabled

    override val matchCenterEventStatistics: IAppFeatures.MatchCenterEventStatistics
        get() = IAppFeatures.MatchCenterEventStatistics(
            config.features?.matchCenterEventStatistics?.isEnabled ?: true
        )

    /**
     * The config's eltebexChatConfiguration block is mapped field by field into
     * UsedescConfiguration, and is null when absent. Both in-app timers arrive in seconds and are
     * converted to milliseconds, so 3 becomes 3000. Each timer stays null when not configured.
     */
    override val chat: IAppFeatures.Chat
        get() = IAppFeatures.Chat(
            isEnabled = config.features?.chat?.enabled ?: false,
            usedescConfiguration = config.features?.chat?.eltebexChatConfiguration?.let { configuration ->
                IAppFeatures.Chat.UsedescConfiguration(
                    urlChat = configuration.urlChat,
                    urlChatApi = configuration.urlChatApi,
                    companyId = configuration.companyId,
                    channelId = configuration.channelId
                )
            },
            inAppEnabled = config.features?.chat?.inapp?.enabled ?: false,
            inAppAutoDismissTimerMillis = config.features?.chat?.inapp?.autoDismissTimer?.let {
                TimeUnit.SECONDS.toMillis(it)
            },
            minInAppAutoDismissTimerMillis = config.features?.chat?.inapp?.minAutoDismissTimer?.let {
                TimeUnit.SECONDS.toMillis(it)
            }
        )

    /**
     * Each configured source becomes an alias and URL pair. A missing section or list gives an
     * empty list with the feature off.
     */
    override val eventStatistics: IAppFeatures.EventStatistics
        get() = IAppFeatures.EventStatistics(
            isEnabled = config.features?.eventStatistics?.isEnabled ?: false,
            availableSources = config.features?.eventStatistics?.availableSources
                ?.map { IAppFeatures.EventStatistics.Source(it.alias, it.url) }
                ?: emptyList()
        )

    @Deprecated("deprecated")
    override val smartFilterEvents: IAppFeatures.SmartFilterEvents
        get() = IAppFeatures.SmartFilterEvents(
            isEnabled = config.features?.smartFilterEvents?.isEnabled ?: false,
            filterId = config.features?.smartFilterEvents?.filterId
        )

    override val defaultScopeMarket: String?
        get() = config.defaultScopeMarket

    override val feedback: IAppFeatures.Feedback
        get() = IAppFeatures.Feedback(config.features?.feedback?.isEnabled ?: true)

    /**
     * Defaults to allowed when the translation timeout section is missing.
     */
    override val translationTimeoutAllowed: Boolean
        get() = config.features?.translationTimeout?.isEnabled ?: true

    /**
     * Marketing communication items default to an empty list when any level of the nesting is
     * missing.
     */
    override val appSettings: IAppFeatures.AppSettings
        get() = IAppFeatures.AppSettings(
            marketingSettings = IAppFeatures
                .AppSettings
                .MarketingSettings(
                    communicationItems = config.features?.appSettings?.marketingSettings?.items ?: emptyList()
                )
        )

    /**
     * Both the casino flag and the freespins flag default to off independently.
     */
    override val casino: IAppFeatures.CasinoConfig
        get() = IAppFeatures.CasinoConfig(
            isEnabled = config.features?.casino?.enabled ?: false,
            isFreespinsEnabled = config.features?.casino?.freespinsEnabled ?: false
        )

    /**
     * Returns null when the section is absent or disabled, which is distinct from an enabled
     * section with an empty host list.
     */
    override val landingHosts: List<String>?
        get() = config.features?.landingCookies?.takeIf { it.isEnabled }?.hosts
    override val landingDeeplinks: List<String>?
        get() = config.features?.landingDeeplinks?.takeIf { it.isEnabled }?.hosts?.map { host ->
            if (!host.startsWith("http")) {
                "https://$host"
            } else {
                host
            }
        }
    /**
     * Teams are mapped to id and name pairs, and a missing list becomes empty.
     */
    override val favoriteTeams: IAppFeatures.FavoriteTeams
        get() = IAppFeatures.FavoriteTeams(
            isEnabled = config.features?.favoriteTeams?.isEnabled ?: false,
            teams = config.features?.favoriteTeams?.teams?.map {
                IAppFeatures.FavoriteTeams.Team(it.id, it.name)
            } ?: emptyList()
        )

    override val balanceSettings: IAppFeatures.BalanceSettings
        get() = IAppFeatures.BalanceSettings(
            totalBetsProfit = IAppFeatures.BalanceSettings.TotalBetsProfit(
                isEnabled = config.features?.balanceSettings?.totalBetsProfit?.isEnabled ?: false
            )
        )
    /**
     * Both limits are passed through as they are and stay null when not configured, so no default
     * limit is applied here.
     */
    override val defaultBetLimits: IAppFeatures.DefaultBetLimits
        get() = IAppFeatures.DefaultBetLimits(
            minSingle = config.features?.defaultBetLimits?.minSingle,
            max = config.features?.defaultBetLimits?.max
        )
    /**
     * customFooters stays null when absent, while icons fall back to an empty list. Callers
     * therefore need a null check for the first but not for the second.
     */
    override val footer: IAppFeatures.Footer
        get() = IAppFeatures.Footer(
            isEnabled = config.features?.footer?.isEnabled ?: false,
            type = config.features?.footer?.type,
            customFooters = config.features?.footer?.customFooters?.map {
                IAppFeatures.Footer.CustomFooter(
                    screen = it.screen,
                    type = it.type
                )
            },
            icons = config.features?.footer?.footerIcons?.map {
                // Each icon entry carries one value per language key, copied directly from the
                // config.
                IAppFeatures.Footer.FooterIcons(
                    en = it.en,
                    el = it.el,
                    ru = it.ru
                )
            } ?: emptyList()
        )

    override val languageSelectorOnLaunch: IAppFeatures.LanguageSelectorOnLaunch
        get() = IAppFeatures.LanguageSelectorOnLaunch(
            config.features?.languageSelectorOnLaunch?.isEnabled ?: false
        )

    /**
     * The server name is passed through and may be null even when the flag is on.
     */
    override val meldalorStatistics: IAppFeatures.MeldalorStatistics
        get() = IAppFeatures.MeldalorStatistics(
            isEnabled = config.features?.meldalorStatistics?.isEnabled ?: false,
            serverName = config.features?.meldalorStatistics?.serverName
        )

    /**
     * Depends only on the app variant and ignores the remote config entirely.
     */
    override val tournamentTitleInSingleLine: Boolean
        get() = appMetaInfo.appVariant == AppVariant.PARIBET_RU

    override val hmsPushEnabled: IAppFeatures.HmsPush
        get() = IAppFeatures.HmsPush(
            config.features?.hmsPush?.isEnabled ?: false
        )

    /**
     * The offer version refresh interval defaults to 30 seconds when not configured.
     */
    override val offersSettings: IAppFeatures.OffersSettings
        get() = IAppFeatures.OffersSettings(
            offerVersionUpdateSeconds = config.features?.offers?.offerVersionUpdate ?: 30L
        )

    override val useBettingTermsV2: Boolean
        get() = config.features?.bettingTermsV2?.enabled ?: false

    /**
     * The overall timeout defaults to 6000 ms, and each identifier lookup defaults to 5000 ms. The
     * adid lookup is on by default while the oaid lookup is off unless the config enables it.
     */
    override val advertInfoSettings: IAppFeatures.AdvertInfoSettings
        get() = IAppFeatures.AdvertInfoSettings(
            timeoutMillis = config.features?.advertInfo?.timeoutMillis ?: 6.seconds.inWholeMilliseconds,
            adidSettings = IAppFeatures.AdvertInfoSettings.AdidSettings(
                enabled = config.features?.advertInfo?.adidSettings?.enabled ?: true,
                timeoutMillis = config.features?.advertInfo?.adidSettings?.timeoutMillis ?: 5.seconds.inWholeMilliseconds
            ),
            oaidSettings = IAppFeatures.AdvertInfoSettings.OaidSettings(
                enabled = config.features?.advertInfo?.oaidSettings?.enabled ?: false,
                timeoutMillis = config.features?.advertInfo?.oaidSettings?.timeoutMillis ?: 5.seconds.inWholeMilliseconds
            ),
            appsFlyerUIDSettings = IAppFeatures.AdvertInfoSettings.AppsFlyerUIDSettings(
                timeoutMillis = config.features?.advertInfo?.appsFlyerUIDSettings?.timeoutMillis ?: 5.seconds.inWholeMilliseconds
            )
        )

    /**
     * The value is lowercased before matching, so "Priority" also selects PRIORITY. A null value
     * or any other string falls through to SPORT.
     */
    override val supertopSortOrder: IAppFeatures.SupertopSortOrder
        get() = config.features?.supertopSortOrder?.lowercase().let {
            when(it) {
                "priority" -> IAppFeatures.SupertopSortOrder.PRIORITY
                "sport" -> IAppFeatures.SupertopSortOrder.SPORT
                else -> IAppFeatures.SupertopSortOrder.SPORT
            }
        }

    /**
     * Always false, whatever the config contains.
     */
    override val allowBonusBetsForSystemBetType: Boolean
        get() = false

    /**
     * The list of sports whose displayed score is configured defaults to empty when any level of
     * the nesting is missing.
     */
    override val eventsSettings: IAppFeatures.EventsSettings
        get() = IAppFeatures.EventsSettings(
            displayedScore = IAppFeatures.EventsSettings.DisplayedScore(
                sports = config.features?.eventSettings?.displayedScore?.sports ?: emptyList()
            )
        )
}
