// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): the instance id's token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
