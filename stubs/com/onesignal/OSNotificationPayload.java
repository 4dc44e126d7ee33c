// Stand-in for OneSignal's Android SDK 3 (com.onesignal:OneSignal, whose 3.x line no reachable registry serves);
// only the members that the app uses. No push arrives here: nothing calls these callbacks.
package com.onesignal;

public class OSNotificationPayload {
    public String title;
    public String body;
}
