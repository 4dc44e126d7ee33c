/*
 * Configures the shared captcha delegate for this module by fixing the empty-captcha message to
 * the mandatory-field warning and passing every other argument through unchanged.
 */
package com.meldalor.process.commons.fon.ui.viewmodel.delegate

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.process.commons.domain.captcha.CaptchaFetcher
import com.meldalor.process.commons.fon.R
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.commons.ui.viewmodel.delegate.BaseCaptchaDelegate

class CaptchaDelegate(
    wrongCaptchaMessage: IStringVO,
    scopeProvider: IScopesProvider,
    captchaFetcher: CaptchaFetcher,
    beforeCaptchaFetch: () -> Unit = {},
    wrapValidationResult: (TextViewValidationData) -> TextViewValidationData = { it }
) : BaseCaptchaDelegate(
    wrongCaptchaMessage = wrongCaptchaMessage,
    emptyCaptchaMessage = IStringVO.Resource(R.string.warning_field_empty_mandatory),
    scopeProvider = scopeProvider,
    captchaFetcher = captchaFetcher,
    beforeCaptchaFetch = beforeCaptchaFetch,
    wrapValidationResult = wrapValidationResult
)
