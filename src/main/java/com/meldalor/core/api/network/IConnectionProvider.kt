/*
 * Reports whether the current network connection goes over Wi-Fi.
 */
package com.meldalor.core.api.network

interface IConnectionProvider {
    val isConnectionOverWifi: Boolean
}
