package ru.zalvovik.mobile.paymentsdk.internal

/**
 * A reducer that sets the loader to Idle and copies every other field unchanged.
 */
internal object ResetPaymentState : (SbpRefillViewState) -> SbpRefillViewState {

    override fun invoke(state: SbpRefillViewState): SbpRefillViewState {
        return state.copy(
            loaderViewState = ProgressState.Idle,
        )
    }
}
