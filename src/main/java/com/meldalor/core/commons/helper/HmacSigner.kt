/*
 * Signs a request map in place with HMAC-SHA512 over its Gson JSON, keyed from the password
 * through the sha512 and toByteArray extensions. It adds a random 48-character "random" entry and
 * stores the hex digest under "sign".
 */
package com.meldalor.core.commons.helper

import com.solrerix.core.common.ext.bytesToHex
import com.solrerix.core.common.ext.sha512
import com.solrerix.core.common.ext.toByteArray
import com.google.gson.Gson
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSigner {
    private const val RANDOM_STRING_LENGTH = 48
    private const val HMAC_SHA512 = "HmacSHA512"

    private val rand = SecureRandom()

    fun sign(requestBody: LinkedHashMap<String, Any?>, password: CharArray) {
        // The placeholder is part of the signed JSON, and LinkedHashMap keeps "sign" at this
        // position when it is overwritten later.
        requestBody["sign"] = "secret password"
        requestBody["random"] = Strings.generateRandomAlphanumericString(RANDOM_STRING_LENGTH, rand)
        val jsonPayload = Gson().toJson(requestBody)

        val hmac = Mac.getInstance(HMAC_SHA512)
        val hmacPassword = password.sha512()
        val secretKey = SecretKeySpec(hmacPassword.toByteArray(), HMAC_SHA512)
        hmac.init(secretKey)
        val signBytes = hmac.doFinal(jsonPayload.toByteArray(Charsets.UTF_8))

        val signString = signBytes.bytesToHex()
        requestBody["sign"] = signString
    }
}
