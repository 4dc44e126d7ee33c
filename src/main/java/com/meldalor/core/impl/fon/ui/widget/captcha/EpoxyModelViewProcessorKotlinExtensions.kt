package com.meldalor.core.impl.fon.ui.widget.captcha

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a CaptchaWidget_ model, configured by the given initializer, to the ModelCollector.
 */
inline fun ModelCollector.captchaWidget(crossinline modelInitializer: CaptchaWidgetBuilder.() -> Unit) {
    add(CaptchaWidget_().apply { modelInitializer() })
}
