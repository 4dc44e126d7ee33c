/*
 * Stateless singleton function that does nothing when invoked.
 */
package com.meldalor.ui.view.fragment

internal object QiwiSignUpFragmentSendSmsCodeClosure1x2
    : () -> Unit {

    override fun invoke() {}
}
