/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.meldalor.ui.view.fragment

internal object RemoteSignUpFragmentSendSmsCodeClosure1x2 : Function0<Unit> {
    override fun invoke() {}
}
