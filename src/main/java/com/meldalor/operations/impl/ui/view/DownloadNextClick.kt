/*
 * Calls the view model's downloadNext each time this no-argument callback fires.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.impl.ui.viewmodel.IOperationsViewModel

class DownloadNextClick(private val viewModel: IOperationsViewModel): () -> Unit {

    override fun invoke() {
        viewModel.downloadNext()
    }
}
