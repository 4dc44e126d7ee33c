/*
 * Declares an empty singleton object with no state or members.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object InstanceHolder
