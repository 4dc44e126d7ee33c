package com.meldalor.signin.impl.fon.ui.view.signin

/**
 * Login form field.
 */
enum class SignInField {
  /**
   * PASSWORD is used with every auth type; the other three each belong to one auth type.
   */
  PHONE, EMAIL, ACCOUNT_ID, PASSWORD
}
