/*
 * Holds an optional fsid and client id, and either may be null.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel

data class AuthInfo (
    val fsid: String?,
    val clientId: Long?
)
