/*
 * Builds an ACTION_DIAL intent, which opens the dialer with the number filled in, after stripping
 * all whitespace. For example, "+7 900 12" becomes "tel:+790012".
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DialPhoneAction(private val phoneNumber: String) : ActivityIntentProvider {

    override fun createIntent(context: Context): Intent {
        val intent = Intent().apply {
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:${phoneNumber.replace(Regex("\\s"), "")}")
        }
        return intent
    }
}
