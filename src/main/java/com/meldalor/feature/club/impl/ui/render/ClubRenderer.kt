/*
 * Draws club markers and numbered cluster bubbles on a Google map through the clustering library's
 * renderer hooks, and highlights one selected club. Lone items share one club icon, while cluster
 * icons are generated once per size bucket and then reused. The selection lives in
 * selectedClubItem: setSelectedItem changes it, and onClusterItemRendered applies it again
 * whenever reclustering re-creates that item's marker.
 */
package com.meldalor.feature.club.impl.ui.render

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.feature.club.commons.ui.domain.ClubClusterItem
import com.meldalor.feature.club.commons.ui.util.BitmapUtil
import com.meldalor.feature.club.impl.R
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

    /**
     * Null when nothing is selected; read on every item render so the highlight survives
     * reclustering.
     */
    private var selectedClubItem: ClubClusterItem? = null
    /**
     * Keyed by cluster size bucket, so all clusters in one bucket reuse a single bitmap.
     */
    private val icons: SparseArray<BitmapDescriptor> = SparseArray()
    private val bitmapDescriptor: BitmapDescriptor =
        BitmapUtil.vectorToBitmap(context, R.drawable.ic_club_item)
    /**
     * Created on first use, so the selected drawable is only converted once a club is highlighted.
     */
    private val selectedClubItemBitmapDescriptor: BitmapDescriptor by lazy {
        BitmapUtil.vectorToBitmap(this.context, R.drawable.ic_club_item_selected)
    }
    private val clusterIconGenerator = IconGenerator(context).apply {
        setContentView(makeSquareTextView())
        setBackground(context.getDrawable(R.drawable.club_cluster_item_bg))
        setTextAppearance(context, R.style.Widget_Betting_Text_ClusterItem)
    }

    init {
        // A size of 2 lets any group of two or more items form a cluster, while a lone item
        // renders as a single club marker.
        minClusterSize = 2
    }

    /**
     * Passing the selected item again clears the selection; any other item moves it. The old
     * marker is reset first in both cases. If the new item sits inside a cluster, getMarker
     * returns null and onClusterItemRendered applies the highlight once the item is drawn alone.
     */
    fun setSelectedItem(item: ClubClusterItem?) {
        getMarker(selectedClubItem)?.also {
            it.setIcon(bitmapDescriptor)
            it.hideInfoWindow()
        }

        if (item != selectedClubItem) {
            selectedClubItem = item
            showSelectedMarker(getMarker(item))
        } else {
            selectedClubItem = null
        }
    }

    override fun onBeforeClusterItemRendered(
        item: ClubClusterItem,
        markerOptions: MarkerOptions
    ) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.icon(bitmapDescriptor)
    }

    override fun onClusterItemRendered(clusterItem: ClubClusterItem?, marker: Marker?) {
        super.onClusterItemRendered(clusterItem, marker)
        // Tags the marker with the club so it can be read back from the Marker alone.
        getMarker(clusterItem)?.also { it.tag = clusterItem?.club }

        if (clusterItem == selectedClubItem) {
            showSelectedMarker(marker)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ClubClusterItem>,
        markerOptions: MarkerOptions
    ) {
        // With the library's default buckets, a 23-item cluster falls into bucket 20 and shows
        // "20+", sharing a cached icon with a 27-item cluster.
        val bucket = getBucket(cluster)
        var descriptor = icons[bucket]
        if (descriptor == null) {
            descriptor =
                BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(getClusterText(bucket)))
            icons.put(bucket, descriptor)
        }
        markerOptions.icon(descriptor)
    }

    private fun showSelectedMarker(marker: Marker?) {
        marker?.also {
            it.setIcon(selectedClubItemBitmapDescriptor)
            it.showInfoWindow()
        }
    }

    private fun makeSquareTextView(): SquareTextView {
        val squareTextView = SquareTextView(context)
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        squareTextView.layoutParams = layoutParams
        // IconGenerator writes the icon text into the view that carries this id.
        squareTextView.id = com.google.maps.android.R.id.amu_text
        val padding = context.dip(8)
        squareTextView.setPadding(padding, padding, padding, padding)
        return squareTextView
    }
}
