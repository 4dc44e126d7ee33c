/*
 * Holds the analytics label that is logged when the announcement icon is tapped.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object AnnouncementClickLabel : () -> String {
    override fun invoke(): String = "onAnnouncementClick"
}
