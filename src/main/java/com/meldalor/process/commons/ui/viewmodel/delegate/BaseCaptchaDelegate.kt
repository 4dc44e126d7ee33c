/*
 * Drives a captcha field: it fetches captcha images with retries, keeps the current captcha id and
 * validates the typed text. BackendCaptcha calls back into verifyCaptcha, fetch and
 * onSyncTextWithFrontend. fetch updates the field's state and id. notifyOnIncorrectCaptcha forces
 * a wrong-captcha error until the text is synced again.
 */
package com.meldalor.process.commons.ui.viewmodel.delegate

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.process.commons.domain.captcha.CaptchaFetcher
import com.meldalor.process.commons.domain.captcha.CaptchaState
import com.meldalor.process.commons.ui.binding.captcha.backend.BackendCaptcha
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

open class BaseCaptchaDelegate(
    private val wrongCaptchaMessage: IStringVO,
    private val emptyCaptchaMessage: IStringVO,
    private val scopeProvider: IScopesProvider,
    private val captchaFetcher: CaptchaFetcher,
    private val beforeCaptchaFetch: () -> Unit = {},
    private val wrapValidationResult: (TextViewValidationData) -> TextViewValidationData = { it }
) {
    // Counts consecutive attempts in the current fetch cycle; it is reset to 0 on success or when
    // the retries run out.
    private var fetchNumber = 0
    var id: String? = null

    private var isCaptchaIncorrect = false

    // Validation results pass through wrapValidationResult before the field sees them.
    val field = BackendCaptcha(
        { text, state, isMandatory -> wrapValidationResult(verifyCaptcha(text, state, isMandatory)) },
        { fetch() },
        { _ -> onSyncTextWithFrontend() },
        false,
        false
    )

    fun fetch() {
        beforeCaptchaFetch()
        // Each consecutive retry waits longer before requesting a new captcha
        val delayBeforeFetch = when (fetchNumber++) {
            0 -> 0L
            1 -> 1L
            2 -> 5L
            3 -> 10L
            else -> 0L
        }
        // Trace on repeated failure: attempts run after 0, 1, 5 and 10 seconds; the fourth error
        // finds fetchNumber at 4, so retrying stops and the field shows CaptchaError.
        Single
            .timer(delayBeforeFetch, TimeUnit.SECONDS)
            .flatMap { captchaFetcher.fetch() }
            .applyUiSchedulers()
            .doOnSubscribe {
                // Runs at subscription, before the delay, so id stays null and the field shows
                // Loading while it waits.
                id = null
                field.state = CaptchaState.Loading
            }
            .subscribe(
                {
                    fetchNumber = 0
                    id = it.id
                    field.state = CaptchaState.CaptchaRetrieved(it.image)
                },
                {
                    if (fetchNumber <= 3) {
                        fetch()
                    } else {
                        fetchNumber = 0
                        field.state = CaptchaState.CaptchaError(ErrorData.fromException(it))
                    }
                }
            )
            .addTo(scopeProvider.onClearDisposables)
    }

    fun notifyOnIncorrectCaptcha() {
        isCaptchaIncorrect = true
        field.revalidate()
    }

    private fun onSyncTextWithFrontend() {
        isCaptchaIncorrect = false
    }

    // Order matters: a wrong captcha reported by the server wins over an empty field, which wins
    // over a fetch error; for example, with the flag set and the text empty the result is
    // wrongCaptchaMessage.
    private fun verifyCaptcha(text: String, state: CaptchaState, isMandatory: Boolean): TextViewValidationData = when {
        isCaptchaIncorrect -> TextViewValidationData.IsInvalid(
            wrongCaptchaMessage,
            TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE
        )
        text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
            emptyCaptchaMessage,
            TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
        )
        state is CaptchaState.CaptchaError -> TextViewValidationData.IsInvalid(
            IStringVO.Callback { context -> state.errorData.getUiDescription(context) },
            TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE
        )
        else -> TextViewValidationData.IsValid
    }
}
