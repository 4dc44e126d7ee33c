/*
 * Builds an optional Bundle to send along the back stack.
 */
package com.meldalor.navigation.api

import android.os.Bundle

interface IBackstackMessageTransmitter {

    fun composeBackstackMessage(): Bundle?
}
