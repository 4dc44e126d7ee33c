/*
 * Pairs a captcha identifier with its decoded image bitmap.
 */
package com.meldalor.process.commons.domain.captcha

import android.graphics.Bitmap

class Captcha(
        val id: String,
        val image: Bitmap
)
