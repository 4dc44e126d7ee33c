/*
 * Supplies an ACTION_VIEW intent for the fixed URI, so the system picks the activity that opens
 * it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class ViewUriIntentProvider(private val uri: Uri) : ActivityIntentProvider {
    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
