/*
 * Draws club markers and clusters on a Google map and tracks one selected club. Single markers get
 * the normal club icon. A marker is swapped to the selected icon with its info window shown when
 * setSelectedItem picks it, or when the library re-renders that item. Cluster icons are generated
 * once per size bucket and cached in icons.
 */
package com.meldalor.club.ui.render

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.club.ui.domain.ClubClusterItem
import com.meldalor.feature.club.commons.ui.util.BitmapUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView

class ClubRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClubClusterItem>
) : DefaultClusterRenderer<ClubClusterItem>(context, map, clusterManager) {

    private val bitmapDescriptor: BitmapDescriptor = BitmapUtil.vectorToBitmap(context, R.drawable.ic_club_item)

    /**
     * Built lazily, on the first time a marker is shown as selected.
     */
    private val selectedClubItemBitmapDescriptor by lazy {
        BitmapUtil.vectorToBitmap(context, R.drawable.ic_club_item_selected)
    }

    private var selectedClubItem: ClubClusterItem? = null
    private val clusterIconGenerator: IconGenerator = IconGenerator(context).apply {
        setContentView(makeSquareTextView())
        setBackground(context.getDrawable(R.drawable.club_cluster_item_bg))
        setTextAppearance(context, R.style.Widget_Meldalor_Text_ClusterItem)
    }
    private val icons = SparseArray<BitmapDescriptor>()

    init {
        // A size of 2 lets any group of two or more markers form a cluster instead of showing
        // single pins.
        setMinClusterSize(2)
    }

    /**
     * Always resets the previously selected marker first, then toggles. Passing the already
     * selected item clears the selection, while passing a different item highlights it. For
     * example, A then A leaves nothing selected, and A then B resets A and highlights B. An item
     * whose marker is not on the map is stored without any visible change.
     */
    fun setSelectedItem(item: ClubClusterItem?) {
        getMarker(selectedClubItem)?.setIcon(bitmapDescriptor)
        getMarker(selectedClubItem)?.hideInfoWindow()

        if (item != selectedClubItem) {
            selectedClubItem = item
            showSelectedMarker(getMarker(item))
        } else {
            selectedClubItem = null
        }
    }

    override fun onBeforeClusterItemRendered(item: ClubClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.icon(bitmapDescriptor)
    }

    override fun onClusterItemRendered(clusterItem: ClubClusterItem?, marker: Marker?) {
        super.onClusterItemRendered(clusterItem, marker)
        // The club is stored in the marker's tag, so marker handlers can read it.
        getMarker(clusterItem)?.tag = clusterItem?.club

        // The library creates markers anew as clusters split or merge, so the selected look must
        // be reapplied here.
        if (clusterItem == selectedClubItem) {
            showSelectedMarker(marker)
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClubClusterItem>, markerOptions: MarkerOptions) {
        // getBucket rounds cluster sizes into buckets, so clusters with the same bucket share one
        // cached bitmap.
        val bucket = getBucket(cluster)
        var descriptor: BitmapDescriptor? = icons.get(bucket)

        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(getClusterText(bucket)))
            icons.put(bucket, descriptor)
        }
        markerOptions.icon(descriptor)
    }

    private fun showSelectedMarker(marker: Marker?) {
        marker?.setIcon(selectedClubItemBitmapDescriptor)
        marker?.showInfoWindow()
    }

    private fun makeSquareTextView(): SquareTextView {
        val squareTextView = SquareTextView(context)
        squareTextView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // IconGenerator.makeIcon writes its text into the view with the id amu_text inside its
        // content view, so this id is required.
        squareTextView.id = R.id.amu_text
        val padding = context.dip(8)
        squareTextView.setPadding(padding, padding, padding, padding)
        return squareTextView
    }
}
