/*
 * Feeds a map with clubs from the parent's area stream. Plain batches are merged into an
 * accumulated set, while a filtered result replaces what is shown. Map events and permission
 * changes become zoom commands, and permission changes also set a my-location flag. All three
 * subscriptions are made in init, observed on the UI scheduler and disposed with the onClear
 * disposables. Area requests and the user location are passed through to the parent.
 */
package com.meldalor.club.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.domain.Clubs
import com.meldalor.club.ui.domain.MapEvent
import com.meldalor.club.ui.domain.Zoom
import com.meldalor.club.ui.viewmodel.IClubsViewModel
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.google.android.gms.maps.model.LatLng

import io.reactivex.rxkotlin.addTo

class ClubsMapViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val parent: IClubsViewModel
) : BaseViewModel(scopesProvider, schedulersProvider), IClubsMapViewModel {

    /**
     * Collects clubs from every Plain emission. As a HashSet it drops clubs that are equal to ones
     * already held, so reloading an overlapping area does not add duplicates.
     */
    private val allLoadedClubs = HashSet<Club>()

    override val clubItems: MutableLiveData<Collection<Club>> = MutableLiveData()
    override val zoomEvent = SingleLiveEvent<Zoom>()
    override val isMyLocationEnabled = MutableLiveData<Boolean>()
    override val userLocation: LatLng?
        get() =
            parent.getUserLocation()

    override fun requestClubInArea(northeast: LatLng, southwest: LatLng) {
        parent.requestClubInArea(northeast, southwest)
    }

    init {
        parent.rxClubsItemsInCurrentArea
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({
                when (it) {
                    is Clubs.Plain -> {
                        addLoadedClubs(it.items)
                    }
                    is Clubs.Filtered -> {
                        // Clearing here means the next Plain batch starts a new accumulation
                        // instead of merging with clubs loaded before the filter.
                        allLoadedClubs.clear()
                        clubItems.postValue(it.items)
                    }
                }
            })
            .addTo(scopesProvider.onClearDisposables)

        parent.rxMapEvent
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({ handleMapEvent(it) })
            .addTo(scopesProvider.onClearDisposables)

        // Each permission emission both zooms the map and toggles the my-location flag with the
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

    private fun handleMapEvent(event: MapEvent) {
        if (event is MapEvent.ClubEvent) {
            openClubOnMap(event.club)
        } else if (event is MapEvent.MyLocationEvent) {
            // A null permission state counts as not granted, so the map zooms to the default
            // point.
            zoomMap(parent.isPermissionGranted() ?: false)
        }
    }

    /**
     * If granted, zooms to parent.currentLocation at level 17, otherwise to the default point. It
     * assigns value directly, so callers must be on the main thread, as the UI-scheduler
     * subscribers are.
     */
    private fun zoomMap(isPermissionGranted: Boolean) {
        if (isPermissionGranted == true) {
            zoomEvent.value =
                Zoom.PlainZoom(parent.currentLocation, 17f)
        } else {
            // зум на дефальтную точку со среднним зумом
            zoomEvent.value = Zoom.PlainZoom(parent.defaultLatLng, 10f)
        }
    }

    private fun openClubOnMap(club: Club) {
        zoomEvent.value = Zoom.ClubZoom(club, 17f)
    }

    /**
     * Posts only when the set grew. For example, with 5 clubs held, a batch of 3 where 2 are
     * already present gives 6 and posts; a batch that is all present leaves 5 and posts nothing.
     * Observers receive the set itself, not a copy.
     */
    private fun addLoadedClubs(loadedClubs: List<Club>) {
        val clubsLastSize: Int = allLoadedClubs.size

        allLoadedClubs.addAll(loadedClubs)

        if (clubsLastSize < allLoadedClubs.size) {
            clubItems.postValue(allLoadedClubs)
        }
    }
}
