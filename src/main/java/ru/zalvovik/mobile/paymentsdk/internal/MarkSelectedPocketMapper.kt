/*
 * Marks as checked the pockets of a withdraw state whose pocketCode matches the selected pocket's,
 * and unchecks all others.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class MarkSelectedPocketMapper(
    private val selectedPocket: SbpPocketViewState
) : (SbpWithdrawViewState) -> SbpWithdrawViewState {
    override fun invoke(state: SbpWithdrawViewState): SbpWithdrawViewState {
        val pockets = state.pockets.map { it ->
            it.copy(isChecked = it.pocket.pocketCode == selectedPocket.pocket.pocketCode)
        }
        return state.copy(pockets = pockets)
    }

}
