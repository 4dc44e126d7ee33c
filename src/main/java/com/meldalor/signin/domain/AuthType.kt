/*
 * Sign-in methods; SignInConfig offers all three.
 */
package com.meldalor.signin.domain

enum class AuthType {
    PHONE,
    ACCOUNT,
    EMAIL
}
