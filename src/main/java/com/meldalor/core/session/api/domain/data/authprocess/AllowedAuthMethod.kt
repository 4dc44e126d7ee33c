/*
 * Pairs an authentication method with an optional contact, which may be null.
 */
package com.meldalor.core.session.api.domain.data.authprocess

data class AllowedAuthMethod(
        val method: AuthMethod,
        val authContact: String?
)
