/*
 * Immutable view data holding the progress value the progress widget shows.
 */
package com.meldalor.appupdate.impl.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class CustomProgressBarVO(
    val id: String = "CustomProgressBarVO",
    val progressValue: Int,
) : IViewObject
