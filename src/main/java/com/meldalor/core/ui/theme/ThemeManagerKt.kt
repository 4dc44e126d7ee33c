/*
 * Lets an activity inflate its layout through an IThemeManager, so the theme and switch animation
 * apply.
 */
@file:JvmName("ThemeManagerKt")

package com.meldalor.core.ui.theme

import android.app.Activity

import androidx.annotation.LayoutRes

fun Activity.setContentView(@LayoutRes layoutId: Int, themeManager: IThemeManager) =
    themeManager.setActivityContentView(this, layoutId)
