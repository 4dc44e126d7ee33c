/*
 * Both updates use postValue, so the handler can be called off the main thread, and observers
 * receive the values later on the main thread.
 */
package com.meldalor.operations.impl.ui.viewmodel

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.operations.impl.ui.data.OperationFiltersState
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction

/**
 * Replaces the list with a retryable problem state and hides the filters.
 */
internal class FirstPageErrorHandler(private val viewModel: OperationsViewModel) : (IErrorData) -> Unit {
    override fun invoke(instance: IErrorData) {
        // The whole list is replaced, so any rows shown before the error disappear, leaving only
        // the problem state.
        viewModel.items.postValue(
            listOf(
                instance.toProblemStateVO(tag = ProfileProblemStateAction.ACTION_RETRY)
            )
        )
        viewModel.filtersState.postValue(OperationFiltersState.Hidden)
    }
}
