// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is served only
// from Google's repository; only the members that the app calls. Nothing is sent anywhere: the
// user id is kept for the process.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
