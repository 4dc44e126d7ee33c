/*
 * Caches top events and smart filters fetched through ITopProvider and exposes them as Rx streams.
 * Update methods return Completables that call the provider and push each result into a relay,
 * while getter methods read from those relays. Live and upcoming results are joined into one list,
 * and that stream is merged with results fetched with no line type; the merged stream records the
 * last resource so later subscribers start from it. Per-filter results live in a mutable map that
 * is republished whole through a BehaviorRelay. Versioned results pass through distinctVersions,
 * which drops repeated successes of one version and unwraps the data.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.SmartFilterDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.provider.ITopProvider
import com.meldalor.top.domain.provider.VersionedData
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class TopRepository(private val provider: ITopProvider) : ITopRepository {
    /**
     * Set after each emission of _rxTopEvents, but only while that stream has a subscriber;
     * getTopEvents starts new subscribers from this value instead of a forced Loading.
     */
    internal var lastKnownTopEvents: Resource<List<TopEventDTO>>? = null
    /**
     * Turns true after the first Success on _rxTopEvents and is never reset here, so
     * updateTopEvents with onlyUnlessCached skips every later fetch.
     */
    internal var hasCachedTopEvents = false
    /**
     * Keyed by smart filter id and mutated in place; the same map instance is emitted each time,
     * so subscribers see its current contents rather than a snapshot.
     */
    private val topEventsBySmartFilter: MutableMap<Int, Resource<VersionedData<List<TopEventDTO>>>> = HashMap()
    private val _rxTopEventsBySmartFilter: Relay<Map<Int, Resource<VersionedData<List<TopEventDTO>>>>> =
        BehaviorRelay.createDefault(topEventsBySmartFilter)
    private val _rxTopLiveEvents = PublishRelay.create<Resource<VersionedData<List<TopEventDTO>>>>()
    private val _rxTopLineEvents = PublishRelay.create<Resource<VersionedData<List<TopEventDTO>>>>()
    private val _rxTopEventsManual = PublishRelay.create<Resource<VersionedData<List<TopEventDTO>>>>()
    /**
     * combineLatest emits only after both the live and upcoming relays have emitted at least once;
     * each emission puts live events before upcoming ones.
     */
    private val _rxTopEventsMerged = Observable.combineLatest(
        _rxTopLiveEvents.distinctVersions(),
        _rxTopLineEvents.distinctVersions(),
        BiFunction { liveEventsResource: Resource<List<TopEventDTO>>, lineEventsResource: Resource<List<TopEventDTO>> ->
            liveEventsResource.mergeWith(lineEventsResource) { liveEvents, lineEvents ->
                liveEvents + lineEvents
            } as Resource<List<TopEventDTO>>
        })
    /**
     * replayingShare keeps one upstream subscription for all subscribers and replays the latest
     * value to new ones.
     */
    private val _rxTopEvents =
        Observable.merge(_rxTopEventsManual.distinctVersions(), _rxTopEventsMerged).doAfterNext { resource ->
            if (resource is Resource.Success) hasCachedTopEvents = true
            lastKnownTopEvents = resource
        }.replayingShare()

    /**
     * Replaced only on a Success from the provider, so getSmartFilters keeps returning the last
     * good list after an error.
     */
    var _smartFilters: List<SmartFilterDTO> = emptyList()
    private val _rxSmartFilters = BehaviorRelay.create<Resource<VersionedData<List<SmartFilterDTO>>>>()
    override val rxEvents: PublishRelay<TopRepositoryEvent> = PublishRelay.create()

    override fun getSmartFilters(liveOnly: Boolean): List<SmartFilterDTO> = if (liveOnly) {
        _smartFilters.filter { it.hasLiveEvents() }
    } else {
        _smartFilters
    }

    override fun getSmartFiltersStream(liveOnly: Boolean): Observable<Resource<List<SmartFilterDTO>>> =
        if (liveOnly) {
            _rxSmartFilters.distinctVersions().map(TopRepositoryGetSmartFiltersStreamClosure)
        } else {
            _rxSmartFilters.distinctVersions()
        }

    override fun getTopEvents(liveOnly: Boolean): Observable<Resource<List<TopEventDTO>>> {
        // Before any emission, a subscriber first gets Loading(isForced = true); afterwards, it
        // first gets the stored lastKnownTopEvents.
        return (lastKnownTopEvents?.let { _rxTopEvents.startWith(it) }
            ?: _rxTopEvents.startWith(Resource.Loading(isForced = true))).map(TopRepositoryGetTopEventsClosure(liveOnly))
    }

    override fun getTopLineEvents(): Observable<Resource<List<TopEventDTO>>> {
        return _rxTopLineEvents.map(TopRepositoryGetTopLineEventsClosure)
    }

    override fun getTopLiveEvents(): Observable<Resource<List<TopEventDTO>>> {
        return _rxTopLiveEvents.map(TopRepositoryGetTopLiveEventsClosure)
    }

    override fun getTopEventsBySmartFilter(
        filterId: Int,
        liveOnly: Boolean
    ): Observable<Resource<List<TopEventDTO>>> {
        val resultObservable = _rxTopEventsBySmartFilter.filter(TopRepositoryGetTopEventsBySmartFilterObservableClosure(filterId))
            .map(TopRepositoryGetTopEventsBySmartFilterObservableClosure2(filterId))
            .map(TopRepositoryGetTopEventsBySmartFilterObservableClosure3)
        // A forced Loading is prepended only when no resource of any kind is stored for this
        // filter yet.
        val readyObservable = if (!topEventsBySmartFilter.containsKey(filterId)) {
            resultObservable.startWith(Resource.Loading(isForced = true))
        } else {
            resultObservable
        }

        return readyObservable.map(TopRepositoryGetTopEventsBySmartFilterClosure(liveOnly))
    }

    /**
     * publish().refCount() lets overlapping update calls share one request while it runs. Both
     * update events fire only after a success here, while the per-type fetches below fire theirs
     * in doFinally, so also after an error or disposal.
     */
    private val rxAllTopEvents = provider.top(lineType = null)
        .doAfterSuccess { response ->
            _rxTopEventsManual.accept(response)
            rxEvents.accept(TopRepositoryEvent.LiveUpdated)
            rxEvents.accept(TopRepositoryEvent.LineUpdated)
        }.toObservable().publish().refCount().ignoreElements()

    private val rxUpcomingTopEvents = provider.top(lineType = LineType.UPCOMING)
        .doAfterSuccess { response ->
            _rxTopLineEvents.accept(response)
        }.doFinally {
            rxEvents.accept(TopRepositoryEvent.LineUpdated)
        }.toObservable().publish().refCount().ignoreElements()

    private val rxLiveEvents = provider.top(lineType = LineType.LIVE)
        .doAfterSuccess { response ->
            _rxTopLiveEvents.accept(response)
        }.doFinally {
            rxEvents.accept(TopRepositoryEvent.LiveUpdated)
        }.toObservable().publish().refCount().ignoreElements()

    /**
     * A null lineType fetches the whole list, which feeds the manual relay rather than the live
     * and upcoming relays.
     */
    override fun updateTopEvents(onlyUnlessCached: Boolean, lineType: LineType?): Completable {
        return if (hasCachedTopEvents && onlyUnlessCached) {
            Completable.complete()
        } else {
            when (lineType) {
                null -> rxAllTopEvents
                LineType.UPCOMING -> rxUpcomingTopEvents
                LineType.LIVE -> rxLiveEvents
            }
        }
    }

    override fun updateTopEventsBySmartFilter(
        smartFilterId: Int,
        onlyUnlessCached: Boolean
    ): Completable {
        // Any stored entry counts as cached, including an Error or Failure resource.
        return if (topEventsBySmartFilter.containsKey(smartFilterId) && onlyUnlessCached) {
            Completable.complete()
        } else {
            provider.top(smartFilterId = smartFilterId)
                .doAfterSuccess {
                    topEventsBySmartFilter[smartFilterId] = it
                    _rxTopEventsBySmartFilter.accept(topEventsBySmartFilter)
                }.ignoreElement()
        }
    }

    override fun updateSmartFilters(onlyUnlessCached: Boolean, liveOnly: Boolean): Completable {
        // The relay value is non-null once any resource has been accepted, so a stored error also
        // skips the fetch when onlyUnlessCached is set.
        return if (_rxSmartFilters.value != null && onlyUnlessCached) {
            Completable.complete()
        } else {
            provider.smartFilters()
                .doAfterSuccess { resource ->
                    if (resource is Resource.Success) {
                        // The first data unwraps the resource and the second unwraps
                        // VersionedData.
                        _smartFilters = resource.data.data
                    }
                    _rxSmartFilters.accept(resource)
                }.ignoreElement()
        }
    }

    // Successive successes with equal versions are dropped; anything without a version passes through
    private fun <I> Observable<Resource<VersionedData<I>>>.distinctVersions() =
        distinctUntilChanged { item1, item2 ->
            val version = (item1 as? Resource.Success)?.data?.version
            val otherVersion = (item2 as? Resource.Success)?.data?.version

            // For example, Success with version 3 followed by Success with version 3 drops the
            // second, while two Loading items both pass because their versions are null.
            version != null && otherVersion != null && version == otherVersion
        }.map<Resource<I>> { resource: Resource<VersionedData<I>> ->
            when (resource) {
                is Resource.Error -> Resource.Error(
                    resource.errorCode,
                    resource.errorValue,
                    resource.errorMessage,
                    resource.data?.data
                )
                is Resource.Failure -> Resource.Failure(
                    resource.throwable,
                    resource.resolver,
                    resource.data?.data
                )
                is Resource.Loading -> Resource.Loading(resource.data?.data, resource.isForced)
                is Resource.Success -> Resource.Success(resource.data.data, resource.source)
            }
        }
}
