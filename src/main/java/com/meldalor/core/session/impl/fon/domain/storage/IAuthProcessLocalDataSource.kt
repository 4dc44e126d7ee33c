/*
 * Holds a nullable auth-process ID as a readable and writable property.
 */
package com.meldalor.core.session.impl.fon.domain.storage

interface IAuthProcessLocalDataSource {
    var authProcessID: String?
}
