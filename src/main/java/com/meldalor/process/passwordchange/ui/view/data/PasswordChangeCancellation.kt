/*
 * Declares a memberless singleton object whose only content is its identity.
 */
package com.meldalor.process.passwordchange.ui.view.data

object PasswordChangeCancellation
