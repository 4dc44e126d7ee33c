package com.solrerix.data.core.config.impl.datasource.internal

import com.solrerix.data.core.config.impl.datasource.internal.data.InternalConfig

/**
 * The settings fixed by the build itself (variant, version, debug flags), as opposed to the
 * external config loaded from the network.
 */
internal interface IInternalConfigDataSource {
    suspend fun getConfig(): InternalConfig
}
