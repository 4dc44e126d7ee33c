/*
 * Emits whether the password matches PASSWORD_PATTERN, then whether it is non-empty, to the view
 * model.
 */
package com.solrerix.ui.password_recovery.impl.setpassword

internal suspend fun PasswordRecoverySetPasswordViewModel.applyPasswordInput(password: String) {
    val isValid = PASSWORD_PATTERN.matches(password)
    isPasswordValid.emit(isValid)
    isPasswordNotEmpty.emit(password.isNotEmpty())
}
