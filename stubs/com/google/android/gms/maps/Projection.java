// Stand-in for Google Maps' Projection (play-services-maps): the region the camera shows, worked
// out from the camera's target and zoom on a 256-pixel-tile world seen through a 1024x1024 view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final LatLng target;
    private final float zoom;

    Projection(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public VisibleRegion getVisibleRegion() {
        double span = 360.0 * 1024 / (256 * Math.pow(2, zoom));
        double half = Math.min(span, 360.0) / 2;
        LatLng sw = new LatLng(Math.max(-85.0, target.latitude - half / 2), target.longitude - half);
        LatLng ne = new LatLng(Math.min(85.0, target.latitude + half / 2), target.longitude + half);
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
