// Stand-in for android-maps-utils' MarkerManager: one GoogleMap info window adapter shared by
// collections of markers, each with its own adapter.
package com.google.maps.android.collections;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MarkerManager implements GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final Map<Marker, Collection> owners = new HashMap<>();

    public MarkerManager(GoogleMap map) { this.map = map; }

    public Collection newCollection() { return new Collection(); }

    @Override
    public View getInfoWindow(Marker marker) {
        Collection owner = owners.get(marker);
        return owner != null && owner.infoWindowAdapter != null ? owner.infoWindowAdapter.getInfoWindow(marker) : null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        Collection owner = owners.get(marker);
        return owner != null && owner.infoWindowAdapter != null ? owner.infoWindowAdapter.getInfoContents(marker) : null;
    }

    public class Collection {
        private final Set<Marker> markers = new HashSet<>();
        private GoogleMap.InfoWindowAdapter infoWindowAdapter;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            owners.put(marker, this);
            return marker;
        }

        public boolean remove(Marker marker) {
            if (!markers.remove(marker)) return false;
            owners.remove(marker);
            marker.remove();
            return true;
        }

        public void clear() {
            for (Marker marker : new HashSet<>(markers)) remove(marker);
        }

        public void setOnInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    }
}
