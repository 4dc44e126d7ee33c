/*
 * Loads a fresh captcha image and dispatches it as a sign-in result. On any failure it logs the
 * error and dispatches a label that shows an error dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

internal suspend fun StoreExecutor<in SignInStore.SignInIntent, *, SignInStore.State, SignInResult.SignInOutcome, SignInStore.SignInLabel>.executeWithErrorHandling(
    captchaLoader: CaptchaLoader,
    errorMapper: ErrorMapper,
    logger: TaggedLogger,
) {
    val result = runCatching {
        val captcha = captchaLoader.loadCaptcha()
        // The new image always comes with an empty captcha text.
        dispatchResult(result = SignInResult.SignInOutcome.CaptchaImageChanged(captcha, captchaText = ""))
    }

    // runCatching also catches cancellation, so that case is rethrown first; otherwise a cancelled
    // coroutine would be logged and shown as an error dialog.
    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error

        logger.log(t = error, log = CaptchaLoadErrorMessage)
        dispatchLabel(label = SignInStore.SignInLabel.ShowBehaviorErrorDialog(behaviorError = errorMapper.toErrorModel(error)))
    }
}
