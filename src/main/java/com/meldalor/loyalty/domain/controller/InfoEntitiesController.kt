/*
 * Builds the list of info entities by pairing a three-part content response with a filter
 * condition derived from the session, segments and balance. The response is fetched through the
 * content handle and kept in memory for two hours, so calls share it unless noCache is set. Each
 * change in session, segments or balance emits a new condition. The latest response and condition
 * are then mapped together on the computation scheduler.
 */
package com.meldalor.loyalty.domain.controller

import android.content.Context
import android.content.SharedPreferences

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.domain.Balance
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.controller.internal.InfoEntitiesControllerUtil
import com.meldalor.loyalty.domain.data.InfoEntity
import com.meldalor.loyalty.domain.data.InfoEntityFilterCondition
import com.meldalor.sdk.ContentHandle
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.content.model.Content
import com.meldalor.sdk.content.model.ContentFilter
import com.meldalor.sdk.content.response.ContentResponse
import com.meldalor.utils.isOk

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class InfoEntitiesController(
        private val contentHandle: ContentHandle,
        private val sessionWatcher: ISessionController.Watcher,
        private val profileWatcher: IProfileController.Watcher,
        private val appFeatures: AppFeatures,
        private val prefs: SharedPreferences,
        private val schedulerProvider: ISchedulerProvider
) : IInfoEntitiesController {

    /**
     * The response is fetched once per call, so later emissions only re-map the same response
     * against a new condition.
     */
    override fun getInfoEntities(noCache: Boolean): Observable<List<InfoEntity>> {
        val contentResponse: Observable<ContentResponse> = getContentResponse(noCache).toObservable()

        // switchMap drops the previous inner stream whenever the session changes, so signed-out
        // conditions never mix with a stale signed-in one.
        val filterConditionSource: Observable<InfoEntityFilterCondition> = sessionWatcher.rxSessionInfo.switchMap {
            val sessionInfo: SessionInfo? = it.toNullable()
            if (sessionInfo == null) {
                Observable.just(
                        createFilterCondition(null, emptySet(), profileWatcher.balance)
                )
            } else {
                // Emits only after both segments and balance have emitted; a null segments value
                // becomes an empty set.
                Observables.combineLatest(profileWatcher.rxSegments, profileWatcher.rxBalance) { segments, balance ->
                    createFilterCondition(sessionInfo, segments.toNullable().orEmpty(), balance)
                }
            }
        }

        // Nothing is emitted until both the response and a condition exist.
        return Observables
                .combineLatest(contentResponse, filterConditionSource)
                .observeOn(schedulerProvider.computationScheduler)
                .map {
                    val (response, filterCondition) = it
                    // Parts are read by index 0, 1 and 2; if any is absent, the result is an empty
                    // list rather than an error.
                    val banner: Content? = response.contents.getOrNull(0)
                    val bannerTemplate: Content? = response.contents.getOrNull(1)
                    val layout: Content? = response.contents.getOrNull(2)
                    if (banner != null && bannerTemplate != null && layout != null)
                        InfoEntitiesControllerUtil.map(banner, bannerTemplate, layout, filterCondition, appFeatures)
                    else
                        return@map emptyList<InfoEntity>()
                }
    }

    /**
     * Shared by all calls on this instance; starting at 0 makes the first call count as expired.
     */
    private var responseCache: ContentResponse? = null
    private var responseReceivedMillis: Long = 0

    private fun getContentResponse(noCache: Boolean): Single<ContentResponse> {
        val cached = responseCache
        // Two hours is 7,200,000 ms: a response stored at t=0 is reused until t=7,200,000 and
        // refetched after that.
        val isCacheExpired = System.currentTimeMillis() - responseReceivedMillis > RESPONSE_CACHE_EXP_MILLIS

        return if (noCache || isCacheExpired || cached == null) {
            contentHandle
                    .getActualContent(
                            ContentFilter(CONTENT_FILTER_BANNER),
                            ContentFilter(CONTENT_FILTER_BANNER_TEMPLATE),
                            ContentFilter(CONTENT_FILTER_LAYOUT)
                    )
                    .doAfterSuccess {
                        // Only responses passing isOk are cached, so a failed response does not
                        // stop a later retry.
                        if (it.isOk) {
                            responseCache = it
                            responseReceivedMillis = System.currentTimeMillis()
                        }
                    }
        } else {
            Single.just(cached)
        }
    }

    internal fun createFilterCondition(sessionInfo: SessionInfo?,
                                       segments: Set<String>,
                                       balance: Balance
    ) = if (sessionInfo == null) {
        InfoEntityFilterCondition.SignedOut
    } else {
        // compareTo is used because BigDecimal.equals also compares scale: 0.00 equals ZERO here,
        // but not under equals.
        InfoEntityFilterCondition.SignedIn(
                isZeroBalance = balance.monetary.value.compareTo(BigDecimal.ZERO) == 0,
                hasHadNoDeposit = sessionInfo.hasHadNoDeposits(),
                segments = segments
        )
    }

    companion object {
        /**
         * 2 hours converted to milliseconds.
         */
        private val RESPONSE_CACHE_EXP_MILLIS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS)
        private const val CONTENT_FILTER_BANNER = "Content.Banner"
        private const val CONTENT_FILTER_BANNER_TEMPLATE = "Content.BannerTemplate"
        private const val CONTENT_FILTER_LAYOUT = "Content.Layout"

        /**
         * Opens a private preferences file named "info_entities".
         */
        fun getDefaultPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("info_entities", Context.MODE_PRIVATE)
    }
}
