/*
 * A no-argument dismissal callback whose call hands off to a private handler with an empty body.
 */
package com.meldalor.ui.view.fragment

internal object BetProgressDialogFragmentOnDismissClosure : () -> Unit {
    override operator fun invoke() =
        onDismissed()

    private fun onDismissed() { }
}
