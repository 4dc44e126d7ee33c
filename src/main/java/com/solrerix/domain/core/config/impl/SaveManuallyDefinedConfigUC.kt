/*
 * Hands an ExternalConfig to the repository to be stored as the manually defined config.
 */
package com.solrerix.domain.core.config.impl

import com.solrerix.data.core.config.api.IAppConfigRepository
import com.solrerix.domain.core.config.api.ISaveManuallyDefinedConfigUC
import com.solrerix.domain.core.config.model.ExternalConfig
import javax.inject.Inject

class SaveManuallyDefinedConfigUC @Inject constructor(
    private val repository: IAppConfigRepository,
) : ISaveManuallyDefinedConfigUC {

    override suspend fun invoke(config: ExternalConfig) {
        // Returns Unit; any exception thrown by the repository reaches the caller unhandled.
        return repository.saveManuallyDefinedConfig(config)
    }

}
