/*
 * Calls the view model's proceedToBysonHistory each time this no-argument click callback fires.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.impl.ui.viewmodel.IOperationsViewModel

class ProceedToBysonHistoryClick(private val viewModel: IOperationsViewModel): () -> Unit {

    override fun invoke() {
        viewModel.proceedToBysonHistory()
    }
}
