/*
 * Lists the three sign-in methods: PHONE, ACCOUNT and EMAIL.
 */
package com.meldalor.signin.api.domain

enum class AuthType {
    PHONE,
    ACCOUNT,
    EMAIL,
    ;
}
