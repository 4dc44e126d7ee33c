/*
 * Declares a file-private object holding a maximum length of 11.
 */
package ru.zalvovik.mobile.paymentsdk.internal

private object FieldLimits {

    private const val MAX_LENGTH = 11

}
