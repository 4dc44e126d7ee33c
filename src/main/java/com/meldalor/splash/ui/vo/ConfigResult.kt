/*
 * Models the three outcomes of loading a Config: success carrying the config, not found, or
 * failure carrying ErrorData.
 */
package com.meldalor.splash.ui.vo

import com.meldalor.core.config.Config
import com.meldalor.data.wrapper.ErrorData

sealed class ConfigResult {
    class Success(val config: Config) : ConfigResult()
    object NotFound : ConfigResult()
    class Error(val error: ErrorData) : ConfigResult()
}
