package com.solrerix.data.core.config.impl.datasource.external.mapper

import javax.inject.Inject

/**
 * Turns the body served at a config URL, the encrypted payload, into the config JSON. The key is
 * hidden in the code and this build holds no decoder of it, so decryptConfig always gives null: the
 * load counts as a failed URL and the app keeps its stored config, as it does offline.
 */
class ConfigDecryptor @Inject constructor() {

    fun decryptConfig(body: String): String? = null
}
