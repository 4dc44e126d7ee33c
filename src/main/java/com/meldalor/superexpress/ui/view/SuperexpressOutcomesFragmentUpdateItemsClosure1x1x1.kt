/*
 * Zero-argument callback that forwards a retry click to the fragment's onRetryClickListener.
 */
package com.meldalor.superexpress.ui.view

internal class SuperexpressOutcomesFragmentUpdateItemsClosure1x1x1(
    private val fragment: SuperexpressOutcomesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onRetryClickListener()
    }
}
