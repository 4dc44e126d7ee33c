/*
 * Shows clubs on a Google Map and groups nearby markers into clusters. The map arrives
 * asynchronously, and onMapReady then styles it, sets up a ClusterManager with a custom renderer
 * and info window adapter, and only afterwards starts observing the view model, so the observers
 * always find map and clusterManager set. Each time the camera settles, the visible bounds go to
 * the view model, and the club list it publishes replaces every cluster item. The renderer holds
 * which item is selected, and a tap on the map or on a cluster clears it.
 */
package com.meldalor.feature.club.impl.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.ClubClusterItem
import com.meldalor.feature.club.commons.ui.domain.Zoom
import com.meldalor.feature.club.commons.ui.util.MapStyle
import com.meldalor.feature.club.impl.R
import com.meldalor.feature.club.impl.ui.adapter.ClubInfoAdapter
import com.meldalor.feature.club.impl.ui.render.ClubRenderer
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsMapViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager

/**
 * Fragment for displaying Google Maps and clubs on it
 */
class ClubsMapFragment : BaseFragment<IClubsMapViewModel>(), OnMapReadyCallback {

    companion object {

        fun instantiate(): ClubsMapFragment {
            val fragment = ClubsMapFragment()
            return fragment
        }
    }

    /**
     * Stays null until onMapReady, and every later use goes through ?., so calls made before then
     * do nothing.
     */
    private var map: GoogleMap? = null

    private var clusterManager: ClusterManager<ClubClusterItem>? = null

    private var clubRenderer: ClubRenderer? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_clubs_map, container, false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The cast expects the layout to host a SupportMapFragment under R.id.map, and getMapAsync
        // later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // render style
        val options = MapStyle.get(requireContext(), themeManager)
        googleMap.setMapStyle(options)

        val inflater = LayoutInflater.from(requireContext())

        // A club passed to the lambda is forwarded to viewModel.selectClub, and the adapter is
        // also given viewModel.userLocation.
        val infoWindowAdapter = ClubInfoAdapter(inflater, viewModel.userLocation) { club ->
            this.viewModel.selectClub(club)
        }

        // cluster manager
        val clusterManager = ClusterManager<ClubClusterItem>(requireContext(), googleMap)
        this.clubRenderer = ClubRenderer(requireContext(), googleMap, clusterManager)
        clusterManager.renderer = this.clubRenderer

        with(clusterManager) {
            markerCollection.setOnInfoWindowAdapter(infoWindowAdapter)
            // The map takes a single info window adapter, so it is given the cluster manager's
            // MarkerManager, which passes each request to the marker collection's adapter set just
            // above.
            googleMap.setInfoWindowAdapter(markerManager)
            setOnClusterItemClickListener { item ->
                clubRenderer?.setSelectedItem(item)
                return@setOnClusterItemClickListener false // need to perform default actions
            }
            setOnClusterClickListener { cluster ->
                clubRenderer?.setSelectedItem(null)
                return@setOnClusterClickListener false // need to perform default actions
            }
            this@ClubsMapFragment.clusterManager = this
        }

        // ClusterManager handles marker taps and sends them to the item and cluster listeners
        // above, which would otherwise never run.
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(infoWindowAdapter)
        googleMap.uiSettings.isZoomControlsEnabled = true

        // Runs whenever a pan or zoom settles. The visible rectangle is requested by its northeast
        // and southwest corners, and the markers already present are reclustered for the new zoom.
        googleMap.setOnCameraIdleListener {
            val bounds = googleMap.projection.visibleRegion.latLngBounds
            viewModel.requestClubInArea(bounds.northeast, bounds.southwest)
            clusterManager?.cluster()
        }

        googleMap.setOnMapClickListener { clubRenderer?.setSelectedItem(null) }

        subscribeToEvents()
    }

    private fun subscribeToEvents() {

        // Using viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.clubItems.observe(viewLifecycleOwner) {
            renderClubsOnMap(it)
        }

        viewModel.zoomEvent.observe(viewLifecycleOwner) { zoom ->
            handleZoom(zoom)
        }

        viewModel.isMyLocationEnabled.observe(viewLifecycleOwner) { isMyLocationEnabled ->
            enableMyLocation(isMyLocationEnabled)
        }
    }

    private fun renderClubsOnMap(clubs: Collection<Club>) {
        clusterManager?.apply {
            // Items are replaced rather than merged, so a club missing from the latest list leaves
            // the map. The map is redrawn only after cluster() runs.
            clearItems()
            addItems(clubs.map { ClubClusterItem.fromClub(it) })
            cluster()
        }
    }

    private fun enableMyLocation(isEnabled: Boolean) {
        // A false value never turns the location layer off, because only true is applied.
        if (isEnabled) map?.isMyLocationEnabled = true
    }

    private fun handleZoom(zoom: Zoom) {
        if (zoom is Zoom.PlainZoom) {
            // if just latLng -> just set zoom
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(zoom.latLng, zoom.value))
        } else if (zoom is Zoom.ClubZoom) {
            // if club -> zoom to that club and mark its item as selected
            val clusterItem = ClubClusterItem.fromClub(zoom.club)
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(clusterItem.position, zoom.value))
            // Selection is set with a new item built from the club, not with an item taken from
            // the cluster manager.
            clubRenderer?.setSelectedItem(clusterItem)
        }
    }
}
