/*
 * Supplies the log message for a tap on the support phone number.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SupportPhoneDialMessage(private val phoneNumber: String) : () -> String {
    override fun invoke(): String = "user clicked on support phone. Trying to dial $phoneNumber"
}
