/*
 * Holds private phone constants: a length of 10 and a prefix of "9".
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object PhoneConstants {
    private const val phoneLength = 10
    private const val phonePrefix = "9"
}
