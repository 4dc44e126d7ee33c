/*
 * Exposes the fragment's showNoFilesPermissionError as a no-argument function value.
 */
package com.meldalor.core.ui.view.fragment.base

internal class ShowNoFilesPermissionError(
    private val fragment: AbstractFormFragment<*>,
) : () -> Unit {

    override operator fun invoke() {
        fragment.showNoFilesPermissionError()
    }
}
