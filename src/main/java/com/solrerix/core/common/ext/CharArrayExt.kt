/*
 * Encodes char arrays as UTF-8 and hashes them with SHA-512 into hex chars, zeroing the
 * intermediate buffers.
 */
package com.solrerix.core.common.ext

import java.nio.CharBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays

fun CharArray.toByteArray(): ByteArray {
    val charBuffer = CharBuffer.wrap(this)
    val byteBuffer = StandardCharsets.UTF_8.encode(charBuffer)
    val bytes = byteBuffer.array().copyOfRange(byteBuffer.position(), byteBuffer.limit())
    // CharBuffer.wrap shares the receiver's array, so this also zeroes the caller's chars.
    Arrays.fill(charBuffer.array(), '\u0000') // clear sensitive data
    Arrays.fill(byteBuffer.array(), 0.toByte()) // clear sensitive data

    return bytes
}

fun CharArray.sha512(preserveOriginalContent: Boolean = true): CharArray {
    val digest = MessageDigest.getInstance("SHA-512")
    // Because toByteArray wipes the array it encodes, a copy is encoded when the original must
    // survive.
    val inputBytes = if (preserveOriginalContent) {
        this.copyOf().toByteArray()
    } else {
        this.toByteArray()
    }
    val resultBytes = digest.digest(inputBytes)

    val stringBuilder = StringBuilder()
    resultBytes.forEach {
        // Adding 0x100 forces three hex digits, so substring(1) keeps a leading zero: 0x0a becomes
        // "10a" and then "0a".
        val byte = it.toInt().and(0xff).plus(0x100)

        stringBuilder.append(Integer.toHexString(byte).substring(1))
    }

    val result = CharArray(stringBuilder.length)
    stringBuilder.getChars(0, stringBuilder.length, result, 0)

    return result
}
