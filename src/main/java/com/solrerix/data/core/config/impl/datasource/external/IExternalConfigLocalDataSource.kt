/*
 * Declares suspending local storage of ExternalConfig: recent and manually defined configs can be
 * read and saved, null is accepted for the manual one, and the original is only read.
 */
package com.solrerix.data.core.config.impl.datasource.external

import com.solrerix.domain.core.config.model.ExternalConfig

public interface IExternalConfigLocalDataSource {
    public suspend fun  getConfigFromRecentSource(): ExternalConfig?

    public suspend fun  saveConfig(config: ExternalConfig)

    public suspend fun  getOriginalConfig(): ExternalConfig?

    public suspend fun  getManuallyDefinedConfig(isDebug: Boolean): ExternalConfig?

    public suspend fun  saveManuallyDefinedConfig(config: ExternalConfig?)
}
