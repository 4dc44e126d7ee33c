/*
 * States passed to CaptchaWidget.setViewObject. The two error variants carry different error
 * types, but the widget renders them identically.
 */
package com.meldalor.core.impl.fon.ui.widget.captcha

import com.solrerix.core.common.data.IError
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.data.IErrorData

sealed class CaptchaWidgetVO {
    object Loading : CaptchaWidgetVO()
    class CaptchaRetrieved(val image: IImageVO) : CaptchaWidgetVO()
    class CaptchaError(val errorData: IErrorData) : CaptchaWidgetVO()

    class CaptchaErrorV2(val error: IError) : CaptchaWidgetVO()
}
