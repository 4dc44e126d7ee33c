/*
 * Declares how activities are themed and get their content view, exposing the current theme id
 * both as a value and as an Observable.
 */
package com.meldalor.core.ui.theme

import android.app.Activity
import io.reactivex.Observable

interface IThemeManager {

    val themeId: String

    fun setActivityContentView(activity: Activity, layoutId: Int)

    fun setTheme(activity: Activity, themeId: String)

    /**
     * Returns IAppTheme item by id
     */
    fun getThemeById(themeId: String): IAppTheme

    val rxThemeId: Observable<String>
}
