package com.solrerix.domain.core.config.api

import com.solrerix.domain.core.config.model.AppConfig

/**
 * Начальные настройки.
 */
interface IGetAppConfigUC {
    /**
     * Both flags default to false, so a plain call may use a cached config and applies any
     * manually defined config.
     */
    suspend operator fun invoke(
        /** Если true - конфиг запрашивается с принудительным обновлением */
        forceUpdate: Boolean = false,
        /** Если true - вручную заданный конфиг не применяется */
        disallowManualOverride: Boolean = false,
    ): AppConfig
}
