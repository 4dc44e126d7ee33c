/*
 * Attaches the entered captcha text to the captcha resource.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO

import io.reactivex.functions.BiFunction

internal object SignUpRemoteOneViewModelClosure59x31 :
    BiFunction<String, Resource<CaptchaVO>, Resource<CaptchaVO>> {

    override fun apply(value: String, captcha: Resource<CaptchaVO>): Resource<CaptchaVO> {
        // Only a Success is changed, by setting its data's value in place; other states are
        // returned as they came.
        if (captcha is Resource.Success) captcha.data.value = value
        return captcha
    }

}
