/*
 * Builds an ACTION_VIEW intent for the stored universal link, so the system opens it with
 * whichever app handles that URI.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class UniversalLinkIntentFactory(
    private val universalLink: String
) : ActivityIntentProvider {

    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(universalLink))
    }

}
