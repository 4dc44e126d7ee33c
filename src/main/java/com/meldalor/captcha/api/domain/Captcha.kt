/*
 * Pairs a captcha identifier with its decoded bitmap image.
 */
package com.meldalor.captcha.api.domain

import android.graphics.Bitmap

class Captcha(
    val id: String,
    val image: Bitmap
)
