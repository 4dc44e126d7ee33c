/*
 * Firebase instance-ID service whose token refresh only runs the base implementation.
 */
package com.meldalor.service

import com.google.firebase.iid.FirebaseInstanceIdService

class FirebaseIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()
    }

}
