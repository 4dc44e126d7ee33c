/*
 * Fetches the clubs inside the visible map rectangle, caches that list and publishes it, either
 * whole or filtered by the search query depending on search mode. Permission state lives in
 * rxIsPermissionGranted, while navigation, GPS warnings and errors go out as one-shot events and
 * map actions through rxMapEvent. Every subscription is added to
 * scopesProvider.onClearDisposables, and location members are delegated to locationProvider.
 */
package com.meldalor.club.ui.viewmodel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.domain.Clubs
import com.meldalor.club.ui.domain.MapEvent
import com.meldalor.club.ui.domain.Screen
import com.meldalor.club.ui.domain.provider.ILocationProvider
import com.meldalor.club.ui.util.ClubMapper
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.ClubsV2Handle
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlin.Unit
import java.util.Locale

class ClubsViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val clubsV2Handle: ClubsV2Handle,
    private val locationProvider: ILocationProvider
) : BaseViewModel(scopesProvider, schedulersProvider),
    IClubsViewModel,
    ILocationProvider by locationProvider {
    /**
     * Chooses whether requestClubInArea results are filtered; startSearching sets it and
     * finishSearching clears it.
     */
    private var isSearching = false

    /**
     * Unfiltered list from the last successful area request, so search and finishSearching can
     * reuse it without a new request.
     */
    private var clubsItemsInCurrentArea: List<Club> = listOf()

    /**
     * The current area request, kept so that a newer request can dispose it.
     */
    private var areaRequest: Disposable? = null

    private var searchQuery: String = ""

    override val rxClubsItemsInCurrentArea: BehaviorRelay<Clubs> = BehaviorRelay.create()
    override val rxMapEvent: PublishRelay<MapEvent> = PublishRelay.create()
    override val rxIsPermissionGranted: BehaviorRelay<Boolean> = BehaviorRelay.create()

    override val gpsIsNotEnabledEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    override val openScreenEvent: SingleLiveEvent<Screen> = SingleLiveEvent()
    override val errorData: SingleLiveEvent<ErrorData> = SingleLiveEvent()

    /**
     * Null until onPermissionGranted has been called once, because the relay is created without an
     * initial value.
     */
    override fun isPermissionGranted(): Boolean? {
        return rxIsPermissionGranted.value
    }

    override fun needToRequestPermissions(): Boolean {
        return isPermissionGranted() == null
    }

    /**
     * checkGps runs before the relay emits, so the GPS event is posted before observers see the
     * granted value.
     */
    override fun onPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            checkGps()
        }
        rxIsPermissionGranted.accept(isGranted)
    }

    /**
     * currentLocation comes from the delegated locationProvider; a denied or unanswered permission
     * gives null.
     */
    override fun getUserLocation(): LatLng? {
        return if (isPermissionGranted() == true) {
            currentLocation
        } else {
            null
        }
    }

    override fun requestClubInArea(northeast: LatLng, southwest: LatLng) {
        // Disposing the previous request keeps a slow response for an old area from overwriting
        // the result for the new one.
        areaRequest?.dispose()
        // The handle takes the southwest latitude and longitude first, then the northeast pair.
        areaRequest = clubsV2Handle
            .getClubsByCoordinateSquare(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude)
            .subscribeOn(schedulersProvider.ioScheduler)
            .map { it.map { club -> ClubMapper.map(club) } }
            .doOnSuccess {
                // The cache keeps the unfiltered list, even in search mode, so finishSearching can
                // restore it.
                clubsItemsInCurrentArea = it
            }
            .flatMap {
                // isSearching is read when the response arrives, not when the request was made.
                if (isSearching) filterClubs(it) else Single.just(Clubs.Plain(it))
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({
                rxClubsItemsInCurrentArea.accept(it)
            }, { error ->
                errorData.value = ErrorData.fromException(error)
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    // Keeps the clubs whose address contains the current search query, ignoring case
    private fun filterClubs(clubs: List<Club>): Single<Clubs> {
        return Single.just(clubs)
            .map<Clubs> {
                val filtered = mutableListOf<Club>()
                for (club in it) {
                    if (club.address.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()))) {
                        filtered.add(club)
                    }
                }
                Clubs.Filtered(filtered)
            }
    }

    override fun selectClub(club: Club) {
        openScreenEvent.value = Screen.Map
        rxMapEvent.accept(MapEvent.ClubEvent(club))
    }

    override fun search(query: String) {
        // The query is stored so that later area requests also filter by it while search mode is
        // on.
        searchQuery = query
        filterClubs(clubsItemsInCurrentArea)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe {
                rxClubsItemsInCurrentArea.accept(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun startSearching() {
        // The current list is not refiltered here; filtering applies from the next search or area
        // response.
        isSearching = true
        openScreenEvent.value = Screen.List
    }

    override fun finishSearching() {
        isSearching = false
        rxClubsItemsInCurrentArea.accept(Clubs.Plain(clubsItemsInCurrentArea))
    }

    override fun openMyLocation() {
        openScreenEvent.value = Screen.Map
        rxMapEvent.accept(MapEvent.MyLocationEvent)
    }

    /**
     * Called only after permission is granted; a disabled GPS gives a single event with no
     * payload.
     */
    private fun checkGps() {
        if (!locationProvider.isGpsEnabled) {
            gpsIsNotEnabledEvent.call()
        }
    }
}
