package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.google.gson.annotations.SerializedName

/**
 * The target, url and form fields are all nullable, so a success response may still lack the value
 * it needs.
 */
class AddCardResponse(
        val target: String?,
        @SerializedName(value = "location")
        val url: String?,
        val form: Form?
): BaseResponse() {
    /**
     * успешным считается ответ с errorCode: 300
     * (нужно отобразить форму или перейти по url)
     * **/
    override fun isSuccess(): Boolean = errorCode == 300
}
