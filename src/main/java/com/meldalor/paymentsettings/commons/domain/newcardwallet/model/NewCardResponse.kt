/*
 * Result of asking for a new card: either a URL or a form.
 */
package com.meldalor.paymentsettings.commons.domain.newcardwallet.model

sealed class NewCardResponse {
    class Url(val url: String) : NewCardResponse()
    class Form(val form: com.meldalor.form.impl.fon.sdklegacy.model.Form) : NewCardResponse()
}
