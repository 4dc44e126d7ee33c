/*
 * Fetches the config offered for manual definition straight from the repository, without mapping
 * it.
 */
package com.solrerix.domain.core.config.impl

import com.solrerix.data.core.config.api.IAppConfigRepository
import com.solrerix.domain.core.config.api.IGetExternalConfigUC
import com.solrerix.domain.core.config.model.ExternalConfig
import javax.inject.Inject

class GetExternalConfigUC @Inject constructor(
    private val repository: IAppConfigRepository,
) : IGetExternalConfigUC {

    override suspend fun invoke(): ExternalConfig? {
        // A null from the repository passes through unchanged to the caller.
        return repository.getConfigForManualDefine()
    }

}
