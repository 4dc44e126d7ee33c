package com.meldalor.ui.view.fragment

/**
 * Пустое действие.
 */
internal object CardSignUpFragmentSendSmsCodeClosure1x2 : () -> Unit {

    /**
     * A single shared object, since there is no state to keep.
     */
    override fun invoke() {
        // do nothing
    }
}
