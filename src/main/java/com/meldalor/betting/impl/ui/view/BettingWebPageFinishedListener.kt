/*
 * Forwards the page-finished callback, with its possibly null previous URL, to the fragment's
 * onPageFinished.
 */
package com.meldalor.betting.impl.ui.view

private class BettingWebPageFinishedListener(
    private val fragment: BettingWebFragment
) : (String?) -> Unit {

    override operator fun invoke(prevUrl: String?) {
        fragment.onPageFinished(prevUrl)
    }
}
