/*
 * Answers the Wi-Fi query by asking the system connectivity service, reached through the stored
 * application context.
 */
package com.meldalor.android.network

import android.content.Context
import com.meldalor.android.extension.hasConnectionOverWifi
import org.jetbrains.anko.connectivityManager

class ConnectionProvider(
    private val applicationContext: Context
) : IConnectionProvider {

    override fun isConnectionOverWifi(): Boolean {
        return applicationContext.connectivityManager.hasConnectionOverWifi()
    }
}
