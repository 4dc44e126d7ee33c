/*
 * Wraps error data as a function that resolves its UI description text from a given Context.
 */
package com.meldalor.tickets.commons.ui.delegate

import android.content.Context
import com.meldalor.core.api.data.IErrorData

internal class ErrorUiDescriptionFunction(
        private val errorData: IErrorData
) : Function1<Context, String> {

    override fun invoke(context: Context) = errorData.getUiDescription(context)
}
