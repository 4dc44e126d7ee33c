/*
 * Renders bytes as lowercase hex, two characters per byte, high nibble first.
 */
package com.solrerix.core.common.ext

fun ByteArray.bytesToHex(): String {
    val hexChars = CharArray(size * 2)

    forEachIndexed { index, byte ->
        val intValue: Int = byte.toInt() and 0xFF

        hexChars[index * 2] = hexArray[intValue ushr 4]
        hexChars[index * 2 + 1] = hexArray[intValue and 0x0F]
    }

    return String(hexChars)
}

private val hexArray = "0123456789abcdef".toCharArray()
