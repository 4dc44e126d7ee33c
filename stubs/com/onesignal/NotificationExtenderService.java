// Stand-in for OneSignal's Android SDK 3 (com.onesignal:OneSignal, whose 3.x line no reachable registry serves);
// only the members that the app uses. No push arrives here: nothing calls these callbacks.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public abstract class NotificationExtenderService extends Service {

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    /** Nothing is shown here: there is no notification that OneSignal would display. */
    protected final void displayNotification(OverrideSettings overrideSettings) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
