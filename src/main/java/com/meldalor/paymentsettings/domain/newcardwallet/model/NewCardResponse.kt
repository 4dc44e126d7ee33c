/*
 * The two successful results of an add-card request: an address to open or a form to fill in.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.model

sealed class NewCardResponse {

    class Url(
        val url: String
    ): NewCardResponse()

    class Form(
        val form: com.meldalor.sdk.form.model.Form
    ): NewCardResponse()
}
