/*
 * Supplies the fixed log text "onAnnouncementClick" as a no-argument function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object AnnouncementClickLogMessage : Function0<String> by { "onAnnouncementClick" }
