/*
 * When invoked, passes the client's details to the step-four fragment as an ExtendedClientVO.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.ExtendedClientVO
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiRegistrationHandle

internal class QiwiSignUpFragmentSetPasswordInlinedApplyLambda3(
        private val stepFragment: SignUpStepFourFragment,
        private val qiwiFragment: QiwiSignUpFragment,
        private val stateCallback: StateCallback<*>,
        private val canceler: QiwiRegistrationHandle.ICanceller,
        private val client: QiwiRegistrationHandle.ProcessState.Client?)
    : () -> Unit {

    override fun invoke() {
        // With a null client nothing is passed to the fragment and invoke returns without effect.
        client?.let {
            // The first ExtendedClientVO argument is always null. Passport, name, birthday and
            // phone number are copied from the client in that order.
            stepFragment.acceptUserDetails(ExtendedClientVO(
                    null,
                    it.passport,
                    it.name,
                    it.birthday,
                    it.phoneNumber
            ))
        }
    }
}
