/*
 * Domain model of one phone format, tagged with its country's name and iso.
 */
package com.meldalor.core.phonemask.api.domain.data

data class PhoneFormat(
    val code: String,
    val phoneMinLength: Int,
    val phoneMaxLength: Int,
    val country: String,
    val iso: String
)
