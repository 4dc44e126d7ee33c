package com.solrerix.domain.core.config.api

import com.solrerix.domain.core.config.model.ExternalConfig

/**
 * Supplies the config used as the starting point for manual definition.
 */
interface IGetExternalConfigUC {
    /**
     * Получает конфиг для ручного задания.
     * */
    suspend operator fun invoke(): ExternalConfig?
}
