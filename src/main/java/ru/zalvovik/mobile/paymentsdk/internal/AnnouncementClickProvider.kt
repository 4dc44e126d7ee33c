/*
 * Supplies the fixed event name "onAnnouncementClick" both as a function object and as a lambda.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object AnnouncementClickProvider : () -> String {
    override fun invoke(): String {
        return "onAnnouncementClick"
    }
}

internal val announcementClickProvider: () -> String = { "onAnnouncementClick" }
