/*
 * Returns a view state in which only pockets matching the selected pocket's code are checked.
 * Items whose check state already matches are kept as the same instances rather than copied.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SelectedPocketUpdate(private val selected: SbpRefillPocketItem) : (SbpRefillSelectPocketViewState) -> SbpRefillSelectPocketViewState {

    override fun invoke(viewState: SbpRefillSelectPocketViewState): SbpRefillSelectPocketViewState {
        return viewState.copy(pockets = viewState.pockets.map {
            val isChecked = selected.pocket.pocketCode == it.pocket.pocketCode
            if (it.isChecked != isChecked) it.copy(isChecked = isChecked) else it
        })
    }
}
