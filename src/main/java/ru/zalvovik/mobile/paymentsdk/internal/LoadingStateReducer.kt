/*
 * Maps any screen state to its loading form, with a please-wait loader, an empty screen title and
 * a close navigation icon.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal object LoadingStateReducer : (SbpRefillViewState) -> SbpRefillViewState {

    /**
     * copy replaces only these three fields and keeps every other field of the state.
     */
    override fun invoke(state: SbpRefillViewState) =
        state.copy(
            loaderViewState = ProgressState.Loading(
                title = TextSource.ResText(R.string.cp_please_wait),
                description = TextSource.ResText(R.string.cp_empty)
            ),
            screenTitle = R.string.cp_empty,
            navigationIcon = R.drawable.cp_ic_close
        )

}
