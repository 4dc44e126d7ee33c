// Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging, served only by
// Google's repository); only the members that the app calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? Collections.<String, String>emptyMap() : data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
