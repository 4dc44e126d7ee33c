/*
 * Shows one club, passed in as a serialized argument, as a marker on a Google map, and opens the
 * phone dialer for the club when its info window is tapped. instantiate stores the club in the
 * fragment's arguments. setupObservers asks the embedded SupportMapFragment for the map
 * asynchronously, and onMapReady stores it, installs the info-window adapter and then places the
 * marker and camera. Because map is only assigned in onMapReady, any code that touches it must run
 * after that callback.
 */
package com.meldalor.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.vo.ClubVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.ClubInfoWindowAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IClubResultViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.meldalor.utils.argOrThrow

private const val ARGUMENT_CLUB = "argument_club"

class ClubsResultFragment : BaseFragment<IClubResultViewModel>(), INavigatorView.Child, OnMapReadyCallback {

    private lateinit var map: GoogleMap
    /**
     * Read from the same argument key that instantiate writes.
     */
    private val club: ClubVO by argOrThrow(ARGUMENT_CLUB)

    /**
     * Throws NullPointerException when there is no base activity, and ClassCastException when the
     * activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val baseActivity = baseActivity
            ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return baseActivity as? INavigatorView
            ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${baseActivity.javaClass.canonicalName}")
    }

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.clubs_title_result))
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_clubs_result, container,false)
    }

    override fun setupObservers() {
        // The layout must hold a SupportMapFragment under clubsResultMap, or this cast fails.
        val mapFragment = childFragmentManager.findFragmentById(R.id.clubsResultMap)
                as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.setInfoWindowAdapter(ClubInfoWindowAdapter(baseActivity))
        addPointAndMoveCamera()
    }

    private fun addPointAndMoveCamera() {
        val point = LatLng(club.lat, club.lng)
        // Closed clubs get the close icon and open ones the open icon.
        val image = if (club.closed) R.drawable.ic_club_close else R.drawable.ic_club_open
        val marker = MarkerOptions()
            .position(point)
            .title(club.address)
            .snippet(club.workingHours)
            .icon(BitmapDescriptorFactory.fromResource(image))

        map.addMarker(marker).showInfoWindow()
        map.setOnInfoWindowClickListener {
            // ACTION_DIAL only prefills the number in the dialer, so the user still has to place
            // the call.
            val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:${club.phoneNumber}") }
            startActivity(intent)
        }
        // Zoom 17 centres on the marker at street level.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 17f))
    }

    companion object {

        fun instantiate(club: ClubVO) = ClubsResultFragment().apply {
            arguments = Bundle().apply {
                // ClubVO must be Serializable to be stored here.
                putSerializable(ARGUMENT_CLUB, club)
            }
        }

    }
}
