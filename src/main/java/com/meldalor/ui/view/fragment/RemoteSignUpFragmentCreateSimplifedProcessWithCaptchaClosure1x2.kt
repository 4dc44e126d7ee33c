/*
 * Switches the sign-up form to simple mode and shows the captcha, as a no-argument callback on the
 * fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

internal class RemoteSignUpFragmentCreateSimplifedProcessWithCaptchaClosure1x2(
        private val fragment: SignUpRemoteOneFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.setMode(ISignUpRemoteOneViewModel.Mode.SIMPLE)
        fragment.showCaptcha()
    }
}
