/*
 * Pushes each Unit it receives into the view model's rxPageDownloadedTrigger.
 */
package com.meldalor.operations.impl.ui.viewmodel

internal class FirstPageDownloadedHandler(private val viewModel: OperationsViewModel) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.rxPageDownloadedTrigger.accept(Unit)
    }
}
