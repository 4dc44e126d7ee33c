/*
 * Builds PendingIntents that relaunch the app's own launch activity carrying notification data.
 * That data is either a ScreenLinking payload or a URI, plus optional notification, push and
 * button identifiers. Each public method gets the package's launch intent from getLaunchIntent and
 * adds its extras to it. It then wraps the result through getPendingIntent with the caller's
 * request code.
 */
package com.meldalor.navigation.commons

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.meldalor.navigation.api.INavigationPendingIntentFactory
import com.meldalor.navigation.api.domain.data.ScreenLinking

object NavigationPendingIntentFactory :
    INavigationPendingIntentFactory {

    override fun getPayloadPendingIntent(
        context: Context,
        requestCode: Int,
        payload: ScreenLinking,
        pushId: String?
    ): PendingIntent = getLaunchIntent(context)
        ?.apply {
            putExtra(ScreenLinking.EXTRA, payload)
            // push_id is put even when pushId is null, while the cancelable variants below skip
            // null ids.
            putExtra("push_id", pushId)
        }
        .let { getPendingIntent(context, requestCode, it) }

    override fun getCancelableUrlPendingIntent(
        context: Context,
        requestCode: Int,
        uri: Uri?,
        originNotifMessageId: Int,
        pushId: String?,
        buttonId: String?,
    ): PendingIntent = getLaunchIntent(context)
        ?.apply {
            // The URI goes both into the intent data and, as a string, under url_action, so a null
            // uri stores null in both.
            data = uri
            putExtra("url_action", uri?.toString())
            putExtra("origin_notif_id", originNotifMessageId)
            if (pushId != null) putExtra("push_id", pushId)
            if (buttonId != null) putExtra("button_id", buttonId)
        }
        .let { getPendingIntent(context, requestCode, intent = it) }

    override fun getCancelablePayloadPendingIntent(
        context: Context,
        requestCode: Int,
        payload: ScreenLinking,
        originNotifMessageId: Int,
        pushId: String?,
        buttonId: String?
    ): PendingIntent = getLaunchIntent(context)
        ?.apply {
            putExtra(ScreenLinking.EXTRA, payload)
            putExtra("origin_notif_id", originNotifMessageId)
            if (pushId != null) putExtra("push_id", pushId)
            if (buttonId != null) putExtra("button_id", buttonId)
        }
        .let { getPendingIntent(context, requestCode, intent = it) }

    /**
     * Yields null when the package manager reports no launch activity for this package, and
     * callers pass that null straight on to getPendingIntent.
     */
    private fun getLaunchIntent(context: Context): Intent? = context
        .packageManager
        .getLaunchIntentForPackage(context.applicationContext.packageName)
        ?.apply {
            // NEW_TASK allows starting from a non-activity context such as a notification, and
            // CLEAR_TOP clears activities above an existing instance instead of stacking a new
            // one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with the same
     * request code, and FLAG_IMMUTABLE is added only from API 23, where it exists.
     */
    private fun getPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent?
    ): PendingIntent = PendingIntent
        .getActivity(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
}
