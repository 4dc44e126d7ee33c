/*
 * Loads the clubs inside the visible map bounds, can filter them by an address query, and either
 * shows a chosen club on the map or hands it back as a pick result. requestClubInArea caches the
 * latest mapped list in clubsItemsInCurrentArea, and search and finishSearching reuse that list
 * without a new network call. isSearching decides whether fresh results are pushed filtered or
 * plain. Results and map events go out through Rx relays, while navigation, GPS prompts, errors
 * and pick completion go out as single events. Location comes from the delegated ILocationProvider
 * and is gated by the permission relay.
 */
package com.meldalor.feature.club.impl.ui.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.ui.domain.provider.ILocationProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.club.commons.network.IClubsDataSource
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.ClubState
import com.meldalor.feature.club.commons.ui.domain.Clubs
import com.meldalor.feature.club.commons.ui.domain.MapEvent
import com.meldalor.feature.club.commons.ui.domain.Screen
import com.meldalor.feature.club.commons.ui.util.ClubMapper
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import kotlin.Unit

class ClubsViewModel(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        private val payload: ClubsPayload,
        private val dataSource: IClubsDataSource,
        private val locationProvider: ILocationProvider,
        private val runtimeData: RuntimeData
) : BaseViewModel(scopesProvider, schedulersProvider), IClubsViewModel, ILocationProvider by locationProvider {

    /**
     * A BehaviorRelay keeps the last emitted list, so a view that subscribes later gets the
     * current results at once.
     */
    override val rxClubsItemsInCurrentArea: BehaviorRelay<Clubs> = BehaviorRelay.create()
    override val rxMapEvent: PublishRelay<MapEvent> = PublishRelay.create()
    /**
     * This relay holds no value until onPermissionGranted runs, so isPermissionGranted returns
     * null to mean the user has not answered yet.
     */
    override val rxIsPermissionGranted: BehaviorRelay<Boolean> = BehaviorRelay.create()
    override val gpsIsNotEnabledEvent = SingleLiveEvent<Unit>()
    override val openScreenEvent = SingleLiveEvent<Screen>()
    override val errorData = SingleLiveEvent<ErrorData>()
    override val onResultPicked = SingleLiveEvent<Unit>()

    private var isSearching = false
    private var searchQuery: String = ""

    private var clubsItemsInCurrentArea: List<Club> = listOf()

    /**
     * Holds the in-flight area load so that a newer bounds request can cancel it.
     */
    private var areaRequest: Disposable? = null

    override fun isPermissionGranted(): Boolean? = rxIsPermissionGranted.value

    override fun onPermissionGranted(isGranted: Boolean) {
        // GPS is checked only when permission is granted; a denial just publishes false.
        if (isGranted) checkGps()
        rxIsPermissionGranted.accept(isGranted)
    }

    override fun requestClubInArea(northeast: LatLng, southwest: LatLng) {
        // Disposing the earlier load stops an older, slower response from replacing the results
        // for the current bounds.
        areaRequest?.dispose()
        // The southwest corner is passed as the first coordinate pair and the northeast corner as
        // the second.
        areaRequest = dataSource.getClubsByCoordinateSquare(
                lat1 = southwest.latitude,
                lon1 = southwest.longitude,
                lat2 = northeast.latitude,
                lon2 = northeast.longitude
        )
                .subscribeOn(schedulersProvider.ioScheduler)
                .map { clubsDtos -> clubsDtos.map { clubDto -> ClubMapper.map(clubDto) } }
                .doOnSuccess { clubs -> clubsItemsInCurrentArea = clubs }
                .flatMap { clubs ->
                    if (isSearching) filterClubs(clubs) else Single.just(Clubs.Plain(clubs))
                }
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe({
                    rxClubsItemsInCurrentArea.accept(it)
                }, {
                    // A failure is reported once through errorData, and the relay keeps the last
                    // successful list.
                    errorData.value = ErrorData.fromException(it)
                }).addTo(scopesProvider.onClearDisposables)
    }

    override fun getUserLocation(): LatLng? {
        // This returns null both when permission was denied and when it was never answered,
        // because only an explicit true passes.
        return if (isPermissionGranted() == true) currentLocation else null
    }

    override fun selectClub(club: Club) {
        // With no picker in the payload, the app switches to the map and focuses the club. With a
        // picker, the club is mapped with the user's distance and stored in runtimeData under the
        // picker's property name, then onResultPicked signals the caller.
        val picker = payload.picker
        if (picker == null) {
            openScreenEvent.value = Screen.Map
            rxMapEvent.accept(MapEvent.ClubEvent(club))
        } else {
            val state = ClubMapper.map(club, getUserLocation())
            runtimeData[picker.resultPropName] = ClubsPayload.PickResult(picker.callbackId, state.id, state.address, state.schedule, state.distance)
            onResultPicked.call()
        }
    }

    override fun search(query: String) {
        searchQuery = query
        // The filter runs on the cached area list, so the query applies to whatever the last area
        // request returned.
        filterClubs(clubsItemsInCurrentArea)
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe {
                    rxClubsItemsInCurrentArea.accept(it)
                }
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun startSearching() {
        isSearching = true
        openScreenEvent.value = Screen.List
    }

    override fun finishSearching() {
        // The unfiltered cached list is re-emitted, so the view leaves filtered mode without a
        // reload.
        isSearching = false
        rxClubsItemsInCurrentArea.accept(Clubs.Plain(clubsItemsInCurrentArea))
    }

    override fun openMyLocation() {
        openScreenEvent.value = Screen.Map
        rxMapEvent.accept(MapEvent.MyLocationEvent)
    }

    override fun needToRequestPermissions(): Boolean {
        // This is true only before onPermissionGranted has ever been called; a denial counts as an
        // answer.
        return isPermissionGranted() == null
    }

    private fun checkGps() {
        if (!isGpsEnabled) gpsIsNotEnabledEvent.call()
    }

    private fun filterClubs(clubs: List<Club>): Single<Clubs> {
        return Single.just(clubs).map {
            // The query and each address are both lower-cased with the default locale, which makes
            // this a case-insensitive substring match; for example, the query "Main" matches "12
            // main street".
            val lowerCaseQuery = searchQuery.lowercase(Locale.getDefault())
            val filteredClubs = it.filter { club -> club.address.lowercase(Locale.getDefault()).contains(lowerCaseQuery) }
            Clubs.Filtered(filteredClubs)
        }
    }
}
