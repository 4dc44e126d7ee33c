// Stand-in for android-maps-utils' DefaultClusterRenderer (built on play-services-maps, which no
// reachable registry serves): on each change the old markers go and every cluster of at least
// minClusterSize gets one cluster marker, the items of the others one marker each, with the
// same hooks (onBefore...Rendered, on...Rendered) as the library.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final ClusterManager<T> clusterManager;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private int minClusterSize = 4;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    public int getMinClusterSize() { return minClusterSize; }

    public void setMinClusterSize(int minClusterSize) { this.minClusterSize = minClusterSize; }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) { return cluster.getSize() >= minClusterSize; }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        itemMarkers.clear();
        markerItems.clear();
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = clusterManager.getClusterMarkerCollection().addMarker(options);
                markerClusters.put(marker, cluster);
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = clusterManager.getMarkerCollection().addMarker(options);
                    itemMarkers.put(item, marker);
                    markerItems.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    protected void onClusterItemRendered(T clusterItem, Marker marker) {}

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {}

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {}

    public Marker getMarker(T clusterItem) { return clusterItem == null ? null : itemMarkers.get(clusterItem); }

    public T getClusterItem(Marker marker) { return markerItems.get(marker); }

    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (size <= BUCKETS[0]) return size;
        for (int i = 0; i < BUCKETS.length - 1; i++) {
            if (size < BUCKETS[i + 1]) return BUCKETS[i];
        }
        return BUCKETS[BUCKETS.length - 1];
    }

    protected String getClusterText(int bucket) {
        return bucket < BUCKETS[0] ? String.valueOf(bucket) : bucket + "+";
    }
}
