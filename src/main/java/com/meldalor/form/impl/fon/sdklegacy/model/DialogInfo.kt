/*
 * Dialog description text paired with an optional button.
 */
package com.meldalor.form.impl.fon.sdklegacy.model

data class DialogInfo(
    val description: String,
    val button: ButtonDTO?
)
