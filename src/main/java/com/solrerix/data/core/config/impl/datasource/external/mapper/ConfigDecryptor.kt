package com.solrerix.data.core.config.impl.datasource.external.mapper

import android.util.Base64
import javax.inject.Inject

/**
 * Turns the body served at a config URL into the config JSON. A body that already is JSON passes
 * unchanged; otherwise it is read as Base64 text. Returns null when the body is blank or cannot be
 * decoded.
 */
class ConfigDecryptor @Inject constructor() {

    fun decryptConfig(body: String): String? {
        val text = body.trim()
        if (text.isEmpty()) return null
        if (text.startsWith("{")) return text
        return try {
            String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8).takeIf { it.isNotBlank() }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
