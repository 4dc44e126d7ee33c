/*
 * Declares the contract for obtaining the sign-up process URL, which may be null.
 */
package com.meldalor.signup.api.domain.uc

interface ISignUpProcessUrlUC {
    fun getSignUpProcessUrlUC(): String?
}
