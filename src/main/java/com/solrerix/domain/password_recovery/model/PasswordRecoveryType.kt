/*
 * Lists the two channels, phone or email, that password recovery can use.
 */
package com.solrerix.domain.password_recovery.model

enum class PasswordRecoveryType {
    PHONE, EMAIL
}
