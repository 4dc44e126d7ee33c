/*
 * Sealed result telling whether rules need confirming; only Required carries a rules version and
 * sign-in data.
 */
package com.meldalor.data.dto

import com.meldalor.sdk.ClientHandle

import java.io.Serializable

sealed class RulesConfirmationDTO {
  class Required(
    val rulesVersion: String,
    val clientSignInData: ClientHandle.ClientSignInData
  ) : RulesConfirmationDTO(), Serializable
  object NotRequired : RulesConfirmationDTO()
}
