/*
 * Huawei push service that forwards incoming message data to the injected PushNotificationListener
 * on the main thread and stores each new token through IPushTokenManager. Unlike the Firebase
 * service, it makes no AppsFlyer update.
 */
package com.solrerix.service

import android.os.Handler
import android.os.Looper
import com.meldalor.core.push.api.IPushTokenManager
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HmsPushService : Hilt_HmsPushService() {
    @Inject
    lateinit var pushNotificationListener: PushNotificationListener

    @Inject
    lateinit var pushTokenManager: IPushTokenManager

    override fun onCreate() {
        super.onCreate()
        // The listener is a lateinit injected field and is ready only after super.onCreate has
        // run.
        pushNotificationListener.init()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        // Deliver the message data on the main thread
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // A null message or a null data map is dropped without calling the listener.
            remoteMessage?.dataOfMap?.let { pushNotificationListener.onMessageReceive(it) }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        pushTokenManager.putToken(token)
    }

    override fun onDestroy() {
        super.onDestroy()
        pushNotificationListener.onServiceDestroy()
    }
}
