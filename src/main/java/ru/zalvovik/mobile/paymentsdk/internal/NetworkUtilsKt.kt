/*
 * Reports network availability by asking ConnectivityManager for every known network and checking
 * whether any of them has the internet capability.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Отдает флаг доступности сети
 *
 * @receiver Контекст приложения.
 * @return Флаг подключения к инету.
 */
internal fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return connectivityManager.allNetworks.any { it.hasInternetCapability(connectivityManager) }
}

private fun Network.hasInternetCapability(connectivityManager: ConnectivityManager): Boolean {
    // A network whose capabilities come back null counts as having no internet, and an empty
    // network list gives false.
    return connectivityManager.getNetworkCapabilities(this)?.hasCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET
    ) ?: false
}
