package com.meldalor.form.impl.fon.sdklegacy.model

import java.io.Serializable

/**
 * The "button" of a currency limit as the server sends it: a "link" type opens value, text is its
 * caption.
 */
data class ButtonDTO(
    val type: String?,
    val text: String?,
    val value: String?
) : Serializable
