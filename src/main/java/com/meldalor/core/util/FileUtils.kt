package com.meldalor.core.util

import java.io.File
import java.security.MessageDigest

object FileUtils {

    /**
     * MD5 of the file's content as lower-case hex; equal files give equal checksums whatever their
     * names. Throws when the file can't be read.
     */
    fun calculateChecksum(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
