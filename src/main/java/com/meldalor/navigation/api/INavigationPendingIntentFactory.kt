/*
 * Creates PendingIntents for URI or ScreenLinking targets, either with or without notification
 * details.
 */
package com.meldalor.navigation.api

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import com.meldalor.navigation.api.domain.data.ScreenLinking

interface INavigationPendingIntentFactory {

    /**
     * The URI may be null; the intent carries the id of the notification it came from, the push id
     * and an optional button id.
     */
    fun getCancelableUrlPendingIntent(
        context: Context,
        requestCode: Int,
        uri: Uri?,
        originNotifMessageId: Int,
        pushId: String?,
        buttonId: String? = null
    ): PendingIntent

    /**
     * Same as the URI variant, but the target is a ScreenLinking payload.
     */
    fun getCancelablePayloadPendingIntent(
        context: Context,
        requestCode: Int,
        payload: ScreenLinking,
        originNotifMessageId: Int,
        pushId: String?,
        buttonId: String? = null
    ): PendingIntent

    /**
     * Has no notification message id or button id; pushId is optional.
     */
    fun getPayloadPendingIntent(
        context: Context,
        requestCode: Int,
        payload: ScreenLinking,
        pushId: String? = null
    ): PendingIntent
}
