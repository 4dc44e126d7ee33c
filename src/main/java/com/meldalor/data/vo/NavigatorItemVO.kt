/*
 * Pairs a navigator item type with optional status bar and navigation bar colors; only the
 * navigation bar color can be reassigned.
 */
package com.meldalor.data.vo

import androidx.annotation.ColorInt

import com.meldalor.ui.view.contract.INavigatorView

import java.io.Serializable

data class NavigatorItemVO(
    val type: INavigatorView.Item?,
    @ColorInt val statusBarColor: Int? = null,
    @ColorInt var navigationBarColor: Int? = null
) : Serializable
