/*
 * Firebase push service that hands message data to the injected PushNotificationListener and
 * brackets the listener's life with init and onServiceDestroy. It also records each new token both
 * in AppsFlyer and in IPushTokenManager.
 */
package com.solrerix.service

import com.appsflyer.AppsFlyerLib
import com.meldalor.core.push.api.IPushTokenManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FcmPushService : Hilt_FcmPushService() {
    @Inject
    lateinit var pushNotificationListener: PushNotificationListener

    @Inject
    lateinit var pushTokenManager: IPushTokenManager

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, where Hilt fills the injected lateinit fields, so the
        // listener is ready here.
        pushNotificationListener.init()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        pushNotificationListener.onMessageReceive(message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // AppsFlyer gets the token for uninstall tracking before it is stored.
        AppsFlyerLib.getInstance().updateServerUninstallToken(this, token)
        pushTokenManager.putToken(token)
    }

    override fun onDestroy() {
        super.onDestroy()
        pushNotificationListener.onServiceDestroy()
    }
}
