/*
 * Receives or handles a Bundle message passed along the back stack.
 */
package com.meldalor.navigation.api

import android.os.Bundle

interface IBackstackMessageReceiver {

    fun receiveBackstackMessage(bundle: Bundle)
    fun handleBackstackMessage(bundle: Bundle)
}
