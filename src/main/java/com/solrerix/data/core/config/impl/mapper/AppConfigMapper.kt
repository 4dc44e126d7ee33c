/*
 * Builds the app's single AppConfig by merging three inputs: build-time values from
 * InternalConfig, remote values from ExternalConfig and the device locale from DeviceInfo. Fields
 * from InternalConfig are copied as they are. Each remote section goes through its own private
 * helper, which picks a default when that value, its section or the whole features block is null.
 * Most feature flags default to enabled and the rest to disabled. The mapper keeps no state, so
 * the result depends only on the three arguments of each call.
 */
package com.solrerix.data.core.config.impl.mapper

import com.solrerix.data.core.config.impl.datasource.internal.data.InternalConfig
import com.solrerix.data.device.info.api.model.DeviceInfo
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.core.config.model.AppConfig.AzureInfo
import com.solrerix.domain.core.config.model.AppConfig.BalanceSettings
import com.solrerix.domain.core.config.model.AppConfig.BlockedBuilds
import com.solrerix.domain.core.config.model.AppConfig.BonusSettings
import com.solrerix.domain.core.config.model.AppConfig.CardsPaymentSettings
import com.solrerix.domain.core.config.model.AppConfig.CasinoConfig
import com.solrerix.domain.core.config.model.AppConfig.ClubsAddresses
import com.solrerix.domain.core.config.model.AppConfig.DefaultBetLimits
import com.solrerix.domain.core.config.model.AppConfig.EventStatistics
import com.solrerix.domain.core.config.model.AppConfig.EventsSettings
import com.solrerix.domain.core.config.model.AppConfig.MeldalorStatistics
import com.solrerix.domain.core.config.model.AppConfig.Footer
import com.solrerix.domain.core.config.model.AppConfig.GoldBet
import com.solrerix.domain.core.config.model.AppConfig.HmsPush
import com.solrerix.domain.core.config.model.AppConfig.InAppMessages
import com.solrerix.domain.core.config.model.AppConfig.MatchCenterEventStatistics
import com.solrerix.domain.core.config.model.AppConfig.News
import com.solrerix.domain.core.config.model.AppConfig.OffersSettings
import com.solrerix.domain.core.config.model.AppConfig.Payment
import com.solrerix.domain.core.config.model.AppConfig.PaymentSettings
import com.solrerix.domain.core.config.model.AppConfig.ResponsibleGambling
import com.solrerix.domain.core.config.model.AppConfig.Statistics
import com.solrerix.domain.core.config.model.AppConfig.SupertopSortOrder
import com.solrerix.domain.core.config.model.AppConfig.SupportSettings
import com.solrerix.domain.core.config.model.AppVariant
import com.solrerix.domain.core.config.model.AppVariant.FON_RU
import com.solrerix.domain.core.config.model.ExternalConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Has no dependencies and no fields, so any instance gives the same result for the same inputs.
 */
internal class AppConfigMapper @Inject constructor(

) {
    /**
     * Each argument is computed by a helper that only reads its inputs, so the order of the named
     * arguments below has no effect on the result. Only the club addresses rule needs the app
     * variant, and only the statistics URL needs the device info.
     */
    fun createConfig(
        externalConfig: ExternalConfig,
        internalConfig: InternalConfig,
        deviceInfo: DeviceInfo
    ): AppConfig {
        // Fields up to defaultCountriesIso come straight from InternalConfig. The casino URLs and
        // defaultScopeMarket are copied from ExternalConfig without defaults, so a missing remote
        // value stays as it arrived.
        return AppConfig(
            appVariant = internalConfig.appVariant,
            distributionChannel = internalConfig.distributionChannel,
            applicationId = internalConfig.applicationId,
            versionName = internalConfig.versionName,
            semanticBuildNumber = internalConfig.semanticBuildNumber,
            isDebug = internalConfig.isDebug,
            isRunningTestApi = internalConfig.isRunningTestApi,
            isTablet = internalConfig.isTablet,
            isDeveloperOnlyBuild = internalConfig.isDeveloperOnlyBuild,
            shouldUseGeoBlockOnDebug = internalConfig.shouldUseGeoBlockOnDebug,
            userAgentAppName = internalConfig.userAgentAppName,
            supportedLocales = internalConfig.supportedLocales,
            isRootDeviceEnabled = internalConfig.isRootDeviceEnabled,
            isEmulatorEnabled = internalConfig.isEmulatorEnabled,
            defaultCountriesIso = internalConfig.defaultCountriesIso,
            siteBaseUrl = getSiteBaseUrl(externalConfig),
            staticUrl = getStaticUrl(externalConfig),
            updateUrls = getUpdateUrls(externalConfig),
            infoPageBaseUrl = getInfoPageBaseUrl(externalConfig),
            inAppMessages = getInAppMessages(externalConfig),
            helpCenter = getHelpCenter(externalConfig),
            clubsAddresses = getClubAddresses(externalConfig, internalConfig.appVariant),
            news = getNews(externalConfig),
            statistics = getStatistics(externalConfig, deviceInfo),
            results = getResults(externalConfig),
            responsibleGambling = getResponsibleGambling(externalConfig),
            pinCode = getPinCode(externalConfig),
            promo = getPromo(externalConfig),
            bonusSettings = getBonusSettings(externalConfig),
            bet = getBet(externalConfig),
            payment = getPayment(externalConfig),
            paymentSettings = getPaymentSettings(externalConfig),
            supportSettings = getSupportSettings(externalConfig),
            goldBetDefaultSettings = getGoldBetDefaultSettings(externalConfig),
            azureInfo = getAzureInfo(externalConfig),
            matchCenterEventStatistics = getMatchCenterEventStatistics(externalConfig),
            eventStatistics = getEventStatistics(externalConfig),
            casinoUrl = externalConfig.casinoUrl,
            casinoSearchUrl = externalConfig.casinoSearchUrl,
            liveCasinoUrl = externalConfig.liveCasinoUrl,
            virtualGamesUrl = externalConfig.virtualGamesUrl,
            transfer = getTransfer(externalConfig),
            quickGames = getQuickGames(externalConfig),
            fanThemes = getFanThemes(externalConfig),
            chat = getChat(externalConfig),
            customSplashState = getCustomSplashState(externalConfig),
            aboutSettings = getAboutSettings(externalConfig),
            footer = getFooter(externalConfig),
            balanceSettings = getBalanceSettings(externalConfig),
            meldalorStatistics = getMeldalorStatistics(externalConfig),
            accessDeniedForBuilds = getBlockedBuilds(externalConfig),
            hmsPush = getHmsPushEnabled(externalConfig),
            offersSettings = getOffersSettings(externalConfig),
            useBettingTermsV2 = externalConfig.features?.useBettingTermsV2 ?: false,
            httpAuthCredentials = internalConfig.httpAuthCredentials,
            defaultBetLimits = getDefaultBetsLimits(externalConfig),
            supertopSortOrder = getSupertopSortOrder(externalConfig),
            eventSettings = getEventsSettings(externalConfig),
            betSettingsPercentAllowed = getBetSettingsPercentAllowed(externalConfig),
            allowBonusBetsForSystemBetType = false,
            isCouponSellAllowed = getIsCouponSellAllowed(externalConfig),
            defaultScopeMarket = externalConfig.defaultScopeMarket,
            feedback = getFeedback(externalConfig),
            translationTimeoutAllowed = getTranslationTimeoutAllowed(externalConfig),
            casino = getCasino(externalConfig),
            appSettings = getAppSettings(externalConfig),
            landingHosts = getLandingHosts(externalConfig),
        )
    }

    /**
     * removeSuffix strips at most one trailing slash, so "site/" becomes "site" but "site//"
     * becomes "site/". A missing domain gives an empty string rather than null.
     */
    private fun getSiteBaseUrl(config: ExternalConfig): String {
        return config.domainUrl?.removeSuffix("/").orEmpty()
    }

    /**
     * Uses the same trailing-slash rule as the site base URL. A null value gives an empty string.
     */
    private fun getStaticUrl(config: ExternalConfig): String {
        return config.staticUrl?.removeSuffix("/").orEmpty()
    }

    /**
     * A missing list becomes an empty list, so callers never receive null.
     */
    private fun getUpdateUrls(config: ExternalConfig): List<String> {
        return config.updateUrls.orEmpty()
    }

    /**
     * Strips one trailing slash, as for the site base URL. A missing value becomes an empty
     * string.
     */
    private fun getInfoPageBaseUrl(config: ExternalConfig): String {
        return config.infoPageBaseUrl?.removeSuffix("/").orEmpty()
    }

    /**
     * The flag falls back to true when the flag, its settings section or the whole features block
     * is absent.
     */
    private fun getInAppMessages(config: ExternalConfig): AppConfig.InAppMessages {
        return InAppMessages(
            isEnabled = config.features?.inAppMessagesSettings?.isEnabled ?: true,
        )
    }

    private fun getHelpCenter(config: ExternalConfig): AppConfig.HelpCenter {
        return AppConfig.HelpCenter(
            isEnabled = config.features?.helpCenterSettings?.isEnabled ?: true,
        )
    }

    /**
     * An explicit remote flag wins in either direction. Only when it is absent does the default
     * depend on the build: true for FON_RU, false for every other variant.
     */
    private fun getClubAddresses(config: ExternalConfig, appVariant: AppVariant): ClubsAddresses {
        return ClubsAddresses(
            isEnabled = config.features?.clubsAddressesSettings?.isEnabled ?: (appVariant == FON_RU),
        )
    }

    private fun getNews(config: ExternalConfig): News {
        return News(isEnabled = config.features?.newsSettings?.isEnabled ?: true)
    }

    /**
     * A null or blank base URL disables statistics. Otherwise the device's localeISO2 value is
     * appended as the last path segment, for example base "stats" with "en" gives "stats/en".
     */
    private fun getStatistics(config: ExternalConfig, deviceInfo: DeviceInfo): Statistics {
        // The early return means the rest of the method always works with a non-null base URL.
        val baseUrl = config.statsUrl ?: return Statistics.Disabled

        // isBlank also catches whitespace-only values, so "  " counts as no URL.
        return if (baseUrl.isBlank()) {
            Statistics.Disabled
        } else {
            val path = deviceInfo.localeISO2

            // A slash is inserted only when the base lacks one. "stats/" and "stats" both give
            // "stats/en", while "stats//" keeps its double slash.
            val statsUrl = if (baseUrl.endsWith('/')) {
                baseUrl.plus(path)
            } else {
                baseUrl.plus("/").plus(path)
            }

            Statistics.Enabled(statsUrl)
        }
    }

    private fun getResults(config: ExternalConfig): AppConfig.Results {
        return AppConfig.Results(
            isEnabled = config.features?.resultsSettings?.isEnabled ?: true,
        )
    }

    /**
     * The two flags come from separate remote sections and each defaults to true on its own.
     * Self-exclusion can therefore be enabled while responsible gambling is off.
     */
    private fun getResponsibleGambling(config: ExternalConfig): ResponsibleGambling {
        return ResponsibleGambling(
            isEnabled = config.features?.responsibleGamblingSettings?.isEnabled ?: true,
            isSelfExclusionEnabled = config.features?.selfExclusionSettings?.isEnabled ?: true,
        )
    }

    private fun getPinCode(config: ExternalConfig): AppConfig.PinCode {
        return AppConfig.PinCode(
            isEnabled = config.features?.pinCodeSettings?.isEnabled ?: true,
        )
    }

    /**
     * customUrl has no default and stays null when absent. isEnabled still defaults to true.
     */
    private fun getPromo(config: ExternalConfig): AppConfig.PromoSettings {
        return AppConfig.PromoSettings(
            isEnabled = config.features?.promoSettings?.isEnabled ?: true,
            customUrl = config.features?.promoSettings?.customUrl,
        )
    }

    private fun getBonusSettings(config: ExternalConfig): AppConfig.BonusSettings {
        return BonusSettings(
            isEnabled = config.features?.bonusesSettings?.isEnabled ?: true,
        )
    }

    /**
     * autoDismissTimer is given in seconds and converted to milliseconds, for example 5 gives
     * 5000. When the timer is absent, let is skipped and the result stays null. TimeUnit.toMillis
     * saturates at Long.MAX_VALUE instead of overflowing.
     */
    private fun getBet(config: ExternalConfig): AppConfig.Bet {
        return AppConfig.Bet(
            isBetsOperationsWithdrawalEnabled = config.features?.bet?.isBetsOperationsWithdrawalEnabled ?: true,
            isWinInAppEnabled = config.features?.bet?.inapp?.winInAppEnabled ?: false,
            inAppAutoDismissTimerMillis = config.features?.bet?.inapp?.autoDismissTimer?.let { TimeUnit.SECONDS.toMillis(it) },
            calculatedBetsIndicatorEnabled = config.features?.bet?.calculatedBetsIndicatorEnabled ?: false,
        )
    }

    private fun getPayment(config: ExternalConfig): Payment {
        return Payment(
            isEnabled = config.features?.payment?.isEnabled ?: true,
        )
    }

    /**
     * All three payment flags read the same remote section, but each falls back to true
     * independently.
     */
    private fun getPaymentSettings(config: ExternalConfig): PaymentSettings {
        return PaymentSettings(
            cardsPaymentSettings = CardsPaymentSettings(
                isCardAddingEnabled = config.features?.paymentSettingsSettings?.isCardAddingEnabled ?: true,
                isCardEditingEnabled = config.features?.paymentSettingsSettings?.isCardEditingEnabled ?: true,
            ),
            withReceiptSettings = config.features?.paymentSettingsSettings?.isShowReceiptSettings ?: true,
        )
    }

    /**
     * The TTL is in minutes. With no remote value it defaults to 24 hours, which TimeUnit converts
     * to 1440 minutes.
     */
    private fun getSupportSettings(config: ExternalConfig): SupportSettings {
        return SupportSettings(
            isEnabled = config.features?.supportSettings?.isEnabled ?: true,
            isTickets2Enabled = config.features?.supportSettings?.isTickets2Enabled ?: true,
            templatesCacheTTLMinutes = config.features?.supportSettings?.templatesCacheTTLMinutes?.toLong()
                ?: TimeUnit.MINUTES.convert(24, TimeUnit.HOURS),
        )
    }

    /**
     * The stake is turned into its decimal string first, so 0.1 becomes BigDecimal "0.1" rather
     * than the exact binary value of the double. The default 1.0 gives "1.0", with a scale of 1.
     */
    private fun getGoldBetDefaultSettings(config: ExternalConfig): GoldBet {
        return GoldBet(
            maxStake = (config.features?.goldBetSettings?.maxStake ?: 1.0).toString().toBigDecimal(),
        )
    }

    /**
     * Returns null unless the service, hub name and key are all non-blank. A partial configuration
     * is never passed on.
     */
    private fun getAzureInfo(config: ExternalConfig): AppConfig.AzureInfo? {
        config.azureInfo?.let { azureInfo ->
            val service = azureInfo.service
            val hubName = azureInfo.hubName
            val key = azureInfo.key
            // After the isNullOrBlank checks the three values are smart-cast to non-null String in
            // the else branch.
            return if (service.isNullOrBlank() || hubName.isNullOrBlank() || key.isNullOrBlank()) {
                null
            } else {
                AzureInfo(
                    service = service,
                    hubName = hubName,
                    key = key,
                )
            }
        }
        // Reached only when the azureInfo section itself is null, because the let block always
        // returns from the method.
        return null
    }

    private fun getMatchCenterEventStatistics(config: ExternalConfig): MatchCenterEventStatistics {
        return MatchCenterEventStatistics(isEnabled = config.features?.matchCenterEventStatistics?.isEnabled ?: true)
    }

    /**
     * Statistics default to disabled, unlike most flags here. Each source is kept only if both its
     * alias and its URL are non-blank; other sources are dropped one by one. A missing list gives
     * an empty list.
     */
    private fun getEventStatistics(config: ExternalConfig): AppConfig.EventStatistics {
        return AppConfig.EventStatistics(
            isEnabled = config.features?.eventStatistics?.isEnabled ?: false,
            availableSources = config.features?.eventStatistics?.availableSources?.mapNotNull { item ->
                val alias = item.alias
                val url = item.url
                if (alias.isNullOrBlank() || url.isNullOrBlank()) {
                    null
                } else {
                    EventStatistics.Source(
                        alias = alias,
                        url = url,
                    )
                }
            }.orEmpty()
        )
    }

    /**
     * Transfer defaults to disabled, and a missing download link becomes an empty string.
     */
    private fun getTransfer(config: ExternalConfig): AppConfig.Transfer {
        val transfer = config.features?.transfer
        return AppConfig.Transfer(
            isEnabled = transfer?.enabled ?: false,
            appDownloadLink = transfer?.appDownloadLink.orEmpty(),
        )
    }

    /**
     * games is passed on as it stands and may be null even when the feature is enabled.
     */
    private fun getQuickGames(config: ExternalConfig): AppConfig.QuickGames {
        return AppConfig.QuickGames(
            isEnabled = config.features?.quickGames?.isEnabled ?: false,
            games = config.features?.quickGames?.games,
            isNativeLobbyEnabled = config.features?.quickGames?.isNativeLobbyEnabled ?: false,
        )
    }

    private fun getFanThemes(config: ExternalConfig): List<String> {
        return config.features?.fanThemes ?: emptyList()
    }

    /**
     * The chat sub-configuration is read once into locals so the four values can be checked
     * together below.
     */
    private fun getChat(config: ExternalConfig): AppConfig.Chat {
        val eltebexConfig = config.features?.chat?.eltebexChatConfiguration
        val urlChat = eltebexConfig?.urlChat
        val urlChatApi = eltebexConfig?.urlChatApi
        val companyId = eltebexConfig?.companyId
        val channelId = eltebexConfig?.channelId
        // The Eltebex configuration is built only when all four values are non-blank. Otherwise it
        // is null, while the chat enabled flag is still taken on its own.
        val eltebexConfiguration = if (
            urlChat.isNullOrBlank() ||
            urlChatApi.isNullOrBlank() ||
            companyId.isNullOrBlank() ||
            channelId.isNullOrBlank()
        ) {
            null
        } else {
            AppConfig.Chat.UsedescConfiguration(
                urlChat = urlChat,
                urlChatApi = urlChatApi,
                companyId = companyId,
                channelId = channelId,
            )
        }
        // isEnabled, inAppEnabled and the usedesc configuration are set independently. A fully
        // filled configuration can therefore come with chat disabled, and in-app chat can be on
        // while chat itself is off. The timer uses the same seconds-to-milliseconds rule as bets.
        return AppConfig.Chat(
            isEnabled = config.features?.chat?.enabled ?: false,
            usedescConfiguration = eltebexConfiguration,
            inAppEnabled = config.features?.chat?.inapp?.enabled ?: false,
            inAppAutoDismissTimerMillis = config.features?.chat?.inapp?.autoDismissTimer?.let { TimeUnit.SECONDS.toMillis(it) },
        )
    }

    /**
     * The custom splash needs both an enabled flag and a non-null type. If the flag is true but
     * the type is missing, the result is Disabled.
     */
    private fun getCustomSplashState(config: ExternalConfig): AppConfig.CustomSplashState {
        val isEnabled = config.features?.customSplash?.isEnabled ?: false
        val splashType = config.features?.customSplash?.type
        return if (isEnabled && splashType != null) {
            AppConfig.CustomSplashState.Enabled(
                type = splashType,
            )
        } else {
            AppConfig.CustomSplashState.Disabled
        }
    }

    private fun getAboutSettings(config: ExternalConfig): AppConfig.AboutSettings {
        return AppConfig.AboutSettings(
            isEnabled = config.features?.aboutSettings?.isEnabled ?: true,
        )
    }

    /**
     * Footer defaults to disabled. The type is passed on as nullable, and the custom footers and
     * icons are built from the same remote footer section.
     */
    private fun getFooter(config: ExternalConfig): AppConfig.Footer {
        val isFooterEnabled = config.features?.footer?.isEnabled ?: false
        val footerType = config.features?.footer?.type
        // Unlike icons, this list has no orEmpty, so an absent list stays null while an empty list
        // stays empty.
        val customFooters = config.features?.footer?.customFooters
            ?.mapNotNull { footer ->

                val screen = footer.screen ?: return@mapNotNull null
                AppConfig.Footer.CustomFooter(
                    screen = screen,
                    type = footer.type,
                )
            }
        // Icons are mapped one to one with no filtering, so each entry's language fields may be
        // null. A missing list becomes empty.
        val icons = config.features?.footer?.icons?.map { icons ->
            Footer.FooterIcons(
                en = icons.en,
                el = icons.el,
                ru = icons.ru,
            )
        }.orEmpty()
        return AppConfig.Footer(
            isEnabled = isFooterEnabled,
            type = footerType,
            customFooters = customFooters,
            icons = icons,
        )
    }

    /**
     * Total bets profit defaults to disabled when any level of the path is missing.
     */
    private fun getBalanceSettings(config: ExternalConfig): AppConfig.BalanceSettings {
        val totalBetsProfit = config.features?.balanceSettings?.totalBetsProfit?.isEnabled ?: false
        return AppConfig.BalanceSettings(
            totalBetsProfit = BalanceSettings.TotalBetsProfit(
                isEnabled = totalBetsProfit,
            )
        )
    }

    /**
     * The server name is passed on even when the feature is disabled, and it may be null while the
     * feature is enabled.
     */
    private fun getMeldalorStatistics(config: ExternalConfig): MeldalorStatistics {
        val isEnabled = config.features?.meldalorStatistics?.isEnabled ?: false
        val hostServer = config.features?.meldalorStatistics?.serverName
        return MeldalorStatistics(
            isEnabled = isEnabled,
            serverName = hostServer,
        )
    }

    /**
     * Defaults to true when the remote bet settings do not give the flag.
     */
    private fun getBetSettingsPercentAllowed(config: ExternalConfig) =
        config.features?.betSettings?.favoriteBetsPercentEnabled ?: true

    /**
     * Defaults to true, so coupon selling stays allowed unless the remote config sets it to false.
     */
    private fun getIsCouponSellAllowed(config: ExternalConfig) =
        config.features?.isCouponSellAllowed ?: true

    /**
     * Feedback defaults to enabled.
     */
    private fun getFeedback(config: ExternalConfig): AppConfig.Feedback {
        return AppConfig.Feedback(
            isEnabled = config.features?.feedback?.isEnabled ?: true,
        )
    }

    /**
     * Defaults to true when the translation timeout section or its flag is missing.
     */
    private fun getTranslationTimeoutAllowed(config: ExternalConfig) =
        config.features?.translationTimeout?.isEnabled ?: true

    /**
     * Both casino flags default to false, each on its own.
     */
    private fun getCasino(config: ExternalConfig): CasinoConfig {
        return CasinoConfig(
            isEnabled = config.features?.casino?.enabled ?: false,
            isFreespinsEnabled = config.features?.casino?.freespinsEnabled ?: false,
        )
    }

    /**
     * A missing marketing items list becomes empty, so communicationItems is never null.
     */
    private fun getAppSettings(config: ExternalConfig): AppConfig.AppSettings {
        return AppConfig.AppSettings(
            marketingSettings = AppConfig.AppSettings.MarketingSettings(
                communicationItems = config.features?.appSettings?.marketingSettings?.items.orEmpty()
            )
        )
    }

    /**
     * Hosts are returned only when landingCookies.isEnabled is exactly true. A null or false flag
     * gives null, and an enabled section with no hosts also gives null.
     */
    private fun getLandingHosts(config: ExternalConfig): List<String>? {
        return config.features?.takeIf { it.landingCookies?.isEnabled == true }
            ?.landingCookies?.hosts
    }

    /**
     * A missing build number list becomes empty, which means no build is blocked.
     */
    private fun getBlockedBuilds(config: ExternalConfig): BlockedBuilds {
        return BlockedBuilds(
            buildNumbers = config.features?.accessDeniedForBuilds?.buildNumbers.orEmpty(),
        )
    }

    /**
     * HMS push defaults to disabled.
     */
    private fun getHmsPushEnabled(config: ExternalConfig): HmsPush {
        return HmsPush(isEnabled = config.features?.hmsPush?.isEnabled ?: false)
    }

    /**
     * The interval is passed on in seconds without conversion and defaults to 30.
     */
    private fun getOffersSettings(config: ExternalConfig): OffersSettings {
        return OffersSettings(
            offerVersionUpdateSeconds = config.features?.offersSettings?.offerVersionUpdateSeconds ?: 30,
        )
    }

    /**
     * Both limits have no default and may be null on their own.
     */
    private fun getDefaultBetsLimits(config: ExternalConfig): DefaultBetLimits {
        return DefaultBetLimits(
            minSingle = config.features?.defaultBetLimits?.minSingle,
            max = config.features?.defaultBetLimits?.max,
        )
    }

    /**
     * Matching is exact and case-sensitive, so "Priority", an unknown value or null all fall back
     * to SPORT. Only the exact string "priority" selects PRIORITY.
     */
    private fun getSupertopSortOrder(config: ExternalConfig): SupertopSortOrder {
        return when (config.features?.supertopSortOrder) {
            "priority" -> SupertopSortOrder.PRIORITY
            "sport" -> SupertopSortOrder.SPORT
            else -> SupertopSortOrder.SPORT
        }
    }

    /**
     * The sports list is passed on as it stands and stays null when any level of the path is
     * missing.
     */
    private fun getEventsSettings(config: ExternalConfig): EventsSettings {
        return EventsSettings(
            displayedScore = EventsSettings.DisplayedScore(
                sports = config.features?.eventsSettings?.displayedScore?.sports,
            ),
        )
    }
}
