/*
 * Contract for loading and saving a Config, also exposing publicUrls, fileName and key.
 */
package com.meldalor.core.domain.datasource

import com.meldalor.core.config.Config

interface IConfigDataSource {
    val publicUrls: List<String>
    fun loadConfig(): Config?
    fun saveConfig(config: Config)
    val fileName: String
    val key: String
}
