/*
 * Puts the refill pocket-selection loader back to Idle and leaves the rest of the state unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ResetStateLambda : (SbpRefillSelectPocketViewState) -> SbpRefillSelectPocketViewState {
    override fun invoke(state: SbpRefillSelectPocketViewState): SbpRefillSelectPocketViewState {
        return state.copy(loaderViewState = ProgressState.Idle)
    }
}
