/*
 * Copies the state with an empty Loading loader state and keeps every other field.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal val StateResetMapper: (PhoneInputViewState) -> PhoneInputViewState = {
    it.copy(loaderViewState = ProgressState.Loading.createEmpty())
}
