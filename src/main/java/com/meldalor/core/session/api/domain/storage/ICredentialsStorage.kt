/*
 * Stores a client id and password, separately or together, and returns them as ICredentials, which
 * may be null.
 */
package com.meldalor.core.session.api.domain.storage

import com.meldalor.core.session.api.domain.ICredentials

interface ICredentialsStorage {

    fun getCredentials(): ICredentials?

    fun saveClientId(clientId: Long)

    fun saveCredentials(clientId: Long, password: CharArray)

    fun savePassword(password: CharArray)

    fun clearCredentials()
}
