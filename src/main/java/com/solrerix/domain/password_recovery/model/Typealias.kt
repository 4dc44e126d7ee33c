/*
 * Names the no-argument callback type for a resend click handler.
 */
package com.solrerix.domain.password_recovery.model

typealias OnResendClick = () -> Unit
