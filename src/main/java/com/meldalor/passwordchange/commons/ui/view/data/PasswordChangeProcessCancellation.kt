package com.meldalor.passwordchange.commons.ui.view.data

/**
 * The process was cancelled.
 */
object PasswordChangeProcessCancellation
