/*
 * Function object forwarding each page-finished URL, possibly null, to the fragment's
 * onPageFinished.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

internal class PageFinishedFunction(
    private val fragment: NewCardWalletFragment
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        fragment.onPageFinished(url)
    }
}
