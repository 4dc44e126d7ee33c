/*
 * Turns an incoming Android intent, a URI or a ScreenLinking extra into navigation inside the app.
 * A URI is tried in a fixed order: payment deep-link handlers, configured landing links, the hosts
 * that checkUriOneLink matches, the site's own hosts, and finally external web. URIs on the site's
 * own hosts then go through a long ordered list of path-segment rules in the private handleUri,
 * and each rule builds a screen payload. Most routes end in linkTo, which applies the sign-in
 * requirement, puts the top screen underneath on a cold start and hands the chain to the router.
 * Several routes first load data with Rx before they navigate: discipline ids, short-link targets,
 * lottery and loyalty URLs, or a session refresh. Three predicate methods repeat the path rules to
 * answer whether a URI is handled, is web-only or has an in-app page.
 */
package com.meldalor.navigation.commons.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.solrerix.core.common.data.UrlData
import com.solrerix.ui.bonuses.api.data.BonusesPageType
import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.solrerix.worldcup.api.ui.data.WorldCupPayload.WorldCupRedirect
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.commons.payload.TicketPayload
import com.solrerix.core.common.ext.toOptionalSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.LineType.LIVE
import com.meldalor.core.sportbook.api.event.LineType.UPCOMING
import com.meldalor.debugsettings.api.ui.data.DebugSettingsPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.email.api.ui.data.EmailPayload
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.news.api.domain.NewsCategory
import com.meldalor.feature.news.api.domain.NewsDetails
import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.feature.news.api.ui.NewsPayload
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.history.api.ui.data.SingleCouponHistoryPayload
import com.meldalor.ident.api.domain.IIdentProcessUrlUC
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessageSource
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.lottery.api.domain.usecase.ILotteryUC
import com.meldalor.lottery.api.ui.data.WebLotteryPayload
import com.meldalor.loyalty.api.ui.data.PromosWebPayload
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.mybets.api.ui.data.MyBetsPageType
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.domain.data.ScreenAnchor
import com.meldalor.navigation.api.domain.data.ScreenLinking
import com.meldalor.navigation.api.domain.data.UriHandleResult
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.commons.R
import com.meldalor.navigation.commons.domain.repository.IFullUrlRepository
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.phonechange.api.ui.data.PhoneChangePayload
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.promo.api.ui.data.PromoPayload
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signin.api.ui.data.SignInPayload.RedirectOnSuccess
import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.webgames.api.ui.data.WebGamesPayload
import com.meldalor.webgames.api.ui.data.WebGamesType
import io.reactivex.Maybe
import io.reactivex.Single
import java.net.URL
import java.util.Collections
import timber.log.Timber

/**
 * Session state is read from sessionWatcher each time a route is evaluated, not cached here, so
 * the same link can resolve differently before and after sign-in. context supplies string
 * resources and starts system settings activities directly. router receives the finished screen
 * chains.
 */
class IntentHandler(
    private val appFeatures: IAppFeatures,
    private val schedulersProvider: ISchedulerProvider,
    private val lotteryUC: ILotteryUC,
    private val disciplineContentRepository: IDisciplineContentRepository,
    private val fullUrlRepository: IFullUrlRepository,
    private val context: Context,
    private val router: IRouter,
    private val sessionWatcher: ISessionController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val analyticsController: IAnalyticsController,
    private val loyaltyController: ILoyaltyController,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    private val deviceInfo: IDeviceInfo,
    private val signUpProcessUrlUC: ISignUpProcessUrlUC,
    private val identProcessUrlUC: IIdentProcessUrlUC,
    private val webGamesRedirectRepository: IWebRedirectRepository,
) : IIntentHandler {

    /**
     * Sign-in requirement for linkTo. SIGNED_OUT_ONLY makes linkTo refuse the screen while a user
     * is signed in. SIGNED_IN_ONLY never refuses; for a signed-out user the payload is wrapped in
     * a sign-in screen that redirects to it on success. ALWAYS passes the payload through
     * unchanged.
     */
    private enum class Availability {
        SIGNED_IN_ONLY, SIGNED_OUT_ONLY, ALWAYS
    }

    companion object {
        /**
         * Path segment that marks a short link. A URI whose segments are exactly this marker
         * followed by one hash, such as /s/abc, is expanded through fullUrlRepository before it is
         * routed.
         */
        private const val SHORT_URL_SIGN = "s"
    }

    /**
     * Exposes the feature flag directly; sendSuccessfulDepositMessage uses the same flag to pick
     * its title string.
     */
    override val useBettingTermsV2: Boolean
        get() = appFeatures.useBettingTermsV2

    /**
     * Entry point for an incoming intent. The data URI, stripped of whitespace, takes priority.
     * The ScreenLinking extra is used only when there is no data URI, and the
     * OverrideSameScreenPolicy extra only matters in that case. With neither, the top screen opens
     * only when isInitialIntent is true. isInitialIntent marks a cold start: routes then build a
     * root chain and place the top screen under the target screen.
     */
    override fun handleIntent(intent: Intent?, isInitialIntent: Boolean): Single<UriHandleResult> {
        val uri = intent?.run { data?.removeWhitespace() }
        val screenLinking =
            intent?.extras?.getParcelable<ScreenLinking>(ScreenLinking.EXTRA)
        // The serializable extra under this key must be an OverrideSameScreenPolicy or absent; a
        // value of any other type makes this cast throw.
        val screenPolicy =
            intent?.extras?.getSerializable(
                OverrideSameScreenPolicy.EXTRA
            ) as OverrideSameScreenPolicy?

        val appSchemePaymentDeepLinkHandler =
            AppSchemePaymentDeepLinkHandler(context.getString(R.string.payment_scheme))
        // Both payment handlers are created on each call, and the app-scheme one takes its scheme
        // from resources. They are tried before any host check, so a matching payment link is
        // handled by them even when its host belongs to the site.
        val httpSchemePaymentDeepLinkHandler = HttpSchemePaymentDeepLinkHandler()

        return when {
            uri != null -> when {
                appSchemePaymentDeepLinkHandler.matches(uri) -> {
                    Single.just(appSchemePaymentDeepLinkHandler.handle(uri))
                }
                httpSchemePaymentDeepLinkHandler.matches(uri) -> {
                    Single.just(httpSchemePaymentDeepLinkHandler.handle(uri))
                }
                // A configured landing deeplink opens in the in-app web view (isExternal false)
                // with the whole original URI. It is checked before the own-host branch, so a
                // landing on the site's own host is not routed by its path.
                checkUriIsLanding(uri) ->
                    linkToWeb(uri.toString(), isInitialIntent, null, false)
                // A link whose host passes checkUriOneLink is not followed. It only opens the top
                // screen, and only on a cold start because forceOpen is false.
                checkUriOneLink(uri) ->
                    linkToDefaultScreen(isInitialIntent, null, false)
                checkUriHost(uri) -> {
                    val pathSegments = uri.extractSegments()

                    // A longer path that still begins with the marker, such as /s/abc/x, fails the
                    // size test and falls through to handleUri.
                    if (pathSegments.size == 2 && pathSegments.first() == SHORT_URL_SIGN) {
                        linkToFullUrl(pathSegments, isInitialIntent)
                    } else if (pathSegments.isNotEmpty()) {
                        handleUri(uri, anchorId = uri.fragment,
                                  initialScreenAnchor = null, chainConfig = null, isInitialIntent = isInitialIntent)
                    } else {
                        linkToDefaultScreen(isInitialIntent, null, true)
                    }
                }
                else ->
                    linkToWeb(uri.toString(), isInitialIntent, null, true)
            }
            // Notification-style navigation that carries a typed ScreenLinking instead of a URI.
            // It starts with no chain config, so linkTo chooses Root or Forward itself.
            screenLinking != null ->
                handleScreenLinking(screenLinking, isInitialIntent, null, screenPolicy)
            else -> linkToDefaultScreen(isInitialIntent, null, false)
        }
    }

    private fun Uri.extractSegments(): List<String> {
        val path = pathSegments
        fun fragmentPath() = fragment?.let { fragment -> fragment.split("/") }.orEmpty()
        return if (path.isNotEmpty()) {
            path
        } else {
            fragmentPath()
        }
    }

    /**
     * For each parameter name, getQueryParameter returns the first decoded value, so ?a=1&a=2
     * yields a=1. A name without a value is dropped by mapNotNull only when getQueryParameter
     * gives null.
     */
    private fun Uri.extractQueryParameters(): Map<String, String> {
        return queryParameterNames.mapNotNull { paramName ->
            getQueryParameter(paramName)?.let { paramName to it }
        }.toMap()
    }

    private fun Uri.removeWhitespace(): Uri {
        val whitespaceFiltered = toString().filterNot { char -> char.isWhitespace() }
        return Uri.parse(whitespaceFiltered)
    }

    /**
     * Predicate version of the routing table: true for the site's own hosts when any listed
     * segment or segment pair is present, or when the path is empty. Every listed case returns
     * true, so order inside the when does not change the result. The list is separate from
     * handleUri's, so a new route has to be added here as well.
     */
    override fun uriCanBeHandled(uri: Uri): Boolean {
        val uriWithoutWhitespace = uri.removeWhitespace()

        if (!checkUriHost(uriWithoutWhitespace)) return false

        val pathSegments = uriWithoutWhitespace.extractSegments()

        return when {
            pathSegments.containsAny("sports") -> true
            pathSegments.containsAny("coupon") -> true
            pathSegments.containsConsecutive("app", "landings") -> true
            pathSegments.containsAny("landings", "promo") -> true
            pathSegments.containsAny("bets") -> true
            pathSegments.containsAny("live") -> true
            pathSegments.containsConsecutive("sport", "event") -> true
            pathSegments.containsAny("loyalty-iframe") -> true
            pathSegments.containsAny("login") -> true
            pathSegments.containsAny("registration") -> true
            pathSegments.containsAny("restore-password") -> true
            pathSegments.containsAny("deposit-limits") -> true
            pathSegments.containsAny("change-password", "changePassword") -> true
            pathSegments.containsAny("responsible") -> true
            pathSegments.containsAny("superexpress", "toto") -> true
            pathSegments.containsAny("deposit") -> true
            pathSegments.containsAny("withdraw") -> true
            pathSegments.containsConsecutive("cart", "main") -> true
            pathSegments.containsConsecutive("cart", "history") -> true
            pathSegments.containsAny("bonuses", "bonuses-and-actions",
                                     "rewards", "rewards-promo") -> true
            pathSegments.containsAny("requests", "tickets", "clientSupport") -> true
            pathSegments.containsConsecutive("ticket", "new") -> true
            pathSegments.containsConsecutive("requests", "new") -> true
            pathSegments.containsAny("chat") -> true
            pathSegments.containsAny("verification") -> true
            pathSegments.containsAny("verification-upgrade") -> true
            pathSegments.containsAny("change-email") -> true
            pathSegments.containsAny("change-phone") -> true
            pathSegments.containsConsecutive("ext", "addresses") -> true
            pathSegments.containsConsecutive("pages", "promo") -> true
            pathSegments.containsAny("statistic") -> true
            pathSegments.containsAny("news") -> true
            pathSegments.containsAny("help-center") -> true
            pathSegments.containsAny("casino") -> true
            pathSegments.containsConsecutive("mobile", "pages") -> true
            pathSegments.containsAny("app-debug") -> true
            pathSegments.containsAny("quick-games", "lobby") -> true
            pathSegments.containsAny("communications") -> true
            pathSegments.containsAny("football-2022") -> true //"/info/football-2022/group-stage-results"
            pathSegments.containsConsecutive("app-system-settings", "notifications") -> true
            pathSegments.containsAny("app-system-settings") -> true
            pathSegments.containsAny("specials") -> true
            pathSegments.containsConsecutive("profile", "history") -> true
            pathSegments.containsConsecutive("lottery") -> true
            pathSegments.containsAny(SHORT_URL_SIGN) -> true

            pathSegments.isEmpty() -> true

            else -> false
        }
    }

    /**
     * Public routing for URIs that come from inside the app. It is never treated as a cold start,
     * and when no anchorId is given, the URI fragment is used as the anchor.
     */
    override fun handleUri(
        uri: Uri,
        anchorId: String?,
        chainConfig: ScreenChainConfig?,
        initialScreenAnchor: ScreenAnchor?,
    ): Single<UriHandleResult> {
        return handleUri(uri = uri,
                         isInitialIntent = false,
                         anchorId = anchorId ?: uri.fragment,
                         chainConfig = chainConfig,
                         initialScreenAnchor = initialScreenAnchor)
    }

    /**
     * First match wins, so the order of these branches is part of the behaviour. A URI that
     * contains several known segments takes the earliest branch. The predicate methods above list
     * the same segments but do not keep this order.
     */
    private fun handleUri(
        uri: Uri,
        isInitialIntent: Boolean,
        anchorId: String?,
        chainConfig: ScreenChainConfig?,
        initialScreenAnchor: ScreenAnchor?,
    ): Single<UriHandleResult> {
        val uriWithoutWhitespace = uri.removeWhitespace()

        // Every routed URI is reported to analytics before any branch is chosen, including ones
        // that end as external web links.
        analyticsController.notifyOnUriOpen(uriWithoutWhitespace)

        val pathSegments = uriWithoutWhitespace.extractSegments()
        val queryParameters = uriWithoutWhitespace.extractQueryParameters()

        return when {
            checkUriHost(uri) && pathSegments.isEmpty() ->
                linkToDefaultScreen(isInitialIntent, chainConfig, true)
            // The short-link test is repeated here for URIs that reach handleUri directly, and for
            // expanded short links that point to another short link.
            pathSegments.size == 2 && pathSegments.first() == SHORT_URL_SIGN ->
                linkToFullUrl(pathSegments, isInitialIntent)
            pathSegments.containsAny("favorites") ->
                linkToFavorites(isInitialIntent, chainConfig)
            // Three segments after "sports" are read as discipline, tournament and event. Example:
            // /sports/football/12/345 opens the upcoming event 345, and the discipline id is
            // resolved from "football". This branch is tested before the featured one, so
            // /sports/featured/a/b is read as an event path.
            pathSegments.containsAny("sports") && pathSegments.getAllFollowingElements("sports").size == 3 ->
                linkToEvent(isInitialIntent, chainConfig, UPCOMING,
                            pathSegments, startingSegment = "sports")
            // Example: /sports/featured/5 becomes a smart-filter map {featured=5}, and the top
            // screen opens with filter 5 preselected. /sports/featured without an id fails this
            // branch and is handled next as a discipline alias "featured".
            pathSegments.containsConsecutive("sports", "featured") && pathSegments.getFollowingElement("featured") != null ->
                linkToSmartFiler(isInitialIntent, chainConfig,
                                 mapOf("featured" to pathSegments.getFollowingElement("featured")!!))
            // One segment after "sports", such as /sports/football, opens the upcoming line for
            // that discipline, resolved by alias.
            pathSegments.containsAny("sports") && pathSegments.getAllFollowingElements("sports").size == 1 ->
                linkToSportDiscipline(isInitialIntent, chainConfig, pathSegments)
            // Two segments, such as /sports/football/12, have no event id, so linkToEvent opens
            // the upcoming line for that discipline, filtered to tournament 12.
            pathSegments.containsAny("sports") && pathSegments.getAllFollowingElements("sports").size == 2 ->
                linkToEvent(isInitialIntent, chainConfig, UPCOMING,
                            pathSegments, startingSegment = "sports")
            // Reached by /sports alone or by four or more trailing segments. Example:
            // /sports?featured=7 preselects smart filter 7, and the whole query map is passed on.
            pathSegments.containsAny("sports") && queryParameters.containsKey("featured") ->
                linkToSmartFiler(isInitialIntent, chainConfig, queryParameters)
            // The remaining sports links: a numeric last segment opens that event, and anything
            // else opens the upcoming line as root.
            pathSegments.containsAny("sports") ->
                linkToSports(isInitialIntent, chainConfig, pathSegments)
            pathSegments.containsAny("coupon") ->
                linkToSharedCouponItems(isInitialIntent, chainConfig, pathSegments)
            // Must stay above the "landings"/"promo" rule. /pages/promo also contains the segment
            // "promo" and would otherwise open as a landing web page.
            pathSegments.containsConsecutive("pages", "promo") ->
                linkToPromo(isInitialIntent, chainConfig)
            // Must stay above the "landings" rule. Example: /app/landings/summer opens the promo
            // web screen with promoID "summer". /app/landings alone passes "landings" as the id,
            // since that is the last segment.
            pathSegments.containsConsecutive("app", "landings") ->
                linkTo(isInitialIntent,
                       payload = PromosWebPayload(promoID = pathSegments.lastOrNull()),
                       chainConfig = chainConfig)
            // The promo id comes only from the promoId query parameter. Without it, the top screen
            // is forced open instead.
            pathSegments.containsAny("loyalty-iframe") -> {
                uri.extractQueryParameters()["promoId"]?.let { promoId ->
                    linkTo(isInitialIntent,
                           payload = PromosWebPayload(promoID = promoId),
                           chainConfig = chainConfig)
                } ?: linkToDefaultScreen(isInitialIntent, null, true)
            }
            pathSegments.containsAny("deposit-limits") ->
                linkToDepositLimits(isInitialIntent, chainConfig)
            // Remaining landing and promo pages open in the in-app web view, with locale, session
            // and device parameters added by linkToLanding.
            pathSegments.containsAny("landings", "promo") ->
                linkToLanding(isInitialIntent, chainConfig, uri)
            // Example: /bets/football/12/345 opens event 345 in the upcoming line, and
            // /live/football opens the live line for football. Fewer parts open a broader line
            // screen.
            pathSegments.containsAny("bets") ->
                linkToEvent(isInitialIntent, chainConfig, UPCOMING, pathSegments)
            pathSegments.containsAny("live") ->
                linkToEvent(isInitialIntent, chainConfig, LIVE, pathSegments)
            // Without a fixed line type, only a numeric last segment is used as the event id.
            // /sport/event/123 opens event 123, and a non-numeric ending is ignored.
            pathSegments.containsConsecutive("sport", "event") ->
                linkToEvent(isInitialIntent, chainConfig,
                            pathSegments = pathSegments, fixedLineType = null)
            pathSegments.containsAny("login") ->
                linkToSignIn(isInitialIntent, chainConfig)
            pathSegments.containsAny("registration") ->
                linkToSignUp(isInitialIntent, chainConfig, uri.extractQueryParameters())
            pathSegments.containsAny("restore-password") ->
                linkToPasswordRecovery(isInitialIntent, chainConfig)
            pathSegments.containsAny("change-password", "changePassword") ->
                linkToPasswordChange(isInitialIntent, chainConfig)
            pathSegments.containsAny("responsible") ->
                linkToResponsibleGaming(isInitialIntent, chainConfig)
            pathSegments.containsAny("superexpress", "toto") ->
                linkTo(isInitialIntent, payload = SuperexpressPayload(), chainConfig = chainConfig)
            pathSegments.containsAny("deposit") ->
                linkToDeposit(isInitialIntent, chainConfig)
            pathSegments.containsAny("withdraw") ->
                linkToWithdrawal(isInitialIntent, chainConfig)
            pathSegments.containsConsecutive("cart", "main") ->
                linkToCouponItems(isInitialIntent, chainConfig)
            pathSegments.containsConsecutive("cart", "history") ->
                linkToCouponHistory(isInitialIntent, chainConfig, pathSegments)
            pathSegments.containsAny("news") ->
                linkToNews(isInitialIntent, chainConfig, pathSegments)
            pathSegments.containsAny("bonuses", "bonuses-and-actions", "rewards") ->
                linkToBonuses(isInitialIntent, chainConfig, BonusesPageType.BONUSES, uri.getQueryParameter("promocode"))
            pathSegments.containsAny("rewards-promo") ->
                linkToBonuses(isInitialIntent, chainConfig, BonusesPageType.PROMOTION, uri.getQueryParameter("promocode"))
            // Must stay above the "requests" rule, because /requests/new also contains "requests"
            // and would otherwise open the ticket list. subjectName preselects a theme by name.
            pathSegments.containsConsecutive("ticket", "new") || pathSegments.containsConsecutive("requests", "new") ->
                linkToSupportTicketCreation(isInitialIntent, chainConfig, uri.getQueryParameter("subjectName"))
            pathSegments.containsConsecutive("chat") ->
                linkToChat(isInitialIntent, chainConfig)
            pathSegments.containsAny("requests", "tickets", "clientSupport") ->
                linkToSupportTickets(isInitialIntent, chainConfig, pathSegments)
            pathSegments.containsAny("verification", "verification-upgrade") ->
                linkToIdent(isInitialIntent, chainConfig, pathSegments, uri)
            pathSegments.containsAny("change-email") ->
                linkToChangeEmail(isInitialIntent, chainConfig)
            pathSegments.containsAny("change-phone") ->
                linkToChangePhone(isInitialIntent, chainConfig)
            pathSegments.containsConsecutive("ext", "addresses") ->
                linkToClubs(isInitialIntent, chainConfig)
            pathSegments.containsAny("statistic") ->
                linkToStatistics(isInitialIntent, chainConfig)
            pathSegments.containsAny("help-center") ->
                linkToHelpCenter(isInitialIntent, chainConfig, pathSegments, anchorId, initialScreenAnchor)
            // Query parameters are passed in already parsed. linkToCasino drops them for /casino
            // and /casino/launch.
            pathSegments.containsAny("casino") ->
                linkToCasino(isInitialIntent, chainConfig, uri, pathSegments, queryParameters)
            pathSegments.containsAny("live-casino") ->
                linkToLiveCasino(isInitialIntent, chainConfig)
            pathSegments.containsAny("virtual-games") ->
                linkToVirtualGames(isInitialIntent, chainConfig)
            // Rules and other pages are rewritten by constructWebViewUri to a mobile web-view
            // address before they are opened.
            pathSegments.containsAny("pages", "rules") ->
                linkToOfficialDocuments(uri, isInitialIntent, chainConfig)
            pathSegments.containsAny("quick-games", "lobby") ->
                linkToQuickGames(uri, isInitialIntent, chainConfig, pathSegments)
            pathSegments.containsAny("app-debug") ->
                linkToDebugSettings(uri, isInitialIntent, chainConfig)
            pathSegments.containsAny("communications") ->
                linkToMarketingSettings(isInitialIntent, chainConfig)
            pathSegments.containsAny("football-2022") ->
                linkToWorldCup(isInitialIntent, pathSegments, chainConfig)
            // "/app-system-settings/notifications"
            pathSegments.containsConsecutive("app-system-settings", "notifications") ->
                linkToNotificationsSettings()
            pathSegments.containsAny("app-system-settings") ->
                linkToSettings()
            pathSegments.containsAny("lottery") ->
                linkToLottery(isInitialIntent, chainConfig)
            pathSegments.containsConsecutive("profile", "history") ->
                linkToProfile(isInitialIntent, chainConfig)
            // Any other URI opens as web: https in the in-app web view, anything else externally.
            // The check builds a java.net.URL, which throws MalformedURLException for schemes it
            // does not know.
            URL(uriWithoutWhitespace.toString()).protocol == "https" ->
                linkToWeb(uriWithoutWhitespace.toString(), isInitialIntent, chainConfig, false)
            else ->
                linkToWeb(uriWithoutWhitespace.toString(), isInitialIntent, chainConfig, true)
        }
    }

    /**
     * Inverse question: true means the link is just a web page. Known in-app routes and a bare
     * host give false, and every other case gives true.
     */
    override fun checkUriIsWeb(uri: Uri): Boolean {
        val uriWithoutWhitespace = uri.removeWhitespace()

        // A URI on a foreign host is always web, whatever its path.
        if (!checkUriHost(uriWithoutWhitespace)) return true

        val pathSegments = uriWithoutWhitespace.extractSegments()

        return when {
            pathSegments.containsAny("favorites") -> false
            pathSegments.containsAny("sports") && pathSegments.getAllFollowingElements("sports").size == 3 -> false
            pathSegments.containsAny("sports") -> false
            pathSegments.containsAny("coupon") -> false
            pathSegments.containsConsecutive("pages", "promo") -> false
            pathSegments.containsConsecutive("app", "landings") -> false
            pathSegments.containsAny("landings", "promo") -> false
            pathSegments.containsAny("bets") -> false
            pathSegments.containsAny("live") -> false
            pathSegments.containsAny("loyalty-iframe") -> false
            pathSegments.containsConsecutive("sport", "event") -> false
            pathSegments.containsAny("login") -> false
            pathSegments.containsAny("registration") -> false
            pathSegments.containsAny("restore-password") -> false
            pathSegments.containsAny("change-password", "changePassword") -> false
            pathSegments.containsAny("deposit-limits") -> false
            pathSegments.containsAny("responsible") -> false
            pathSegments.containsAny("deposit") -> false
            pathSegments.containsAny("withdraw") -> false
            pathSegments.containsConsecutive("cart", "main") -> false
            pathSegments.containsConsecutive("cart", "history") -> false
            pathSegments.containsAny("bonuses", "bonuses-and-actions",
                                     "rewards", "rewards-promo") -> false
            pathSegments.containsConsecutive("ticket", "new") -> false
            pathSegments.containsConsecutive("requests", "new") -> false
            pathSegments.containsConsecutive("chat") -> false
            pathSegments.containsAny("requests", "tickets", "clientSupport") -> false
            pathSegments.containsAny("verification", "verification-upgrade") -> false
            pathSegments.containsAny("change-email") -> false
            pathSegments.containsAny("change-phone") -> false
            pathSegments.containsConsecutive("ext", "addresses") -> false
            pathSegments.containsAny("statistic") -> false
            pathSegments.containsAny("news") -> false
            pathSegments.containsAny("help-center") -> false
            pathSegments.containsAny("casino") -> false
            pathSegments.containsAny("communications") -> false
            pathSegments.containsAny("football-2022") -> false
            pathSegments.containsConsecutive("app-system-settings", "notifications") -> false
            pathSegments.containsAny("app-system-settings") -> false
            pathSegments.containsAny("lottery") -> false
            pathSegments.containsConsecutive("profile", "history") -> false
            pathSegments.containsAny(SHORT_URL_SIGN) -> false

            // The "pages"/"rules" branch below gives the same answer as else, so it does not
            // change any result.
            pathSegments.isEmpty() -> false

            pathSegments.containsAny("pages", "rules") -> true

            else -> true
        }
    }

    /**
     * Like uriCanBeHandled, but without "statistic", "specials", "landings"/"promo" and
     * "pages"/"promo". Those segments can be handled here even though they have no in-app page in
     * this list.
     */
    override fun hasPageInApp(uri: Uri): Boolean {
        val uriWithoutWhitespace = uri.removeWhitespace()

        if (!checkUriHost(uriWithoutWhitespace)) return false

        val pathSegments = uriWithoutWhitespace.extractSegments()

        return when {
            pathSegments.containsAny("sports") -> true
            pathSegments.containsAny("coupon") -> true
            pathSegments.containsConsecutive("app", "landings") -> true
            pathSegments.containsAny("bets") -> true
            pathSegments.containsAny("live") -> true
            pathSegments.containsConsecutive("sport", "event") -> true
            pathSegments.containsAny("loyalty-iframe") -> true
            pathSegments.containsAny("login") -> true
            pathSegments.containsAny("registration") -> true
            pathSegments.containsAny("restore-password") -> true
            pathSegments.containsAny("change-password", "changePassword") -> true
            pathSegments.containsAny("deposit-limits") -> true
            pathSegments.containsAny("responsible") -> true
            pathSegments.containsAny("superexpress", "toto") -> true
            pathSegments.containsAny("deposit") -> true
            pathSegments.containsAny("withdraw") -> true
            pathSegments.containsConsecutive("cart", "main") -> true
            pathSegments.containsConsecutive("cart", "history") -> true
            pathSegments.containsAny("bonuses", "bonuses-and-actions",
                                     "rewards", "rewards-promo") -> true
            pathSegments.containsConsecutive("ticket", "new") -> true
            pathSegments.containsConsecutive("requests", "new") -> true
            pathSegments.containsConsecutive("chat") -> true
            pathSegments.containsAny("requests", "tickets", "clientSupport") -> true
            pathSegments.containsAny("verification", "verification-upgrade") -> true
            pathSegments.containsAny("change-email") -> true
            pathSegments.containsAny("change-phone") -> true
            pathSegments.containsConsecutive("ext", "addresses") -> true
            pathSegments.containsAny("news") -> true
            pathSegments.containsAny("help-center") -> true
            pathSegments.containsAny("casino") -> true
            pathSegments.containsAny("app-debug") -> true
            pathSegments.containsAny("quick-games", "lobby") -> true
            pathSegments.containsAny("communications") -> true
            pathSegments.containsAny("football-2022") -> true
            pathSegments.containsConsecutive("app-system-settings", "notifications") -> true
            pathSegments.containsAny("app-system-settings") -> true
            pathSegments.containsAny("lottery") -> true
            pathSegments.containsConsecutive("profile", "history") -> true
            pathSegments.containsAny(SHORT_URL_SIGN) -> true

            pathSegments.isEmpty() -> true

            else -> false
        }
    }

    /**
     * Called after a successful deposit. It posts an internal in-app reaction message of kind
     * PAYMENTS, then navigates on its own through the router, outside linkTo. No sign-in check or
     * bottom screens apply to that navigation.
     */
    override fun sendSuccessfulDepositMessage() {
        inAppMessagingPopupsUC.sendInternalMessage(
            InAppMessage.Reaction(
                compositeId = CompositeInAppMessageId(InAppMessageSource.INTERNAL, "deposit_notification"),
                kind = InAppMessageKind.PAYMENTS,
                payload = null,
                title = when (appFeatures.useBettingTermsV2) {
                    true -> IStringVO.Resource(R.string.deposit_success_notification_2)
                    false -> IStringVO.Resource(R.string.deposit_success_notification)
                },
            )
        )

        // A stored web-games redirect URL takes priority and reopens casino web games with it.
        // Without one, the top screen opens with a null coupon.
        webGamesRedirectRepository.getUrl()?.let { redirectUrl ->
            router.openScreen(
                WebGamesPayload.ByType(
                    type = WebGamesType.CASINO,
                    url = redirectUrl,
                )
            )
        } ?: router.openScreen(TopPayload(null))
    }

    /**
     * Expands a short link by its hash and routes the full URL as if it had arrived in this
     * intent, keeping isInitialIntent. A failed lookup resolves to Ignored rather than an error,
     * so callers never see the repository's error.
     */
    private fun linkToFullUrl(
        pathSegments: List<String>,
        isInitialIntent: Boolean,
    ): Single<UriHandleResult> {
        // Example: [s, abc] gives index 1, which equals lastIndex 1, so the hash is "abc". indexOf
        // returns -1 when the marker is absent, which makes index 0.
        val index = pathSegments.indexOf(SHORT_URL_SIGN) + 1
        return if (index >= 0 && index <= pathSegments.lastIndex) {
            val hash = pathSegments[index]
            fullUrlRepository.getFullUrl(hash)
                .flatMap { optional ->
                    val fullUrl: String? = optional.getInstanceOrNull()?.fullUrl

                    // The expanded URL goes through the full handleUri again, so it can land on
                    // any route, including another short link. A blank or missing URL shows the
                    // top screen only on a cold start.
                    if (!fullUrl.isNullOrBlank()) {
                        val uri = Uri.parse(fullUrl)
                        handleUri(
                            uri = uri,
                            isInitialIntent = isInitialIntent,
                            anchorId = null,
                            chainConfig = null,
                            initialScreenAnchor = null,
                        )
                    } else {
                        linkToDefaultScreen(isInitialIntent, null, false)
                    }
                }
                .onErrorReturn { UriHandleResult.Ignored }
        } else {
            linkToDefaultScreen(isInitialIntent, null, false)
        }
    }

    /**
     * Opens the system notification settings for this app in a new task, which is required when
     * context is not an Activity. On Android O and later a failure returns Ignored; on older
     * versions it falls back to the app details settings screen.
     */
    private fun linkToNotificationsSettings(): Single<UriHandleResult> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }.let {
                    context.startActivity(it)
                    Single.just(UriHandleResult.Ok)
                }
            } catch (e: Exception) {
                Single.just(UriHandleResult.Ignored)
            }
        } else {
            // Older Android versions receive the package and uid under the plain "app_package" and
            // "app_uid" extra keys instead of Settings.EXTRA_APP_PACKAGE.
            try {
                Intent().apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }.let {
                    context.startActivity(it)
                    Single.just(UriHandleResult.Ok)
                }
            } catch (e: Exception) {
                linkToSettings()
            }
        }
    }

    /**
     * Resolves the alias on the io scheduler and opens that discipline's upcoming line as root on
     * the ui scheduler. A blank alias returns Ignored and nothing opens.
     */
    private fun linkToSportDiscipline(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
    ): Single<UriHandleResult> {
        val disciplineAlias = pathSegments.getFollowingElement("sports")?.trim()

        return if (!disciplineAlias.isNullOrBlank()) {
            // In RxJava 2, Maybe.flatMapSingle signals NoSuchElementException when the Maybe is
            // empty. So an unknown alias reaches onErrorResumeNext, which logs it and opens the
            // unfiltered upcoming line without asRoot.
            disciplineContentRepository
                .getDisciplineIdByAlias(disciplineAlias)
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
                .flatMapSingle { disciplineId ->
                    linkTo(isInitialIntent,
                           asRoot = true,
                           payload = LinePayload(lineType = UPCOMING,
                                                 disciplineId = disciplineId),
                           chainConfig = chainConfig)
                }
                .onErrorResumeNext { exception: Throwable ->
                    Timber.e(exception)

                    linkTo(isInitialIntent,
                           payload = LinePayload(lineType = UPCOMING),
                           chainConfig = chainConfig)
                }
        } else {
            Single.just(UriHandleResult.Ignored)
        }
    }

    /**
     * Opens this app's system details page through a package: URI. Any failure to start the
     * activity gives Ignored instead of throwing.
     */
    private fun linkToSettings(): Single<UriHandleResult> {
        return try {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", context.packageName, null)
                data = uri
            }.let {
                context.startActivity(it)
                Single.just(UriHandleResult.Ok)
            }
        } catch (e: Exception) {
            Single.just(UriHandleResult.Ignored)
        }
    }

    /**
     * Example: /sports/a/b/c/42 has a numeric last segment, so event 42 opens. /sports opens the
     * upcoming line as root, because "sports" is not a number.
     */
    private fun linkToSports(
        initialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
    ): Single<UriHandleResult> {
        val disciplineId = pathSegments.lastOrNull()?.toIntOrNull()

        return if (disciplineId != null) {
            linkToEvent(initialIntent,
                        chainConfig,
                        fixedLineType = null,
                        disciplineAlias = null,
                        tournamentId = null,
                        eventID = disciplineId)
        } else {
            linkTo(initialIntent,
                   asRoot = true,
                   payload = LinePayload(lineType = UPCOMING),
                   chainConfig = chainConfig)
        }
    }

    /**
     * The feature flag is checked first, so a disabled lottery never queries the URL. It is
     * checked again inside the stream, at the moment the URL arrives.
     */
    private fun linkToLottery(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return if (!appFeatures.lottery.isEnabled) {
            linkToDefaultScreen(isInitialIntent, chainConfig, true)
        } else {
            // Only the first emitted URL is used. There is no error handler here, so an empty or
            // failing stream reaches the caller as an error. A blank URL forces the top screen
            // open.
            lotteryUC.getRxLotteryUrl()
                .firstOrError()
                .flatMap { url ->
                    val lotteryUrl = url.toNullable()

                    if (!lotteryUrl.isNullOrBlank() && appFeatures.lottery.isEnabled) {
                        linkTo(isInitialIntent,
                               payload = WebLotteryPayload(),
                               chainConfig = chainConfig)
                    } else {
                        linkToDefaultScreen(isInitialIntent, chainConfig, true)
                    }
                }
        }
    }

    /**
     * Maps each ScreenLinking kind to the matching route. Only GoToEvent forwards liveFilterInfo
     * and the same-screen policy. Main forces the top screen open; any unlisted kind shows it only
     * on a cold start.
     */
    private fun handleScreenLinking(
        screenLinking: ScreenLinking,
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        screenPolicy: OverrideSameScreenPolicy? = null,
    ): Single<UriHandleResult> {
        return when (screenLinking) {
            is ScreenLinking.GoToEvent ->
                linkToEvent(
                    isInitialIntent = isInitialIntent,
                    chainConfig = chainConfig,
                    fixedLineType = null,
                    disciplineAlias = null,
                    tournamentId = null,
                    eventID = screenLinking.eventId,
                    liveFilterInfo = screenLinking.liveFilterInfo,
                    screenPolicy = screenPolicy,
                )
            is ScreenLinking.EventLine ->
                linkToEvent(
                    isInitialIntent = isInitialIntent,
                    chainConfig = chainConfig,
                    disciplineAlias = null,
                    tournamentId = null,
                    eventID = screenLinking.id,
                    fixedLineType = UPCOMING,
                )
            is ScreenLinking.EventLive ->
                linkToEvent(
                    isInitialIntent = isInitialIntent,
                    chainConfig = chainConfig,
                    disciplineAlias = null,
                    tournamentId = null,
                    eventID = screenLinking.id,
                    fixedLineType = LIVE,
                )
            is ScreenLinking.SignIn -> linkToSignIn(isInitialIntent, chainConfig)
            is ScreenLinking.SignUp -> linkToSignUp(isInitialIntent, chainConfig, queryParameters = null)
            is ScreenLinking.Deposit -> linkToDeposit(isInitialIntent, chainConfig)
            is ScreenLinking.News ->
                linkToNews(isInitialIntent, chainConfig, listOfNotNull(screenLinking.id))
            is ScreenLinking.Withdraw -> linkToWithdrawal(isInitialIntent, chainConfig)
            is ScreenLinking.GoToSupportChat -> linkToChat(isInitialIntent, chainConfig)
            is ScreenLinking.GoToCoupon -> linkToCouponItems(isInitialIntent, chainConfig)
            is ScreenLinking.BetResult -> linkToCouponHistory(isInitialIntent, chainConfig, screenLinking.marker)
            is ScreenLinking.GoToSubscriptions -> linkToSubscriptions(isInitialIntent, chainConfig)
            is ScreenLinking.BottomSheet -> linkToTopWithBottomSheet(
                isInitialIntent = isInitialIntent,
                chainConfig,
                message = screenLinking.message,
                title = screenLinking.title,
            )
            is ScreenLinking.Loyalty ->
                linkToLoyalty(isInitialIntent, chainConfig, screenLinking.actionId)
            is ScreenLinking.Main ->
                linkToDefaultScreen(isInitialIntent, chainConfig, true)
            else ->
                linkToDefaultScreen(isInitialIntent, chainConfig, false)
        }
    }

    /**
     * Shows the top screen only on a cold start or when forced, and returns Ignored otherwise.
     * forceOpen also sets asRoot. So a forced open replaces the stack, while a cold-start open
     * without force still gets a Root chain because the intent is initial.
     */
    private fun linkToDefaultScreen(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        forceOpen: Boolean,
    ): Single<UriHandleResult> {
        return if (isInitialIntent || forceOpen) {
            linkTo(isInitialIntent,
                   asRoot = forceOpen,
                   availability = Availability.ALWAYS,
                   payload = TopPayload(),
                   chainConfig = chainConfig)
        } else {
            Single.just(UriHandleResult.Ignored)
        }
    }

    /**
     * Adds locale, fsid, clientId and sysId to a landing URL before opening it in the in-app web
     * view. Session ids are taken from sessionWatcher only when the URL is on the site's own host;
     * for any other host they come only from the URL itself.
     */
    private fun linkToLanding(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        uri: Uri,
    ): Single<UriHandleResult> {
        val isOwnHost = checkUriHost(uri)
        val clientId = if (isOwnHost) sessionWatcher.clientId?.toString() else null
        val fsid = if (isOwnHost) sessionWatcher.fsid else null

        return with(uri.buildUpon()) {
            // setOf keeps insertion order, so parameters are appended in the order locale, fsid,
            // clientId, sysId. A value already in the URI wins over the device or session value.
            // locale and sysId are always added; fsid and clientId only when some value exists.
            setOf("locale", "fsid", "clientId", "sysId").forEach { paramName ->
                when (paramName) {
                    "locale" -> appendQueryParameter(
                        paramName,
                        uri.getQueryParameter(paramName) ?: deviceInfo.localeISO2
                    )
                    "fsid" -> {
                        if (uri.getQueryParameter(paramName) != null || fsid != null) {
                            appendQueryParameter(
                                paramName,
                                uri.getQueryParameter(paramName) ?: fsid
                            )
                        }
                    }
                    "sysId" -> {
                        val sysId = uri.getQueryParameter(paramName)
                            ?: deviceInfo.sysId.toString()
                        appendQueryParameter(paramName, sysId)
                    }
                    "clientId" -> {
                        if (uri.getQueryParameter(paramName) != null || clientId != null) {
                            appendQueryParameter(paramName, uri.getQueryParameter(paramName) ?: clientId)
                        }
                    }
                }
            }

            // The drawer keeps its current selection (Retain) instead of highlighting a feature
            // item for the landing page.
            val url = build().toString()
            linkTo(isInitialIntent,
                   payload = WebPayload.internal(url, drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain),
                   chainConfig = chainConfig)
        }
    }

    /**
     * Reads ids from a path. Without a line type, only a numeric last segment is used as the event
     * id. With a line type, the parts are read in order after startingSegment, or after "bets" for
     * UPCOMING and "live" for LIVE.
     */
    private fun linkToEvent(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        fixedLineType: LineType?,
        pathSegments: List<String>,
        startingSegment: String? = null,
    ): Single<UriHandleResult> {
        return if (fixedLineType == null) {
            linkToEvent(isInitialIntent,
                        chainConfig,
                        fixedLineType = null,
                        disciplineAlias = null,
                        tournamentId = null,
                        eventID = pathSegments.lastOrNull()?.toIntOrNull())
        } else {
            val beforeSegment = startingSegment ?: when (fixedLineType) {
                UPCOMING -> "bets"
                LIVE -> "live"
            }
            // Each later part is found by searching for the previous part's value, so the first
            // occurrence of that value is used. Example: [bets, football, 12, 345] gives football,
            // then 12, then 345. Non-numeric tournament or event parts become null.
            val discipline = pathSegments.getFollowingElement(beforeSegment)?.trim()
            val tournamentId = discipline?.let { pathSegments.getFollowingElement(it) }?.trim()
            val eventId = tournamentId?.let { pathSegments.getFollowingElement(it) }?.trim()

            linkToEvent(isInitialIntent,
                        chainConfig,
                        fixedLineType = fixedLineType,
                        disciplineAlias = discipline,
                        tournamentId = tournamentId?.toIntOrNull(),
                        eventID = eventId?.toIntOrNull())
        }
    }

    /**
     * Chooses the target by how much is known. An event id opens the event screen; a line type
     * with a discipline opens that line as root; a line type alone opens the whole line as root.
     * Otherwise the result is Ignored.
     */
    private fun linkToEvent(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        fixedLineType: LineType?,
        disciplineAlias: String?,
        tournamentId: Int?,
        eventID: Int?,
        liveFilterInfo: EventLiveFilterInfo? = null,
        screenPolicy: OverrideSameScreenPolicy? = null,
    ): Single<UriHandleResult> {
        return when {
            // With an alias, the discipline id is looked up before the event opens. Any lookup
            // error, including an empty result, is logged, and the event still opens without a
            // discipline id. Without an alias, the event opens immediately.
            eventID != null -> {
                disciplineAlias?.let {
                    disciplineContentRepository
                        .getDisciplineIdByAlias(disciplineAlias)
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .observeOn(schedulersProvider.uiScheduler)
                        .flatMapSingle { disciplineId ->
                            linkTo(isInitialIntent,
                                   payload = EventPayload(eventId = eventID,
                                                          disciplineID = disciplineId,
                                                          liveFilterInfo = liveFilterInfo),
                                   chainConfig = chainConfig,
                                   screenPolicy = screenPolicy)
                        }
                        .onErrorResumeNext { exception: Throwable ->
                            Timber.e(exception)

                            linkTo(isInitialIntent,
                                   payload = EventPayload(eventId = eventID,
                                                          disciplineID = null,
                                                          liveFilterInfo = liveFilterInfo),
                                   chainConfig = chainConfig,
                                   screenPolicy = screenPolicy)
                        }
                } ?: run {
                    linkTo(isInitialIntent,
                           payload = EventPayload(eventId = eventID,
                                                  liveFilterInfo = liveFilterInfo),
                           chainConfig = chainConfig,
                           screenPolicy = screenPolicy)
                }
            }
            // tournamentId may be null here, and then the line opens unfiltered by tournament.
            fixedLineType != null && disciplineAlias != null -> {
                // A discipline alias may be the actual integer ID as well as a string
                val disciplineIdSource = if (TextUtils.isDigitsOnly(disciplineAlias)) {
                    Maybe.just(disciplineAlias.toInt())
                } else {
                    disciplineContentRepository.getDisciplineIdByAlias(disciplineAlias)
                }

                // This path has no error fallback, so an alias lookup that fails or finds nothing
                // reaches the subscriber as an error.
                disciplineIdSource
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .observeOn(schedulersProvider.uiScheduler)
                    .flatMapSingle { disciplineId ->
                        linkTo(isInitialIntent,
                               asRoot = true,
                               payload = LinePayload(lineType = fixedLineType,
                                                     disciplineId = disciplineId,
                                                     tournamentId = tournamentId),
                               chainConfig = chainConfig)
                    }
            }
            fixedLineType != null ->
                linkTo(isInitialIntent,
                       asRoot = true,
                       payload = LinePayload(lineType = fixedLineType),
                       chainConfig = chainConfig)
            else -> Single.just(UriHandleResult.Ignored)
        }
    }

    /**
     * Signed-in users cannot open sign-in. linkTo reports SignOutRequired and, on a cold start,
     * shows the top screen instead.
     */
    private fun linkToSignIn(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_OUT_ONLY,
                      payload = SignInPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * Sign-up opens a web process whose URL comes from the use case, carrying the link's query
     * parameters when there are any. With no URL, or when the screen is refused for a signed-in
     * user, the top screen is forced open.
     */
    private fun linkToSignUp(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        queryParameters: Map<String, String>?,
    ): Single<UriHandleResult> {
        return signUpProcessUrlUC.getSignUpProcessUrlUC()?.let { url ->
            linkTo(isInitialIntent,
                   availability = Availability.SIGNED_OUT_ONLY,
                   payload = ProcessWebPayload(
                       url = url,
                       process = ProcessWebPayload.Process.SignUp(queryParameters = queryParameters),
                   ),
                   chainConfig = chainConfig)
                .flatMap { linkToScreenResult ->
                    if (linkToScreenResult is UriHandleResult.ScreenUnavailable) {
                        // Reached for a signed-in user. On a cold start linkTo has already opened
                        // the top screen, and this opens it again.
                        linkToDefaultScreen(
                            isInitialIntent = isInitialIntent,
                            chainConfig = chainConfig,
                            forceOpen = true
                        )
                    } else {
                        Single.just(linkToScreenResult)
                    }
                }
        } ?: run {
            linkToDefaultScreen(
                isInitialIntent = isInitialIntent,
                chainConfig = chainConfig,
                forceOpen = true,
            )
        }
    }

    /**
     * Recovery is allowed in any state; changing the password requires sign-in and is wrapped by
     * linkTo otherwise.
     */
    private fun linkToPasswordRecovery(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = PasswordRecoveryPayloadV2(),
                      chainConfig = chainConfig)
    }

    private fun linkToPasswordChange(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PasswordChangePayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToResponsibleGaming(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = ResponsibleGamingPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * A signed-out user first gets the sign-in screen, which redirects to the deposit screen after
     * success.
     */
    private fun linkToDeposit(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        println("IntentHandler#linkToDeposit")
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.unknown),
                      chainConfig = chainConfig)
    }

    private fun linkToWithdrawal(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PaymentPayload.withdrawal(),
                      chainConfig = chainConfig)
    }

    private fun linkToChat(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      payload = SupportContainerPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToSubscriptions(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      payload = MyBetsPayload(MyBetsPageType.Favorites),
                      chainConfig = chainConfig)
    }

    private fun linkToCouponItems(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        // Uses TopPayload without asRoot. A later link therefore pushes the top screen forward,
        // while a cold start gets it as the single root screen.
        return linkTo(isInitialIntent,
                      payload = TopPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * Example: /coupon/abc opens the top screen with coupon "abc". /coupon alone opens the plain
     * top screen.
     */
    private fun linkToSharedCouponItems(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
    ): Single<UriHandleResult> {
        val couponId = pathSegments.getFollowingElement("coupon")

        return if (couponId == null) {
            linkToCouponItems(isInitialIntent, chainConfig)
        } else {
            linkTo(isInitialIntent,
                   payload = TopPayload(couponId),
                   chainConfig = chainConfig)
        }
    }

    /**
     * Example: /cart/history/m1 passes marker "m1"; /cart/history alone has no marker and opens
     * the top screen.
     */
    private fun linkToCouponHistory(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
    ): Single<UriHandleResult> {
        return linkToCouponHistory(isInitialIntent,
                                   chainConfig,
                                   pathSegments.getFollowingElement("history"))
    }

    /**
     * The bonus feature flag decides whether the link works at all. When disabled, the top screen
     * is forced open. When enabled, sign-in is required, and the promocode query value is passed
     * through unchanged.
     */
    private fun linkToBonuses(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pageType: BonusesPageType,
        promocode: String?,
    ): Single<UriHandleResult> {
        return if (appFeatures.bonusSettings.isEnabled) {
            linkTo(
                isInitialIntent,
                availability = Availability.SIGNED_IN_ONLY,
                payload = BonusesPayloadV2(pageType = pageType, promocode = promocode),
                chainConfig = chainConfig,
            )
        } else {
            linkToDefaultScreen(isInitialIntent, chainConfig, true)
        }
    }

    /**
     * Example: /tickets/77 opens ticket 77, but only when the tickets-2 feature is on. Otherwise,
     * or without an id, the support container opens on its tickets tab. Either way sign-in is
     * required.
     */
    private fun linkToSupportTickets(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
    ): Single<UriHandleResult> {
        val ticketId = pathSegments.getFollowingElement("tickets")
            ?: pathSegments.getFollowingElement("requests")

        val payload = if (ticketId != null && appFeatures.supportSettings.isTickets2Enabled) {
            TicketPayload(ticketId)
        } else {
            SupportContainerPayload(showTicketsByDefault = true)
        }

        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = payload,
                      chainConfig = chainConfig)
    }

    /**
     * The blocked flag is taken from the current session's attributes and defaults to false when
     * there is no session. It is passed on so that the templates screen can reflect it.
     */
    private fun linkToSupportTicketCreation(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        subjectName: String?,
    ): Single<UriHandleResult> {
        val ticketCreationBlocked = sessionWatcher.sessionInfo
            ?.attributes?.createTicketBlocked ?: false

        val payload = when (subjectName) {
            null -> TicketTemplatesPayload.forThemes(isTicketCreationBlocked = ticketCreationBlocked)
            else -> TicketTemplatesPayload.forThemeByName(ticketCreationBlocked, subjectName)
        }

        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = payload,
                      chainConfig = chainConfig)
    }

    /**
     * isExternal picks between the external and internal web payloads. No sign-in requirement
     * applies, and the URL is passed through as given.
     */
    private fun linkToWeb(
        url: String,
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        isExternal: Boolean,
    ): Single<UriHandleResult> {
        val payload = when (isExternal) {
            true -> WebPayload.external(url)
            false -> WebPayload.internal(url)
        }
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = payload,
                      chainConfig = chainConfig)
    }

    /**
     * The rewritten URI keeps the original host, so rules pages open in the in-app web view rather
     * than externally.
     */
    private fun linkToOfficialDocuments(
        uri: Uri,
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?
    ): Single<UriHandleResult> {
        val rulesUri = constructWebViewUri(uri)
        val payload = WebPayload.internal(url = rulesUri.toString())
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = payload,
                      chainConfig = chainConfig)
    }

    /**
     * Example: /quick-games/lobby/crash opens the tab for whichever segment byJsonValue maps to a
     * non-lobby type. With none, the lobby opens. The native lobby flag wins over the web one, and
     * with both off the top screen opens.
     */
    private fun linkToQuickGames(
        uri: Uri,
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>
    ): Single<UriHandleResult> {
        val quickGamesTabTypes = pathSegments.mapNotNull { QuickGamesType.byJsonValue(it) }
            .filterNot { it == QuickGamesType.LOBBY }
        val quickGamesTabPosition = quickGamesTabTypes.firstOrNull() ?: QuickGamesType.LOBBY
        val payload = when {
            appFeatures.quickGames.isNativeLobbyEnabled -> QuickGamesNativeLobbyPayload(
                quickGamesType = quickGamesTabPosition,
            )
            appFeatures.quickGames.isEnabled -> QuickGamesPayload(
                quickGamesType = quickGamesTabPosition,
            )
            else -> TopPayload()
        }

        return linkTo(isInitialIntent, payload = payload, chainConfig = chainConfig)
    }

    private fun linkToDebugSettings(
        uri: Uri,
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?
    ): Single<UriHandleResult> {
        val payload = DebugSettingsPayload()
        return linkTo(
            isInitialIntent,
            availability = Availability.ALWAYS,
            payload = payload,
            chainConfig = chainConfig,
        )
    }

    /**
     * Refreshes the session first, then reads the ident process URL. Both run on the io scheduler,
     * and navigation happens on the ui scheduler. Without a URL, a signed-in user gets Ignored,
     * while a signed-out user is sent to sign-in, which redirects back to this same URI
     * afterwards.
     */
    private fun linkToIdent(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
        uri: Uri,
    ): Single<UriHandleResult> {
        return sessionUpdater.updateSession()
            .flatMap {
                val identProcessUrl = identProcessUrlUC.identProcessUrl
                identProcessUrl?.let { url ->
                    ProcessWebPayload(url, ProcessWebPayload.Process.Ident)
                }.toOptionalSingle()
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .flatMap { processOptional ->
                val process: ProcessWebPayload? = processOptional.toNullable()
                when {
                    process == null -> {
                        if (sessionWatcher.isSignedIn) {
                            Single.just(UriHandleResult.Ignored)
                        } else {
                            // This navigation bypasses linkTo, so no bottom screen or chain config
                            // applies to it.
                            router.openScreen(SignInPayload(RedirectOnSuccess.Uri(uri)))
                            Single.just(UriHandleResult.Ok)
                        }
                    }
                    else -> {
                        linkTo(isInitialIntent,
                               availability = Availability.SIGNED_IN_ONLY,
                               payload = process,
                               chainConfig = chainConfig)
                    }
                }
            }
    }

    /**
     * Without a marker the coupon screen opens instead; with one, that single coupon's history
     * opens.
     */
    private fun linkToCouponHistory(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        marker: String?,
    ): Single<UriHandleResult> {
        return if (marker == null) {
            linkToCouponItems(isInitialIntent, chainConfig)
        } else {
            linkTo(isInitialIntent,
                   payload = SingleCouponHistoryPayload(marker),
                   chainConfig = chainConfig)
        }
    }

    private fun linkToChangeEmail(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = EmailPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToChangePhone(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PhoneChangePayload(),
                      chainConfig = chainConfig)
    }

    /**
     * With bets-operations withdrawal enabled, /profile/history needs sign-in and opens that
     * screen. Otherwise it resets the stack to the top screen.
     */
    private fun linkToProfile(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return if (appFeatures.bet.isBetsOperationsWithdrawalEnabled) {
            linkTo(isInitialIntent,
                   availability = Availability.SIGNED_IN_ONLY,
                   payload = BetsOperationsWithdrawalPayload(),
                   chainConfig = chainConfig)
        } else {
            linkTo(isInitialIntent,
                   asRoot = true,
                   availability = Availability.ALWAYS,
                   payload = TopPayload(),
                   chainConfig = chainConfig)
        }
    }

    /**
     * A disabled clubs feature forces the top screen open, even for a link that arrives after
     * start-up.
     */
    private fun linkToClubs(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return if (appFeatures.clubsAddresses.isEnabled) {
            linkTo(isInitialIntent,
                   availability = Availability.ALWAYS,
                   payload = ClubsPayload(),
                   chainConfig = chainConfig)
        } else {
            linkToDefaultScreen(isInitialIntent, chainConfig, true)
        }
    }

    /**
     * A configured custom URL opens in the in-app web view with the quests title, and the drawer
     * selects the promo item. Without one, the native promo screen opens.
     */
    private fun linkToPromo(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        val payload = when (val url = appFeatures.promo.customUrl) {
            null -> PromoPayload()
            else -> WebPayload.internal(
                url,
                title = IStringVO.Resource(R.string.section_quests),
                drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Promo)
            ) ?: PromoPayload()
        }

        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = payload,
                      chainConfig = chainConfig)
    }

    private fun linkToDepositLimits(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = DepositLimitsPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * Disabled statistics do not force anything: only a cold start shows the top screen, and a
     * later link returns Ignored.
     */
    private fun linkToStatistics(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return when (val statistics = appFeatures.statistics) {
            is IAppFeatures.Statistics.Disabled -> linkToDefaultScreen(
                isInitialIntent,
                chainConfig,
                forceOpen = false,
            )
            is IAppFeatures.Statistics.Enabled -> linkTo(
                isInitialIntent,
                availability = Availability.ALWAYS,
                payload = WebPayload.internal(
                    statistics.url,
                    title = IStringVO.Resource(R.string.section_statistics),
                    drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Statistics)
                ),
                chainConfig = chainConfig,
            )
        }
    }

    /**
     * The last segment decides the target. A known category value opens that category's list, and
     * any other value is used as a news id. The list is empty only for ScreenLinking.News without
     * an id, because a URI path always ends in at least "news". Replace swaps an open news screen
     * for the new one.
     */
    private fun linkToNews(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegment: List<String>,
    ): Single<UriHandleResult> {
        val category = pathSegment.lastOrNull()
        val payload = when {
            // A news link without an id opens the news list.
            category == null -> NewsPayload()
            NewsCategory.values().map { it.value }.contains(category) -> {
                NewsPayload(category)
            }
            else -> {
                NewsDetailsPayload(NewsDetails.ById(category))
            }
        }
        return linkTo(isInitialIntent,
            availability = Availability.ALWAYS,
            payload = payload,
            chainConfig = chainConfig,
            screenPolicy = OverrideSameScreenPolicy.Replace)
    }

    /**
     * Everything after "help-center" becomes the target route, so /help-center/a/b gives [a, b].
     * The anchor comes from the URI fragment unless the caller supplied one.
     */
    private fun linkToHelpCenter(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        pathSegments: List<String>,
        anchorId: String?,
        initialScreenAnchor: ScreenAnchor?,
    ): Single<UriHandleResult> {
        val resultList = pathSegments.getAllFollowingElements("help-center")

        // The password-recovery anchor is dropped rather than passed to the help center; any other
        // initial anchor, or null, goes through.
        val shouldTriggerAnchor = initialScreenAnchor != ScreenAnchor.PASSWORD_RECOVERY_ANCHOR

        return linkTo(
            isInitialIntent,
            availability = Availability.ALWAYS,
            payload = HelpCenterPayload(
                targetRoute = resultList,
                targetAnchorId = anchorId,
                initialScreenAnchor = initialScreenAnchor.takeIf { shouldTriggerAnchor },
            ),
            chainConfig = chainConfig,
        )
    }

    private fun linkToFavorites(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      payload = MyBetsPayload(MyBetsPageType.Favorites),
                      chainConfig = chainConfig)
    }

    /**
     * Builds extra casino parameters from the path and always opens casino web games as root with
     * the full URI. Traced: /casino/game/123?x=1 gives {game=123, x=1}; /casino/slots?x=1 gives
     * {category=slots, x=1}; /casino and /casino/launch give an empty map, and the query is
     * dropped.
     */
    private fun linkToCasino(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        uri: Uri?,
        pathSegments: List<String>,
        queryParameters: Map<String, String>,
    ): Single<UriHandleResult> {
        val queryParametersMap = mutableMapOf<String, String>()

        val gameColIndex = pathSegments.indexOf("casino") + 1
        val gameColVal = pathSegments.getOrNull(gameColIndex)

        when {
            // With "game" but no id after it, the map stays empty and the query parameters are not
            // added.
            gameColVal == "game" -> {
                pathSegments.getOrNull(gameColIndex + 1)?.let { gameId ->
                    if (gameId.isNotEmpty()) {
                        queryParametersMap.put("game", gameId)
                        queryParametersMap.putAll(queryParameters)
                    }
                }
            }

            gameColVal == null || gameColVal == "launch" -> {
                //Do nothing, queryParametersMap is already empty
            }

            else -> {
                //It is a category id
                queryParametersMap.put("category", gameColVal)
                queryParametersMap.putAll(queryParameters)
            }
        }

        return linkTo(
            isInitialIntent = isInitialIntent,
            asRoot = true,
            payload = WebGamesPayload.ByType(
                type = WebGamesType.CASINO,
                url = uri?.toString(),
                additionalParams = queryParametersMap
            ),
            chainConfig = chainConfig
        )
    }

    private fun linkToLiveCasino(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
            asRoot = true,
            payload = WebGamesPayload.ByType(WebGamesType.LIVE_CASINO, null),
            chainConfig = chainConfig)
    }

    private fun linkToVirtualGames(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
            asRoot = true,
            payload = WebGamesPayload.ByType(WebGamesType.VIRTUALS, null),
            chainConfig = chainConfig)
    }

    /**
     * The message is read lazily through a callback, and null becomes an empty string. The title
     * is optional, and the stack is reset to this top screen.
     */
    private fun linkToTopWithBottomSheet(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        message: String?,
        title: String? = null,
    ): Single<UriHandleResult> {
        return linkTo(
            isInitialIntent = isInitialIntent,
            asRoot = true,
            payload = TopPayload(
                notificationMessage = TopPayload.NotificationMessage(
                    title?.let { IStringVO.Plain(it) },
                    ICharSequenceVO.Callback { message.orEmpty() },
                ),
            ),
            chainConfig = chainConfig,
        )
    }

    /**
     * A non-numeric featured value, such as ?featured=abc, becomes null, and then no filter is
     * preselected.
     */
    private fun linkToSmartFiler(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        queryParameters: Map<String, String>,
    ): Single<UriHandleResult> {
        return linkTo(
            isInitialIntent = isInitialIntent,
            asRoot = true,
            payload = TopPayload(
                preselectedSmartFilterId = queryParameters["featured"]?.toIntOrNull(),
            ),
            chainConfig = chainConfig,
        )
    }

    private fun linkToMarketingSettings(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = MarketingSettingsPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * Finds the loyalty action whose id matches, using only the first emission of the action list,
     * and turns its URL into an absolute one against siteBaseUrl. https opens in the in-app web
     * view and other protocols open externally. A missing action shows the top screen only on a
     * cold start.
     */
    private fun linkToLoyalty(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        actionId: String
    ): Single<UriHandleResult> {
        return loyaltyController.rxActionInfoList
            .firstOrError()
            .flatMap { encodedUrls ->
                val url = encodedUrls.firstOrNull {
                    it.actionId == actionId
                }?.url
                val fullUrl = createFullUrl(appFeatures.siteBaseUrl, url)

                if (fullUrl.isNullOrBlank()) {
                    linkToDefaultScreen(isInitialIntent, chainConfig, false)
                } else {
                    // A malformed URL makes URL() throw inside flatMap. The error then goes to
                    // onErrorReturn, so the result is Ignored rather than a crash.
                    val isExternal = URL(fullUrl).protocol != "https"
                    linkToWeb(fullUrl, isInitialIntent, chainConfig, isExternal)
                }
            }.onErrorReturn {
                UriHandleResult.Ignored
            }
    }

    /**
     * Sub-pages are matched only as the segment right after "football-2022", for example
     * /football-2022/playoff. Any other shape opens the default world-cup screen as root.
     */
    private fun linkToWorldCup(
        isInitialIntent: Boolean,
        pathSegment: List<String>,
        chainConfig: ScreenChainConfig?,
    ): Single<UriHandleResult> {
        val payload = when {
            pathSegment.containsConsecutive("football-2022", "results") -> {
                WorldCupPayload(redirectTo = WorldCupRedirect.RESULTS)
            }
            pathSegment.containsConsecutive("football-2022", "playoff") -> {
                WorldCupPayload(redirectTo = WorldCupRedirect.PLAY_OFF)
            }
            pathSegment.containsConsecutive("football-2022", "group") -> {
                WorldCupPayload(redirectTo = WorldCupRedirect.GROUP_STAGE)
            }
            else -> WorldCupPayload()
        }
        return linkTo(isInitialIntent,
                      asRoot = true,
                      payload = payload,
                      chainConfig = chainConfig)
    }

    /**
     * Single exit for most routes. It decides availability, swaps in sign-in when needed, adds
     * bottom screens and picks a chain. A caller's chainConfig always wins; otherwise a
     * non-initial, non-root link goes Forward, and anything else gets a Root chain.
     */
    private fun linkTo(
        isInitialIntent: Boolean,
        asRoot: Boolean = false,
        availability: Availability = Availability.ALWAYS,
        payload: BaseScreenPayload,
        chainConfig: ScreenChainConfig?,
        screenPolicy: OverrideSameScreenPolicy? = null,
    ): Single<UriHandleResult> {
        // SIGNED_IN_ONLY is never refused here; a signed-out user is handled below by wrapping the
        // payload instead.
        val screenAvailable = when (availability) {
            Availability.SIGNED_OUT_ONLY -> sessionWatcher.isSignedIn.not()
            Availability.SIGNED_IN_ONLY -> true
            Availability.ALWAYS -> true
        }

        // Example: a signed-in user opens a sign-in link at cold start. The top screen is opened
        // as root, and its Ok result is mapped to SignOutRequired so that callers still learn the
        // target was refused.
        if (screenAvailable.not()) {
            // Screen which is not available for currently signed in user
            return if (isInitialIntent) {
                linkToDefaultScreen(isInitialIntent, chainConfig, true)
                    .map<UriHandleResult> { UriHandleResult.ScreenUnavailable.SignOutRequired }
            } else {
                Single.just(UriHandleResult.ScreenUnavailable.SignOutRequired)
            }
        }

        // Example: a signed-out user opens a deposit link. The chain receives SignInPayload
        // carrying the deposit payload as its success redirect, and the deposit screen opens only
        // after sign-in.
        val actualPayload = when (availability) {
            Availability.ALWAYS, Availability.SIGNED_OUT_ONLY -> payload // no need to be signed in
            Availability.SIGNED_IN_ONLY -> {
                if (sessionWatcher.isSignedIn) payload // already signed in, no need to wrap with signIn
                else {
                    val redirectOnSuccess = RedirectOnSuccess.Payload(payload)
                    SignInPayload(redirectOnSuccess) // need to sign in
                }
            }
        }

        // Bottom screens are decided from the unwrapped payload, so a wrapped target still gets
        // the top screen underneath on a cold start. The array always holds at least
        // actualPayload.
        return (getBottomScreensPayloads(isInitialIntent, asRoot, payload) + actualPayload)
            .takeIf(Array<BaseScreenPayload>::isNotEmpty)?.let { screenPayloads ->
                val usedChainConfig = chainConfig ?: if (!isInitialIntent && !asRoot) {
                    // Forward pushes onto the current stack; Root is used for a cold start or when
                    // asRoot is set.
                    ScreenChainConfig.Forward()
                } else ScreenChainConfig.Root()
                router.executeChain(screenPayloads, usedChainConfig, screenPolicy)
                Single.just(UriHandleResult.Ok)
            } ?: Single.just(UriHandleResult.Ignored)
    }

    private fun checkUriIsLanding(uri: Uri): Boolean {
        return UrlData.parse(uri.toString())?.let { uriData ->
            val landingDeeplinks = appFeatures.landingDeeplinks?.mapNotNull { UrlData.parse(it) } ?: emptyList()

            landingDeeplinks.filter { deeplinkData ->
                deeplinkData.authority == uriData.authority
            }.any { deeplinkData ->
                deeplinkData.path?.let { deeplinkPath ->
                    uriData.path?.startsWith(deeplinkPath) == true
                } ?: true
            }
        } ?: false
    }

    private fun checkUriHost(uri: Uri): Boolean {
        val baseUri = Uri.parse(appFeatures.siteBaseUrl)

        return when {
            uri.host == context.getString(R.string.host) -> true
            uri.host == context.getString(R.string.host2) -> true
            uri.host == baseUri.host -> true
            else -> false
        }
    }

    /**
     * Example: a host that starts with "l." or contains "onelink.me" matches. A URI without a host
     * never does.
     */
    private fun checkUriOneLink(uri: Uri): Boolean {
        return uri.host?.let { host ->
            host.contains("onelink.me") || host.startsWith("l.")
        } ?: false
    }

    /**
     * ignoreBottomScreens receives linkTo's asRoot flag, and payload is the target before any
     * sign-in wrapping.
     */
    private fun getBottomScreensPayloads(
        isInitialIntent: Boolean,
        ignoreBottomScreens: Boolean,
        payload: BaseScreenPayload? = null,
    ): Array<BaseScreenPayload> {
        // When the app is launched by this intent, the top screen is put underneath the target
        // screen so that back navigation leads somewhere.
        if (isInitialIntent && !ignoreBottomScreens && payload !is TopPayload) {
            return arrayOf(TopPayload())
        }
        return arrayOf()
    }

    private fun constructWebViewUri(uri: Uri): Uri {
        return if (uri.queryParameterNames.contains("webview")) {
            uri
        } else {
            // Starting from an empty URI keeps only the scheme and authority of the original, so
            // the path and query are rebuilt from scratch.
            return Uri.parse("").buildUpon()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .appendPath("mobile")
                .appendPath("pages")
                .run {
                    uri.pathSegments
                        .filter { segment -> segment != "mobile" && segment != "pages" }
                        .forEach { segment -> appendPath(segment) }
                    this
                }
                .appendPath("")
                .appendQueryParameter("webview", "true")
                .build()
        }
    }

    /**
     * Checks for the arguments as one contiguous run, in order. Example: [a, cart, main] contains
     * (cart, main) at index 1, but [cart, x, main] does not. With one argument this is plain
     * membership, and with none it is always true.
     */
    private fun List<String>.containsConsecutive(vararg element: String): Boolean {
        return when {
            element.isEmpty() -> true
            element.size == 1 -> element.first() in this
            else -> Collections.indexOfSubList(this, element.toList()) >= 0
        }
    }

    /**
     * True when at least one argument equals a whole segment; substrings do not count, so
     * "deposit-limits" never matches "deposit".
     */
    private fun List<String>.containsAny(vararg element: String) = element.any { it in this }

    /**
     * True when a given segment is present and its first occurrence is the last element of the
     * list.
     */
    private fun List<String>.endsWithAny(vararg element: String): Boolean {
        return element.any { segment ->
            segment in this@endsWithAny && getFollowingElement(segment) == null
        }
    }

    /**
     * Looks only after the first occurrence of element. Example: [bets, 1, 1, 5] with "1" gives
     * "1", not "5". Returns null when element is absent or is last.
     */
    private fun List<String>.getFollowingElement(element: String): String? {
        val index = indexOf(element)
        return if (index >= 0) getOrNull(index + 1) else null
    }

    /**
     * Example: [x, help-center, a, b] gives [a, b]. The result is a view backed by the original
     * list, not a copy.
     */
    private fun List<String>.getAllFollowingElements(element: String): List<String> {
        val index = indexOf(element)
        return if (index >= 0) subList(index + 1, this.size) else emptyList()
    }

    private fun createFullUrl(baseUrl: String, relativeUrl: String?) = when {
        relativeUrl.isNullOrBlank() -> null
        relativeUrl.startsWith("http") -> relativeUrl
        relativeUrl.startsWith("/") ->
            if (baseUrl.endsWith("/")) baseUrl + relativeUrl.substring(1)
            else baseUrl + relativeUrl
        else -> "$baseUrl/$relativeUrl"
    }
}
