/*
 * Supplies error text on demand by turning the captured Resource.Error into a description for the
 * given context.
 */
package com.meldalor.signin.ui.view

import android.content.Context

import com.meldalor.data.resource.Resource

internal class SignInFragmentShowErrorDialogClosure9(private val resource: Resource.Error<*>) : (Context) -> String {
    override fun invoke(context: Context): String = resource.getErrorData().getUiDescription(context)
}
