/*
 * Backs the free bets screen with relays for active free bets, withdrawn free bets and summary
 * stats. loadActiveFreeBets fetches from the bet controller and feeds the active relay, and init
 * derives the stats from it. History is built in init from the history manager's coupon stream;
 * loadHistoryFreeBets only asks the manager to refresh.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.FreeBetsStatsVO
import com.meldalor.sdk.HistoryManager
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.meldalor.ui.viewmodel.contract.IFreeBetsInnerViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import timber.log.Timber

class FreeBetsInnerViewModel(rx: RxEnvironment,
                             val betController: IBetController,
                             val historyManager: HistoryManager
                             ) : BaseViewModel(rx), IFreeBetsInnerViewModel
{

    // A BehaviorRelay replays its last value, so observers that subscribe later still get the
    // latest list.
    private val activeFreeBetsRelay = BehaviorRelay.create<Resource<List<FreeBetVO>>>()
    private val historyFreeBetsRelay = BehaviorRelay.create<Resource<List<FreeBetVO>>>()
    private val freeBetsStatsRelay = BehaviorRelay.create<FreeBetsStatsVO>()

    override val activeFreeBets: Observable<Resource<List<FreeBetVO>>> get() = activeFreeBetsRelay
    override val historyFreeBets: Observable<Resource<List<FreeBetVO>>> get() = historyFreeBetsRelay
    override val freeBetsStats: Observable<FreeBetsStatsVO> get() = freeBetsStatsRelay


    init {
        // Loading, error, failure and empty results leave the stats relay untouched, so the
        // previous stats stay visible.
        activeFreeBetsRelay.distinctUntilChanged()
                .filter { it is Resource.Success }
                .map { it as Resource.Success }
                .filter { it.data.isNotEmpty() }
                .reactOnUi { freeBets ->
                    val statsVO = freeBets.data.run {
                        // Example: two bets valued 5 and 10 give a count of 2 and a total of 15.0.
                        FreeBetsStatsVO(this.count(), this.sumByDouble { it.value.toDouble() })
                    }
                    freeBetsStatsRelay.accept(statsVO)
                }

        // The seed is read once, when init runs, and scan emits it first, so history is published
        // before the stream sends anything.
        historyManager.freeBetCouponsObservable
        .observeOn(rx.computationScheduler)
        .map { extractFreeBets(it) }
        // Accumulates every received batch; the first entry seen for an id is kept
        .scan(extractFreeBets(historyManager.getFreeBetCoupons())) {
            currentDataset, newValues -> (currentDataset + newValues).distinctBy { it.id }
        }
        .distinctUntilChanged()
        .map { Resource.Success<List<FreeBetVO>>(it.sortedByDescending { it.regTimeMillis }, Resource.Source.ACTIVE) }
        .reactOnUi { historyFreeBetsRelay.accept(it) }
    }


    override fun loadActiveFreeBets() {
        // Resource subtypes are mapped one to one, and error code, value and message are carried
        // over. A stream error is only logged, and the relay keeps its last value.
        betController.freeBets().applyAsyncSchedulers()
                .map {
                    when (it) {
                        is Resource.Success -> Resource.Success<List<FreeBetVO>>(it.data.freeBets.map { FreeBetVO.Active.fromDTO(it) }, it.source)
                        is Resource.Loading -> Resource.Loading<List<FreeBetVO>>()
                        is Resource.Error -> Resource.Error<List<FreeBetVO>>(it.errorCode, it.errorValue, it.errorMessage)
                        is Resource.Failure -> Resource.Failure<List<FreeBetVO>>(it.throwable)
                    }
                }
                .doOnSubscribe { activeFreeBetsRelay.accept(Resource.Loading()) }
                .subscribe(activeFreeBetsRelay, Consumer<Throwable> { Timber.e(it) })
    }

    override fun loadHistoryFreeBets() {
        // Refreshed coupons arrive through the coupon stream subscribed in init, not through this
        // call.
        historyManager.updateNow()
    }

    private fun extractFreeBets(coupons: Collection<ExtendedCouponInfo>): List<FreeBetVO.Withdrawn> {
        return coupons.map { FreeBetVO.Withdrawn.fromCoupon(it) }
    }


}
