/*
 * Builds the subscriptions screen state from the subscriptions repository: a flag for removed
 * items, and a favorites list grouped by sport and tournament, with a header before each group.
 * Each property getter builds a new Rx chain on every access, so each subscriber gets its own
 * chain. Loading and clearing go straight to the repository. The current event is held in a relay
 * that other screens read, separate from the repository data.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.SubscriptionItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.viewmodel.contract.ISubscriptionsViewModel
import com.meldalor.utils.toOptionalSingle
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class SubscriptionsViewModel(
    private val disciplinesDataProvider: IDisciplineDataProvider,
    rx: RxEnvironment,
    subsciptionsRepository: ISubscriptionsRepository,
    settingsController: ISettingsController,
    sellCancellationStorage: Storage<SellCancelationDTO>,
    analyticController: IAnalyticController,
    mobileNetworkProvider: ILineMobileProvider
) : SubscriptionsBaseViewModel(
    rx,
    mobileNetworkProvider,
    subsciptionsRepository,
    settingsController,
    analyticController,
    sellCancellationStorage
), ISubscriptionsViewModel {

    /**
     * A BehaviorRelay replays the last accepted event to each new subscriber, but it has no
     * initial value, so nothing is emitted until setCurrentEvent is called.
     */
    private val currentEventRelay = BehaviorRelay.create<Event>()
    override val currentEvent: Observable<Event>
        get() = currentEventRelay
    /**
     * Emits true whenever at least one subscription in the latest list is marked deleted, and
     * false for an empty list.
     */
    override val hasRemovedItems: Observable<Boolean>
        get() = subscriptionsRepository.getSubscriptions()
            .map { it.find { it.deleted } != null }

    /**
     * Sorts by lineType first because groupBy keeps the order in which keys first appear, so group
     * order follows that sort; for example, two items sharing sport and tournament become one
     * header followed by both items.
     */
    override val favorites: Observable<Resource<List<SubscriptionItemVO>>>
        get() = subscriptionsRepository.getSubscriptions()
            .map { subscriptions ->
                subscriptions
                    .sortedByDescending { it.lineType }
                    .groupBy { it.sportKind to it.tournament }
                    .flatMap { entry ->
                        val (_, tournament) = entry.key
                        // The header takes its sport kind from the group's first item, which
                        // always exists because groupBy never makes empty groups.
                        listOf(SubscriptionItemVO.HeaderVO(tournament, entry.value.first().sportKind)) + entry.value
                            .sortedByDescending { it.event.startTimestamp }
                            .map {
                                // LIVE items get the discipline's total period duration, which is
                                // fetched synchronously per item inside this map. Every other line
                                // type is treated as upcoming.
                                when (it.lineType) {
                                    LineType.LIVE -> SubscriptionItemVO.LiveEventVO.fromDTO(
                                        it as SubscriptionItemDTO.LiveEventDTO,
                                        periodInfo(it.event.sportKind)?.totalDurationMillis
                                    )
                                    else -> SubscriptionItemVO.UpcomingEventVO.fromDTO(it as SubscriptionItemDTO.UpcomingEventDTO)
                                }
                            }
                    }
            }
            .map {
                // Every emission is marked as an active success, so this stream never emits a
                // loading or error resource itself.
                Resource.Success(it, Resource.Source.ACTIVE)
            }

    override val events: Observable<ISubscriptionsRepository.Event>
        get() = subscriptionsRepository.getEvents()

    override fun loadFavorites() {
        subscriptionsRepository.loadFavorites()
    }

    override fun clearFinishedEvents() {
        subscriptionsRepository.removeFromFavorites {
            !it.deleted
        }
    }

    override fun setCurrentEvent(event: Event) {
        // Pushes the event to the relay, replacing the value replayed to later subscribers.
        currentEventRelay.accept(event)
    }

    // Blocks until the period info of the discipline is loaded
    private fun periodInfo(disciplineID: Int): PeriodInfoDTO? =
        disciplinesDataProvider.periodInfoByDisciplineId(disciplineID)
            .subscribeOn(rx.ioScheduler)
            .toOptionalSingle()
            .blockingGet()
            .toNullable()
}
