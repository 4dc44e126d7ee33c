/*
 * Holds an optional email and phone; Serializable, so it can be placed in Bundle extras.
 */
package com.meldalor.data

import java.io.Serializable

data class ProfileDetailsVO(
    val email: String?,
    val phone: String?
) : Serializable
