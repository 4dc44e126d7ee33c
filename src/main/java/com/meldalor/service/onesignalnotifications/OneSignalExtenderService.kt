/*
 * Intercepts each incoming push before it is shown and displays it with its body rendered through
 * asHtml and a fixed accent colour set by the extender.
 */
package com.meldalor.service.onesignalnotifications

import androidx.core.app.NotificationCompat
import com.meldalor.utils.asHtml
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult
import java.math.BigInteger

class OneSignalExtenderService : NotificationExtenderService() {

    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {

        val overrideSettings = OverrideSettings()
        overrideSettings.extender = NotificationCompat.Extender { builder ->
            builder
                .setContentText(receivedResult.payload.body.asHtml())
                .setColor(BigInteger("520707", 16).toInt())
        }

        displayNotification(overrideSettings)

        return false
    }
}
