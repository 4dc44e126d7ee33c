// Stand-in for Google Play services' GoogleApiAvailability (com.google.android.gms.common), which
// no reachable registry serves. The Play services that the app uses here have their stand-ins in
// stubs (tasks, instance ids, the clubs' map, Google Pay's client, which answers for itself), so
// they are reported present.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
