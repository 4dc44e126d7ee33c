/*
 * Holds the integer notification id constant AppUpdate, with value 100.
 */
package com.meldalor

object NotificationId {
    const val AppUpdate = 100
}
