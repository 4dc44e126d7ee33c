// Stand-in for android-maps-utils' ClusterItem (built on play-services-maps, which no reachable
// registry serves): an item that the cluster manager places on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
