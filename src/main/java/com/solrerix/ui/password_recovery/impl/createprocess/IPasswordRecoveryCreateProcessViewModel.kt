/*
 * Contract for the create-process screen's view model, extending the base recovery view model and
 * the footer delegate. State and one-off events reach the view through flows keyed mostly by
 * PasswordRecoveryType, while passwordRecoveryTypes is a plain list. User actions come back
 * through the callback methods.
 */
package com.solrerix.ui.password_recovery.impl.createprocess

import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.password_recovery.impl.common.ui.IBasePasswordRecoveryViewModel
import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidgetVO

import kotlinx.coroutines.flow.Flow

interface IPasswordRecoveryCreateProcessViewModel :
    IBasePasswordRecoveryViewModel,
    IFooterVMDelegate {

    val selectedPasswordRecoveryType: Flow<PasswordRecoveryType>

    val recoveryTypeInputValidationErrorEvent: Flow<PasswordRecoveryType>

    val recoveryTypeInputValidationEmptyEvent: Flow<PasswordRecoveryType>

    val openHelpScreenEvent: Flow<String>

    val captchaState: Flow<CaptchaWidgetVO>

    val accessLostButtonVisibility: Flow<Boolean>

    val passwordRecoveryTypes: List<PasswordRecoveryType>

    fun provideTabTitleByRecoveryType(passwordRecoveryType: PasswordRecoveryType): IStringVO

    fun onPasswordRecoveryTypeSelected(passwordRecoveryType: PasswordRecoveryType)

    fun onRefreshCaptchaClick()

    /**
     * Submit passes the chosen type, the raw input and the captcha text together in one call.
     */
    fun onSubmitButtonClick(recoveryType: PasswordRecoveryType, input: String, captcha: String)

    fun onAccessLostButtonClick()
}
