/*
 * Builds the navigation screen that opens PinCodeSetupActivity and passes it a
 * PinCodeSetupPayload.
 */
package com.meldalor.pinsettings.impl.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solrerix.pinsettings.impl.ui.view.PinCodeSetupActivity
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload

class PinCodeSetupScreen(
    payload: PinCodeSetupPayload
): AppScreen.ActivityScreen<PinCodeSetupPayload>(payload) {

    override val alwaysHandleResultInActivity = true
    override val requestCode = REQUEST_CODE

    override fun getActivityIntent(context: Context): Intent =
        Intent(context, PinCodeSetupActivity::class.java).apply {
            putExtras(Bundle().apply {
                // The payload goes under the extra key "payload", so the activity has to read it
                // with that same key.
                putParcelable("payload", payload)
            })
        }

    companion object {
        /**
         * This differs from PinLockScreen's code 4, so results from the two screens can be told
         * apart.
         */
        const val REQUEST_CODE = 3
    }

}
