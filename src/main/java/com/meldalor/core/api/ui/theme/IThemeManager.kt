package com.meldalor.core.api.ui.theme

import androidx.fragment.app.FragmentActivity

import io.reactivex.Observable

interface IThemeManager {

    val rxThemeId: Observable<String>

    /**
     * Nullable while rxThemeId emits non-null strings, so callers must handle null.
     */
    val themeId: String?

    fun getThemeById(id: String): IAppTheme?

    fun checkIfThemeIsDefault(): Boolean

    fun setThemeIsNotDefault()

    fun setTheme(id: String)

    fun setTheme(activity: FragmentActivity, themeId: String)

    fun setActivityContentView(activity: FragmentActivity, layoutId: Int)
}
