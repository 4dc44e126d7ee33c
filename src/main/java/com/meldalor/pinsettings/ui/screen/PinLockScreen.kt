/*
 * Launches PinLockActivity with the payload bundled under the same "payload" extra key that
 * PinCodeSetupScreen uses, and with request code 2.
 */
package com.meldalor.pinsettings.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.pinsettings.ui.data.PinLockPayload
import com.meldalor.pinsettings.ui.view.PinLockActivity

/**
 *  Warning! This screen is actually activity, not fragment
 * */
class PinLockScreen(payload: PinLockPayload) : AppScreen.ActivityScreen<PinLockPayload>(payload) {

    override fun getActivityIntent(context: Context): Intent = Intent(context, PinLockActivity::class.java)
        .apply { putExtras(Bundle().apply { putParcelable("payload", payload) }) }

    /**
     * Returning 2 rather than null supplies a request code for this screen, and it stays distinct
     * from the setup screen's request code 1.
     */
    override fun getRequestCode(): Int? = PIN_LOCK_REQUEST

    companion object {
        const val PIN_LOCK_REQUEST = 2
    }
}
