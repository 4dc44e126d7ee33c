// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging, served only by
// Google's repository); only the members that the app calls. No push arrives through it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
