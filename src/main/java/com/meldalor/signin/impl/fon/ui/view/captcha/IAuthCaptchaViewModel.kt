/*
 * Declares what the captcha sign-in screen observes (captcha widget state, next-button enablement
 * and rejection messages) and the user actions it forwards: back, cancel, code edits, submit and
 * refresh.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha

import androidx.lifecycle.LiveData
import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidgetVO
import com.meldalor.signin.impl.fon.ui.common.viewmodel.IBaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage

interface IAuthCaptchaViewModel : IBaseAuthViewModel {

    val captchaState : LiveData<CaptchaWidgetVO>

    val nextButtonEnabledState : LiveData<Boolean>

    val rejectionError : LiveData<RejectionMessage>

    fun onBackClick()

    fun onCancelClick()

    fun onSendCaptchaCodeClick(code: String)

    fun onRefreshCaptchaClick()

    fun onCaptchaCodeChanged(code: String)

}
