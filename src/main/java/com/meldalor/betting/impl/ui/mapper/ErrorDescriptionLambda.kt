/*
 * Resolves an error description for display, preferring the coupon-specific error when it is
 * present and otherwise falling back to the general error data.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.meldalor.core.api.data.IErrorData

internal class ErrorDescriptionLambda(
    private val couponErrorData: IErrorData?,
    private val errorData: IErrorData
) : Function1<Context, String> {

    override fun invoke(context: Context) =
        couponErrorData?.getUiDescription(context) ?: errorData.getUiDescription(context)
}
