/*
 * Converts the parsed external configuration DTO into the domain ExternalConfig model. map is the
 * only public entry point. It copies top-level scalar fields straight across and hands each nested
 * block to a private helper, and mapFeatures fans out further into one helper per feature block.
 * Most helpers follow one pattern: return null when their DTO block is null, otherwise build the
 * domain object field by field. The class holds no state, so calls are independent and need no
 * ordering, and only a few helpers substitute defaults for missing values.
 */
package com.solrerix.data.core.config.impl.datasource.external.mapper

import com.solrerix.data.core.config.impl.datasource.external.data.ExternalConfigDto
import com.solrerix.domain.core.config.model.ExternalConfig
import javax.inject.Inject

class ExternalConfigMapper @Inject constructor() {

    /**
     * Builds a new ExternalConfig on every call; requestTimeout, the URL lists and the URL strings
     * are passed through unchanged, including null, and no defaulting for them happens here.
     */
    fun map(configDto: ExternalConfigDto): ExternalConfig {
        // Only endpoints, features and azureInfo go through helpers because their DTO and domain
        // types differ; the other arguments are handed over directly, so the two models share
        // those types.
        return ExternalConfig(
            requestTimeout = configDto.requestTimeout,
            configUrls = configDto.configUrls,
            updateUrls = configDto.updateUrls,
            endpoints = mapEndpoints(configDto.endpoints),
            features = mapFeatures(configDto.features),
            azureInfo = mapAzureInfo(configDto.azureInfo),
            infoPageBaseUrl = configDto.infoPageBaseUrl,
            casinoUrl = configDto.casinoUrl,
            casinoSearchUrl = configDto.casinoSearchUrl,
            liveCasinoUrl = configDto.liveCasinoUrl,
            virtualGamesUrl = configDto.virtualGamesUrl,
            tvgamesUrl = configDto.tvgamesUrl,
            virtualsUrl = configDto.virtualsUrl,
            statsUrl = configDto.statsUrl,
            staticUrl = configDto.staticUrl,
            domainUrl = configDto.domainUrl,
            defaultScopeMarket = configDto.defaultScopeMarket
        )
    }

    /**
     * Converts each endpoint DTO, in order, into a domain ApiEndpoint; a null list yields null and
     * an empty list yields an empty list, so an absent endpoints block stays distinguishable from
     * an empty one.
     */
    private fun mapEndpoints(
        endpointsDto: List<ExternalConfigDto.ApiEndpoint>?
    ): List<ExternalConfig.ApiEndpoint>? {
        // The DTO's scheme goes into the constructor parameter named _scheme, and hosts is mapped
        // element by element, so a null hosts list stays null rather than becoming empty. Example:
        // one endpoint with two hosts produces one ApiEndpoint holding two Host objects with the
        // same urls.
        return endpointsDto?.map { endpoint ->
            ExternalConfig.ApiEndpoint(
                serverName = endpoint.serverName,
                _scheme = endpoint.scheme,
                hosts = endpoint.hosts?.map { host ->
                    ExternalConfig.ApiEndpoint.Host(
                        url = host.url
                    )
                },
                isCheckApiState = endpoint.isCheckApiState
            )
        }
    }

    /**
     * Returns null when the azureInfo block is absent; otherwise service, hubName and key are
     * copied verbatim with no checks on their contents.
     */
    private fun mapAzureInfo(
        azureDto: ExternalConfigDto.AzureInfo?
    ): ExternalConfig.AzureInfo? {
        return azureDto?.let { dto ->
            ExternalConfig.AzureInfo(
                service = dto.service,
                hubName = dto.hubName,
                key = dto.key
            )
        }
    }

    /**
     * Builds the Features aggregate by delegating each sub-block to its own helper; the helpers do
     * not depend on each other, so argument order has no effect and a missing sub-block only nulls
     * that one property.
     */
    private fun mapFeatures(
        featuresDto: ExternalConfigDto.Features?
    ): ExternalConfig.Features? {
        // A few arguments break the plain pattern. fanThemes drops null entries through
        // filterNotNull, while a null list stays null. useBettingTermsV2 is reduced to a non-null
        // Boolean. eventsSettings is read from the DTO property eventSettings. Example: fanThemes
        // [a, null, b] becomes [a, b].
        return featuresDto?.let { dto ->
            ExternalConfig.Features(
                betSettings = mapBetSettings(dto.betSettings),
                bet = mapBet(dto.bet),
                helpCenterSettings = mapHelpCenter(dto.helpCenterSettings),
                isCouponSellAllowed = dto.isCouponSellAllowed,
                inAppMessagesSettings = mapInAppMessagesSettings(dto.inAppMessagesSettings),
                clubsAddressesSettings = mapClubsAddressesSettings(dto.clubsAddressesSettings),
                newsSettings = mapNewsSettings(dto.newsSettings),
                resultsSettings = mapResultsSettings(dto.resultsSettings),
                bonusesSettings = mapBonusesSettings(dto.bonusesSettings),
                responsibleGamblingSettings = mapResponsibleGamblingSettings(dto.responsibleGamblingSettings),
                pinCodeSettings = mapPinCodeSettings(dto.pinCodeSettings),
                selfExclusionSettings = mapSelfExclusionSettings(dto.selfExclusionSettings),
                paymentSettingsSettings = mapPaymentSettingsSettings(dto.paymentSettingsSettings),
                payment = mapPayment(dto.payment),
                goldBetSettings = mapGoldBetSettings(dto.goldBetSettings),
                appAccessDeniedSettings = mapAppAccessDeniedSettings(dto.appAccessDeniedSettings),
                supportSettings = mapSupportSettings(dto.supportSettings),
                matchCenterEventStatistics = mapMatchCenterEventStatistics(dto.matchCenterEventStatistics),
                eventStatistics = mapEventStatistics(dto.eventStatistics),
                feedback = mapFeedback(dto.feedback),
                translationTimeout = mapTranslationTimeout(dto.translationTimeout),
                transfer = mapTransfer(dto.transfer),
                quickGames = mapQuickGames(dto.quickGames),
                fanThemes = dto.fanThemes?.filterNotNull(),
                customSplash = mapCustomSplash(dto.customSplash),
                casino = mapCasino(dto.casino),
                appSettings = mapAppSettings(dto.appSettings),
                aboutSettings = mapAboutSettings(dto.aboutSettings),
                promoSettings = mapPromoSettings(dto.promoSettings),
                chat = mapChat(dto.chat),
                landingCookies = mapLandingCookies(dto.landingCookies),
                meldalorStatistics = mapMeldalorStatistics(dto.meldalorStatistics),
                footer = mapFooter(dto.footer),
                balanceSettings = mapBalanceSettings(dto.balanceSettings),
                accessDeniedForBuilds = mapBlockedBuilds(dto.accessDeniedForBuilds),
                hmsPush = mapHmsPush(dto.hmsPush),
                offersSettings = mapOffersSettings(dto.offersSettings),
                useBettingTermsV2 = mapBettingTermsV2(dto.bettingTermsV2),
                defaultBetLimits = mapDefaultBetLimits(dto.defaultBetLimits),
                supertopSortOrder = dto.supertopSortOrder,
                eventsSettings = mapEventSSettigs(dto.eventSettings)
            )
        }
    }

    /**
     * A null block yields null rather than a BetSettings with a default flag value.
     */
    private fun mapBetSettings(
        betSettingsDto: ExternalConfigDto.Features.BetSettings?
    ): ExternalConfig.Features.BetSettings? {
        return betSettingsDto?.let { dto ->
            ExternalConfig.Features.BetSettings(
                favoriteBetsPercentEnabled = dto.favoriteBetsPercentEnabled
            )
        }
    }

    /**
     * Maps the bet block together with its optional inapp sub-block; a present bet with no inapp
     * keeps inapp null, and winInAppEnabled and autoDismissTimer are copied without range checks.
     */
    private fun mapBet(
        betDto: ExternalConfigDto.Features.Bet?
    ): ExternalConfig.Features.Bet? {
        return betDto?.let { dto ->
            ExternalConfig.Features.Bet(
                isBetsOperationsWithdrawalEnabled = dto.isBetsOperationsWithdrawalEnabled,
                inapp = dto.inapp?.let { inappDto ->
                    ExternalConfig.Features.Bet.BetInApp(
                        winInAppEnabled = inappDto.winInAppEnabled,
                        autoDismissTimer = inappDto.autoDismissTimer,
                    )
                },
                calculatedBetsIndicatorEnabled = dto.calculatedBetsIndicatorEnabled,
            )
        }
    }

    /**
     * Like the other single isEnabled helpers that follow, a null block maps to null, so consumers
     * see absence rather than false and must choose their own fallback.
     */
    private fun mapHelpCenter(
        helpCenterSettingsDto: ExternalConfigDto.Features.HelpCenterSettings?
    ): ExternalConfig.Features.HelpCenterSettings? {
        return helpCenterSettingsDto?.let { dto ->
            ExternalConfig.Features.HelpCenterSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapInAppMessagesSettings(
        inAppMessagesSettingsDto: ExternalConfigDto.Features.InAppMessagesSettings?
    ): ExternalConfig.Features.InAppMessagesSettings? {
        return inAppMessagesSettingsDto?.let { dto ->
            ExternalConfig.Features.InAppMessagesSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapClubsAddressesSettings(
        clubsAddressesSettingsDto: ExternalConfigDto.Features.ClubsAddressesSettings?
    ): ExternalConfig.Features.ClubsAddressesSettings? {
        return clubsAddressesSettingsDto?.let { dto ->
            ExternalConfig.Features.ClubsAddressesSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapNewsSettings(
        newsSettingsDto: ExternalConfigDto.Features.NewsSettings?
    ): ExternalConfig.Features.NewsSettings? {
        return newsSettingsDto?.let { dto ->
            ExternalConfig.Features.NewsSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapResultsSettings(
        resultsSettingsDto: ExternalConfigDto.Features.ResultsSettings?
    ): ExternalConfig.Features.ResultsSettings? {
        return resultsSettingsDto?.let { dto ->
            ExternalConfig.Features.ResultsSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapBonusesSettings(
        bonusesSettingsDto: ExternalConfigDto.Features.BonusesSettings?
    ): ExternalConfig.Features.BonusesSettings? {
        return bonusesSettingsDto?.let { dto ->
            ExternalConfig.Features.BonusesSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapResponsibleGamblingSettings(
        responsibleGamblingSettingsDto: ExternalConfigDto.Features.ResponsibleGamblingSettings?
    ): ExternalConfig.Features.ResponsibleGamblingSettings? {
        return responsibleGamblingSettingsDto?.let { dto ->
            ExternalConfig.Features.ResponsibleGamblingSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapPinCodeSettings(
        pinCodeSettingsDto: ExternalConfigDto.Features.PinCodeSettings?
    ): ExternalConfig.Features.PinCodeSettings? {
        return pinCodeSettingsDto?.let { dto ->
            ExternalConfig.Features.PinCodeSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapSelfExclusionSettings(
        selfExclusionSettingsDto: ExternalConfigDto.Features.SelfExclusionSettings?
    ): ExternalConfig.Features.SelfExclusionSettings? {
        return selfExclusionSettingsDto?.let { dto ->
            ExternalConfig.Features.SelfExclusionSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    /**
     * The three payment-settings flags are copied independently and none is derived from another,
     * so for example card editing can be true while card adding is false.
     */
    private fun mapPaymentSettingsSettings(
        paymentSettingsSettingsDto: ExternalConfigDto.Features.PaymentSettingsSettings?
    ): ExternalConfig.Features.PaymentSettingsSettings? {
        return paymentSettingsSettingsDto?.let { dto ->
            ExternalConfig.Features.PaymentSettingsSettings(
                isShowReceiptSettings = dto.isShowReceiptSettings,
                isCardAddingEnabled = dto.isCardAddingEnabled,
                isCardEditingEnabled = dto.isCardEditingEnabled
            )
        }
    }

    /**
     * This block is separate from paymentSettingsSettings above; each is read from its own DTO
     * property, so one may be present while the other is null.
     */
    private fun mapPayment(
        paymentDto: ExternalConfigDto.Features.Payment?
    ): ExternalConfig.Features.Payment? {
        return paymentDto?.let { dto ->
            ExternalConfig.Features.Payment(
                isEnabled = dto.isEnabled
            )
        }
    }

    /**
     * maxStake is passed through as given; no bound or unit conversion is applied here.
     */
    private fun mapGoldBetSettings(
        goldBetSettingsDto: ExternalConfigDto.Features.GoldBetSettings?
    ): ExternalConfig.Features.GoldBetSettings? {
        return goldBetSettingsDto?.let { dto ->
            ExternalConfig.Features.GoldBetSettings(
                maxStake = dto.maxStake
            )
        }
    }

    private fun mapAppAccessDeniedSettings(
        appAccessDeniedSettingsDto: ExternalConfigDto.Features.AppAccessDeniedSettings?
    ): ExternalConfig.Features.AppAccessDeniedSettings? {
        return appAccessDeniedSettingsDto?.let { dto ->
            ExternalConfig.Features.AppAccessDeniedSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapSupportSettings(
        supportSettingsDto: ExternalConfigDto.Features.SupportSettings?
    ): ExternalConfig.Features.SupportSettings? {
        return supportSettingsDto?.let { dto ->
            ExternalConfig.Features.SupportSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapMatchCenterEventStatistics(
        matchCenterEventStatisticsDto: ExternalConfigDto.Features.MatchCenterEventStatistics?
    ): ExternalConfig.Features.MatchCenterEventStatistics? {
        return matchCenterEventStatisticsDto?.let { dto ->
            ExternalConfig.Features.MatchCenterEventStatistics(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapEventStatistics(
        eventStatisticsDto: ExternalConfigDto.Features.EventStatistics?
    ): ExternalConfig.Features.EventStatistics? {
        // availableSources is mapped without a null-safe call, so the DTO list is non-nullable in
        // its type. Each source becomes a Source with the same alias and url, and an empty list
        // stays empty.
        return eventStatisticsDto?.let { dto ->
            ExternalConfig.Features.EventStatistics(
                isEnabled = dto.isEnabled,
                availableSources = dto.availableSources.map { source ->
                    ExternalConfig.Features.EventStatistics.Source(
                        alias = source.alias,
                        url = source.url
                    )
                }
            )
        }
    }

    private fun mapFeedback(
        feedbackDto: ExternalConfigDto.Features.Feedback?
    ): ExternalConfig.Features.Feedback? {
        return feedbackDto?.let { dto ->
            ExternalConfig.Features.Feedback(
                isEnabled = dto.isEnabled
            )
        }
    }

    /**
     * Only the isEnabled flag is carried over; no duration value is read from this block.
     */
    private fun mapTranslationTimeout(
        translationTimeoutDto: ExternalConfigDto.Features.TranslationTimeout?
    ): ExternalConfig.Features.TranslationTimeout? {
        return translationTimeoutDto?.let { dto ->
            ExternalConfig.Features.TranslationTimeout(
                isEnabled = dto.isEnabled
            )
        }
    }

    /**
     * Transfer and Casino use block types declared directly on ExternalConfigDto and
     * ExternalConfig rather than under Features, although both are read from the features DTO.
     */
    private fun mapTransfer(
        transferDto: ExternalConfigDto.Transfer?
    ): ExternalConfig.Transfer? {
        return transferDto?.let { dto ->
            ExternalConfig.Transfer(
                enabled = dto.enabled,
                appDownloadLink = dto.appDownloadLink,
            )
        }
    }

    /**
     * games is handed over as the DTO's collection without per-element conversion, so the DTO and
     * the domain share its element type.
     */
    private fun mapQuickGames(
        quickGamesDto: ExternalConfigDto.Features.QuickGames?
    ): ExternalConfig.Features.QuickGames? {
        return quickGamesDto?.let { dto ->
            ExternalConfig.Features.QuickGames(
                isEnabled = dto.isEnabled,
                games = dto.games,
                isNativeLobbyEnabled = dto.isNativeLobbyEnabled
            )
        }
    }

    private fun mapCustomSplash(
        customSplashDto: ExternalConfigDto.Features.CustomSplash?
    ): ExternalConfig.Features.CustomSplash? {
        return customSplashDto?.let { dto ->
            ExternalConfig.Features.CustomSplash(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapCasino(
        casinoDto: ExternalConfigDto.Casino?
    ): ExternalConfig.Casino? {
        return casinoDto?.let { dto ->
            ExternalConfig.Casino(
                enabled = dto.enabled,
                freespinsEnabled = dto.freespinsEnabled
            )
        }
    }

    /**
     * There are two levels of optionality: a present appSettings with no marketingSettings keeps
     * marketingSettings null, and items is passed through unchanged.
     */
    private fun mapAppSettings(
        appSettingsDto: ExternalConfigDto.Features.AppSettings?
    ): ExternalConfig.Features.AppSettings? {
        return appSettingsDto?.let { dto ->
            ExternalConfig.Features.AppSettings(
                marketingSettings = dto.marketingSettings?.let { marketingDto ->
                    ExternalConfig.Features.AppSettings.MarketingSettings(
                        items = marketingDto.items
                    )
                }
            )
        }
    }

    private fun mapAboutSettings(
        aboutSettingsDto: ExternalConfigDto.Features.AboutSettings?
    ): ExternalConfig.Features.AboutSettings? {
        return aboutSettingsDto?.let { dto ->
            ExternalConfig.Features.AboutSettings(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapPromoSettings(
        promoSettingsDto: ExternalConfigDto.Features.PromoSettings?
    ): ExternalConfig.Features.PromoSettings? {
        // customUrl is copied independently of isEnabled, and nothing here ties one to the other.
        return promoSettingsDto?.let { dto ->
            ExternalConfig.Features.PromoSettings(
                isEnabled = dto.isEnabled,
                customUrl = dto.customUrl
            )
        }
    }

    /**
     * The chat-level enabled flag and the inapp enabled flag are copied as given; the outer flag
     * does not gate whether the sub-blocks are built.
     */
    private fun mapChat(
        chatDto: ExternalConfigDto.Features.Chat?
    ): ExternalConfig.Features.Chat? {
        // Chat has two optional sub-blocks; each is mapped only if present, so chat can be enabled
        // with null Eltebex or in-app settings.
        return chatDto?.let { dto ->
            ExternalConfig.Features.Chat(
                enabled = dto.enabled,
                eltebexChatConfiguration = dto.eltebexChatConfiguration?.let { configurationDto ->
                    ExternalConfig.Features.Chat.EltebexChatConfiguration(
                        urlChat = configurationDto.urlChat,
                        urlChatApi = configurationDto.urlChatApi,
                        companyId = configurationDto.companyId,
                        channelId = configurationDto.channelId
                    )
                },
                inapp = dto.inapp?.let { inappDto ->
                    ExternalConfig.Features.Chat.ChatInapp(
                        enabled = inappDto.enabled,
                        autoDismissTimer = inappDto.autoDismissTimer
                    )
                }
            )
        }
    }

    private fun mapLandingCookies(
        landingCookiesDto: ExternalConfigDto.Features.LandingCookies?
    ): ExternalConfig.Features.LandingCookies? {
        // hosts is passed through as is; the isEnabled flag does not clear or filter it.
        return landingCookiesDto?.let { dto ->
            ExternalConfig.Features.LandingCookies(
                isEnabled = dto.isEnabled,
                hosts = dto.hosts
            )
        }
    }

    private fun mapMeldalorStatistics(
        meldalorStatisticsDto: ExternalConfigDto.Features.MeldalorStatistics?
    ): ExternalConfig.Features.MeldalorStatistics? {
        // serverName is copied as a plain value, and nothing here checks it against the server
        // names produced by mapEndpoints.
        return meldalorStatisticsDto?.let { dto ->
            ExternalConfig.Features.MeldalorStatistics(
                isEnabled = dto.isEnabled,
                serverName = dto.serverName
            )
        }
    }

    private fun mapFooter(
        footerDto: ExternalConfigDto.Features.Footer?
    ): ExternalConfig.Features.Footer? {
        // The two optional lists are handled differently. customFooters stays null when absent,
        // while the DTO's footerIcons, named icons in the domain, falls back to an empty list.
        // Example: a footer block with no footerIcons yields icons = [] and customFooters = null.
        return footerDto?.let { dto ->
            ExternalConfig.Features.Footer(
                isEnabled = dto.isEnabled,
                type = dto.type,
                customFooters = dto.customFooters?.map { customFooter ->
                    ExternalConfig.Features.Footer.CustomFooter(
                        screen = customFooter.screen,
                        type = customFooter.type,
                    )
                },
                icons = dto.footerIcons?.map { footerIcons ->
                    ExternalConfig.Features.Footer.FooterIcons(
                        en = footerIcons.en,
                        el = footerIcons.el,
                        ru = footerIcons.ru
                    )
                } ?: emptyList()
            )
        }
    }

    private fun mapBalanceSettings(
        balanceSettingsDto: ExternalConfigDto.Features.BalanceSettings?
    ): ExternalConfig.Features.BalanceSettings? {
        // A present balanceSettings with no totalBetsProfit block produces a BalanceSettings whose
        // totalBetsProfit is null.
        return balanceSettingsDto?.let { dto ->
            ExternalConfig.Features.BalanceSettings(
                totalBetsProfit = dto.totalBetsProfit?.let { profitDto ->
                    ExternalConfig.Features.BalanceSettings.TotalBetsProfit(
                        isEnabled = profitDto.isEnabled
                    )
                },
            )
        }
    }

    /**
     * Feeds the domain property accessDeniedForBuilds; buildNumbers is copied unchanged, so a null
     * list and an empty list stay distinct.
     */
    private fun mapBlockedBuilds(
        blockedBuildsDto: ExternalConfigDto.Features.BlockedBuilds?
    ): ExternalConfig.Features.BlockedBuilds? {
        return blockedBuildsDto?.let { dto ->
            ExternalConfig.Features.BlockedBuilds(
                buildNumbers = dto.buildNumbers
            )
        }
    }

    private fun mapHmsPush(
        hmsPushDto: ExternalConfigDto.Features.HmsPush?
    ): ExternalConfig.Features.HmsPush? {
        return hmsPushDto?.let { dto ->
            ExternalConfig.Features.HmsPush(
                isEnabled = dto.isEnabled
            )
        }
    }

    private fun mapOffersSettings(
        offersSettingsDto: ExternalConfigDto.Features.OffersSettings?
    ): ExternalConfig.Features.OffersSettings? {
        // The elvis default applies only to null: a missing offerVersionUpdateSeconds becomes 30L,
        // while an explicit 0 or negative value is kept as is. A null offersSettings block still
        // maps to null, so the 30-second default does not reach consumers in that case.
        return offersSettingsDto?.let { dto ->
            ExternalConfig.Features.OffersSettings(
                offerVersionUpdateSeconds = dto.offerVersionUpdateSeconds ?: 30L
            )
        }
    }

    /**
     * This is the only helper here that never returns null. A missing block, or one whose enabled
     * is not true, gives false. Example: a block with enabled true gives true, and no
     * bettingTermsV2 block gives false.
     */
    private fun mapBettingTermsV2(
        bettingTermsV2: ExternalConfigDto.Features.BettingTermsV2?,
    ): Boolean {
        return bettingTermsV2?.enabled ?: false
    }

    /**
     * max and minSingle are copied as given; no ordering between them is enforced here.
     */
    private fun mapDefaultBetLimits(
        defaultBetLimits: ExternalConfigDto.Features.DefaultBetLimits?,
    ): ExternalConfig.Features.DefaultBetLimits? {
        return defaultBetLimits?.let { dto ->
            ExternalConfig.Features.DefaultBetLimits(
                max = dto.max,
                minSingle = dto.minSingle,
            )
        }
    }

    private fun mapEventSSettigs(
        eventsSettings: ExternalConfigDto.Features.EventsSettings?,
    ): ExternalConfig.Features.EventsSettings? {
        // Whenever the block exists, a DisplayedScore is built even if the DTO's displayedScore is
        // null, leaving sports null inside a non-null DisplayedScore. Example: eventSettings with
        // no displayedScore yields EventsSettings(DisplayedScore(sports = null)), while a null
        // eventSettings yields null.
        return eventsSettings?.let { orderings ->
            ExternalConfig.Features.EventsSettings(
                displayedScore = ExternalConfig.Features.EventsSettings.DisplayedScore(
                    sports = orderings.displayedScore?.sports,
                )
            )
        }
    }
}
