/*
 * A view model with no members of its own that passes its RxEnvironment to
 * BaseProcessStatableViewModel, typed by ISignUpRemoteThreeViewModel.Bundle.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteThreeViewModel

class SignUpRemoteThreeViewModel(rx: RxEnvironment) :
    BaseProcessStatableViewModel<ISignUpRemoteThreeViewModel.Bundle>(rx),
    ISignUpRemoteThreeViewModel
