/*
 * Activity result code reported when signing out after too many attempts.
 */
package com.meldalor.core.commons

object ActivityResult {
    const val RESULT_SIGNED_OUT_TOO_MANY_ATTEMPTS = 4
}
