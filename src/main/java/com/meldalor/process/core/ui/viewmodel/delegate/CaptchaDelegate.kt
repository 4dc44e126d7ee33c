/*
 * Connects a BackendCaptcha field to a captcha fetcher and to its validation rules. fetch loads a
 * captcha, stores its id and moves the field state through Loading to either retrieved or error.
 * verifyCaptcha, passed through wrapValidationResult, decides whether the field is valid.
 * notifyOnIncorrectCaptcha marks the entered text as wrong until the frontend syncs new text.
 * fetcher must be assigned before fetch can load anything.
 */
package com.meldalor.process.core.ui.viewmodel.delegate

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.core.ui.binding.captcha.backend.BackendCaptcha
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CaptchaState
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.utils.applyUiSchedulers

import io.reactivex.rxkotlin.addTo

class CaptchaDelegate(
    private val rx: RxEnvironment,
    private val beforeCaptchaFetch: () -> Unit = {},
    private val wrapValidationResult: (TextViewValidationData) -> TextViewValidationData = { it }
) {

    private var isCaptchaIncorrect = false

    var fetcher: AbstractProcessHandle.CaptchaFetcher? = null

    var id: String? = null

    val field = BackendCaptcha(
        {
                text: String,
                state: CaptchaState,
                isMandatory: Boolean
            ->
            wrapValidationResult(verifyCaptcha(text, state, isMandatory))
        },
        this::fetch,
        this::onSyncTextWithFrontend,
        false,
        false
    )

    fun fetch() {
        beforeCaptchaFetch()
        // With no fetcher the whole chain is skipped, but beforeCaptchaFetch has already run.
        fetcher?.fetch()
            ?.applyUiSchedulers()
            ?.doOnSubscribe {
                // Clearing id on subscribe keeps a previous captcha's id from being used while the
                // new one loads; on failure it stays null.
                id = null
                field.state = CaptchaState.Loading
            }
            ?.subscribe({
                    captcha ->
                id = captcha.id
                field.state = CaptchaState.CaptchaRetrieved(captcha.image)
            }, {
                err ->
                val error = ErrorData.fromException(err)
                field.state = CaptchaState.CaptchaError(error)
            })
            ?.addTo(rx.disposables)
    }


    /**
     * Помечает введённую каптчу как неверную и перезапускает валидацию поля
     */
    fun notifyOnIncorrectCaptcha() {
        isCaptchaIncorrect = true
        field.revalidate()

    }

    // Any text sync clears the wrong-captcha flag, so editing removes that error; the text itself
    // is unused.
    private fun onSyncTextWithFrontend(text: CharSequence) {
        isCaptchaIncorrect = false
    }


    private fun verifyCaptcha(
        text: String,
        state: CaptchaState,
        isMandatory: Boolean
    ): TextViewValidationData {
        // Checks run in order: the wrong-captcha flag wins over an empty mandatory field, which
        // wins over a fetch error. For example, empty mandatory text with a CaptchaError state
        // yields the empty-field warning, shown only when the field is not in focus.
        return when {
            isCaptchaIncorrect -> TextViewValidationData.IsInvalid(
                errorText = StringVO.Resource(R.string.error_wrong_captcha),
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE
            )
            text.isEmpty() && isMandatory -> TextViewValidationData.IsInvalid(
                StringVO.Resource(R.string.warning_field_empty_mandatory),
                TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS
            )
            state is CaptchaState.CaptchaError -> TextViewValidationData.IsInvalid(
                errorText = StringVO.Callback { context ->
                    state.errorData.getUiDescription(context)
                },
                errorMode = TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE
            )
            else -> TextViewValidationData.IsValid
        }
    }


}
