/*
 * Adds acknowledge to the complete page's contract; SignUpCompleteViewModel implements it by
 * exiting the process.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.process.signup.ui.view.data.SignUpViewState

interface ISignUpCompleteViewModel : IBaseSignUpViewModel<SignUpViewState.CompleteViewState> {
    fun acknowledge()
}
