// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) { this(bitmap, 0); }

    /** An image given as a drawable resource: no bitmap is decoded until a map draws it. */
    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
