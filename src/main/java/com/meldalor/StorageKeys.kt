/*
 * Storage key strings for bet lists; COUPON_BETS maps to the key "response".
 */
package com.meldalor

object StorageKeys {
    const val FAVOURITE_BETS = "favouriteBets"
    const val COUPON_BETS = "response"
    const val SAVED_BETS = "saved"
}
