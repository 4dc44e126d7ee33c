/*
 * Returns the fixed tag "onAnnouncementClick" each time it is invoked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

private object AnnouncementClickTag2 : () -> String {

    override operator fun invoke(): String {
        return "onAnnouncementClick"
    }
}
