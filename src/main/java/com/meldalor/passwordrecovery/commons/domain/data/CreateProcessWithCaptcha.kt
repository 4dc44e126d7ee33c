/*
 * Input for creating the process: phone or email, both nullable, plus captcha id and info.
 */
package com.meldalor.passwordrecovery.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class CreateProcessWithCaptcha(val phone: String?, val email: String?, val captchaId: String, val captchaInfo: String) :
    AbstractStateData()
