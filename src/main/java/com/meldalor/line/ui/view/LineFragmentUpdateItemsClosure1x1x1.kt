/*
 * Retry callback that hands control to the fragment's onRetryClicked.
 */
package com.meldalor.line.ui.view

internal class LineFragmentUpdateItemsClosure1x1x1(private val fragment: LineFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onRetryClicked()
    }
}
