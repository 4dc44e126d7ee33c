/*
 * Wraps a list of AuthType values in its own type.
 */
package com.meldalor.signin.api.domain

class SignInAuthTypes(
    val types: List<AuthType>,
)
