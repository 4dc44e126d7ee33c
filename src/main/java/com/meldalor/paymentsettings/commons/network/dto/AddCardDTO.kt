package com.meldalor.paymentsettings.commons.network.dto

import com.meldalor.form.impl.fon.sdklegacy.model.Form

/**
 * Результат добавления карты: либо форма, которую необходимо отрисовать,
 * либо урл, на который пользователь должен перейти в браузере
 **/
sealed class AddCardDTO {
    /**
     * Carries a form that has to be drawn in the app instead of opening a browser.
     */
    data class FormRedirect(val form: Form): AddCardDTO()
    data class WebRedirect(val url: String): AddCardDTO()
}
