/*
 * Contract for a spinner backend: a glue stream, plus two setters that differ only in the update
 * source recorded.
 */
package com.meldalor.process.core.ui.binding.spinner.backend

import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerGlue
import io.reactivex.Observable

interface IBackendSpinner<I> : IBackendView {

    val rxGlue: Observable<SpinnerGlue<I>>

    fun syncOptionWithBackend(option: I)
    fun syncOptionWithFrontend(option: I)
}
