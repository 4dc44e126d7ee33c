/*
 * Declares the single Wi-Fi connectivity query that connection providers implement.
 */
package com.meldalor.android.network

interface IConnectionProvider {
    fun isConnectionOverWifi(): Boolean
}
