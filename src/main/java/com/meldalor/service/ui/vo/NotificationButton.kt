/*
 * Groups a notification button's label, the PendingIntent it carries and an icon id that defaults
 * to 0.
 */
package com.meldalor.service.ui.vo

import android.app.PendingIntent

import com.solrerix.ui.core.common.vo.IStringVO

data class NotificationButton(
    val icon: Int = 0,
    val text: IStringVO,
    val intent: PendingIntent
)
