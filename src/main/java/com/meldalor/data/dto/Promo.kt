/*
 * Plain value holder pairing a promo's id and title with its url.
 */
package com.meldalor.data.dto

data class Promo(
    val id: String,
    val title: String,
    val url: String
)
