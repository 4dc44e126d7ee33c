/*
 * Shows clubs as clustered markers on a Google map hosted in a parent pager fragment.
 * setupObservers requests the map asynchronously, and onMapReady centres the camera, builds the
 * ClusterManager and wires camera listeners so that each idle camera fetches clubs for an area
 * around the visible region. Fetched clubs and clubs emitted from the view model's cache both pass
 * through addClubToMap, which uses clubsOnMap to add each club once before reclustering. Location
 * permission gates both the my-location layer and the find-me jump when the page becomes visible.
 */
package com.meldalor.ui.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.vo.ClubVO
import com.meldalor.ui.view.adapter.ClubInfoWindowAdapter
import com.meldalor.ui.view.contract.IClubViewPagerNavigation
import com.meldalor.ui.view.custom.maps.ClubsItem
import com.meldalor.ui.view.custom.maps.ClubsRenderer
import com.meldalor.ui.viewmodel.contract.IClubsMapViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.tbruyelle.rxpermissions2.RxPermissions

class ClubsMapFragment : BaseFragment<IClubsMapViewModel>(), GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback {

    internal lateinit var map: GoogleMap
    private lateinit var rxPermissions: RxPermissions
    internal lateinit var clusterManager: ClusterManager<ClubsItem>

    internal lateinit var viewPagerNavigation: IClubViewPagerNavigation
    /**
     * Clubs already handed to the cluster manager, so that overlapping area queries and cache
     * emissions do not add duplicate markers.
     */
    private val clubsOnMap = mutableSetOf<ClubVO>()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment must implement IClubViewPagerNavigation; otherwise this cast throws
        // as soon as the fragment attaches.
        viewPagerNavigation = parentFragment as IClubViewPagerNavigation
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_clubs_map, container, false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Must run before requestLocationPermission is used, because that method reads this field.
        rxPermissions = RxPermissions(baseActivity as Activity)
    }

    // =======================================================================
    // =============================== Logic =================================
    // =======================================================================

    override fun setupObservers() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.clubsMap) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The pager can call this before onAttach, so the isInitialized check avoids reading
        // viewPagerNavigation before it is set.
        if (isVisibleToUser && this::viewPagerNavigation.isInitialized) {
            if (viewPagerNavigation.isFindMe)
                requestLocationPermission { moveToMyLocation() }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // A new map starts empty, so the set is cleared as well; otherwise addClubToMap would skip
        // clubs that no longer have markers.
        clubsOnMap.clear()
        googleMap.clear()

        map = googleMap

        moveCameraToMoscow()
        setUpClusterer()
        // This replaces the idle listener that setUpClusterer registered, because the map keeps
        // only one. It therefore forwards to clusterManager.onCameraIdle itself before loading
        // clubs.
        map.setOnCameraIdleListener {
            clusterManager.onCameraIdle()

            loadClubsInBounds()
        }

        map.setOnCameraMoveListener {
            clusterManager.cluster()
        }

        map.setInfoWindowAdapter(ClubInfoWindowAdapter(baseActivity))

        requestLocationPermission {
            // Set only inside the grant callback, which is why the MissingPermission lint check is
            // suppressed above.
            map.isMyLocationEnabled = true
        }
    }

    private fun loadClubsInBounds() {
        val projection = map.projection
        val latLngBounds = projection.visibleRegion.latLngBounds
        // Querying a wider area than the one on screen means short pans can show clubs that are
        // already loaded.
        val bounds = extendBounds(latLngBounds)

        viewModel.getClubsInArea(
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            bounds.northeast.latitude,
            bounds.northeast.longitude
        ).reactOnUi({
            for (clubVO in it) {
                addClubToMap(clubVO)
            }

            clusterManager.cluster()
        }, { })
    }

    private fun addClubToMap(clubVO: ClubVO) {
        // Membership relies on ClubVO's equals, so a club returned by several queries gets a
        // single marker.
        if (!clubsOnMap.contains(clubVO)) {
            clusterManager.addItem(
                ClubsItem(
                    LatLng(clubVO.lat, clubVO.lng),
                    clubVO.address,
                    clubVO.workingHours,
                    clubVO.closed,
                    clubVO.phoneNumber
                )
            )


            clubsOnMap.add(clubVO)

            // Each new club is also written to the view model's cache. If the cache re-emits it,
            // the set check above stops it from being added again.
            viewModel.addClubToCache(clubVO).reactOnUi({ }, { })
        }
    }

    private fun setUpClusterer() {
        clusterManager = ClusterManager(baseActivity, map)

        // Tapping a club's info window opens the dialer with tel: followed by its phoneNumber. The
        // call itself is not placed.
        clusterManager.setOnClusterItemInfoWindowClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${it.phoneNumber}")
            startActivity(intent)
        }

        // Routes marker and info window events through the cluster manager. The idle listener set
        // here is later overridden in onMapReady.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
        map.setOnInfoWindowClickListener(clusterManager)

        clusterManager.renderer = ClubsRenderer(baseActivity, map, clusterManager)
        // Returning true marks cluster taps as handled, so tapping a cluster does nothing more.
        clusterManager.setOnClusterClickListener { true }

        subscribeToCache()
    }

    private fun subscribeToCache() {
        viewModel.cachedClubs.react({ clubs ->
            for (clubVO in clubs) {
                addClubToMap(clubVO)
            }

            clusterManager.cluster()
        })
    }

    // Widens the visible area by one degree on every side
    private fun extendBounds(bounds: LatLngBounds): LatLngBounds {
        // Worked example: visible corners (55.7, 37.5) and (55.8, 37.7) become (54.7, 36.5) and
        // (56.8, 38.7).
        val extendBy = 1.0
        val southwestLatLng =
            LatLng(bounds.southwest.latitude - extendBy, bounds.southwest.longitude - extendBy)
        val northeastLatLng =
            LatLng(bounds.northeast.latitude + extendBy, bounds.northeast.longitude + extendBy)

        return LatLngBounds(southwestLatLng, northeastLatLng)
    }

    private fun requestLocationPermission(locationLambda: () -> Unit) {
        // The request yields one granted flag covering both permissions. The lambda runs only when
        // that flag is true, and a denial does nothing.
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).reactOnUi({ granted ->
                if (granted)
                    locationLambda()
            }
        )
    }

    private fun moveToMyLocation() {
        val currentLocation = viewModel.getCurrentLocation()
        // Uses a fixed street-level zoom of 17, regardless of the current zoom.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 17f))
    }

    private fun moveCameraToMoscow() {
        // Sets the starting view. The first camera idle that follows triggers the first
        // loadClubsInBounds.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                viewModel.getMoscowLatLng(),
                viewModel.defaultZoom
            )
        )
    }

    override fun onMyLocationButtonClick(): Boolean {
        return true
    }

    // =======================================================================
    // ======================= Initialization ================================
    // =======================================================================

    companion object {
        /**
         * Takes no arguments; all state is set up in the lifecycle callbacks.
         */
        fun instantiate(): ClubsMapFragment {
            return ClubsMapFragment()
        }
    }
}
