/*
 * Opens a Uri with an ACTION_VIEW intent, but only if some activity can handle it. Otherwise it
 * logs a warning. It returns whether an activity was found.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

internal fun Fragment.openUri(uri: Uri, logger: TaggedLogger): Boolean =
    Intent(
        Intent.ACTION_VIEW
    ).apply {
        data = uri
    }.startActivityIfResolvable(this, logger)

private fun Intent.startActivityIfResolvable(fragment: Fragment, logger: TaggedLogger): Boolean {
    // requireContext throws if the fragment is not attached.
    val isResolved = resolveActivity(fragment.requireContext().packageManager) != null
    isResolved.takeIf { it }?.also { fragment.startActivity(this) }
        ?: logger.logWarning { "Could not resolve Activity for Intent: $this" }
    return isResolved
}
