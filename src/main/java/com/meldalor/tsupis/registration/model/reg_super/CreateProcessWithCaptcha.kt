package com.meldalor.tsupis.registration.model.reg_super

import com.meldalor.sdk.registration.AbstractStateData

/**
 * Stage: create the process, for use with the captcha mechanic: the same fields as
 * [CreateProcess] plus the captcha id and the text the user typed.
 */
class CreateProcessWithCaptcha(
    val name: String,
    val surname: String?,
    val secondName: String?,
    val phone: String,
    val email: String,
    val captchaId: String,
    val captcha: String,
    val password: String,
    val advertInfo: String?,
    val promocode: String,
) : AbstractStateData()
