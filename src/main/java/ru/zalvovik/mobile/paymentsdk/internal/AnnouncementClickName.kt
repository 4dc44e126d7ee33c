/*
 * Returns the same fixed event name string each time the object is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object AnnouncementClickName : () -> String {
    override fun invoke(): String = "onAnnouncementClick"
}
