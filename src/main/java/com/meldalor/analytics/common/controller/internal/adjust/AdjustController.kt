/*
 * Wraps the Adjust SDK. initialize builds a config whose environment and log level follow the
 * app's debug flag, then starts the SDK with it. The config forwards each deferred deeplink URI to
 * the caller and tells Adjust not to open the link itself. The other methods pass activity resume
 * and pause events and opened links straight to Adjust's static API, so they act on the setup that
 * initialize registered.
 */
package com.meldalor.analytics.common.controller.internal.adjust

import android.content.Context
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.meldalor.core.api.appinfo.IAppMetaInfo
import javax.inject.Inject

class AdjustController @Inject constructor(
    private val context: Context,
    private val appMetaInfo: IAppMetaInfo,
) : IAdjustController {

    override fun initialize(apiKey: String, onDeeplinkResponse: (Uri) -> Unit) {
        // Debug builds report to the sandbox environment and release builds report to production.
        val adjustEnv = if (appMetaInfo.isDebug) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val config = AdjustConfig(context, apiKey, adjustEnv).apply {
            setLogLevel(
                if (appMetaInfo.isDebug) {
                    LogLevel.VERBOSE
                } else {
                    LogLevel.SUPRESS
                }
            )
            setOnAttributionChangedListener {}
            // set listener to be notified in deferred deeplink will be opened
            setOnDeeplinkResponseListener { uri ->
                onDeeplinkResponse.invoke(uri)
                // If returns true it means adjust will open the deeplink itself,
                // otherwise adjust will not open the deeplink
                false
            }
        }

        // None of the config above takes effect until this call hands it to the SDK.
        Adjust.onCreate(config)
    }

    override fun notifyOnResume() {
        Adjust.onResume()
    }

    override fun notifyOnPause() {
        Adjust.onPause()
    }

    override fun notifyOnUriOpen(uri: Uri) {
        Adjust.appWillOpenUrl(uri, context)
    }
}
