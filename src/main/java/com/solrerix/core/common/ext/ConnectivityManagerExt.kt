/*
 * Extension functions on ConnectivityManager that list network info and detect a Wi-Fi connection,
 * using the per-Network API on Lollipop and later and the deprecated allNetworkInfo array on older
 * releases; any exception gives an empty list or false.
 */
package com.solrerix.core.common.ext

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

@Suppress("DEPRECATION")
fun ConnectivityManager.getAllNetworksInfoCompat(): List<NetworkInfo> = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        allNetworks.mapNotNull { network -> getNetworkInfo(network) }
    } else {
        allNetworkInfo.filterNotNull()
    }
} catch (e: Exception) {
    emptyList()
}

@Suppress("DEPRECATION")
fun ConnectivityManager.hasConnectionOverWifi(): Boolean = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // This branch checks only the transport, not connected state, unlike the pre-Lollipop
        // branch.
        allNetworks.any { network ->
            getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
    } else {
        allNetworkInfo.any { info ->
            info.type == ConnectivityManager.TYPE_WIFI && info.isConnected
        }
    }
} catch (e: Exception) {
    false
}
