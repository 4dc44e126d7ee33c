// Stand-in for Google Maps' Marker (play-services-maps): a marker placed on the in-memory
// GoogleMap stand-in, with its icon, tag and whether its info window is shown.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void showInfoWindow() { infoWindowShown = true; }

    public void hideInfoWindow() { infoWindowShown = false; }

    public void remove() {
        infoWindowShown = false;
        map.removeMarker(this);
    }
}
