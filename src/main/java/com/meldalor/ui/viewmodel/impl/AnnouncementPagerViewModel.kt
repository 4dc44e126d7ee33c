/*
 * View model for an announcement pager that exposes announcement events, a periodic update-timer
 * stream, subscription-change notifications and bet-change settings. Loading asks the announcement
 * repository to refresh, and the cache flag it passes depends on a stale-data tracker that sees
 * each emitted announcement batch. Subscribe and favorites actions wrap subscriptions-repository
 * calls in Completables started through runAsync. removeSubscription first looks up the event's
 * current subscription type, unsubscribes only for event or result subscriptions, and then removes
 * the favorite.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.repository.contract.IAnnouncementRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel
import com.meldalor.utils.RxTimer
import com.meldalor.utils.getActualId
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber

class AnnouncementPagerViewModel(
    rx: RxEnvironment,
    private val repository: IAnnouncementRepository,
    private val subscriptionsRepository: ISubscriptionsRepository,
    settingsController: ISettingsController
) : BaseViewModel(rx), IAnnouncementPagerViewModel {

  override val betChangeSettings: ObservableAccessor<BetChangeSettings> = settingsController.betChangeSettings
  // Ticks every 20 ms over a 20 s update interval
  override val updateTimer: Observable<TimerIndicatorDTO> = RxTimer(20L, 20000L)
      .map { TimerIndicatorDTO(false, it) }
      .observeOn(rx.uiScheduler)
  /**
   * Runs as a doAfterNext callback on announcement emissions; its isStale value then sets the
   * cache flag for the next load.
   */
  private val staleDataTracker = StaleDataTracker()

  /**
   * Each access builds a new shared chain, so share only groups subscribers of the same returned
   * instance.
   */
  override val events: Observable<IAnnouncementPagerViewModel.VMEvent> get() = subscriptionsRepository.getEvents()
      .map<IAnnouncementPagerViewModel.VMEvent> { IAnnouncementPagerViewModel.VMEvent.SubscriptionsChanged() }
      .share()

  override val announcementEvents: Observable<Resource<List<LineEventVO>>> get() = repository.events
      .doAfterNext(staleDataTracker)

  override fun loadAnnouncementEvents() {
    // noCache is true whenever the tracker does not report stale data; the disposable is kept in
    // rx.disposables.
    rx.disposables.add(repository.requestEvents(noCache = !staleDataTracker.isStale)
        .applySchedulers()
        .subscribe())
  }

  /**
   * blockingGet holds the calling thread until the repository lookup finishes.
   */
  override fun getSubscriptionType(eventVO: LineEventVO): SubscriptionTypeDTO =
      subscriptionsRepository.getSubscriptionForEventReturn(eventVO.event).blockingGet()

  override fun subscribeToEvent(event: Event) {
    Completable.fromAction {
      // resultOnly=false marks a full event subscription; subscribeToResults passes true.
      subscriptionsRepository.subscribeToEvent(event.getActualId(), resultOnly = false)
      addToFavorites(event, SubscriptionTypeDTO.SubscribedToEvents())
    }.runAsync({}) { Timber.e(it) }
  }

  override fun subscribeToResults(event: Event) {
    Completable.fromAction {
      subscriptionsRepository.subscribeToEvent(event.getActualId(), resultOnly = true)
      addToFavorites(event, SubscriptionTypeDTO.SubscribedToResults())
    }.runAsync({})
  }

  override fun addToFavorites(event: Event, type: SubscriptionTypeDTO) {
    Completable.fromAction {
      subscriptionsRepository.saveToFavorites(
          when (event.lineType ?: error("Line type is null")) {
            LineType.UPCOMING -> SubscriptionItemDTO.UpcomingEventDTO.fromEvent(event, type)
            LineType.LIVE -> SubscriptionItemDTO.LiveEventDTO.fromEvent(event, type)
          }
      )
    }.runAsync({})
  }

  override fun removeFromFavorites(event: Event) {
    Completable.fromAction {
      // The predicate is true for every entry whose actual id differs from the event's.
      subscriptionsRepository.removeFromFavorites { it.getActualId() != event.getActualId() }
    }.runAsync({}) { Timber.e(it) }
  }

  override fun removeSubscription(event: Event) {
    subscriptionsRepository.getSubscriptionForEventReturn(event).runAsync({ subscription ->
      when (subscription) {
        is SubscriptionTypeDTO.SubscribedToEvents,
        is SubscriptionTypeDTO.SubscribedToResults -> subscriptionsRepository.unsubscribeFromEvent(event.getActualId())
        else -> {}
      }
      // Runs for any subscription type, including one that needed no unsubscribe.
      removeFromFavorites(event)
    }) { Timber.e(it) }
  }
}
