/*
 * Exposes the active theme both as a stream of changes and as a single current value.
 */
package com.solrerix.data.theme.api

import com.solrerix.data.theme.api.model.Theme
import kotlinx.coroutines.flow.Flow

interface IThemeRepository {

    fun getTheme(): Flow<Theme>

    fun getCurrentTheme(): Theme
}
