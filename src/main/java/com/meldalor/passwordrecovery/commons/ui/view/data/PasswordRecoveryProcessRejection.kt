/*
 * Pairs a numeric rejection code with its message text.
 */
package com.meldalor.passwordrecovery.commons.ui.view.data

class PasswordRecoveryProcessRejection(
    val rejectionCode: Int,
    val message: String,
)
