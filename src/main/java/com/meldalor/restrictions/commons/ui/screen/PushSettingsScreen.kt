/*
 * Builds the intent for the app's own system notification settings on API 26 and above, and
 * otherwise falls back to the general application settings list; the screen is opened as an
 * activity without a request code.
 */
package com.meldalor.restrictions.commons.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.provider.Settings
import android.provider.Settings.EXTRA_APP_PACKAGE
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.restrictions.api.fon.PushSettingsPayload

class PushSettingsScreen(
    payload: PushSettingsPayload
) : AppScreen.ActivityScreen<PushSettingsPayload>(payload) {

    override val requestCode: Int? = null

    override fun getActivityIntent(context: Context): Intent {
        return if (SDK_INT >= O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_APP_PACKAGE, context.packageName)
        } else {
            // Releases before API 26 have no per-app notification settings action, so no package
            // extra is passed.
            Intent(Settings.ACTION_APPLICATION_SETTINGS)
        }
    }

}
