// Stand-in for firebase-iid's FirebaseInstanceIdService (com.google.firebase:firebase-iid, served only by
// Google's repository); only the members that the app calls. No token refresh arrives through it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
