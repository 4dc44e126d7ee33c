/*
 * Keeps a live view of coupon history from the history manager and exposes it as observables. At
 * construction, one pipeline combines the manager's clear flag with its coupon updates and starts
 * with a current snapshot. It merges each update into a map keyed by marker and pushes the result
 * into a relay that replays the latest value to new subscribers. Per-event queries build their own
 * uncached pipeline on each call.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.HistoryCouponsDTO
import com.meldalor.data.repository.contract.IHistoryRepository
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.sdk.HistoryManager
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HistoryRepository(private val historyManager: HistoryManager) : IHistoryRepository {
  /**
   * Holds the latest folded history and has no value until the init pipeline emits its snapshot.
   */
  private val historyCouponsRelay = BehaviorRelay.create<HistoryCouponsDTO>()

  override fun getHistoryCoupons(): Observable<HistoryCouponsDTO> = historyCouponsRelay

  /**
   * Keeps items in any state other than REGISTERED, the complement of inGameCoupons, and passes
   * the clear flag through.
   */
  override val finishedCoupons: Observable<HistoryCouponsDTO> = historyCouponsRelay.map {
    HistoryCouponsDTO(it.isClear, it.filter { it.state != HistoryItemVO.State.REGISTERED })
  }

  override val inGameCoupons: Observable<HistoryCouponsDTO> = historyCouponsRelay.map {
    HistoryCouponsDTO(it.isClear, it.filter { it.state == HistoryItemVO.State.REGISTERED })
  }

  init {
    // combineLatest waits for both a clear flag and a coupon list, so startWith gives the relay a
    // value at once. Errors are only logged, and the relay then receives nothing more.
    Observable.combineLatest(
        historyManager.isClearObservable,
        Observable.merge(
            historyManager.couponsSellConditionsObservable,
            historyManager.couponsDataObservable
        ),
        BiFunction { isClear: Boolean, newHistory: List<ExtendedCouponInfo> ->
          HistoryData(isClear, newHistory)
        }
    )
        .startWith(HistoryData(historyManager.isClear, historyManager.getCoupons().toList()))
        .foldHistory()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(historyCouponsRelay, Consumer { Timber.e(it) })
  }

  override fun getCouponInfoByMarker(markerId: String): Single<ExtendedCouponInfo> =
      Single.fromCallable { historyManager.getCouponInfoByMarker(markerId) }

  /**
   * Each map is keyed by event id as a Long. Lists for the requested ids are joined, unknown ids
   * add nothing, and emissions with no matching coupons are dropped.
   */
  override fun getCouponsByEventId(vararg event: Int): Observable<HistoryCouponsDTO> {
    return Observable.combineLatest(
        historyManager.isClearObservable,
        Observable.merge(
            historyManager.eventCouponsSellConditionsObservable,
            historyManager.eventCouponsDataObservable
        )
            .map { sourceMap -> event.map { sourceMap[it.toLong()] ?: emptyList() }.flatten() }
            .filter { it.isNotEmpty() },
        BiFunction { isClear: Boolean, newHistory: List<ExtendedCouponInfo> ->
          HistoryData(isClear, newHistory)
        }
    )
        .startWith(HistoryData(historyManager.isClear, event.map { historyManager.getCouponsByEventId(it) }.flatten()))
        .foldHistory()
  }

  override fun retrieveHistory() {
    historyManager.updateNow()
  }

  override fun clearHistory() {
    historyManager.clear()
  }

  // Accumulates coupons by marker across emissions; a cleared history resets the accumulated set.
  private fun Observable<HistoryData>.foldHistory(): Observable<HistoryCouponsDTO> {
    // The seed passes through unchanged. Later coupons overwrite by marker in the accumulator's
    // own map, so {a, b} plus {b'} gives {a, b'}. A clear flag replaces the map with an empty one.
    return scan { history, newHistory ->
      HistoryData(newHistory.isClear,
          if (newHistory.isClear) HashMap()
          else history.coupons.apply { newHistory.coupons.values.forEach { put(it.marker, it) } }
      )
    }
        .map {
          HistoryCouponsDTO(it.isClear,
              if (it.isClear) emptyMap()
              else it.coupons.mapValues { HistoryItemVO.fromDTO(it.value) }
          )
        }
  }

  private data class HistoryData(val isClear: Boolean, val coupons: MutableMap<String, ExtendedCouponInfo>) {
    /**
     * For duplicate markers, associateBy keeps the last coupon.
     */
    constructor(isClear: Boolean, coupons: Collection<ExtendedCouponInfo>) : this(isClear, coupons.associateBy { it.marker }.toMutableMap())
  }

}
