/*
 * Declares one suspending call that loads an ExternalConfig from several URLs and wraps the
 * outcome in FResult.
 */
package com.solrerix.data.core.config.impl.datasource.external

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.core.config.model.ExternalConfig

public interface IExternalConfigRemoteDataSource {
    public suspend fun  requestConfig(configUrls: List<String>, isRunningTestApi: Boolean): FResult<ExternalConfig>
}
