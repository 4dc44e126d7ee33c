/*
 * Answers whether the device is connected over Wi-Fi by asking the connectivity manager from the
 * application context on every read.
 */
package com.meldalor.core.commons.network

import android.content.Context
import com.solrerix.core.common.ext.hasConnectionOverWifi
import com.solrerix.ui.core.common.ext.getConnectivityManager
import com.meldalor.core.api.network.IConnectionProvider

class ConnectionProvider(private val applicationContext: Context) : IConnectionProvider {
    override val isConnectionOverWifi: Boolean
        get() = applicationContext.getConnectivityManager().hasConnectionOverWifi()
}
