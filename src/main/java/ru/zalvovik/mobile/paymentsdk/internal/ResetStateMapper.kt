/*
 * A reducer that copies the pocket-selection state, replacing only its loader with a fresh empty
 * loading state and keeping every other field.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Возвращает копию состояния с новым состоянием загрузчика.
 */
internal object ResetStateMapper :
    (SbpRefillSelectPocketViewState) -> SbpRefillSelectPocketViewState {

    override operator fun invoke(state: SbpRefillSelectPocketViewState): SbpRefillSelectPocketViewState =
        state.copy(
            loaderViewState = ProgressState.Loading.createEmpty()
        )
}
