// Stand-in for Firebase's instance id (com.google.firebase:firebase-iid, served only by Google's repository).
// The id is made on the device, as Firebase does; Google's servers, which issue the push token, are not
// here, so the token is made on the device as well (from the id), and push registrations and event
// subscriptions go out with it (no push arrives).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return "local:" + id;
            }
        });
    }
}
