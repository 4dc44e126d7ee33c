package com.meldalor.ui.viewmodel.contract

import java.io.Serializable

/**
 * The last step of the remote sign up, which only confirms that it is done.
 */
interface ISignUpRemoteThreeViewModel : IProcessStatableViewModel<ISignUpRemoteThreeViewModel.Bundle> {

    class Bundle : Serializable
}
