package com.meldalor.android.extension

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

/** Same as [ConnectivityManager.getAllNetworkInfo] for API 20 and earlier, but works on newer API's too. */
fun ConnectivityManager.getAllNetworksInfoCompat(): List<NetworkInfo> = try {
    // From Lollipop the per-network API is used; networks without info are dropped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        allNetworks?.mapNotNull(::getNetworkInfo) ?: emptyList()

    } else {
        @Suppress("DEPRECATION") allNetworkInfo?.filterNotNull() ?: emptyList()
    }

} catch (e: Exception) {
    emptyList()
}

/** Returns true if the device is currently using WiFi for network connectivity. */
fun ConnectivityManager.hasConnectionOverWifi(): Boolean = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Counts any network with a Wi-Fi transport, without checking whether it is connected.
        allNetworks?.any { getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true } ?: false
    } else {
        @Suppress("DEPRECATION") allNetworkInfo?.any { it.type == ConnectivityManager.TYPE_WIFI && it.isConnected } ?: false
    }
} catch (e: Exception) {
    false
}
