/*
 * Signals a change of authorization state, either authorized or unauthorized.
 */
package com.meldalor.data.dto

sealed class AuthorizationEvent {
    class UnauthorizedEvent : AuthorizationEvent()
    class AuthorizedEvent : AuthorizationEvent()
}
