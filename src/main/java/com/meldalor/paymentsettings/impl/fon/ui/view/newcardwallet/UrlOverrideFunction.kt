/*
 * Passes each possibly null URI to the fragment's shouldOverrideUrlLoading and returns its answer
 * unchanged.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

import android.net.Uri

internal class UrlOverrideFunction(
    private val fragment: NewCardWalletFragment
) : (Uri?) -> Boolean {

    override fun invoke(uri: Uri?): Boolean {
        return fragment.shouldOverrideUrlLoading(uri)
    }
}
