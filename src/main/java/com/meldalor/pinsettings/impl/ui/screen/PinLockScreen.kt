/*
 * Builds the navigation screen that opens PinLockActivity and passes it a PinLockPayload.
 */
package com.meldalor.pinsettings.impl.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solrerix.pinsettings.impl.ui.view.PinLockActivity
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.pinsettings.api.ui.data.PinLockPayload

class PinLockScreen(
    payload: PinLockPayload
): AppScreen.ActivityScreen<PinLockPayload>(payload) {

    override val alwaysHandleResultInActivity = true
    override val requestCode = REQUEST_CODE

    override fun getActivityIntent(context: Context): Intent =
        Intent(context, PinLockActivity::class.java).apply {
            putExtras(Bundle().apply {
                // The payload is stored under the "payload" key, so reading it back needs that
                // exact key.
                putParcelable("payload", payload)
            })
        }

    companion object {
        /**
         * This is distinct from the setup screen's code 3, so a returned result maps to this
         * screen.
         */
        const val REQUEST_CODE = 4
    }

}
