/*
 * Turns incoming Android intents, deep-link URIs and typed in-app screen links into navigation.
 * Each entry point classifies the request and picks a screen payload. All of them funnel into
 * linkTo, which applies the session rules, prepends bottom screens on a cold start and hands the
 * resulting chain to the router. URIs are classified by their path segments through an ordered
 * list of keyword checks. When a URI has no path, its fragment split on "/" is used instead, and
 * unmatched URIs fall back to a web screen. Most routes resolve at once, while discipline lines
 * and identification links first run lookups on the IO scheduler and navigate on the UI scheduler.
 */
package com.meldalor.navigation.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.adjust.sdk.Adjust
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.bonuses.ui.data.BonusesPayload
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.chat.ui.data.ChatPayload
import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.club.ui.data.ClubsPayload
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.ScreenLinking
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.wrapper.AppFeatures.Statistics
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.history.ui.data.SingleCouponHistoryPayload
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.line.ui.data.LinePayload
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.domain.data.UriHandleResult
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.news.domain.NewsDetails
import com.meldalor.news.ui.data.NewsDetailsPayload
import com.meldalor.news.ui.data.NewsPayload
import com.meldalor.operations.ui.data.ProfilePayload
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.emailchange.ui.data.EmailChangePayload
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.promo.ui.data.PromoPayload
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.util.ProcessStateFetcher
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.line.model.LineType
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.signin.ui.data.SignInPayload.RedirectOnSuccess
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload
import com.meldalor.tickets.ui.data.TicketCategoryPayload
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.web.ui.data.WebPayload
import com.gojuno.koptional.None
import io.reactivex.Single
import java.util.Collections

/**
 * Implements IIntentHandler and keeps no mutable state of its own. Each call works from its
 * arguments and from what the watchers, feature flags and device module report at that moment. The
 * router receives the screen chain as a side effect, while the returned Single reports the outcome
 * to the caller.
 */
internal class IntentHandler(
    private val appFeatures: AppFeatures,
    private val deviceInfoModule: DeviceInfoModule,
    private val schedulersProvider: ISchedulerProvider,
    private val disciplineAliasRepository: IDisciplineAliasRepository,
    private val context: Context,
    private val router: IRouter,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val verificationWatcher: IVerificationController.Watcher,
    private val processStateFetcher: ProcessStateFetcher,
    private val isTablet: Boolean
) : IIntentHandler {

    /**
     * A data URI takes precedence over a ScreenLinking extra, which takes precedence over the
     * default screen. The early returns inside the let blocks end the method, so each elvis branch
     * runs only when the value before it is null. With neither a URI nor a link and a non-initial
     * intent, the result is Ignored and the current screen stays as it is.
     */
    override fun handleIntent(
        intent: Intent?,
        isInitialIntent: Boolean
    ): Single<UriHandleResult> {
        // Read before branching, even when the data URI will be used. A null intent or missing
        // extras leave both values null.
        val screenLink = intent?.extras?.getParcelable<ScreenLinking>(ScreenLinking.EXTRA)
        // Forwarded only to handleScreenLinking, where only the GoToEvent branch hands it on to
        // the router.
        val screenPolicy: OverrideSameScreenPolicy? =
            intent?.extras?.getSerializable(OverrideSameScreenPolicy.EXTRA) as OverrideSameScreenPolicy?
        intent?.data?.let {
            // The URI fragment doubles as the anchor id. The chain config is null, so linkTo
            // derives it from the initial-intent and root flags.
            return handleUri(it, isInitialIntent, it.fragment, null)
        } ?: screenLink?.let {
            return handleScreenLinking(it, isInitialIntent, null, screenPolicy)
        } ?: return linkToDefaultScreen(isInitialIntent, null, false)
    }

    /**
     * Public entry for URIs opened from inside the app. It is never treated as a cold start, so no
     * bottom screens are prepended. An explicit anchorId takes precedence over the URI fragment.
     */
    override fun handleUri(uri: Uri, anchorId: String?, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return handleUri(uri, false, anchorId ?: uri.fragment, chainConfig)
    }

    /**
     * The when below is order-sensitive because the first matching keyword decides. A path holding
     * both "sports" and "bets" goes to linkToSports, and "coupon" is tested before the cart
     * routes. Unmatched URIs open as a web page showing the full URI string.
     */
    private fun handleUri(
        uri: Uri,
        isInitialIntent: Boolean,
        anchorId: String?,
        chainConfig: ScreenChainConfig?
    ): Single<UriHandleResult> {
        // Every URI is handed to the Adjust SDK before routing, including ones that end up
        // ignored.
        Adjust.appWillOpenUrl(uri, context)
        // Example: path /live/tennis gives ["live","tennis"]. A URI with no path and fragment
        // "/bets/football" gives ["","bets","football"], whose leading empty segment matches no
        // keyword. With neither a path nor a fragment the list is empty, nothing matches and the
        // web fallback applies.
        val segments = uri.pathSegments.takeIf { it.isNotEmpty() }
            ?: uri.fragment?.split("/")
            ?: emptyList()

        return when {
            // containsAny accepts the keyword at any position, so a path such as /en/sports/123
            // matches here too.
            segments.containsAny("sports") -> linkToSports(isInitialIntent, chainConfig, segments)
            // The share code is the segment after "coupon". Without it, the plain coupon screen
            // opens.
            segments.containsAny("coupon") -> linkToSharedCouponItems(isInitialIntent, chainConfig, segments)
            // Landings are rebuilt from the URI's path and query rather than from the segments, so
            // the whole URI is passed on.
            segments.containsAny("landings") -> linkToLanding(isInitialIntent, chainConfig, uri)

            // For /bets/<alias>/<tournament>/<event>, linkToEvent reads the segments after the
            // keyword by position.
            segments.containsAny("bets") -> linkToEvent(isInitialIntent, chainConfig, LineType.UPCOMING, segments)
            segments.containsAny("live") -> linkToEvent(isInitialIntent, chainConfig, LineType.LIVE, segments)
            // Matches only when "sport" is directly followed by "event". The event id must be the
            // last segment; otherwise the link resolves to Ignored.
            segments.containsConsecutive("sport", "event") -> linkToEvent(isInitialIntent,
                                                                          chainConfig,
                                                                          null,
                                                                          segments)

            segments.containsAny("login") -> linkToSignIn(isInitialIntent, chainConfig)
            segments.containsAny("registration") -> linkToSignUp(isInitialIntent, chainConfig)

            segments.containsAny("restore-password") -> linkToPasswordRecovery(isInitialIntent, chainConfig)
            segments.containsAny("change-password") -> linkToPasswordChange(isInitialIntent, chainConfig)

            segments.containsAny("responsible") -> linkToResponsibleGaming(isInitialIntent, chainConfig)
            // Either keyword opens the same superexpress history screen.
            segments.containsAny("superexpress", "toto") -> linkToSuperexpress(isInitialIntent, chainConfig)

            segments.containsAny("deposit") -> linkToDeposit(isInitialIntent, chainConfig)
            segments.containsAny("withdraw") -> linkToWithdrawal(isInitialIntent, chainConfig)

            // The consecutive checks keep /cart/main and /cart/history apart. A bare /cart matches
            // neither, and with no later keyword it falls through to the web screen.
            segments.containsConsecutive("cart", "main") -> linkToCouponItems(isInitialIntent, chainConfig)
            // If a coupon id follows "history", that coupon opens; without one, the coupon screen
            // opens instead.
            segments.containsConsecutive("cart", "history") -> linkToCouponHistory(isInitialIntent,
                                                                                   chainConfig,
                                                                                   segments)

            segments.containsAny("bonuses") -> linkToBonuses(isInitialIntent, chainConfig)

            segments.containsAny("requests") -> linkToSupportTickets(isInitialIntent, chainConfig)
            segments.containsConsecutive("ticket", "new") -> linkToSupportTicketCreation(isInitialIntent,
                                                                                         chainConfig)
            // Receives the URI itself so a signed-out user can be sent to sign-in with a redirect
            // back to this link.
            segments.containsAny("verification") -> linkToIdent(isInitialIntent,
                                                                chainConfig,
                                                                segments,
                                                                uri)

            segments.containsAny("change-email") -> linkToChangeEmail(isInitialIntent, chainConfig)
            segments.containsConsecutive("ext", "addresses") -> linkToClubs(isInitialIntent, chainConfig)
            segments.containsConsecutive("pages", "promo") -> linkToPromo(isInitialIntent, chainConfig)
            // Goes through the statistics feature flag. When the flag is disabled, it behaves like
            // a default-screen request.
            segments.containsAny("statistic") -> linkToStatistics(isInitialIntent, chainConfig)
            // Tested before "help-center", so a path containing both keywords opens news.
            segments.containsAny("news") -> linkToNews(isInitialIntent, chainConfig, segments)
            // This is the only route that uses the anchor id. Every segment after "help-center"
            // becomes an article label.
            segments.containsAny("help-center") -> linkToHelpCenter(isInitialIntent, chainConfig, segments, anchorId)
            else -> linkToWeb(uri.toString(), isInitialIntent, chainConfig)
        }
    }

    /**
     * A numeric last segment is taken as an event id, so /sports/4512 opens EventPayload(4512).
     * Otherwise, as in /sports/football, the upcoming line opens as a root screen with no bottom
     * screens beneath it.
     */
    private fun linkToSports(
        initialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        segments: List<String>
    ): Single<UriHandleResult> {
        val id = segments.lastOrNull()?.toIntOrNull()
        return id?.let {
            linkToEvent(initialIntent,
                        chainConfig,
                        lineType = null,
                        disciplineAlias = null,
                        tournamentId = null,
                        it)
        }
            ?: linkTo(initialIntent,
                      true,
                      payload = LinePayload(LineType.UPCOMING),
                      chainConfig = chainConfig)
    }

    /**
     * Maps a typed screen link from the intent extras onto the same helpers the URI path uses.
     * Only GoToEvent forwards the override policy, and only Main passes forceOpen. Link types not
     * listed here go to the default screen with forceOpen false, which is Ignored unless this is
     * the initial intent.
     */
    private fun handleScreenLinking(
        screenLinking: ScreenLinking,
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        screenPolicy: OverrideSameScreenPolicy? = null
    ): Single<UriHandleResult> {
        return when (screenLinking) {
            is ScreenLinking.Main -> linkToDefaultScreen(isInitialIntent, chainConfig, true)
            is ScreenLinking.GoToEvent -> linkToEvent(isInitialIntent,
                                                      chainConfig,
                                                      lineType = null,
                                                      disciplineAlias = null,
                                                      tournamentId = null,
                                                      eventId = screenLinking.eventId,
                                                      screenPolicy = screenPolicy)

            is ScreenLinking.EventLine -> linkToEvent(isInitialIntent,
                                                      chainConfig,
                                                      LineType.UPCOMING,
                                                      disciplineAlias = null,
                                                      tournamentId = null,
                                                      eventId = screenLinking.id)

            is ScreenLinking.EventLive -> linkToEvent(isInitialIntent,
                                                      chainConfig,
                                                      LineType.LIVE,
                                                      disciplineAlias = null,
                                                      tournamentId = null,
                                                      eventId = screenLinking.id)

            is ScreenLinking.SignIn -> linkToSignIn(isInitialIntent, chainConfig)
            is ScreenLinking.SignUp -> linkToSignUp(isInitialIntent, chainConfig)
            is ScreenLinking.Superexpress -> linkToSuperexpress(isInitialIntent, chainConfig)
            is ScreenLinking.Deposit -> linkToDeposit(isInitialIntent, chainConfig)
            is ScreenLinking.Withdraw -> linkToWithdrawal(isInitialIntent, chainConfig)
            is ScreenLinking.GoToSupportChat -> linkToChat(isInitialIntent, chainConfig)
            is ScreenLinking.GoToCoupon -> linkToCouponItems(isInitialIntent, chainConfig)
            is ScreenLinking.BetResult -> linkToCouponHistory(isInitialIntent,
                                                              chainConfig,
                                                              screenLinking.marker)

            is ScreenLinking.GoToSubscriptions -> linkToSubscriptions(isInitialIntent, chainConfig)
            else -> linkToDefaultScreen(isInitialIntent, chainConfig, false)
        }
    }

    /**
     * Supplies no payload of its own, so linkTo's chain holds just the bottom screens. On an
     * initial intent this opens the top screen as root. A non-initial call without forceOpen
     * returns Ignored without touching the router.
     */
    private fun linkToDefaultScreen(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        forceOpen: Boolean
    ): Single<UriHandleResult> {
        return if (isInitialIntent || forceOpen)
            linkTo(isInitialIntent,
                   availability = Availability.ALWAYS,
                   payload = null,
                   chainConfig = chainConfig)
        else
            Single.just(UriHandleResult.Ignored)
    }

    /**
     * Reopens a landing path on the site's own base URL inside an embedded web screen, carrying
     * the session identifiers the page needs.
     */
    private fun linkToLanding(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?, uri: Uri): Single<UriHandleResult> {
        val fsid = sessionWatcher.locallyStoredFsid
        val clientId = sessionWatcher.sessionInfo?.clientId?.toString()
        // Both the locally stored fsid and the session's client id must be present. Otherwise
        // nothing opens and the caller receives SignInRequired.
        return if (clientId != null && fsid != null) {
            // The base's trailing slash and the path's leading slash are both trimmed, so the path
            // joins the base with a single separator.
            val siteBaseUrl = appFeatures.getSiteBaseUrl().removeSuffix("/")
            val path = uri.path?.removePrefix("/")

            // Rebuilds the landing link on the site base URL; session parameters missing from the link are filled in
            val uriBuilder = Uri.parse(siteBaseUrl).buildUpon().apply {
                // appendEncodedPath keeps the path's existing percent-encoding instead of encoding
                // it a second time.
                appendEncodedPath(path)

                // Taking the union with the link's own parameter names means each compulsory name
                // appears once. A value already in the link wins, and a missing one is filled from
                // the session or device. For example, ?locale=de keeps de and gains fsid, clientId
                // and sysId.
                val compulsoryParams = setOf("locale", "fsid", "clientId", "sysId")
                (uri.queryParameterNames + compulsoryParams).forEach { queryParamName ->
                    when (queryParamName) {
                        "fsid" -> appendQueryParameter(queryParamName,
                                                       uri.getQueryParameter(queryParamName)
                                                           ?: fsid)
                        "locale" -> appendQueryParameter(queryParamName,
                                                         uri.getQueryParameter(queryParamName)
                                                             ?: deviceInfoModule.locale_ISO2())
                        "sysId" -> appendQueryParameter(queryParamName,
                                                        uri.getQueryParameter(queryParamName)
                                                            ?: deviceInfoModule.sysId().toString())
                        "clientId" -> appendQueryParameter(queryParamName,
                                                           uri.getQueryParameter(queryParamName)
                                                               ?: clientId)

                        else -> {
                            // Other parameters are copied by name. getQueryParameter yields only
                            // the first value, so a repeated parameter is carried over once.
                            appendQueryParameter(queryParamName,
                                                 uri.getQueryParameter(queryParamName))
                        }
                    }
                }
            }

            // Unlike the generic web fallback, this passes the Retain drawer policy. The empty
            // title and widget flag are the same as the fallback's.
            linkTo(isInitialIntent,
                   payload = WebPayload(url = uriBuilder.build().toString(),
                                        policy = DrawerMenuItemPolicy.Retain,
                                        screenTitle = StringVO.Plain(""),
                                        isWidget = true),
                   chainConfig = chainConfig)
        } else {
            Single.just(UriHandleResult.ScreenUnavailable.SignInRequired)
        }
    }

    /**
     * Parses line and event links by position. For example, /bets/football/88/1234 yields alias
     * football, tournament 88 and event 1234, and the event screen wins. /live/tennis yields only
     * the alias, so the live line opens filtered to that discipline.
     */
    private fun linkToEvent(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        lineType: LineType?,
        segments: List<String>
    ): Single<UriHandleResult> {
        // The sport/event form carries no line type, so only a numeric last segment can route it.
        if (lineType == null) {
            val eventId = segments.lastOrNull()?.toIntOrNull()
            return linkToEvent(isInitialIntent,
                               chainConfig,
                               lineType = null,
                               disciplineAlias = null,
                               tournamentId = null,
                               eventId = eventId)
        }
        val routePart = when (lineType) {
            LineType.UPCOMING -> "bets"
            LineType.LIVE -> "live"
        }
        // Each lookup uses the first occurrence of the previous value. A missing alias therefore
        // also leaves the tournament and event null.
        val disciplineAlias = segments.getFollowingElement(routePart)
        val tournamentIdStr = disciplineAlias?.let { segments.getFollowingElement(it) }
        val eventIdStr = tournamentIdStr?.let { segments.getFollowingElement(it) }
        // toIntOrNull turns non-numeric or overflowing text into null. A non-numeric tournament
        // still lets the following segment serve as the event id, as in /bets/football/abc/77.
        val tournamentId = tournamentIdStr?.toIntOrNull()
        val eventId = eventIdStr?.toIntOrNull()
        return linkToEvent(isInitialIntent,
                           chainConfig,
                           lineType,
                           disciplineAlias,
                           tournamentId,
                           eventId)
    }

    /**
     * Picks the most specific target: an event id beats a discipline line, which beats a plain
     * line. With none of them, the link is Ignored. The screen policy reaches the router only on
     * the event branch.
     */
    private fun linkToEvent(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        lineType: LineType?,
        disciplineAlias: String?,
        tournamentId: Int?,
        eventId: Int?,
        screenPolicy: OverrideSameScreenPolicy? = null
    ): Single<UriHandleResult> {
        return when {
            eventId != null -> linkTo(isInitialIntent,
                                      payload = EventPayload(eventId),
                                      chainConfig = chainConfig,
                                      screenPolicy = screenPolicy)

            lineType != null && disciplineAlias != null -> {
                // The alias is resolved to a discipline id on the IO scheduler. linkTo, which
                // calls the router, runs on the UI scheduler once the lookup emits, so navigation
                // happens on emission rather than when this method returns.
                disciplineAliasRepository.getDisciplineIdByAlias(disciplineAlias)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .observeOn(schedulersProvider.uiScheduler)
                    .flatMapSingle { disciplineId ->
                        linkTo(isInitialIntent,
                               isRoot = true,
                               payload = LinePayload(lineType, disciplineId, tournamentId),
                               chainConfig = chainConfig)
                    }
            }

            // A line type without an alias opens the unfiltered line as root.
            lineType != null -> linkTo(isInitialIntent,
                                       isRoot = true,
                                       payload = LinePayload(lineType),
                                       chainConfig = chainConfig)

            else -> Single.just(UriHandleResult.Ignored)
        }
    }

    /**
     * With SIGNED_OUT_ONLY, linkTo answers SignOutRequired for a signed-in user and does not
     * navigate.
     */
    private fun linkToSignIn(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_OUT_ONLY,
                      payload = SignInPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToSignUp(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_OUT_ONLY,
                      payload = SignUpPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToPasswordRecovery(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = PasswordRecoveryPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToPasswordChange(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PasswordChangePayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToResponsibleGaming(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = ResponsibleGamingPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToSuperexpress(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      payload = SuperexpressHistoryPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * A signed-out user gets the sign-in screen, which carries the deposit payload as its
     * redirect.
     */
    private fun linkToDeposit(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PaymentPayload.deposit(),
                      chainConfig = chainConfig)
    }

    private fun linkToWithdrawal(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = PaymentPayload.withdrawal(),
                      chainConfig = chainConfig)
    }

    /**
     * Reached only through ScreenLinking.GoToSupportChat; no URI keyword leads here.
     */
    private fun linkToChat(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      payload = ChatPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * Reached from ScreenLinking.GoToSubscriptions and opens the cart on its subscriptions page.
     */
    private fun linkToSubscriptions(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      payload = CartPayload(CartPage.Subscriptions),
                      chainConfig = chainConfig)
    }

    /**
     * The coupon screen is the top screen payload without a share code. It is also the fallback
     * for coupon and history links that lack a code or marker.
     */
    private fun linkToCouponItems(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent, payload = TopPayload(), chainConfig = chainConfig)
    }

    private fun linkToSharedCouponItems(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        segments: List<String>
    ): Single<UriHandleResult> {
        // Example: /coupon/AB12 passes "AB12" to TopPayload as text, while /coupon alone opens the
        // plain coupon screen.
        val shareCodeStr = segments.getFollowingElement("coupon")
        return shareCodeStr?.let {
            linkTo(isInitialIntent, payload = TopPayload(it), chainConfig = chainConfig)
        } ?: linkToCouponItems(isInitialIntent, chainConfig)
    }

    private fun linkToCouponHistory(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        segments: List<String>
    ): Single<UriHandleResult> {
        // Example: /cart/history/555 passes "555" as the marker, while /cart/history alone falls
        // back to the coupon screen.
        val couponIdStr = segments.getFollowingElement("history")
        return linkToCouponHistory(isInitialIntent, chainConfig, couponIdStr)
    }

    private fun linkToBonuses(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = BonusesPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToSupportTickets(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = SupportContainerPayload(true),
                      chainConfig = chainConfig)
    }

    private fun linkToSupportTicketCreation(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?
    ): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = TicketCategoryPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * Fallback for unmatched URIs. The full URI string opens in an embedded web screen with an
     * empty title and no drawer policy, whatever the session state.
     */
    private fun linkToWeb(url: String, isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = WebPayload(url = url,
                                           screenTitle = StringVO.Plain(""),
                                           policy = null,
                                           isWidget = true),
                      chainConfig = chainConfig)
    }

    /**
     * Resolves the user's verification process state on the IO scheduler. It then maps that state,
     * together with the link segments, into an optional identification payload. On the UI
     * scheduler it decides whether the link may open, must go through sign-in, or is refused.
     */
    private fun linkToIdent(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        segments: List<String>,
        uri: Uri
    ): Single<UriHandleResult> {
        return VerificationUtils.extractVerificationProcessStatus(sessionWatcher.sessionInfo,
                                                                  profileWatcher.profile,
                                                                  verificationWatcher.processBriefStates,
                                                                  processStateFetcher)
            .subscribeOn(schedulersProvider.ioScheduler)
            .map(IdentPayloadMapper(segments))
            .observeOn(schedulersProvider.uiScheduler)
            .defaultIfEmpty(None)
            .flatMapSingle { payloadOpt ->
                val payload = payloadOpt.toNullable()
                // The defaultIfEmpty(None) above turns an empty upstream into the same null
                // payload as an explicit None, so both cases reach the first branch.
                when {
                    payload == null -> {
                        if (sessionWatcher.isSignedIn) {
                            // A signed-in user with no payload gets no navigation.
                            Single.just(UriHandleResult.Ignored)
                        } else {
                            // Opens sign-in directly through the router, bypassing linkTo, with
                            // the original URI as the redirect so the link runs again after
                            // sign-in. Ok is reported because a screen was opened.
                            router.openScreen(SignInPayload(RedirectOnSuccess.Uri(uri)))
                            Single.just(UriHandleResult.Ok)
                        }
                    }
                    else -> {
                        val status = VerificationUtils.extractVerificationStatus(
                            sessionWatcher.sessionInfo,
                            profileWatcher.profile)
                        val linkedIdentMethod = payload.deeplinkIdentBundle?.method

                        // When there is both a status and a method named by the link, the method
                        // decides. Otherwise the link is allowed unless the user already holds
                        // BasicFull. For example, a null status passes, and so does a null method
                        // with any status other than BasicFull.
                        val linkingAvailable = when {
                            status != null && linkedIdentMethod != null -> {
                                linkedIdentMethod.isAllowedFromStatus(status)
                            }
                            else -> status !is VerificationStatus.BasicFull
                        }

                        // The payload is still SIGNED_IN_ONLY, so linkTo re-checks the session
                        // before opening it.
                        if (linkingAvailable) {
                            linkTo(isInitialIntent,
                                   availability = Availability.SIGNED_IN_ONLY,
                                   payload = payload,
                                   chainConfig = chainConfig)
                        } else {
                            // No screen opens; the caller receives the reason the link was
                            // refused.
                            Single.just(UriHandleResult.ScreenUnavailable.TargetIdentLevelOverCurrentLevel)
                        }
                    }
                }
            }
    }

    /**
     * A null marker, as from a BetResult link without one, falls back to the coupon screen.
     */
    private fun linkToCouponHistory(
        isInitialIntent: Boolean,
        chainConfig: ScreenChainConfig?,
        marker: String?
    ): Single<UriHandleResult> {
        return marker?.let {
            linkTo(isInitialIntent,
                   payload = SingleCouponHistoryPayload(it),
                   chainConfig = chainConfig)
        } ?: linkToCouponItems(isInitialIntent, chainConfig)
    }

    private fun linkToChangeEmail(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = EmailChangePayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToProfile(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.SIGNED_IN_ONLY,
                      payload = ProfilePayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToClubs(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = ClubsPayload(),
                      chainConfig = chainConfig)
    }

    private fun linkToPromo(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return linkTo(isInitialIntent,
                      availability = Availability.ALWAYS,
                      payload = PromoPayload(),
                      chainConfig = chainConfig)
    }

    /**
     * The statistics URL comes from the feature flags, and the PickNew policy selects the
     * statistics drawer item. A disabled flag falls back to the default screen, which is Ignored
     * for a non-initial link.
     */
    private fun linkToStatistics(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?): Single<UriHandleResult> {
        return when (val statistics = appFeatures.getStatistics()) {
            is Statistics.Enabled -> {
                linkTo(isInitialIntent,
                       availability = Availability.ALWAYS,
                       payload = WebPayload(url = statistics.url,
                                            screenTitle = StringVO.Resource(R.string.section_statistics),
                                            policy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Statistics),
                                            isWidget = true),
                       chainConfig = chainConfig)
            }

            is Statistics.Disabled -> linkToDefaultScreen(isInitialIntent, chainConfig, false)
        }
    }

    private fun linkToNews(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?, segments: List<String>): Single<UriHandleResult> {
        // Example: /news/781 opens NewsDetails.ById("781") with the id kept as text, while /news
        // alone opens the news list.
        val newsId = segments.getFollowingElement("news")
        val payload = newsId?.let {
            NewsDetailsPayload(
                NewsDetails.ById(it)
            )
        } ?: NewsPayload()

        return linkTo(isInitialIntent, availability = Availability.ALWAYS, payload = payload, chainConfig = chainConfig)
    }

    private fun linkToHelpCenter(isInitialIntent: Boolean, chainConfig: ScreenChainConfig?, segments: List<String>, anchorId: String?): Single<UriHandleResult> {
        // Example: /help-center/payments/limits gives the labels ["payments","limits"], and
        // /help-center alone gives an empty list. subList returns a view backed by the segments
        // list.
        val articleLabels = segments.getAllFollowingElements("help-center")
        return linkTo(
            isInitialIntent,
            availability = Availability.ALWAYS,
            payload = HelpCenterPayload(articleLabels, anchorId),
            chainConfig = chainConfig
        )
    }

    /**
     * Single funnel for navigation. It checks availability against the session, then builds the
     * chain of bottom screens plus the target, or sign-in in the target's place. It calls the
     * router immediately, before the returned Single is subscribed. For example, an initial
     * deposit link while signed out sends [TopPayload, SignInPayload(redirect to deposit)] with
     * Root. The same link while signed in and not initial sends just the deposit payload with
     * Forward.
     */
    private fun linkTo(
        isInitialIntent: Boolean,
        isRoot: Boolean = false,
        availability: Availability = Availability.ALWAYS,
        payload: BaseScreenPayload?,
        chainConfig: ScreenChainConfig?,
        screenPolicy: OverrideSameScreenPolicy? = null
    ): Single<UriHandleResult> {
        return when {
            // Nothing opens; a signed-in user is told to sign out first.
            availability == Availability.SIGNED_OUT_ONLY && sessionWatcher.isSignedIn -> {
                Single.just(UriHandleResult.ScreenUnavailable.SignOutRequired)
            }

            else -> {
                // A signed-in-only screen is replaced by sign-in, which redirects to it afterwards
                val signInPayload = if (availability == Availability.SIGNED_IN_ONLY && sessionWatcher.isSignedIn.not())
                    // A null payload leaves the sign-in screen without a redirect.
                    SignInPayload(payload?.let { RedirectOnSuccess.Payload(it) })
                else
                    null

                // Bottom screens come first so the target or sign-in screen sits on top of them in
                // the chain.
                val screens = arrayOf(*getBottomScreensPayloads(isInitialIntent, isRoot), signInPayload
                    ?: payload)
                // Drops the null target of default-screen calls. A default request on an initial
                // intent leaves just [TopPayload].
                val noBottomBarPayloads = screens.filterNotNull().toTypedArray()

                if (noBottomBarPayloads.isNotEmpty()) {
                    // An explicit chainConfig overrides the derived one. Otherwise initial or root
                    // links use Root, and all others use Forward.
                    router.executeChain(
                        payloads = *noBottomBarPayloads,
                        config = chainConfig
                            ?: if (isInitialIntent || isRoot) ScreenChainConfig.Root() else ScreenChainConfig.Forward(),
                        policy = screenPolicy
                    )
                    Single.just(UriHandleResult.Ok)
                } else {
                    // Reached when there are neither bottom screens nor a target, such as a
                    // non-initial default-screen request.
                    Single.just(UriHandleResult.Ignored)
                }
            }
        }
    }

    /**
     * Only an initial, non-root link gets the top screen beneath its target. Root links, whose
     * isRoot arrives here as ignoreBottomScreens, get no bottom screens.
     */
    private fun getBottomScreensPayloads(isInitialIntent: Boolean, ignoreBottomScreens: Boolean): Array<BaseScreenPayload> {
        return when {
            (isInitialIntent && ignoreBottomScreens.not()) -> arrayOf(TopPayload())

            else -> emptyArray()
        }
    }

    /**
     * Empty input matches any list, and a single element is a plain contains. Longer input needs
     * the elements adjacent and in order: ["a","sport","event"] matches "sport","event", but
     * ["sport","x","event"] does not.
     */
    private fun List<String>.containsConsecutive(vararg elements: String): Boolean {
        return when {
            elements.isEmpty() -> true
            elements.size == 1 -> contains(elements.first())
            else -> {
                val elementList = elements.asList()
                val index = Collections.indexOfSubList(this, elementList)
                index >= 0
            }
        }
    }

    /**
     * True if any keyword appears anywhere in the list; an empty argument list gives false.
     */
    private fun List<String>.containsAny(vararg elements: String): Boolean {
        return elements.any { contains(it) }
    }

    /**
     * True when a keyword's first occurrence is the last element. For "news", ["news"] gives true,
     * but ["news","12"] does not.
     */
    private fun List<String>.endsWithAny(vararg elements: String): Boolean {
        return elements.any { contains(it) && getFollowingElement(it) == null }
    }

    /**
     * Uses the first occurrence and returns null when the element is absent or last. For example,
     * ["bets","football"] gives "football" for "bets" and null for "football".
     */
    private fun List<String>.getFollowingElement(element: String): String? {
        return indexOf(element).takeIf { it >= 0 }?.let { getOrNull(it + 1) }
    }

    /**
     * Returns everything after the first occurrence, or an empty list when the element is absent.
     * A match in the last position also gives an empty list.
     */
    private fun List<String>.getAllFollowingElements(element: String): List<String> {
        return indexOf(element).takeIf { it >= 0 }?.let {
            subList(it + 1, this.size)
        } ?: emptyList()
    }

    /**
     * Session requirement that linkTo checks before navigating; ALWAYS skips both checks.
     */
    private enum class Availability { SIGNED_IN_ONLY, SIGNED_OUT_ONLY, ALWAYS }
}
