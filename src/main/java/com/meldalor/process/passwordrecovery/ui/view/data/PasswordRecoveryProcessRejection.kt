/*
 * Holds a rejection code together with its message text.
 */
package com.meldalor.process.passwordrecovery.ui.view.data

class PasswordRecoveryProcessRejection(
    val rejectionCode: Int,
    val message: String
)
