/*
 * Forwards an input widget's validity change, together with the AuthType it belongs to, to the
 * fragment's view model.
 */
package com.meldalor.signin.ui.view

import com.meldalor.signin.domain.AuthType

internal class SignInFragmentInitTabLayoutInlinedForEachLambda1(
    private val authType: AuthType,
    private val fragment: SignInFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isValid: Boolean) {
        fragment.viewModel.onInputValidityChange(isValid, authType)
    }
}
