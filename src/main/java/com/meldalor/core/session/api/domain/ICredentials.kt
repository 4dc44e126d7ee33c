/*
 * Exposes a client's numeric id along with a password held as a char array.
 */
package com.meldalor.core.session.api.domain

interface ICredentials {
    val clientId: Long
    val password: CharArray
}
