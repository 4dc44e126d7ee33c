package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so a parsed config can be stored or passed between components as a plain object;
 * nested types used in Features must also be Serializable for that to succeed.
 */
class ConfigDTO : Serializable {

    // Feature settings of the app config, each read from its serialized name.
    data class Features(
        @SerializedName("betSettings")
        val betSettings: BetSettings? = null,
        @SerializedName("bet")
        val bet: Bet? = null,
        @SerializedName("couponSell")
        val isCouponSellAllowed: Boolean = true,
        @SerializedName("help_center")
        val helpCenterSettings: HelpCenterSettings?,
        @SerializedName("inapp")
        val inAppMessagesSettings: InAppMessagesSettings?,
        @SerializedName("clubs_addresses")
        val clubsAddressesSettings: ClubsAddressesSettings?,
        @SerializedName("news")
        val newsSettings: NewsSettings?,
        @SerializedName("results")
        val resultsSettings: ResultsSettings?,
        @SerializedName("bonuses")
        val bonusesSettings: BonusesSettings?,
        @SerializedName("responsible_gambling")
        val responsibleGamblingSettings: ResponsibleGamblingSettings?,
        @SerializedName("pin_code")
        val pinCodeSettings: PinCodeSettings?,
        @SerializedName("selfexclusion")
        val selfExclusionSettings: SelfExclusionSettings?,
        @SerializedName("paymentSettings")
        val paymentSettingsSettings: PaymentSettingsSettings?,
        @SerializedName("payment")
        val payment: Payment?,
        @SerializedName("goldBet")
        val goldBetSettings: GoldBetSettings?,
        @SerializedName("access_denied")
        val appAccessDeniedSettings: AppAccessDeniedSettings?,
        @SerializedName("support")
        val supportSettings: SupportSettings?,
        @SerializedName("remote_ident")
        @Deprecated(message = "deprecated")
        val remoteIdent: RemoteIdent?,
        @SerializedName("event_statistics")
        val matchCenterEventStatistics: MatchCenterEventStatistics?,
        @SerializedName("smart_filter_events")
        @Deprecated(message = "deprecated")
        val smartFilterEvents: SmartFilterEvents?,
        @SerializedName("ev_stats")
        val eventStatistics: EventStatistics?,
        @SerializedName("app_review")
        val feedback: Feedback?,
        @SerializedName("translation_timeout")
        val translationTimeout: TranslationTimeout?,
        @SerializedName("transfer")
        val transfer: Transfer?,
        @SerializedName("quick_games")
        val quickGames: QuickGames?,
        @SerializedName("lottery")
        val lottery: Lottery?,
        @SerializedName("tote_v_3")
        @Deprecated(message = "deprecated")
        val superexpress: Superexpress?,
        @SerializedName("world_cup_22")
        @Deprecated(message = "deprecated")
        val worldCup: WorldCup?,
        @SerializedName("fan_themes")
        val fanThemes: List<String>?,
        @SerializedName("custom_splash")
        val customSplash: CustomSplash?,
        @SerializedName("casino")
        val casino: Casino?,
        @SerializedName("settings")
        val appSettings: AppSettings?,
        @SerializedName("about")
        val aboutSettings: AboutSettings?,
        @SerializedName("promo")
        val promoSettings: PromoSettings?,
        @SerializedName("chat")
        val chat: Chat?,
        @SerializedName("landing_cookies")
        val landingCookies: LandingCookies?,
        @SerializedName("landing_deeplinks")
        val landingDeeplinks: LandingDeeplinks?,
        @SerializedName("fav_team")
        val favoriteTeams: FavoriteTeams?,
        @SerializedName("meldalor_stats")
        val meldalorStatistics: MeldalorStatistics?,
        @SerializedName("language_selector_on_launch")
        val languageSelectorOnLaunch: LanguageSelectorOnLaunch?,
        @SerializedName("all_page_footer")
        val footer: Footer?,
        @SerializedName("balance_settings")
        val balanceSettings: BalanceSettings?,
        @SerializedName("access_denied_for_builds")
        val accessDeniedForBuilds: BlockedBuilds?,
        @SerializedName("hms_push")
        val hmsPush: HmsPush?,
        @SerializedName("newTerms")
        val bettingTermsV2: BettingTermsV2?,
        @SerializedName("offers")
        val offers: Offers,
        @SerializedName("defaultBetLimits")
        val defaultBetLimits: DefaultBetLimits?,
        @SerializedName("supertop_sort_order")
        val supertopSortOrder: String?,
        @SerializedName("advert_info")
        val advertInfo: AdvertInfo?,
        @SerializedName("events_settings")
        val eventSettings: EventsSettings?
    ) {

        // When Gson builds this class it does not run the Kotlin constructor, so the default false
        // is not applied through it; a missing "enabled" key still ends as false, since that is
        // also the JVM default for a boolean field. The same bypass means the default true on
        // isCouponSellAllowed is not applied when "couponSell" is absent: the field is left false,
        // not true. Non-null declared fields such as offers can likewise hold null at runtime if
        // their key is missing from the payload. The JSON key names come only from the
        // SerializedName annotations, so Kotlin property names can change freely, but changing an
        // annotation string changes which payload key is read.
        data class MatchCenterEventStatistics(
            @SerializedName("enabled")
            val isEnabled: Boolean = false
        ) : Serializable

    }
}
