// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which no
// reachable registry serves: the result codes the app compares with.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
