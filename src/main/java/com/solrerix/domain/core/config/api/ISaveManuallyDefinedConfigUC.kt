/*
 * Contract for storing an ExternalConfig as the manually defined configuration.
 */
package com.solrerix.domain.core.config.api

import com.solrerix.domain.core.config.model.ExternalConfig

interface ISaveManuallyDefinedConfigUC {
    suspend operator fun invoke(config: ExternalConfig)
}
