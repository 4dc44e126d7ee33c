/*
 * Hands each URI, which may be null, to the fragment's shouldOverrideUrlLoading and returns that
 * result unchanged.
 */
package com.meldalor.betting.impl.ui.view

import android.net.Uri

/**
 * [(Uri?) -> Boolean] implementation
 */
private class BettingWebUrlOverrideHandler(
    fragment: BettingWebFragment
) : (Uri?) -> Boolean {

    private val fragment = fragment

    override fun invoke(uri: Uri?): Boolean = fragment.shouldOverrideUrlLoading(uri)
}
