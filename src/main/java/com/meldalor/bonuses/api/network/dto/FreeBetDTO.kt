/*
 * Serializable network record of one free bet, whose createdTime, usedTime and restriction may be
 * null.
 */
package com.meldalor.bonuses.api.network.dto

import java.io.Serializable

data class FreeBetDTO(
    val id: String,
    val state: String,
    val kind: String,
    val value: Long,
    val restriction: String?,
    val expireTime: Long,
    val createdTime: Long?,
    val usedTime: Long?,
) : Serializable
