/*
 * Serializable client record; as a data class, equality covers all five fields.
 */
package com.meldalor.data.vo

import java.io.Serializable

data class ExtendedClientVO(
        val cardId: String?,
        val passport: String,
        val name: String,
        val birthday: Long,
        val phoneNumber: String
) : Serializable
