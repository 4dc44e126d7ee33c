package com.meldalor.core.config.impl.fon.network.internal

import com.solrerix.data.core.config.impl.datasource.external.mapper.ConfigDecryptor as ExternalConfigDecryptor

/**
 * Turns a downloaded config body into its JSON text, the same way the external config source
 * does: null, as this build holds no decoder of it.
 */
internal object ConfigDecryptor {
    private val decryptor = ExternalConfigDecryptor()

    fun decryptConfig(body: String): String? = decryptor.decryptConfig(body)
}
