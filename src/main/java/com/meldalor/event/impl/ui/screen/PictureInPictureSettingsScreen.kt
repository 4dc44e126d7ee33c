/*
 * Builds an intent that opens the system picture-in-picture settings for this app's package.
 * Before returning the intent, it asks the package manager whether any activity can handle it. If
 * none can, the general settings screen is opened instead.
 */
package com.meldalor.event.impl.ui.screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.meldalor.event.api.ui.data.PictureInPictureSettingsPayload
import com.meldalor.navigation.api.screen.AppScreen

class PictureInPictureSettingsScreen(payload: PictureInPictureSettingsPayload) : AppScreen.ActivityScreen<PictureInPictureSettingsPayload>(payload) {

    @SuppressLint("InlinedApi")
    override fun getActivityIntent(context: Context): Intent {
        val packageName = context.packageName

        // The package URI narrows the settings page to this app, and FLAG_ACTIVITY_NEW_TASK lets
        // the intent be started from a non-activity context.
        val intent = Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:${packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Below API 33 the query uses the int-flag overload with MATCH_DEFAULT_ONLY; from API 33
        // it uses the ResolveInfoFlags overload with no flags.
        val activities = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        } else {
            context.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
        }

        // The fallback intent carries neither the package URI nor the NEW_TASK flag.
        return if (activities.isEmpty()) Intent(Settings.ACTION_SETTINGS) else intent
    }

    override val requestCode: Int? get() = null
}
