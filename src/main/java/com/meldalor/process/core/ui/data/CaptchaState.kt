/*
 * Captcha screen state: loading, a retrieved image bitmap, or an error with details.
 */
package com.meldalor.process.core.ui.data

import android.graphics.Bitmap
import com.meldalor.data.wrapper.ErrorData

sealed class CaptchaState {
    object Loading : CaptchaState()
    class CaptchaRetrieved(val image: Bitmap) : CaptchaState()
    class CaptchaError(val errorData: ErrorData) : CaptchaState()
}
