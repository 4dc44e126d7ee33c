/*
 * Outcome of loading the code screen: either a title with the expected code length, or an error.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode

import com.solrerix.ui.core.common.vo.ICharSequenceVO

sealed class AuthCodeViewState {

    data class Loaded(
        val title: ICharSequenceVO,
        val codeLength: Int,
    ) : AuthCodeViewState()

    object Error : AuthCodeViewState()
}
