/*
 * Delegates each URL override decision to the fragment's shouldOverrideUrlLoading and returns its
 * Boolean unchanged.
 */
package com.meldalor.process.web.ui.view

import android.net.Uri

internal class UrlOverrideReference(
    private val fragment: ProcessWebFragment
) : (Uri) -> Boolean {
    override fun invoke(uri: Uri): Boolean {
        return fragment.shouldOverrideUrlLoading(uri)
    }

}
