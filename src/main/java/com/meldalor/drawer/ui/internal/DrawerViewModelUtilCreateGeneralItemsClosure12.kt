/*
 * Singleton that constructs a new default ResultsPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.results.ui.data.ResultsPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure12 : () -> ResultsPayload {
    override fun invoke() = ResultsPayload()
}
