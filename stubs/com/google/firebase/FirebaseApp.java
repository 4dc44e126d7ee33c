// Stand-in for Firebase's core (com.google.firebase:firebase-common), which is served only from
// Google's repository; only the members that the app calls. Nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
