package com.meldalor.ui.view.fragment

import androidx.lifecycle.LifecycleOwner
import com.meldalor.ui.view.custom.view.MultipickBar

/**
 * Provides the multipick control bar instance.
 */
internal class LineTournamentsPagerFragmentMultipickBarClosure2(
    private val fragment: LineTournamentsPagerFragment
) : () -> MultipickBar {

    /**
     * Each call makes a new bar bound to the fragment's lifecycle, so it should be read once after
     * the snackbar container exists.
     */
    override fun invoke() =
        MultipickBar
            .make(fragment.snackbarContainerView.getSnackbarAnchor(), fragment as LifecycleOwner)
            .also {
                // Cancels the multipick selection.
                it.onClear = { fragment.viewModel.clearSelection() }
                // Confirms the selection with the current filter data.
                it.onConfirm = { fragment.viewModel.confirmSelection(fragment.currentFilterData) }
            }
}
