/*
 * No-argument callback that, when a client record is present, combines it with the card number
 * saved on the parent fragment into an ExtendedClientVO for the step-four fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.ExtendedClientVO
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.MemberCardRegistrationHandle

/**
 * Передает данные клиента в [SignUpStepFourFragment], если они есть.
 */
internal class CardSignUpFragmentSetPasswordInlinedApplyLambda3(
        private val stepFourFragment: SignUpStepFourFragment,
        private val fragment: CardSignUpFragment,
        private val stateCallback: StateCallback<*>,
        private val canceler: MemberCardRegistrationHandle.ICanceller,
        private val client: MemberCardRegistrationHandle.ProcessState.Client?): () -> Unit {

    override fun invoke() {
        // With a null client, acceptUserDetails is not called.
        if (client != null) {
            // The card id comes from the parent fragment, set by the step-one handlers, not from
            // the client record.
            val extendedClientVO = ExtendedClientVO(
                    fragment.meldalorCardID,
                    client.passport,
                    client.name,
                    client.birthday,
                    client.phoneNumber
            )

            stepFourFragment.acceptUserDetails(extendedClientVO)
        }
    }
}
