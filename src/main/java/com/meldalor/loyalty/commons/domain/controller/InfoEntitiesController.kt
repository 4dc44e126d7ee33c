/*
 * Builds the info entities shown to the user by combining locale-dependent content with a filter
 * condition derived from session, profile and coupon history state. The locale stream switches to
 * a per-language content load served from an in-memory cache, while the session stream switches to
 * combining segments, balance and coupons into a SignedIn or SignedOut condition. Whenever either
 * side emits, the latest pair is mapped on the computation scheduler through
 * InfoEntitiesControllerUtil, or to an empty list if any content section is missing. The cache map
 * and its single timestamp are shared by all languages and calls.
 */
package com.meldalor.loyalty.commons.domain.controller

import com.solrerix.core.common.ext.isZero
import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.commons.domain.controller.internal.InfoEntitiesControllerUtil
import com.meldalor.loyalty.commons.domain.data.InfoEntityFilterCondition
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class InfoEntitiesController @Inject constructor(
    private val contentRepository: IContentRepositoryRx,
    internal val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val schedulerProvider: ISchedulerProvider,
    private val historyRepository: IHistoryRepositoryRx,
    @Named(DI_STATIC_URL) private val staticUrl: String,
    @Named(DI_SITE_BASE_URL) private val siteBaseUrl: String,
    private val localeManager: ILocaleManager
) : IInfoEntitiesController {

    /**
     * Time of the last successful load for any language; this one timestamp governs expiry of
     * every cached language, so loading one language also renews the others.
     */
    private var responseReceivedMillis: Long = 0
    /**
     * Content sections keyed by language code; entries are only added or replaced, never removed.
     */
    private val responseCache: MutableMap<String, Map<ContentFilter, List<ContentEntry>>> = LinkedHashMap()

    /**
     * A getter, so every read builds a fresh, independent Observable chain.
     */
    override val infoEntities: Observable<List<InfoEntity>>
        get() {

            // Repeated locales are skipped, and switchMapSingle drops an in-flight load when the
            // locale changes, so only the newest language's content is emitted.
            val rxLocale = localeManager.rxLocale
                .distinctUntilChanged()
                .switchMapSingle { getContentResponse(it.language) }

            val rxFilterCondition = sessionWatcher.rxSessionInfo
                .distinctUntilChanged()
                .switchMap { optSessionInfo ->

                    val sessionInfo = optSessionInfo.toNullable()

                    // Signed in: the condition updates whenever segments, balance or coupon
                    // history changes, once each has emitted at least once.
                    if (sessionInfo != null) {

                        val segments = profileWatcher.rxSegments.distinctUntilChanged()

                        val balance = profileWatcher.rxBalance.distinctUntilChanged()

                        val historyCoupons = historyRepository.rxHistoryCoupons.distinctUntilChanged()

                        return@switchMap Observables.combineLatest(
                            segments,
                            balance,
                            historyCoupons
                        ) { segmentsOpt, balance1, couponsRes ->
                            val segmentsSet = segmentsOpt.toNullable()
                            // A missing segments set becomes empty; hasBets is true only for a
                            // Success history holding at least one coupon.
                            createFilterCondition(
                                sessionInfo,
                                segmentsSet ?: emptySet(),
                                balance1,
                                sessionWatcher.hasBeenEverSignedIn,
                                getCouponsCount(couponsRes) != 0
                            )
                        }
                    } else {
                        // Signed out: one condition from the current balance snapshot, which
                        // createFilterCondition turns into SignedOut because sessionInfo is null.
                        return@switchMap Observable.just(
                            createFilterCondition(
                                null,
                                emptySet(),
                                profileWatcher.balance,
                                sessionWatcher.hasBeenEverSignedIn,
                                false
                            )
                        )
                    }
                }

            // Emits only after both content and filter condition have produced a value.
            return Observables.combineLatest(rxLocale, rxFilterCondition)
                .observeOn(schedulerProvider.computationScheduler)
                .map { (contentResponseRes, filterCondition) ->

                    val banners = contentResponseRes.getInstanceOrNull()?.get(ContentFilter(CONTENT_FILTER_BANNER))
                    val bannerTemplates =
                        contentResponseRes.getInstanceOrNull()?.get(ContentFilter(CONTENT_FILTER_BANNER_TEMPLATE))
                    val layouts = contentResponseRes.getInstanceOrNull()?.get(ContentFilter(CONTENT_FILTER_LAYOUT))

                    // A failed load or any absent section yields an empty list instead of an
                    // error.
                    if (banners != null && bannerTemplates != null && layouts != null) {
                        InfoEntitiesControllerUtil.map(banners, bannerTemplates, layouts, filterCondition, staticUrl, siteBaseUrl)
                    } else emptyList()
                }
        }

    /**
     * Example: with content for ru cached 30 minutes ago, a call for ru returns the cached map
     * without calling the repository; past two hours, or for an uncached language, it loads fresh.
     */
    private fun getContentResponse(lang: String): Single<FallibleInstance<Map<ContentFilter, List<ContentEntry>>>> {

        val cached = responseCache[lang]

        val isCacheExpired = System.currentTimeMillis() - responseReceivedMillis > RESPONSE_CACHE_EXP_MILLIS

        return if (isCacheExpired || cached == null) {
            contentRepository.loadActualContent(
                ContentFilter(CONTENT_FILTER_BANNER),
                ContentFilter(CONTENT_FILTER_BANNER_TEMPLATE),
                ContentFilter(CONTENT_FILTER_LAYOUT)
            ).doAfterSuccess {
                // Only successful results are cached, so after a failed load the next call
                // retries.
                it.getInstanceOrNull()?.run {
                    responseCache[lang] = this
                    responseReceivedMillis = System.currentTimeMillis()
                }
            }
        } else {
            // Wraps the cached map in a FallibleInstance, the same type a fresh load yields.
            Single.just(cached.asFallibleInstance())
        }
    }

    /**
     * SignedIn requires a session and a balance that is not Unavailable; otherwise SignedOut
     * carries only whether the user has ever signed in.
     */
    internal fun createFilterCondition(
        sessionInfo: SessionInfo?,
        segments: Set<String>,
        balance: Balance?,
        hasBeenEverSignedIn: Boolean,
        hasBets: Boolean
    ): InfoEntityFilterCondition =
        if (sessionInfo != null && balance !is Balance.Unavailable) {
            // The first flag is whether the available balance's monetary value is zero.
            InfoEntityFilterCondition.SignedIn(
                (balance as Balance.Available).monetary.value.isZero(),
                sessionInfo.hasHadNoDeposits,
                hasBets,
                segments
            )
        } else {
            InfoEntityFilterCondition.SignedOut(hasBeenEverSignedIn)
        }

    /**
     * Any resource state other than Success counts as zero coupons.
     */
    internal fun getCouponsCount(historyCoupons: Resource<List<ExtendedCouponInfo>>) =
        if (historyCoupons is Resource.Success) historyCoupons.data.size else 0

    companion object {

        private const val CONTENT_FILTER_BANNER = "Content.Banner"
        private const val CONTENT_FILTER_BANNER_TEMPLATE = "Content.BannerTemplate"
        private const val CONTENT_FILTER_LAYOUT = "Content.Layout"

        const val DI_STATIC_URL = "STATIC_URL"
        const val DI_SITE_BASE_URL = "SITE_BASE_URL"

        /**
         * Two hours in milliseconds: 7,200,000.
         */
        private val RESPONSE_CACHE_EXP_MILLIS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS)
    }
}
