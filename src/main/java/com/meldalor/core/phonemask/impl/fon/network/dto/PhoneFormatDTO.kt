/*
 * One phone format of a country, with its code and length bounds.
 */
package com.meldalor.core.phonemask.impl.fon.network.dto

class PhoneFormatDTO(
    val code: String,
    val phoneMinLength: Int,
    val phoneMaxLength: Int
)
