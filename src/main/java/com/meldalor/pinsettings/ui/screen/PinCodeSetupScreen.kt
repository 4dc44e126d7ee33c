/*
 * Opens PinCodeSetupActivity as an activity screen, putting the payload in the intent extras under
 * the "payload" key and supplying request code 1.
 */
package com.meldalor.pinsettings.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.pinsettings.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.ui.view.PinCodeSetupActivity

class PinCodeSetupScreen(payload: PinCodeSetupPayload) : AppScreen.ActivityScreen<PinCodeSetupPayload>(payload) {

    override fun getActivityIntent(context: Context): Intent = Intent(context, PinCodeSetupActivity::class.java)
        .apply { putExtras(Bundle().apply { putParcelable("payload", payload) }) }

    /**
     * Returning a non-null code supplies a request code for this screen; it differs from
     * PinLockScreen's 2, so the two screens' codes can be told apart.
     */
    override fun getRequestCode(): Int? = REQUEST_CODE

    companion object {
        const val REQUEST_CODE = 1
    }
}
