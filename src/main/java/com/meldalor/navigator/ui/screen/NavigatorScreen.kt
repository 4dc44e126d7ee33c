/*
 * Builds the launch intent for NavigatorActivity from a MainScreenPayload and reports a fixed
 * request code for that launch.
 */
package com.meldalor.navigator.ui.screen

import android.content.Context
import android.content.Intent
import com.solrerix.navigator.ui.view.NavigatorActivity
import com.meldalor.core.commons.payload.MainScreenPayload
import com.meldalor.navigation.api.screen.AppScreen

class NavigatorScreen(payload: MainScreenPayload) : AppScreen.ActivityScreen<MainScreenPayload>(payload) {
    override val requestCode: Int
        get() = REQUEST_CODE

    override fun getActivityIntent(context: Context): Intent {
        return Intent(context, NavigatorActivity::class.java).apply {
            data = payload.data
            // A null bundle adds no extras; otherwise every entry in it is copied onto the intent.
            payload.bundle?.let { putExtras(it) }
        }
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
