/*
 * Ignores the bundle it receives from the third sign-up screen and tells that fragment's navigator
 * view to show its default page.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteThreeViewModel

internal class RemoteSignUpFragmentOnVerificationClosure1x1(
        private val fragment: SignUpRemoteThreeFragment,
) : Function1<ISignUpRemoteThreeViewModel.Bundle, Unit> {
    override fun invoke(bundle: ISignUpRemoteThreeViewModel.Bundle) {
        fragment.navigatorView.showDefaultPage()
    }
}
