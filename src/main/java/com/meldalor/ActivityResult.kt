/*
 * Holds a shared activity result code, here the value 4.
 */
package com.meldalor

object ActivityResult {

    const val RESULT_SIGNED_OUT_TOO_MANY_ATTEMPTS = 4
}
