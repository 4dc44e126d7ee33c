/*
 * Shows clubs as clustered markers on a Google map and keeps them in sync with a view model. Setup
 * only requests the map asynchronously. The cluster manager, renderer, listeners and LiveData
 * observers are all created once the map is ready. Each camera stop asks the view model for clubs
 * in the visible bounds, and each resulting list replaces every cluster item. Clicks and zoom
 * events update the selection held by the renderer.
 */
package com.meldalor.club.ui.view.child

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.club.ui.adapter.ClubInfoAdapter
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.domain.ClubClusterItem
import com.meldalor.club.ui.domain.Zoom
import com.meldalor.club.ui.render.ClubRenderer
import com.meldalor.club.ui.util.MapStyle
import com.meldalor.club.ui.viewmodel.child.IClubsMapViewModel
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import javax.inject.Inject

class ClubsMapFragment : BaseFragment<IClubsMapViewModel>(), OnMapReadyCallback {

  companion object {
    fun instantiate() = ClubsMapFragment()
  }

  @Inject
  lateinit var themeManager: IThemeManager

  private var map: GoogleMap? = null

  private var clubRenderer: ClubRenderer? = null
  private var clusterManager: ClusterManager<ClubClusterItem>? = null

  override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.f_clubs_map, container, false)
  }

  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    // onMapReady runs later, so the nullable fields stay null until then, which is why later calls
    // use ?.
    mapFragment.getMapAsync(this) // this - OnMapReadyCallback
  }

  override fun onMapReady(googleMap: GoogleMap) {
    map = googleMap
    googleMap.setMapStyle(MapStyle.get(requireContext(), themeManager))

    // The renderer takes the cluster manager, and the adapter and listeners attach to it, so it
    // must be created first.
    this.clusterManager = ClusterManager<ClubClusterItem>(requireContext(), googleMap)
    this.clubRenderer = ClubRenderer(requireContext(), googleMap, clusterManager!!)
    clusterManager!!.renderer = clubRenderer

    clusterManager!!.markerCollection.setOnInfoWindowAdapter(
        ClubInfoAdapter(LayoutInflater.from(requireContext()), viewModel.userLocation)
    )

    // Hands the map's info-window requests to the marker manager so the adapter set on the marker
    // collection is used.
    googleMap.setInfoWindowAdapter(clusterManager!!.markerManager)

    clusterManager!!.setOnClusterItemClickListener {
      clubRenderer?.setSelectedItem(it)
      // Returning false leaves the click unconsumed, so the map's default marker behaviour still
      // runs.
      false
    }
    clusterManager!!.setOnClusterClickListener {
      clubRenderer?.setSelectedItem(null)
      false
    }

    googleMap.setOnMarkerClickListener(clusterManager)

    googleMap.uiSettings.isZoomControlsEnabled = true

    // Runs after each pan or zoom settles; re-clustering here regroups markers for the new zoom
    // level.
    googleMap.setOnCameraIdleListener {
      val visibleBounds = googleMap.projection.visibleRegion.latLngBounds
      viewModel.requestClubInArea(visibleBounds.northeast, visibleBounds.southwest)

      clusterManager?.cluster()
    }

    googleMap.setOnMapClickListener {
      clubRenderer?.setSelectedItem(null)
    }

    subscribeToEvents()
  }

  private fun subscribeToEvents() {
    // Observers are tied to viewLifecycleOwner and stop when the view is destroyed.
    viewModel.clubItems.observe(viewLifecycleOwner, Observer { renderClubsOnMap(it) })

    viewModel.zoomEvent.observe(viewLifecycleOwner, Observer { handleZoom(it) })

    viewModel.isMyLocationEnabled.observe(viewLifecycleOwner, Observer { enableMyLocation(it) })
  }

  private fun renderClubsOnMap(clubs: Collection<Club>) {
    // Clearing first means clubs already shown are not added twice.
    clusterManager?.clearItems()
    clusterManager?.addItems(clubs.map { ClubClusterItem.fromClub(it) })
    clusterManager?.cluster()
  }

  @SuppressLint("MissingPermission")
  private fun enableMyLocation(isGranted: Boolean) {
    // A false value is ignored, so the location layer is only ever switched on here.
    if (isGranted) {
      map?.isMyLocationEnabled = true
    }
  }

  private fun handleZoom(zoom: Zoom) = when (zoom) {
    is Zoom.ClubZoom -> {
      val clubItem = ClubClusterItem.fromClub(zoom.club)
      map?.animateCamera(CameraUpdateFactory.newLatLngZoom(clubItem.position, zoom.value))

      clubRenderer?.setSelectedItem(clubItem)
    }

    is Zoom.PlainZoom -> {
      map?.animateCamera(CameraUpdateFactory.newLatLngZoom(zoom.latLng, zoom.value))
    }
  }
}
