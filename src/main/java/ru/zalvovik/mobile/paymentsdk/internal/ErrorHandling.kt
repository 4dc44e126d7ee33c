package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

internal suspend fun SignInExecutor.executeWithErrorHandling(
    captchaLoader: CaptchaLoader,
    errorMapper: ErrorMapper,
    logger: TaggedLogger,
) {
    // Any failure from loading or dispatch lands in the result instead of propagating.
    val result = runCatching {
        val captcha = captchaLoader.loadCaptcha()
        // The submit result always uses an empty remote session id.
        dispatchResult(result = SignInOutcome.Submit(captcha, remoteSessionId = ""))
    }

    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error

        logger.log(throwable = error, message = CaptchaLoadErrorMessage)
        dispatchLabel(label = SignInStore.SignInLabel.ShowBehaviorErrorDialog(errorModel = errorMapper.toErrorModel(error)))
    }
}
