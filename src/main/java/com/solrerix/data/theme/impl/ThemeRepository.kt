/*
 * Maps the theme manager's string theme id onto the Theme enum, either as a Flow following the Rx
 * id stream or as a one-time read of the current id.
 */
package com.solrerix.data.theme.impl

import com.solrerix.data.theme.api.IThemeRepository
import com.solrerix.data.theme.api.model.Theme
import com.meldalor.core.api.ui.theme.IThemeManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class ThemeRepository @Inject constructor(
    private val themeManager: IThemeManager
) : IThemeRepository {

    override fun getTheme(): Flow<Theme> {
        // Each emitted id is matched by a linear scan of the enum; an id with no matching entry
        // makes first throw NoSuchElementException and ends the flow with that error.
        return themeManager.rxThemeId.asFlow().map { themeId -> enumValues<Theme>().first { it.id == themeId } }
    }

    override fun getCurrentTheme(): Theme {
        val themeId = themeManager.themeId
        // Throws NoSuchElementException if the current id matches no entry.
        return enumValues<Theme>().first { it.id == themeId }
    }
}
