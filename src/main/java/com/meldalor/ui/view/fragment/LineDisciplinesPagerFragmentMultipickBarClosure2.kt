/*
 * Exposes the fragment's multipick bar as a no-argument function that anchors it to the snackbar
 * container.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.MultipickBar

internal class LineDisciplinesPagerFragmentMultipickBarClosure2(
        private val fragment: LineDisciplinesPagerFragment
): Function0<MultipickBar> {
    override operator fun invoke(): MultipickBar = MultipickBar
            .make(fragment.snackbarContainerView.getSnackbarAnchor(), fragment)
            .apply {
                onClear = { fragment.viewModel.clearSelection() }
                // Confirm reads the fragment's filter data when tapped, not when the bar is built.
                onConfirm = { fragment.viewModel.confirmSelection(fragment.currentFilterData) }
            }
}
