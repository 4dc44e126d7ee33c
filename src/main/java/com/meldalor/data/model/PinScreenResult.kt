/*
 * Serializable result of a pin screen: the entered pin and an integer code.
 */
package com.meldalor.data.model

import java.io.Serializable

data class PinScreenResult(val pin: String, val code: Int) : Serializable
