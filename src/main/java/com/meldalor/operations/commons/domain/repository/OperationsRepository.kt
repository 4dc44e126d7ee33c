/*
 * Keeps operation history in a behavior relay, fills it from data source pages, and forwards
 * coupon detail and bet type requests to the data source, mapping line and Toto responses into
 * coupon details. The first-page load sizes its request from the current bundle and is guarded by
 * a flag. The next-page load continues from the bundle's saved state. Load failures become failed
 * FallibleInstance values rather than stream errors.
 */
package com.meldalor.operations.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.HistoryBundle
import com.meldalor.operations.api.domain.repository.IOperationsRepository
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse
import com.meldalor.operations.commons.domain.mapper.HistoryItemDetailsResponseMapper
import com.meldalor.operations.commons.domain.mapper.LineCouponMapper
import com.meldalor.operations.commons.network.IOperationsDataSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class OperationsRepository @Inject constructor(
    private val operationsDataSource: IOperationsDataSource,
    private val lineCouponMapper: LineCouponMapper,
    private val historyItemDetailsResponseMapper: HistoryItemDetailsResponseMapper
) : IOperationsRepository {

    /**
     * Guards against overlapping first-page loads; it is set when the load is subscribed and reset
     * on success, error and disposal.
     */
    private var firstPageLoadingInProgress = false

    /**
     * Has no value until clear or a successful load emits; after that it keeps the latest bundle
     * for later subscribers and for the next-page load.
     */
    override val rxHistoryBundle = BehaviorRelay.create<HistoryBundle>()

    override fun loadFirstOperationsPage(lang: String): Single<FallibleInstance<Unit>> {

        // The flag is checked when this method is called, not on subscription, so a second call
        // during a load returns success at once without loading anything.
        if (firstPageLoadingInProgress) {
            return Single
                .just(Unit.asFallibleInstance())
        } else {

            // Passes the count of already loaded raw operations; this is null when the relay, its
            // state or the list is null.
            val itemsCount = rxHistoryBundle.value?.state?.rawOperations?.size

            return operationsDataSource.operations(lang, null, itemsCount)
                .doOnSubscribe { firstPageLoadingInProgress = true }
                .map {
                    // The history is marked completed only when the source reports completion and
                    // the merged list is empty: true with [] gives true, while true with [a] gives
                    // false.
                    rxHistoryBundle.accept(
                        HistoryBundle(
                            it.mergedOperations, it.unmergedOperations, it.latestState,
                            isCompleted = it.isCompleted && it.mergedOperations.isEmpty()
                        )
                    )
                    firstPageLoadingInProgress = false
                    Unit.asFallibleInstance()
                }.onErrorReturn {
                    // a failed load must not block later attempts
                    firstPageLoadingInProgress = false
                    it.asFallibleInstance()
                }.doOnDispose {
                    firstPageLoadingInProgress = false
                }
        }
    }

    override fun loadNextOperationsPage(lang: String): Single<FallibleInstance<Unit>> {
        // Throws at call time if the relay has never emitted, so call clear or
        // loadFirstOperationsPage first.
        val bundle = rxHistoryBundle.value!!
        return operationsDataSource.operations(lang, bundle.state)
            .map {
                if (it.mergedOperations.isNotEmpty()) {
                    rxHistoryBundle.accept(
                        HistoryBundle(
                            it.mergedOperations, it.unmergedOperations, it.latestState,
                            isCompleted = it.isCompleted && it.mergedOperations.isEmpty()
                        )
                    )
                } else {
                    // An empty page keeps the previous lists and state and only marks the history
                    // completed.
                    rxHistoryBundle.accept(bundle.copy(isCompleted = true))
                }
                Unit.asFallibleInstance()
            }.onErrorReturn {
                it.asFallibleInstance()
            }
    }

    override fun clear(): Completable {
        return Completable.fromAction {
            // Runs on subscription, not at call time. It emits an empty bundle with null state, so
            // a later first-page load sends a null count.
            return@fromAction rxHistoryBundle
                .accept(HistoryBundle(emptyList(), emptyList(), null, false))
        }
    }

    override fun getLineDetails(marker: String): Single<FallibleInstance<CouponDetails>> {
        return operationsDataSource.detailsLine(marker, BET_TYPE_NAME_SPORT).mapInstance {
            lineCouponMapper.mapToCouponDetails(it).asFallibleInstance()
        }
    }

    override fun getTotoDetails(marker: String): Single<FallibleInstance<CouponDetails>> {
        return operationsDataSource.detailsToto(marker).mapInstance {
            historyItemDetailsResponseMapper.mapToCouponDetails(it).asFallibleInstance()
        }
    }

    /**
     * Returned unmapped, so errors from the data source reach the caller as Single errors.
     */
    override fun getCasinoDetails(marker: String): Single<HistoryCasinoItemDetailsResponse> {
        return operationsDataSource.detailsCasino(marker)
    }

    override fun loadBetTypes(lang: String): Single<Map<String, OperationBetType>> {
        return operationsDataSource.betTypes(lang)
    }

    companion object {
        const val BET_TYPE_NAME_SPORT = "sport"
    }
}
