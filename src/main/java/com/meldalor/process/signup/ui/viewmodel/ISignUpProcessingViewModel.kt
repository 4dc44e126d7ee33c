/*
 * Processing page contract, adding nothing beyond the base view state stream.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.process.signup.ui.view.data.SignUpViewState

interface ISignUpProcessingViewModel : IBaseSignUpViewModel<SignUpViewState.ProcessingViewState>
