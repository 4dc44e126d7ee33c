// Stand-in for android-maps-utils' ClusterManager (built on play-services-maps, which no reachable
// registry serves): keeps the items, groups them by a grid that follows the camera zoom (items in
// one cell of about 100 screen pixels form a cluster at their mean position) and hands the
// clusters to the renderer; an info window click goes to the item's listener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.markerManager = new MarkerManager(map);
        this.markers = markerManager.newCollection();
        this.clusterMarkers = markerManager.newCollection();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager getMarkerManager() { return markerManager; }

    public MarkerManager.Collection getMarkerCollection() { return markers; }

    public MarkerManager.Collection getClusterMarkerCollection() { return clusterMarkers; }

    public ClusterRenderer<T> getRenderer() { return renderer; }

    public void setRenderer(ClusterRenderer<T> renderer) { this.renderer = renderer; }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) { onClusterClickListener = listener; }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) { onClusterItemClickListener = listener; }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        onClusterItemInfoWindowClickListener = listener;
    }

    public void clearItems() { items.clear(); }

    public void addItems(Collection<T> newItems) { items.addAll(newItems); }

    public void addItem(T item) { items.add(item); }

    public void cluster() {
        double cell = 360.0 / Math.pow(2, map.getCameraZoom()) * 100 / 256;
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = (long) Math.floor(p.latitude / cell) + ":" + (long) Math.floor(p.longitude / cell);
            List<T> group = cells.get(key);
            if (group == null) cells.put(key, group = new ArrayList<>());
            group.add(item);
        }
        Set<Cluster<T>> clusters = new HashSet<>();
        for (List<T> group : cells.values()) clusters.add(new StaticCluster<>(group));
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() { cluster(); }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (onClusterItemInfoWindowClickListener != null && renderer instanceof DefaultClusterRenderer) {
            T item = ((DefaultClusterRenderer<T>) renderer).getClusterItem(marker);
            if (item != null) onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        StaticCluster(List<T> items) {
            this.items = items;
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            this.position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override public LatLng getPosition() { return position; }

        @Override public Collection<T> getItems() { return items; }

        @Override public int getSize() { return items.size(); }
    }
}
