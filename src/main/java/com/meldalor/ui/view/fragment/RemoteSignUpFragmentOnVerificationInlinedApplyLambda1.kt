/*
 * Cancels the remote registration through the given canceller each time it is invoked.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.tsupis.RemoteIdRegistrationHandle

internal class RemoteSignUpFragmentOnVerificationInlinedApplyLambda1(
        private val canceller: RemoteIdRegistrationHandle.ICanceller,
) : Function0<Unit> {
    override fun invoke() {
        canceller.cancel()
    }
}
