/*
 * Implements () -> Unit with an empty body, so each call returns Unit and changes no state.
 */
package com.meldalor.ui.view.fragment

/**
 * Пустой колбэк
 */
internal object SingleBetFragmentSetupUiClosure1x3 : () -> Unit {
    override fun invoke() {
    }
}
