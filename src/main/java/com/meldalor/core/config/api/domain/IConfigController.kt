/*
 * Contract for getting the app config, loading it as a Single, and reading or saving a manually
 * defined override.
 */
package com.meldalor.core.config.api.domain

import com.meldalor.core.config.api.network.dto.ConfigDTO

import io.reactivex.Single

interface IConfigController {
    val config: ConfigDTO

    fun loadConfig(disallowManualOverride: Boolean = false): Single<ConfigDTO>

    fun loadManuallyDefinedConfigFromMemory(): ConfigDTO?

    fun saveManuallyDefinedConfig(config: ConfigDTO?)
}
