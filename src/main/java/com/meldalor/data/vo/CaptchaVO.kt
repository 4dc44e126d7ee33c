package com.meldalor.data.vo

import android.graphics.Bitmap
import com.meldalor.captcha.api.domain.Captcha
import java.io.Serializable

/**
 * Captcha state is built only through fromCaptcha, which keeps the id and image and starts the
 * mutable value as null.
 */
data class CaptchaVO private constructor(
        var value: String?,
        val id: String,
        val image: Bitmap
) : Serializable {
    companion object {
        fun fromCaptcha(captcha: Captcha): CaptchaVO = CaptchaVO(null, captcha.id, captcha.image)
    }
}
