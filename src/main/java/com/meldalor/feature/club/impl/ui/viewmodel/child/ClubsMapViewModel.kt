/*
 * Keeps the map's club markers, camera zoom requests and my-location flag in step with the parent
 * clubs view model. Three parent streams are observed on the UI scheduler: club results, map
 * events and location-permission changes. Plain results pile up in a local set, and a filtered
 * result replaces them. Both map events and permission changes end up in zoomEvent, a single-shot
 * event. Area requests and club selection go straight to the parent.
 */
package com.meldalor.feature.club.impl.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.Clubs
import com.meldalor.feature.club.commons.ui.domain.MapEvent
import com.meldalor.feature.club.commons.ui.domain.Zoom
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxkotlin.addTo

class ClubsMapViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val parent: IClubsViewModel
) : BaseViewModel(scopesProvider, schedulersProvider), IClubsMapViewModel {

    /**
     * Clubs gathered from plain results so far; duplicates are dropped by the set, so Club
     * equality decides what counts as new.
     */
    private val allLoadedClubs = HashSet<Club>()

    override val clubItems = MutableLiveData<Collection<Club>>()
    override val zoomEvent = SingleLiveEvent<Zoom>()
    override val isMyLocationEnabled = MutableLiveData<Boolean>()

    init {
        parent.rxClubsItemsInCurrentArea
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { clubs ->
                // Plain results accumulate; a filtered result replaces everything shown
                when (clubs) {
                    is Clubs.Plain -> addLoadedClubs(clubs.items)
                    is Clubs.Filtered -> {
                        // Clearing means the next plain result starts a fresh set, so it shows
                        // only its own clubs rather than mixing with the filtered ones.
                        allLoadedClubs.clear()
                        clubItems.postValue(clubs.items)
                    }
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // Map events either focus one club or recentre on the user.
        parent.rxMapEvent
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { handleMapEvent(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Each permission change moves the camera and also toggles the my-location layer with the
        // same value.
        parent.rxIsPermissionGranted
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                zoomMap(it)
                isMyLocationEnabled.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The visible bounds are passed to the parent, whose answer returns through
     * rxClubsItemsInCurrentArea.
     */
    override fun requestClubInArea(northeast: LatLng, southwest: LatLng) {
        parent.requestClubInArea(northeast, southwest)
    }

    override val userLocation: LatLng?
        get() = parent.getUserLocation()

    override fun selectClub(club: Club) {
        parent.selectClub(club)
    }

    private fun handleMapEvent(event: MapEvent) {
        when (event) {
            is MapEvent.ClubEvent -> openClubOnMap(event.club)
            is MapEvent.MyLocationEvent -> zoomMap(parent.isPermissionGranted() ?: false)
        }
    }

    /**
     * With permission, the camera goes to the current location at street level (17); without it,
     * to the default point at the wider level (10).
     */
    private fun zoomMap(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            zoomEvent.value = Zoom.PlainZoom(parent.currentLocation, ZOOM_TO_CLUB)
        } else {
            zoomEvent.value = Zoom.PlainZoom(parent.defaultLatLng, ZOOM_COUNTRY)
        }
    }

    private fun openClubOnMap(club: Club) {
        zoomEvent.value = Zoom.ClubZoom(club, ZOOM_TO_CLUB)
    }

    // Publishes only when new clubs were actually added
    private fun addLoadedClubs(loadedClubs: List<Club>) {
        // Example: the set holds 5 clubs and a plain result brings 3, of which 2 are already held;
        // the size becomes 6, so the set is posted. If all 3 were already held, the size stays 5
        // and nothing is posted.
        val lastSize = allLoadedClubs.size
        allLoadedClubs.addAll(loadedClubs)
        if (lastSize < allLoadedClubs.size) {
            // The set object itself is posted, not a copy.
            clubItems.postValue(allLoadedClubs)
        }
    }

    companion object {
        private const val ZOOM_COUNTRY = 10f
        private const val ZOOM_TO_CLUB = 17f
    }
}
