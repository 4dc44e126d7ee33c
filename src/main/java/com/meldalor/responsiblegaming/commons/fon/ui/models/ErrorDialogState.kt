/*
 * Distinguishes errors with ready title and description text from unknown errors, which carry only
 * raw IErrorData.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.models

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData

sealed class ErrorDialogState {

    data class UnknownError(val errorData: IErrorData) : ErrorDialogState()

    data class HandledError(
        val title: IStringVO,
        val description: IStringVO
    ) : ErrorDialogState()

}
