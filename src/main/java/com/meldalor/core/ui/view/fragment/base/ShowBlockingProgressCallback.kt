/*
 * Adapts a visible flag to the fragment's router: true shows the blocking progress dialog, false
 * hides it.
 */
package com.meldalor.core.ui.view.fragment.base

internal class ShowBlockingProgressCallback(
    private val fragment: AbstractFormFragment<*>,
) : (Boolean) -> Unit {

    override operator fun invoke(visible: Boolean) {
        if (visible) {
            fragment.router.showBlockingProgressDialog()
        } else {
            fragment.router.hideBlockingProgressDialog()
        }
    }
}
