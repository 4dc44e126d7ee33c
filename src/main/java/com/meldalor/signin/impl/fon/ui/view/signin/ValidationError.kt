/*
 * Pairs a sign-in field with the message shown when that field fails validation.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import com.solrerix.ui.core.common.vo.IStringVO

data class ValidationError(
    val field: SignInField,
    val error: IStringVO
)
