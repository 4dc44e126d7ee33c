/*
 * Holds a message text together with its allowed maximum length.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal data class EditMessageViewState(
  val message: String,
  val messageMaxLength: Int
)
