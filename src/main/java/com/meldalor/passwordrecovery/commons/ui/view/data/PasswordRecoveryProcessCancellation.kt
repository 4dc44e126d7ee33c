/*
 * Declares a stateless singleton with no members, so only its identity carries meaning.
 */
package com.meldalor.passwordrecovery.commons.ui.view.data

object PasswordRecoveryProcessCancellation
