/*
 * Suspending extension that delegates to the view model's fetchCaptcha and returns when that call
 * finishes.
 */
package com.solrerix.ui.password_recovery.impl.createprocess

internal suspend fun PasswordRecoveryCreateProcessViewModel.refetchCaptchaAfterInvalidError() {
    fetchCaptcha()
}
