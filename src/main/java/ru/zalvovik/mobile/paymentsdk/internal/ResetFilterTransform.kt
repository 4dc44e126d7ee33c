/*
 * Returns a copy of the view state with its loader set to ProgressState.Idle and all other fields
 * unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ResetFilterTransform : (TinkoffPayViewState) -> TinkoffPayViewState by {
    it.copy(loaderViewState = ProgressState.Idle)
}
