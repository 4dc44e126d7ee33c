package com.meldalor.process.commons.domain.captcha

import android.graphics.Bitmap

import com.meldalor.core.commons.data.ErrorData

/**
 * Represents captcha state.
 *
 */
sealed class CaptchaState {

    /**
     * Captcha is currently loading.
     */
    object Loading : CaptchaState()

    /**
     * Captcha has been successfully retrieved.
     *
     * @param image Captcha image.
     */
    class CaptchaRetrieved(val image: Bitmap) : CaptchaState()

    /**
     * Error occurred during captcha retrieving.
     *
     * @param errorData [ErrorData] with captcha-specific error information.
     */
    class CaptchaError(val errorData: ErrorData) : CaptchaState()

}
