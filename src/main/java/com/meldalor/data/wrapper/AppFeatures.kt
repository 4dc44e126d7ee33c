/*
 * Exposes feature flags, info-page links and a promo stream, computed from remote configuration,
 * the client's info-page lookup and the content service. fromProvider returns an anonymous
 * AppFeatures whose getters recompute their value on every read. Most getters use the config
 * reference taken once when the object is built, while covid19, downgradeAdvised and
 * isCouponSellAllowed fetch configWrapper() again on each read. A per-feature settings block that
 * is absent makes that feature enabled.
 */
package com.meldalor.data.wrapper

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.dto.Promo
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.content.model.ContentFilter

import io.reactivex.Maybe

interface AppFeatures {
    val helpCenter: HelpCenter
    val inAppMessages: InAppMessages
    val clubsAddresses: ClubsAddresses
    val news: News
    val promo: Promos
    val statistics: Statistics
    val results: Results
    val superexpress: Superexpress
    val casinoSupported: Boolean
    val tvGamesSupported: Boolean
    val virtualGamesSupported: Boolean
    val siteBaseUrl: String
    val staticUrl: String
    val userConsentUrl: String
    val rulesUrl: String?
    val cardHolderAgreement: String?
    val rulesAcceptanceUrl: String?
    val termsAndConditionsUrl: String?
    val privacyPolicyUrl: String?
    val faqUrl: String?
    val covid19: Boolean
    val publicOffer: String?
    val downgradeAdvised: Boolean
    val rxPromo: Maybe<Promo>
    val isCouponSellAllowed: Boolean
    val allowBonusBetsForSystemBetType: Boolean
    val azureInfo: AzureInfo?
    val foreignCitizenCardIdentAllowed: Boolean
    val betSettingsPercentAllowed: Boolean

    data class InAppMessages(val isEnabled: Boolean)
    data class HelpCenter(val isEnabled: Boolean)
    data class ClubsAddresses(val isEnabled: Boolean)
    data class News(val isEnabled: Boolean)
    data class Promos(val isEnabled: Boolean)
    data class Results(val isEnabled: Boolean)
    /**
     * infoUrl is an empty string, not null, when the config has no tote info URL.
     */
    data class Superexpress(val isEnabled: Boolean, val isPermanentlyShutDown: Boolean, val infoUrl: String)
    /**
     * Built from config.azureInfo by copying service, hubName and key under the same names.
     */
    data class AzureInfo(val service: String, val hubName: String, val key: String)

    /**
     * Disabled stands for a null or blank stats URL; Enabled carries that URL with the device
     * locale already appended.
     */
    sealed class Statistics {
        object Disabled : Statistics()
        data class Enabled(val url: String) : Statistics()
    }

    companion object {
        fun fromProvider(
            fonProvider: FonProvider,
            clientHandle: ClientHandle,
            contentHandle: ContentHandle,
            deviceInfo: DeviceInfoModule
        ): AppFeatures = object : AppFeatures {
            // Taken once at creation, so getters that use it keep reading this same reference
            // rather than asking fonProvider again.
            private val config = fonProvider.configWrapper().config

            // With no superexpress settings, the result is enabled, not permanently shut down, and
            // has an empty infoUrl.
            override val superexpress: Superexpress
                get() = Superexpress(
                    isEnabled = config.features.superexpressSettings?.isEnabled
                        ?: true,
                    isPermanentlyShutDown = config.features.superexpressSettings
                        ?.isPermanentlyShutDown ?: false,
                    infoUrl = config.toteInfoUrl ?: ""
                )
            // This getter and those for helpCenter, clubsAddresses, news, promo and results all
            // fall back to true when their settings block is null.
            override val inAppMessages: InAppMessages
                get() = InAppMessages(
                    isEnabled = config.features.inAppMessagesSettings?.isEnabled
                        ?: true
                )
            override val helpCenter: HelpCenter
                get() = HelpCenter(
                    isEnabled = config.features.helpCenterSettings?.isEnabled
                        ?: true
                )
            override val clubsAddresses: ClubsAddresses
                get() = ClubsAddresses(
                    isEnabled = config.features.clubsAddressesSettings?.isEnabled
                        ?: true
                )
            override val news: News
                get() = News(
                    isEnabled = config.features.newsSettings?.isEnabled
                        ?: true
                )
            override val promo: Promos
                get() = Promos(
                    isEnabled = config.features.promoSettings?.isEnabled
                        ?: true
                )
            // The device locale is appended to the stats URL as a path segment
            override val statistics: Statistics
                get() = config.statsUrl?.takeIf { it.isNotBlank() }?.let {
                    val locale = deviceInfo.locale_ISO2()
                    val url = if (it.endsWith('/')) "$it$locale" else "$it/$locale"
                    Statistics.Enabled(url)
                } ?: Statistics.Disabled
            override val results: Results
                get() = Results(
                    isEnabled = config.features.resultsSettings?.isEnabled
                        ?: true
                )
            // Each games flag is true only when its URL is present and not blank.
            override val casinoSupported: Boolean
                get() = !config.casinoUrl.isNullOrBlank()
            override val tvGamesSupported: Boolean
                get() = !config.tvgamesUrl.isNullOrBlank()
            override val virtualGamesSupported: Boolean
                get() = !config.virtualsUrl.isNullOrBlank()
            override val siteBaseUrl: String
                get() = config.domainUrl
                    ?: config.tvgamesUrl?.removeSuffix("mobile/tvgames")
                    ?: "https://betting-site.example"
            override val staticUrl: String
                get() = config.staticUrl?.removeSuffix("/") ?: ""
            // Unlike the other info pages, this one is non-null: a null URI becomes an empty
            // string rather than a null result.
            override val userConsentUrl: String
                get() = clientHandle.getInfoPageUri("consent")?.toString() ?: ""
            // This and the following info-page getters return null when the client has no URI for
            // the given page name.
            override val rulesUrl: String?
                get() = clientHandle.getInfoPageUri("rules")?.toString()
            override val cardHolderAgreement: String?
                get() = clientHandle.getInfoPageUri("dogovor")?.toString()
            override val rulesAcceptanceUrl: String?
                get() = clientHandle.getInfoPageUri("accept-rules")?.toString()
            override val termsAndConditionsUrl: String?
                get() = clientHandle.getInfoPageUri("terms-and-conditions")?.toString()
            override val privacyPolicyUrl: String?
                get() = clientHandle.getInfoPageUri("privacy-policy")?.toString()
            override val faqUrl: String?
                get() = clientHandle.getInfoPageUri("faq")?.toString()
            override val covid19: Boolean
                get() = fonProvider.configWrapper().config.features.isCovid19
            // A fixed string that does not depend on the config.
            override val publicOffer: String?
                get() = "https://static.qiwi.com/ru/doc/oferta_lk.pdf"
            override val downgradeAdvised: Boolean
                get() = fonProvider.configWrapper().config.features.downgradeInfo?.isEnabled
                    ?: false
            // Each read builds a new chain through getPromoUrl.
            override val rxPromo: Maybe<Promo>
                get() =  getPromoUrl(contentHandle)
            override val isCouponSellAllowed: Boolean
                get() = fonProvider.let { it.configWrapper().config.features?.isCouponSellAllowed
                    ?: true }
            // Constant, so the config cannot switch bonus bets on for system bets.
            override val allowBonusBetsForSystemBetType: Boolean
                get() = false
            override val azureInfo: AzureInfo?
                get() = config.azureInfo
                        ?.run { AzureInfo(service, hubName, key) }
            override val foreignCitizenCardIdentAllowed: Boolean
                get() = config.features.foreignCitizenSettings?.isCardIdentAllowed
                    ?: true
            // Constant true, independent of the config.
            override val betSettingsPercentAllowed: Boolean
                get() = true
        }

        /**
         * Requests content with filter "Content.MobileAction" and a null second argument. Each
         * result is passed through AppFeaturesCompanionGetPromoUrlClosure, then
         * AppFeaturesCompanionGetPromoUrlClosure2 turns it into a Maybe. The Maybe completes empty
         * when that second step yields no value.
         */
        private fun getPromoUrl(contentHandle: ContentHandle): Maybe<Promo> =
            contentHandle.getContent(ContentFilter("Content.MobileAction", null))
                .map(AppFeaturesCompanionGetPromoUrlClosure)
                .flatMapMaybe(AppFeaturesCompanionGetPromoUrlClosure2)
    }
}
