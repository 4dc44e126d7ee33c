package com.meldalor.subscription.api.network.data

/**
 * Push notification statuses for reporting back
 */
enum class PushStatus(val jsonValue: String) {
    /**
     * Notification have been delivered to the device
     */
    DELIVERED("DELIVERED"),
    /**
     * User clicked/tapped on the notification
     */
    OPENED("OPENED")
}
