package com.meldalor.core.config.api.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is only a namespace for the nested DTOs and declares no fields of its own. Features is a
 * nested class, not an inner one, so it holds no reference to a ConfigDTO instance.
 */
class ConfigDTO : Serializable {

    data class Features(

        @SerializedName("betSettings")
        val betSettings: BetSettings?,

        @SerializedName("bet")
        val bet: Bet?,

        @SerializedName("couponSell")
        val isCouponSellAllowed: Boolean,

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
        val remoteIdent: RemoteIdent?,

        @SerializedName("event_statistics")
        val matchCenterEventStatistics: MatchCenterEventStatistics?,

        @SerializedName("smart_filter_events")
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
        val superexpress: Superexpress?,

        @SerializedName("world_cup_22")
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

        // Every parameter has a default, so Kotlin generates a no-argument constructor that Gson
        // can call. A missing "enabled" key therefore leaves the flag false rather than failing.
        data class MatchCenterEventStatistics(

            @SerializedName("enabled")
            val isEnabled: Boolean = false

        ) : Serializable
    }

}
