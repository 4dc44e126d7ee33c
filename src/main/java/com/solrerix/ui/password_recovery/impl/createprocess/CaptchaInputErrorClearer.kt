/*
 * A function object that ignores the captcha text passed to it and clears the captcha widget's
 * input error on each call.
 */
package com.solrerix.ui.password_recovery.impl.createprocess

import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidget

internal class CaptchaInputErrorClearer(
    private val widget: CaptchaWidget,
) : (String) -> Unit {

    override fun invoke(captcha: String) {
        widget.updateCaptchaInputError(null)
    }
}
