/*
 * Lists the kinds of sign-out a session can report.
 */
package com.meldalor.core.session.api.domain.data

enum class SignOutEvent {
    NORMAL, SESSION_EXPIRED, EXTRA_AUTH_STEP_REQUIRED
}
